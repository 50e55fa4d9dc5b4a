/*
 * Carries a numeric error code beside the message for sync failures. The message is stored in its
 * own field and also passed to the parent as the exception message.
 */
package com.galdador.pimserver.sync.exception;

import com.galdador.pimserver.exception.PIMServerException;

public class SyncException extends PIMServerException {

    private static final long serialVersionUID = -7782619187445678852L;

    private int errorCode;
    private String errorMessage;

    public SyncException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }

    public SyncException(int errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public SyncException(String errorMessage, Throwable cause) {
        // -100 is the code given to any failure created without an explicit code.
        this(-100, errorMessage, cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
