/*
 * Unchecked exception for media file operation failures; its four constructors pass message and
 * cause straight through to RuntimeException.
 */
package com.evlevio.pim.foundation.lang.exception;

public class MediaFileOperationException extends RuntimeException{
    private static final long serialVersionUID = -7761889096839356747L;
    public MediaFileOperationException() {
        super();
    }

    public MediaFileOperationException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public MediaFileOperationException(String detailMessage) {
        super(detailMessage);
    }

    public MediaFileOperationException(Throwable throwable) {
        super(throwable);
    }

    

    
    
}
