package com.evlevio.pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.model.MarkNum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/** The caller-ID overlay, started by the app's call-state listener and its outgoing-call receiver. */
@RunWith(RobolectricTestRunner.class)
public class CallPopServiceTest {

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** With the setting on, a ringing call shows the number's name, attribution and local mark, and its actions, until it ends. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void ringingCallShowsOverlayUntilTheCallEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String number = "13800000070";
        CoreManagerFactory.getInstance().getPreferenceKeyManager().getDialSettings().dialPhoneNumberRecog().set(true);
        CoreManagerFactory.getInstance().getMarkNumManager().insertMark(new MarkNum(number, "推销", System.currentTimeMillis()));
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));

        Robolectric.buildService(PimService.class).create();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CallPopService.class.getName(), start.getComponent().getClassName());

        // Android hands a new listener the current call state after onCreate, Robolectric inside listen().
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        ServiceController<CallPopService> pop = Robolectric.buildService(CallPopService.class, start).create().startCommand(0, 1);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        idle(10);
        List<View> shown = windows.getViews();
        assertEquals(1, shown.size());
        assertEquals(number, ((TextView) shown.get(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("中国移动\n已标记为 推销", ((TextView) shown.get(0).findViewById(R.id.text_address)).getText().toString());
        for (String action : new String[] {number, "稍后提醒", "通话备忘", "发送名片"}) {
            assertTrue(action, ViewFinder.onScreen(shown.get(0), action));
        }

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, windows.getViews().size());
        assertTrue(shadowOf(pop.get()).isStoppedBySelf());
    }

    /** An outgoing call, broadcast as the system does, starts the overlay service for the dialled number. */
    @Test
    public void outgoingCallStartsTheOverlay() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "13800000071"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CallPopService.class.getName(), start.getComponent().getClassName());
        assertEquals("13800000071", start.getStringExtra("NUMBER"));
        assertEquals(2, start.getIntExtra("CALLTYPE", 0));
    }
}
