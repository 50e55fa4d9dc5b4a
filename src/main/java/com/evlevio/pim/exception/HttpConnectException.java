package com.evlevio.pim.exception;

/**
 * {@link HttpConnectException} 表示 http 连接失败或未选择连接方式
 */
public class HttpConnectException extends PIMException {

	private static final long serialVersionUID = -2280541392315436718L;

	public HttpConnectException(String message) {
		super(message);
	}

	public HttpConnectException(String message, Throwable cause) {
		super(message, cause);
	}
}
