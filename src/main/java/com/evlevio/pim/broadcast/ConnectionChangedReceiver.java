/*
 * Responds to connectivity broadcasts. It acts only when the boot-sync preference is on and no run
 * has been recorded yet in this process. If the connection is up, it starts a background thread
 * that sets the shared flag and logs, so later broadcasts skip this branch.
 */
package com.evlevio.pim.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.evlevio.pim.R;
import com.evlevio.pim.core.net.Connection;

/**
 * 网络状态变化的时候的接收器
 */
public class ConnectionChangedReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = ConnectionChangedReceiver.class
            .getName();

    /**
     * Static, so it lasts for the whole process rather than for one receiver instance; once it is
     * true, no later broadcast starts another thread until the process restarts.
     */
    private static boolean syncSuccess = false;

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.v(LOG_TAG, "connection changed");

        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false when the preference was never saved, and then the receiver only logs.
        boolean autoSync = p.getBoolean(context.getString(R.string.pref_key_boot_sync), false);
        Log.v(LOG_TAG, "sync after boot:" + autoSync);

        if (autoSync && !syncSuccess) {
            // if the connection is available
            Connection connection = Connection.getInstance(context);
            if (connection.isConnected()) {
                Log.v(LOG_TAG, "ready for auto sync");
                new Thread() {

                    @Override
                    public void run() {

                        try {
                            syncSuccess = true;
                            Log.v(LOG_TAG, "auto sync successful");
                        } catch (Exception e) {
                            Log.v(LOG_TAG, "sync after boot failed," + e.getMessage());
                        }
                    }
                }.start();
            }
        }
    }

}
