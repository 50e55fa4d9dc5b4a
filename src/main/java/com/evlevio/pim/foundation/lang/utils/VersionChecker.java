/*
 * Reports the device's Android API level as an int, read from Build.VERSION.SDK_INT, starting from
 * 0.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.os.Build;

public class VersionChecker {

    public static int getSDKVersion() {
        int osVersion = 0;
        try {
            osVersion = Integer.valueOf(Build.VERSION.SDK_INT);
        } catch (NumberFormatException e) {
        }
        return osVersion;
    }
}
