package com.evlevio.pim.core.security;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 检查系统悬浮窗权限
 */
public class PermissionsChecker {

    /**
     * From Android M on the overlay permission is granted on a settings page; before that the
     * manifest permission is enough.
     */
    public static boolean getAppOps(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
