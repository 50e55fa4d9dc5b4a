package com.evlevio.pim.exception;

/**
 * Unchecked PimRuntimeException carrying a message and cause for contact update failures.
 */
public class ContactUpdateException extends PimRuntimeException{
    private static final long serialVersionUID = -5723884339652108831L;

    public ContactUpdateException(String message, Throwable cause) {
        super(message, cause);
    }
}
