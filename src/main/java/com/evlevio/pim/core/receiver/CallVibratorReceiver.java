/*
 * Vibrates the phone for 600 ms when a call ends or goes off-hook, each case gated by its own dial
 * preference. Broadcasts other than the outgoing-call action fill this receiver's vibrator and
 * settings fields. They then detach the listener held in the static field and attach this
 * instance's call-state listener. The listener reads the fields of the receiver instance that
 * created it.
 */
package com.evlevio.pim.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;

public class CallVibratorReceiver extends BroadcastReceiver{
    /**
     * Static so that it outlives a single receiver object: a later broadcast uses it to detach the
     * listener that an earlier receiver attached.
     */
    private static PhoneStateListener registeredListener;
    private PreferenceKeyManager.DialSettings dialSettings;
    Vibrator vibrator;
    PhoneStateListener phoneStateListener = new PhoneStateListener(){
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state){
                // Idle is reported whenever a call ends. The failure preference is read at that
                // moment, so changing it takes effect without registering the listener again.
                case TelephonyManager.CALL_STATE_IDLE://挂机
                    //补充逻辑：如果主动挂机也会有振动？
                    if(dialSettings.dialFailureSharkTitle().get()){
                        long[] pattern = new long[] { 1000, 2000, 1000, 3000};
                        vibrator.vibrate(600);
                    }
                    break;
                // Off-hook means a call is active. The success preference is checked on every such
                // change.
                case TelephonyManager.CALL_STATE_OFFHOOK://通话
                    if(dialSettings.dialSuccessSharkTitle().get()){
                        long[] pattern = new long[] { 1000, 2000, 1000, 3000};
                        vibrator.vibrate(600);
                    }
                    break;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both fields must be set before listen() below, because the listener dereferences them
        // when call state is reported.
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        dialSettings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getDialSettings();
        // An outgoing-call broadcast only refreshes the two fields. Any other action re-attaches
        // the listener.
        if (!intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) { //如果不是去电
            TelephonyManager telephonyManager =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);//获取电话服务
            if (registeredListener != null) {
                // Detaching the previous listener first keeps each call-state change from being
                // reported by several stale listeners.
                telephonyManager.listen(registeredListener, PhoneStateListener.LISTEN_NONE);
            }
            registeredListener = phoneStateListener;
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
