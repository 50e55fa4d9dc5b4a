package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.evlevio.pim.TimePickReceiver;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.TimeTick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallRemindTest {

    private PreferenceKeyManager.Key<List<TimeTick>> ticks() {
        return CoreManagerFactory.getInstance().getPreferenceKeyManager().getCallSettings().timeTick();
    }

    /** "Remind me in 30 minutes" stores a reminder for the caller half an hour ahead and ends the call. */
    @Test
    public void laterOptionStoresAReminder() {
        Intent start = new Intent().putExtra("CONTACT", "13800000001");
        CallRemindActivity activity = Robolectric.buildActivity(CallRemindActivity.class, start).setup().get();
        long before = System.currentTimeMillis();
        activity.getAdapter().getModel().getSettingItemView2().performClick();

        List<TimeTick> stored = ticks().get();
        assertEquals(1, stored.size());
        assertEquals("13800000001", stored.get(0).getPhone());
        assertEquals(before + 30 * 60 * 1000, stored.get(0).getTime(), 5000);
        assertTrue(activity.isFinishing());
        assertEquals("intent_set_end_call", shadowOf(activity).getBroadcastIntents().get(0).getAction());
    }

    /** In SMS mode each quick reply is offered; picking one opens a message to the caller with that text. */
    @Test
    public void smsOptionOpensAQuickReply() {
        CoreManagerFactory.getInstance().getPreferenceKeyManager().getMessageSettings().fastReplyMessages()
                .set(new String[] {"正在开会，稍后回电"});
        Intent start = new Intent().putExtra("CONTACT", "13800000004").putExtra("FLAG", false);
        CallRemindActivity activity = Robolectric.buildActivity(CallRemindActivity.class, start).setup().get();
        List<View> replies = activity.getAdapter().getModel().getCreateimtemViewList();
        assertEquals(1, replies.size());
        replies.get(0).performClick();

        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:13800000004", sms.getDataString());
        assertEquals("正在开会，稍后回电", sms.getStringExtra("sms_body"));
        assertTrue(ticks().get().isEmpty());
        assertTrue(activity.isFinishing());
    }

    /** A reminder set to a whole minute still fires on that minute's tick, which arrives a little after it. */
    @Test
    public void wholeMinuteReminderFiresOnItsTick() throws Exception {
        long now = System.currentTimeMillis();
        if (60000 - now % 60000 < 3000) {
            Thread.sleep(3000);
            now = System.currentTimeMillis();
        }
        Application app = RuntimeEnvironment.getApplication();
        ticks().set(Arrays.asList(new TimeTick("13800000005", now - now % 60000)));
        new TimePickReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals("13800000005", popup.getStringExtra("CONTACT"));
    }

    /** A minute tick opens the call-back popup for a reminder due this minute, its buttons on the phone screen; past ones never fire. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void minuteTickOpensDueReminder() throws Exception {
        long now = System.currentTimeMillis();
        if (60000 - now % 60000 < 3000) {
            Thread.sleep(3000);
            now = System.currentTimeMillis();
        }
        long endOfMinute = now - now % 60000 + 59999;
        Application app = RuntimeEnvironment.getApplication();

        ticks().set(Arrays.asList(new TimeTick("13800000002", now - 120000)));
        new TimePickReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        assertNull(shadowOf(app).getNextStartedActivity());

        ticks().set(Arrays.asList(new TimeTick("13800000003", endOfMinute)));
        new TimePickReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(RemindPopActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("13800000003", popup.getStringExtra("CONTACT"));

        RemindPopActivity pop = Robolectric.buildActivity(RemindPopActivity.class, popup).setup().get();
        assertEquals("是否给 13800000003回拨电话?", pop.getAdapter().getModel().getDisplayText().getText().toString());
        assertTrue(ViewFinder.onScreen(pop.getWindow().getDecorView(), "拨打"));
        assertTrue(ViewFinder.onScreen(pop.getWindow().getDecorView(), "取消"));
        pop.getAdapter().getModel().getCallBtn().performClick();
        Intent call = shadowOf(pop).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
        assertTrue(pop.isFinishing());
    }
}
