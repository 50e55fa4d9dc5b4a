package com.evlevio.pim.foundation.lang;

public interface Predicate<T> {
    boolean eval(T t);
}
