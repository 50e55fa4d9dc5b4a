package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Quick-reply texts: the list screen seeds and lists them, the edit screen adds and changes them. */
@RunWith(RobolectricTestRunner.class)
public class FastReplySmsSettingActivityTest {

    private final PreferenceKeyManager.Key<String[]> replies =
            CoreManagerFactory.getInstance().getPreferenceKeyManager().getMessageSettings().fastReplyMessages();

    private static final String[] DEFAULTS = {"很抱歉,我现在不方便接电话.", "稍后给您打电话.", "马上到."};

    /** This app's task is on top, as it is when the user opens the screen. */
    @Before
    public void appOnTop() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.evlevio.pim", EditFastSmsActivity.class.getName());
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    private EditFastSmsActivity edit(Intent intent, String text) {
        EditFastSmsActivity activity = Robolectric.buildActivity(EditFastSmsActivity.class, intent).setup().get();
        activity.getAdapter().getModel().getEditTextSms().setText(text);
        activity.getAdapter().getModel().getHeaderView().getRightView().performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    /** The list starts with the three defaults, each on a phone's screen; "add" opens the edit
        screen, whose text is appended and shows when the list comes back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void addedReplyIsStoredAndListed() {
        ActivityController<FastReplySmsSettingActivity> screen = Robolectric.buildActivity(FastReplySmsSettingActivity.class).setup();
        FastReplySmsSettingActivity list = screen.get();
        LinearLayout rows = list.findViewById(R.id.list_layout);
        assertEquals(3, rows.getChildCount());
        assertArrayEquals(DEFAULTS, replies.get());
        for (String reply : DEFAULTS) {
            assertTrue(reply, ViewFinder.onScreen(list.getWindow().getDecorView(), reply));
        }

        list.getAdapter().getModel().getHeaderView().getRightView().performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EditFastSmsActivity.class.getName(), next.getComponent().getClassName());
        edit(next, "开会中，晚点回");

        assertEquals("开会中，晚点回", replies.get()[3]);
        screen.pause().resume();
        assertEquals(4, rows.getChildCount());
        assertTrue(ViewFinder.onScreen(list.getWindow().getDecorView(), "开会中，晚点回"));
    }

    /** A row opens its reply for editing by its 1-based index; a user's reply is changed in place, a
        default is not, and no more than ten replies are kept. */
    @Test
    public void editingRespectsDefaultsAndTheLimit() {
        ActivityController<FastReplySmsSettingActivity> screen = Robolectric.buildActivity(FastReplySmsSettingActivity.class).setup();
        FastReplySmsSettingActivity list = screen.get();
        replies.set(new String[]{DEFAULTS[0], DEFAULTS[1], DEFAULTS[2], "mine"});
        screen.pause().resume();
        LinearLayout rows = list.findViewById(R.id.list_layout);
        rows.getChildAt(3).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("com.evlevio.pim.fastReplyEdit", open.getAction());
        assertEquals(4, open.getIntExtra("extra_fast_reply_index", 0));

        EditFastSmsActivity activity = Robolectric.buildActivity(EditFastSmsActivity.class, open).setup().get();
        assertEquals("mine", activity.getAdapter().getModel().getEditTextSms().getText().toString());
        edit(open, "mine, changed");
        assertEquals("mine, changed", replies.get()[3]);

        edit(new Intent().putExtra("extra_fast_reply_index", 2), "changed default");
        assertEquals("默认回复语不可更改！", ShadowToast.getTextOfLatestToast());
        assertEquals(DEFAULTS[1], replies.get()[1]);

        replies.set(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"});
        edit(new Intent(), "eleventh");
        assertEquals("最多只能添加10条快速回复！", ShadowToast.getTextOfLatestToast());
        assertEquals(10, replies.get().length);
    }

    /** A long press asks, then deletes a user's reply and rebuilds the list; defaults stay. */
    @Test
    public void longPressDeletesOnlyUserReplies() {
        ActivityController<FastReplySmsSettingActivity> screen = Robolectric.buildActivity(FastReplySmsSettingActivity.class).setup();
        FastReplySmsSettingActivity list = screen.get();
        replies.set(new String[]{DEFAULTS[0], DEFAULTS[1], DEFAULTS[2], "a", "b"});
        screen.pause().resume();
        LinearLayout rows = list.findViewById(R.id.list_layout);

        rows.getChildAt(3).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertArrayEquals(new String[]{DEFAULTS[0], DEFAULTS[1], DEFAULTS[2], "b"}, replies.get());
        assertEquals(4, rows.getChildCount());

        rows.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("默认快速回复不能删除！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, replies.get().length);
    }
}
