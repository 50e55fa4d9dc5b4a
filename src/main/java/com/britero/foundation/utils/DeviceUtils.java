/*
 * Reads this application's own version name and version code from the PackageManager by its
 * package name with no extra flags; on any failure each method prints the stack trace and returns
 * null.
 */
package com.britero.foundation.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 获取应用版本信息
 */
public class DeviceUtils {

    public static String getVersionName(Context context) {
        try {
            String pkName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(pkName, 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a boxed Integer so that null can report a failed lookup.
     */
    public static Integer getVersionCode(Context context) {
        try {
            String pkName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(pkName, 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
