package com.evlevio.pim.ui.exception;

/**
 * PIM Runtime Exceptions.
 */
public class PimRuntimeException extends RuntimeException {

    /**
     * The fixed serial number keeps serialized instances readable while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -3936599144430283015L;

    /**
     * Instantiates a new pim runtime exception.
     */
    public PimRuntimeException() {
        // Use the more specific constructors where possible; this one carries no message or cause.
        super();
    }

    /**
     * Instantiates a new pim runtime exception.
     *
     * @param detailMessage the detail message
     */
    public PimRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Instantiates a new pim runtime exception.
     *
     * @param detailMessage the detail message
     * @param throwable     the throwable
     */
    public PimRuntimeException(String detailMessage, Throwable throwable) {
        // Keeps the cause so the original stack trace stays attached.
        super(detailMessage, throwable);
    }

    /**
     * Instantiates a new pim runtime exception.
     *
     * @param throwable the throwable
     */
    public PimRuntimeException(Throwable throwable) {
        super(throwable);
    }

}
