/*
 * Unchecked exception for failed media file operations, so callers need not declare it. Its
 * constructors take a message, a cause, both or neither.
 */
package com.evlevio.pim.media.exception;

public class MediaFileOperationException extends RuntimeException {

    private static final long serialVersionUID = -7761889096839356747L;

    public MediaFileOperationException() {
    }

    public MediaFileOperationException(String detailMessage) {
        super(detailMessage);
    }

    public MediaFileOperationException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);

    }

    public MediaFileOperationException(Throwable throwable) {
        super(throwable);
    }


}
