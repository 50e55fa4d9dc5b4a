package com.evlevio.pim.exception;

/**
 * 应用异常的公共基类，unchecked, so a failed database or contact operation need not be declared.
 */
public class PIMException extends PimRuntimeException {

	private static final long serialVersionUID = 3571642869401356512L;

	public PIMException(String message) {
		super(message);
	}

	public PIMException(String message, Throwable cause) {
		super(message, cause);
	}
}
