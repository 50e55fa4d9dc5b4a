/*
 * General unchecked exception whose constructors forward message and cause unchanged to
 * RuntimeException, so callers need no throws clause.
 */
package com.evlevio.pim.foundation.lang.exception;

public class PimRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -3936599144430283015L;

    public PimRuntimeException() {
		super();
	}

	public PimRuntimeException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public PimRuntimeException(String detailMessage) {
		super(detailMessage);
	}

	public PimRuntimeException(Throwable throwable) {
		super(throwable);
	}
	
	
}
