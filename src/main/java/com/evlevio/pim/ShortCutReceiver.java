/*
 * Receives a broadcast and only writes a debug log entry; the intent itself is not acted on.
 */
package com.evlevio.pim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlevio.pim.foundation.lang.log.Log;

public class ShortCutReceiver extends BroadcastReceiver {
	private Log logger = Log.build(ShortCutReceiver.class);
	@Override
	public void onReceive(Context context, Intent intent) {
		logger.debug("shortcut clicked!");
	}

}
