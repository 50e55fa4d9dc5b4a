package com.evlevio.pim.exception;

/**
 * Unchecked PimRuntimeException thrown when a background template job fails.
 */
public class AsyncTaskTemplateException extends PimRuntimeException{
    private static final long serialVersionUID = 7368770278573715487L;

    public AsyncTaskTemplateException(String message, Throwable cause) {
        super(message, cause);
    }
}
