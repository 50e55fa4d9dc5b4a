/*
 * Unchecked exception for upgrade failures that carries only a message.
 */
package com.evlevio.pim.ui.exception;

/**
 * 升级异常
 *
 */
public class UpgradeException extends PimRuntimeException {

	public UpgradeException(String message) {
		super(message);
	}

}
