/*
 * Defines a per-element callback whose boolean result reports status, plus a veto helper that
 * stops by throwing VetoException instead of returning.
 */
package com.evlevio.pim.foundation.lang;

import com.evlevio.pim.foundation.lang.exception.FoundationException;

public interface Closure<T> {

    class Execution {

        public static void veto() {
            throw new VetoException();
        }
    }

    static class VetoException extends FoundationException {

        private static final long serialVersionUID = 7887659760614542342L;
    }

    /**
     * 做一个操作
     * @param t 当前元素
     * @return 状态
     */
    boolean execute(T t);
}
