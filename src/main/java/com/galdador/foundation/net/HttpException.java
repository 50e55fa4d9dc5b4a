package com.galdador.foundation.net;

/**
 * A request that failed: no connection, or a response that could not be used.
 */
public class HttpException extends RuntimeException {
    private static final long serialVersionUID = 4128817004374512346L;

    public HttpException() {
    }

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
