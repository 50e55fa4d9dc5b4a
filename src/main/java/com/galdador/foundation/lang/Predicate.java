package com.galdador.foundation.lang;

public interface Predicate<T> {

	boolean eval(T input);
}
