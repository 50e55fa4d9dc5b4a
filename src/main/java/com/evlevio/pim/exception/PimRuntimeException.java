package com.evlevio.pim.exception;

/**
 * Unchecked base exception for this package. AsyncTaskTemplateException, ContactUpdateException
 * and UpgradeException extend it. Its constructors pass straight to RuntimeException.
 */
public class PimRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -3936599144430283015L;

    public PimRuntimeException() {
        super();
    }

    public PimRuntimeException(String message) {
        super(message);
    }

    public PimRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public PimRuntimeException(Throwable cause) {
        super(cause);
    }

}
