package com.britero.synclib.sync.model;

/**
 * The outcome of a sync request: whether it succeeded, its result and HTTP status codes, its
 * message and the response body.
 */
public class SyncResponse<T> {

	private T body;
	private boolean ok;
	private int code;
	private int statusCode;
	private String message;

	public void set(boolean ok, int code, int statusCode, String message) {
		this.ok = ok;
		this.code = code;
		this.statusCode = statusCode;
		this.message = message;
	}

	public T getBody() {
		return body;
	}

	public void setBody(T body) {
		this.body = body;
	}

	public boolean isOk() {
		return ok;
	}

	public int getCode() {
		return code;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getMessage() {
		return message;
	}
}
