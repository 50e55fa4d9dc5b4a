package com.evlevio.pim.core.adapter.sim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sending an SMS through the dual-SIM path. */
@RunWith(RobolectricTestRunner.class)
public class DualSimTelephonyUtilsTest {

    /** On firmware without the vendor SMS manager the message's sent broadcast reports a failure. */
    @Test
    public void missingVendorSmsManagerReportsTheMessageFailed() {
        Application app = RuntimeEnvironment.getApplication();
        final int[] result = {Integer.MIN_VALUE};
        final long[] mid = {-1};
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result[0] = getResultCode();
                mid[0] = intent.getLongExtra("MID", -1);
            }
        }, new IntentFilter("ACTION.SMS_SENT"));

        DualSimTelephonyUtils.doMessage(app, "13800138000", 42, "马上到", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, mid[0]);
        assertEquals(SmsManager.RESULT_ERROR_GENERIC_FAILURE, result[0]);
    }
}
