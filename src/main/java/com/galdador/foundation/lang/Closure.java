package com.galdador.foundation.lang;

/**
 * A step run on each element; Execution.veto() inside it stops the iteration that runs it.
 */
public interface Closure<T> {

	class Execution {

		public static void veto() {
			throw new VetoException();
		}
	}

	class VetoException extends RuntimeException {

		private static final long serialVersionUID = 1L;
	}

	void execute(T input);
}
