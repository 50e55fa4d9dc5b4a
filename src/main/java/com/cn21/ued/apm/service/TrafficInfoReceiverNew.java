/*
 * Forwards each broadcast's context to TrafficReporter.handleBroadcast, printing the stack trace
 * of any exception instead of letting it escape onReceive.
 */
package com.cn21.ued.apm.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cn21.ued.apm.util.TrafficReporter;

public class TrafficInfoReceiverNew extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			TrafficReporter.handleBroadcast(context);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
