package com.evlevio.pim.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evlevio.pim.activity.ViewFinder;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The screens over the thread list, with two threads: a friend's (one received, one sent SMS) and 10086's notice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageThreadScreensTest {

    private static final String FRIEND = "13800138001";
    private final Context app = RuntimeEnvironment.getApplication();
    private long friend;
    private long notice;

    private void sms(long thread, String address, String box, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("thread_id", thread);
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        app.getContentResolver().insert(Uri.parse("content://sms/" + box), values);
    }

    private int stored(long thread) {
        try (Cursor rows = app.getContentResolver().query(Uri.parse("content://sms"), null, "thread_id=" + thread, null, null)) {
            return rows.getCount();
        }
    }

    @Before
    public void twoThreads() {
        FakeSmsProvider.registerAsDefaultSmsApp(app);
        friend = Telephony.Threads.getOrCreateThreadId(app, FRIEND);
        notice = Telephony.Threads.getOrCreateThreadId(app, "10086");
        long now = System.currentTimeMillis();
        sms(friend, FRIEND, "inbox", "今晚一起吃饭吗？", now - 7200000);
        sms(friend, FRIEND, "sent", "好的，七点见", now - 3600000);
        sms(notice, "10086", "inbox", "您的话费余额为50元", now - 600000);
    }

    /** Deleting runs off the main thread (an AsyncTask or the app's job runner). */
    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private static void confirm() {
        ViewFinder.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** Batch delete lists the friend's thread (not the notice); a tapped thread shows 删除(1) on screen, which deletes it. */
    @Test
    public void multiChooseDeletesTheTappedThread() throws Exception {
        MessageMultiChooseActivity activity = Robolectric.buildActivity(MessageMultiChooseActivity.class).setup().get();
        ListView list = activity.getAdapter().getModel().getListView();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        View root = activity.getWindow().getDecorView();
        assertTrue(ViewFinder.onScreen(root, "删除(1)"));

        ViewFinder.tap(root, "删除(1)");
        confirm();
        idleUntil(activity::isFinishing);
        assertEquals(0, stored(friend));
        assertEquals(1, stored(notice));
    }

    /** The conversation's delete screen shows 确定 under the thread's messages; one tapped message is deleted. */
    @Test
    public void deleteScreenDeletesTheTappedMessage() throws Exception {
        MessageDeleteActivity activity = Robolectric.buildActivity(MessageDeleteActivity.class, new Intent()
                .putExtra("extra_message_thread_id", friend).putExtra("phone", FRIEND)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(ViewFinder.onScreen(root, "确定"));
        ListView list = activity.getAdapter().getModel().getMsgList();
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        ViewFinder.tap(root, "确定(1)");
        confirm();
        idleUntil(activity::isFinishing);
        assertEquals(1, stored(friend));
    }

    /** A search word lists the matching message's thread, which opens its conversation; a word that
        matches nothing says so on screen. */
    @Test
    public void searchOpensTheMatchOrSaysNoneFound() {
        MessageSearchActivity activity = Robolectric.buildActivity(MessageSearchActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        EditText word = activity.getAdapter().getModel().getSearchView().getSearchText();
        ListView list = activity.getAdapter().getModel().getSmsList();
        word.setText("吃饭");
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(ViewFinder.onScreen(root, "没有找到相关短信"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(MessageConversationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        word.setText("不存在");
        assertTrue(ViewFinder.onScreen(root, "没有找到相关短信"));
    }
}
