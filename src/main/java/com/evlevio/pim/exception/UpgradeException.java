package com.evlevio.pim.exception;

/**
 * PimRuntimeException subclass built from a message alone.
 */
public class UpgradeException extends PimRuntimeException {

    public UpgradeException(String message) {
        super(message);
    }
}
