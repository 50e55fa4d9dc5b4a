package com.evlevio.pim.foundation.lang.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.foundation.lang.model.Roll;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.TreeSet;

/** Whether a ringing number is hung up and logged, given the black/white lists and the rule chosen. */
@RunWith(RobolectricTestRunner.class)
public class PimPhoneStateListenerTest {

    private static final String BLACK = "13800000010";
    private static final String WHITE = "13800000011";
    private static final String BOTH = "13800000012";
    private static final String OTHER = "13800000013";

    private PreferenceKeyManager.InterceptSetting settings;
    private InterceptManager intercepts;

    @Before
    public void setUp() {
        // The check runs at once on the ringing call; the log write stays on the app's job pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        settings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting();
        intercepts = CoreManagerFactory.getInstance().getInterceptManager();
        roll(BLACK, 1);
        roll(WHITE, 2);
        roll(BOTH, 1);
        roll(BOTH, 2);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private void roll(String number, int type) {
        Roll roll = new Roll();
        roll.setNumber(number);
        roll.setType(type);
        CoreManagerFactory.getInstance().getRollManager().insertRoll(roll);
    }

    /** Rings each number on a fresh listener; returns the numbers logged as intercepted calls, sorted. */
    private String ring(int expected, String... numbers) throws InterruptedException {
        for (String number : numbers) {
            new PimPhoneStateListener(RuntimeEnvironment.getApplication())
                    .onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, number);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 50 && intercepts.findAllIntercepts(1).size() < expected; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        TreeSet<String> logged = new TreeSet<>();
        for (InterceptInfo info : intercepts.findAllIntercepts(1)) {
            logged.add(info.getNumber());
        }
        return String.join(" ", logged);
    }

    /** Nothing is blocked while interception is switched off. */
    @Test
    public void nothingIsBlockedWhenSwitchedOff() throws Exception {
        assertEquals("", ring(0, BLACK, OTHER));
    }

    /** The default smart rule blocks black-listed numbers unless the white list holds them too, and tells of it. */
    @Test
    public void smartRuleBlocksBlackListedButWhiteListWins() throws Exception {
        settings.openIntercept().set(true);
        assertTrue(settings.isChecks().get());
        assertEquals(BLACK, ring(1, WHITE, BOTH, OTHER, BLACK));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("拦截号码:" + BLACK, shadowOf(notifications).getAllNotifications().get(0)
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * "Only the black list" ignores the white list and matches a listed number however it was
     * typed; "all but the white list" blocks strangers too.
     */
    @Test
    public void blackListOnlyAndAllButWhiteListRules() throws Exception {
        settings.openIntercept().set(true);
        settings.isChecks().set(false);
        settings.isChecks2().set(true);
        roll("+86 138-0000-0014", 1);
        assertEquals(BOTH + " 13800000014", ring(2, OTHER, BOTH, "13800000014"));

        settings.isChecks2().set(false);
        settings.isChecks4().set(true);
        assertEquals(BLACK + " " + BOTH + " " + OTHER + " 13800000014", ring(4, WHITE, OTHER, BLACK));
    }
}
