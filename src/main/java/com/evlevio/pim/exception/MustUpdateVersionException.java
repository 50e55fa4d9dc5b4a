/*
 * Signals that the app version must be upgraded, passing a message and optionally the underlying
 * cause up to PIMException.
 */
package com.evlevio.pim.exception;

/**
 * {@link MustUpdateVersionException} 表示版本升级异常
 */
public class MustUpdateVersionException extends PIMException {
	
	private static final long serialVersionUID = 745484520684631749L;

	public MustUpdateVersionException(String errorMessage) {
		super(errorMessage);
	}

	public MustUpdateVersionException(String errorMessage, Throwable cause) {
		super(errorMessage, cause);
	}
}
