/*
 * Receives broadcasts and ignores each one; onReceive has an empty body.
 */
package com.evlevio.pim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
