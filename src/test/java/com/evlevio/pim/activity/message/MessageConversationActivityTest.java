package com.evlevio.pim.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJobService;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

/** An SMS conversation: it lists the thread and sends what is typed through SmsManager. */
@RunWith(RobolectricTestRunner.class)
public class MessageConversationActivityTest {

    private static final String NUMBER = "13800138000";
    private final Context app = RuntimeEnvironment.getApplication();
    private long threadId;

    /** The app is the default SMS app, the phone has SMS (subscription 1) and a ready SIM, and the
        thread holds one received message. */
    @Before
    public void smsReady() {
        FakeSmsProvider.registerAsDefaultSmsApp(app);
        threadId = Telephony.Threads.getOrCreateThreadId(app, NUMBER);
        ContentValues received = new ContentValues();
        received.put("thread_id", threadId);
        received.put("address", NUMBER);
        received.put("body", "在吗？");
        received.put("date", System.currentTimeMillis() - 60000);
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), received);
    }

    private MessageConversationActivity open() {
        MessageThread thread = new MessageThread();
        thread.setId(threadId);
        thread.setRecipient(new String[]{NUMBER});
        MessageConversationActivity activity = Robolectric.buildActivity(MessageConversationActivity.class,
                new Intent().putExtra("MessageThread", thread)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void send(MessageConversationActivity activity, String text) throws InterruptedException {
        activity.getAdapter().getModel().getActionView().getMessageEditTextView().setText(text);
        activity.getAdapter().getModel().getActionView().getSendView().performClick();
        BackgroundJobService jobs = CoreManagerFactory.getInstance().getBackgroundJobService();
        for (int i = 0; i < 500 && jobs.getRunnerSiz() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    /** The typed text goes to the thread's number, is kept as sent in the same thread, and the list shows it. */
    @Test
    public void typedMessageIsSentAndListed() throws InterruptedException {
        MessageConversationActivity activity = open();
        assertEquals(1, activity.getAdapter().getModel().getConversationList().getAdapter().getCount());

        send(activity, "马上到");
        ShadowSmsManager.TextMultipartParams sent = sms().getLastSentMultipartTextMessageParams();
        assertEquals(NUMBER, sent.getDestinationAddress());
        assertEquals("马上到", String.join("", sent.getParts()));
        try (Cursor row = app.getContentResolver().query(Uri.parse("content://sms"), new String[]{"thread_id", "type"},
                "body=?", new String[]{"马上到"}, null)) {
            row.moveToFirst();
            assertEquals(threadId, row.getLong(0));
            assertEquals(2, row.getInt(1));
        }
        assertEquals("", activity.getAdapter().getModel().getActionView().getInputText());
        assertEquals(2, activity.getAdapter().getModel().getConversationList().getAdapter().getCount());
    }

    /** Sending a message clears every draft the thread holds. */
    @Test
    public void sendingClearsAllDraftsOfTheThread() throws InterruptedException {
        for (String body : new String[]{"草稿一", "草稿二"}) {
            ContentValues draft = new ContentValues();
            draft.put("thread_id", threadId);
            draft.put("address", NUMBER);
            draft.put("body", body);
            app.getContentResolver().insert(Uri.parse("content://sms/draft"), draft);
        }
        MessageConversationActivity activity = open();
        send(activity, "马上到");
        try (Cursor drafts = app.getContentResolver().query(Uri.parse("content://sms"), new String[]{"_id"},
                "type=3 and thread_id=?", new String[]{String.valueOf(threadId)}, null)) {
            assertEquals(0, drafts.getCount());
        }
    }

    /** Nothing is sent with an empty text, without a SIM, or before the app is the default SMS app
        (it asks to become it). */
    @Test
    public void sendingNeedsTextSimAndTheDefaultSmsRole() throws InterruptedException {
        MessageConversationActivity activity = open();
        send(activity, "  ");
        assertEquals("信息内容不能为空", ShadowToast.getTextOfLatestToast());

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        send(activity, "hello");
        assertEquals("无法检测到手机卡，请检查", ShadowToast.getTextOfLatestToast());

        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        send(activity, "hello");
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(sms().getLastSentMultipartTextMessageParams());
    }

    /** A row that showed a failed message and is reused for a sent one resends nothing when its label is tapped. */
    @Test
    public void reusedRowOfAFailedMessageResendsNothing() throws InterruptedException {
        for (int type : new int[]{5, 2}) {
            ContentValues row = new ContentValues();
            row.put("thread_id", threadId);
            row.put("address", NUMBER);
            row.put("body", type == 5 ? "没发出" : "发出了");
            row.put("date", System.currentTimeMillis() - (type == 5 ? 40000 : 30000));
            row.put("type", type);
            app.getContentResolver().insert(Uri.parse("content://sms"), row);
        }
        MessageConversationActivity activity = open();
        ListView list = activity.getAdapter().getModel().getConversationList();
        View row = list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list);
        row.findViewById(R.id.sms_send_state).performClick();
        BackgroundJobService jobs = CoreManagerFactory.getInstance().getBackgroundJobService();
        for (int i = 0; i < 500 && jobs.getRunnerSiz() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(sms().getLastSentMultipartTextMessageParams());
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** On a phone the list shows the message with its time apart from its text, above the text
        field, which sits beside 发送; the attachment button opens the panel's four words. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void messagesFieldAndButtonsAreOnScreen() {
        MessageConversationActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertTrue(ViewFinder.onScreen(root, "在吗？"));
        assertTrue(ViewFinder.onScreen(root, "发送"));
        ViewGroup row = (ViewGroup) activity.getAdapter().getModel().getConversationList().getChildAt(0);
        assertFalse(Rect.intersects(onScreen(row.findViewById(R.id.sms_content)), onScreen(row.findViewById(R.id.sms_time_right))));
        Rect field = onScreen(activity.findViewById(R.id.editContent));
        Rect send = onScreen(activity.findViewById(R.id.smsSend));
        assertTrue(field.right <= send.left && field.centerY() > send.top && field.centerY() < send.bottom);
        assertTrue(onScreen(activity.getAdapter().getModel().getConversationList()).bottom <= field.top);

        activity.findViewById(R.id.smsAttachment).performClick();
        for (String word : new String[]{"表情", "名片", "称谓", "签名"}) {
            assertTrue(word, ViewFinder.onScreen(root, word));
        }
    }
}
