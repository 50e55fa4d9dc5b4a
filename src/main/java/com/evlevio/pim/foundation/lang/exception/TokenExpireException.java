/*
 * Unchecked exception that stores an int code given at construction, with or without a cause;
 * UNAUTHORIZED is a predefined code value.
 */
package com.evlevio.pim.foundation.lang.exception;

/**
 * token过期异常
 *
 */
public class TokenExpireException extends  RuntimeException {
	//UNAUTHORIZED错误码
	public static final int UNAUTHORIZED = 401;
	private int code;

	public TokenExpireException(int code) {
		super();
		this.code = code;
	}

	public TokenExpireException(int code,Throwable throwable) {
		super(throwable);
		this.code = code;
	}

}
