/*
 * Returns the SIM subscriber id from TelephonyManager as the device identifier; getIMEI delegates
 * to the static getIMSI with the manager's context.
 */
package com.evlevio.pim.manager.standard.impl;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.evlevio.pim.manager.BasePimManager;
import com.evlevio.pim.manager.standard.AndroidDeviceManager;

public class AndroidDeviceManagerImpl extends BasePimManager implements AndroidDeviceManager {

    @Override
    public String getIMEI() {
        return getIMSI(this.context);
    }

    /**
     * getSubscriberId needs the READ_PHONE_STATE permission and returns null when no SIM is
     * available.
     */
    public static String getIMSI(Context c) {
        TelephonyManager telephonyManager = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSubscriberId();
    }
}
