package com.evlevio.pim.foundation.common.model.sync;

/**
 * 同步接口的应答: the response body with the result code and the HTTP status.
 */
public class SyncResponse<T> {

    private T body;

    private int code;

    private int statusCode;

    public SyncResponse() {
    }

    public SyncResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
