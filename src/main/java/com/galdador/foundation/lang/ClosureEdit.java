package com.galdador.foundation.lang;

/**
 * A step run on an edited value, with the dialog it was edited in.
 */
public interface ClosureEdit<T, D> {

	void execute(T input, D dialog);
}
