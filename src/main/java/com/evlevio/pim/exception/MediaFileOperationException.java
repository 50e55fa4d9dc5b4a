package com.evlevio.pim.exception;

/**
 * Unchecked exception that extends RuntimeException directly, not PimRuntimeException, so code
 * catching PimRuntimeException does not catch it. It offers the four standard constructor forms.
 */
public class MediaFileOperationException extends RuntimeException {

    private static final long serialVersionUID = -7761889096839356747L;

    public MediaFileOperationException() {
        super();
    }

    public MediaFileOperationException(String message) {
        super(message);
    }

    public MediaFileOperationException(String message, Throwable cause) {
        super(message, cause);
    }

    public MediaFileOperationException(Throwable cause) {
        super(cause);
    }

}
