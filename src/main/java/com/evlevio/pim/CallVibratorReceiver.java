/*
 * Reacts only to outgoing-call broadcasts. It records the dialled number and logs the call state
 * of the primary telephony service and, if present, a second one. It then starts CallPopService to
 * show number recognition or the call-end window. Numbers containing '#' stop before any service
 * work. A running CallPopService is stopped before a new one is started with the number, call type
 * and SIM slot as extras.
 */
package com.evlevio.pim;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;

/**
 * 来电、去电震动
 */
public class CallVibratorReceiver extends BroadcastReceiver {
    private Context context;

    private SharedPreferences sharedPreferences;
    private Log logger = Log.build(CallVibratorReceiver.class);
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();
    private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private NotificationManager notificationManager = CoreManagerFactory.getInstance().getNotificationManager();

    private AsyncTask<Void, Void, Void> asyncTask = null;
    private String number = "";
    private boolean isTaskFinished=true;

    private Boolean auto_open;
    private Boolean auto_open2;
    private Boolean auto_open3;
    private Boolean auto_open4;
    private Boolean auto_open5;

    private InterceptManager interceptManager = CoreManagerFactory.getInstance().getInterceptManager();
    /**
     * Call type handed to CallPopService; the outgoing branch sets it to 2.
     */
    private int callType=0;
    private static String phone;
    private static StringBuffer sb;

    private int sim_slot;

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();

        VelrotoUtil.initVelroto(context);
        logger.debug("####CallViberatorReceiver receive broadcast============" + action);

        if (StringUtils.equals(action, Intent.ACTION_NEW_OUTGOING_CALL)) {
            logger.debug("#### 拨出电话");
            number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            TelephonyManager tm1 = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSystemService returns null when no service has this name, which the null check
            // below handles; the two call states are only logged.
            TelephonyManager tm2 = (TelephonyManager)context.getSystemService("phone2");//双卡
            int tm1CallState = tm1.getCallState();
            if (tm2 != null){
                int tm2CallState = tm2.getCallState();
                logger.debug("####OutgoingCall tm1CallState=%d,tm2CallState=%d",tm1CallState,tm2CallState);

            }
            // Set before the '#' test, so callType is 2 even when no service is started.
            callType = 2;
            if(StringUtils.contains(number,"#")){//排除拨打mmi服务时，弹出结果
                return;
            }
            // A service left from the last call still holds that call's number, so it is
            // stopped and started afresh for this one.
            if (CallPopService.ServiceOn) {
                context.stopService(new Intent(context, CallPopService.class));
            }
            PreferenceKeyManager.DialSettings dialSettings = preferenceKeyManager.getDialSettings();
            // The popup starts only for a non-blank number and only if dial number recognition or
            // the call-end window is enabled; otherwise the stopService above leaves no popup
            // service running.
            if (StringUtils.isNotBlank(number) && (dialSettings.dialPhoneNumberRecog().get() || dialSettings.dialCallEndWindow().get())) {
                Intent callPopService = new Intent(context, CallPopService.class);
                callPopService.putExtra("NUMBER", number);
                callPopService.putExtra("CALLTYPE", callType);
                // sim_slot is forwarded from the field; onReceive itself never sets it.
                callPopService.putExtra("sim_slot", sim_slot);
                // Above N_MR1, that is API 26 and later, a background start has to use
                // startForegroundService, and the service must then call startForeground shortly
                // after starting.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    context.startForegroundService(callPopService);
                } else {
                    context.startService(callPopService);
                }
            }

        }

    }

}
