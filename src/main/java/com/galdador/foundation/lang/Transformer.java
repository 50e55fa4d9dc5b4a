package com.galdador.foundation.lang;

public interface Transformer<F, T> {

	T transform(F input);
}
