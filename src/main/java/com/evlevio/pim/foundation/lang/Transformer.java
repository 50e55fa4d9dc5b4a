/*
 * Converts one input of type F into one output of type T.
 */
package com.evlevio.pim.foundation.lang;

public interface Transformer<F, T> {

    T transform(F input);
}
