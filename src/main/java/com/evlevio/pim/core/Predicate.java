/*
 * A boolean condition; TRUE is a shared instance that always holds.
 */
package com.evlevio.pim.core;

/**
 * 条件判断
 */
public interface Predicate {

    public static Predicate TRUE = new Predicate() {
        public boolean eval() {
            return true;
        }

    };

    boolean eval();

}
