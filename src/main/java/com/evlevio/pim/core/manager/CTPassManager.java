/*
 * Declares the operations for CTPass support checks, plugin presence, applet-installed state,
 * plugin file location and installed version.
 */
package com.evlevio.pim.core.manager;

import android.content.Context;

public interface CTPassManager {

    void checkCtpassSupport();

    boolean checkPlugin(Context context);

    boolean checkCapInstalled();

    boolean isPluginFileExiste();

    String getPluginFilePath();

    String getPluginFileParentPath();

    int getCTPassVerInt(Context context);
}
