/*
 * Thrown when a device type is not recognized; it only hands its message to PIMException.
 */
package com.evlevio.pim.exception;

/**
 * {@link UnknowDeviceException}表示设备类型未知异常时抛出异常
 * 
 */
public class UnknowDeviceException extends PIMException {

	private static final long serialVersionUID = 8889799337433358053L;

	/**
	 * @param message
	 *            相应的描述信息
	 */
	public UnknowDeviceException(String message) {
		super(message);
	}

}
