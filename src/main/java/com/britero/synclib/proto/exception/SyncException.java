/*
 * Unchecked exception that carries an error code and a message, and exposes the message again
 * through getErrorMessage. The constructor without a code leaves getErrorCode at zero, so a zero
 * code looks the same as no code at all.
 */
package com.britero.synclib.proto.exception;

public class SyncException extends RuntimeException {
    private int errorCode;
    private String errorMessage;

    public SyncException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public SyncException(int errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public SyncException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
