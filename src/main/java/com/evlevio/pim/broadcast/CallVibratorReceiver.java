/*
 * Vibrates on phone call state changes according to two dial preferences. For each broadcast other
 * than a new outgoing call, it refreshes its vibrator and settings fields. It then unregisters the
 * listener recorded by an earlier receiver object and registers this object's listener for call
 * state. The listener vibrates for 600 ms on going off-hook if the success setting is on, and on
 * returning to idle if the failure setting is on.
 */
package com.evlevio.pim.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.PreferenceKeyManager;

public class CallVibratorReceiver extends BroadcastReceiver {

	private static final String TAG = "CallVibratorReceiver...";
	
	/**
	 * Static so a listener registered by an earlier receiver object can be removed, keeping at
	 * most one listener registered by this receiver.
	 */
	private static PhoneStateListener registeredListener;
	
	Vibrator vibrator;
	
	private PreferenceKeyManager.DialSettings dialSettings;
	
	/**
	 * Reads vibrator and dialSettings at callback time, so onReceive must have set them before the
	 * first state change.
	 */
	PhoneStateListener phoneStateListener = new PhoneStateListener() { 
		 
	    @Override 
	   	public void onCallStateChanged(int state, String incomingNumber) {
			
	    	super.onCallStateChanged(state, incomingNumber);
	           
	    	switch (state) {
	           	case TelephonyManager.CALL_STATE_OFFHOOK:
	           		
	               if (dialSettings.dialSuccessSharkTitle().get() ) {
	            	   
	            	   long[] pattern = {1000,2000,1000, 3000}; 
	            	   
	            	   // 600 is the duration in milliseconds.
	            	   vibrator.vibrate(600);
	               }
	           		
	               break;
	               
	           	case TelephonyManager.CALL_STATE_IDLE:
	           		
	           		if (dialSettings.dialFailureSharkTitle().get() ) {
	           			
	            	   long[] pattern = {1000,2000,1000, 3000}; 
	            	   vibrator.vibrate(600);
	               }
	               
	               break;
	               
	           default:
	        	   break;
	           }
	   		}
		};
	
    @Override
    public void onReceive(Context context, Intent intent) {
    	
    	vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    	
    	dialSettings = ManagerFactory.getInstance().getPreferenceKeyManager().getDialSettings();
    	
    	Log.v(TAG, "ACTION:" + intent.getAction());
    	
    	if (!intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
    		
	        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); // 获取Telephony Service
	        // Removing the previous listener first stops every earlier receiver instance from also
	        // vibrating on each state change.
	        if (registeredListener != null) {
	        	telephonyManager.listen(registeredListener, PhoneStateListener.LISTEN_NONE);
	        }
	        registeredListener = phoneStateListener;
	        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
    
   
}
