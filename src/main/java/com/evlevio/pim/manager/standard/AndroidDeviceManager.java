/*
 * Exposes a single device identifier read from the telephony service.
 */
package com.evlevio.pim.manager.standard;

public interface AndroidDeviceManager {
    String getIMEI();
}
