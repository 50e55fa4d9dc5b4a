package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.message.FakeSmsProvider;
import com.evlevio.pim.activity.message.MessageConversationActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJobService;
import com.evlevio.pim.ui.adapter.MessageNewViewAdapter;
import com.evlevio.pim.ui.view.CallLogItemView;
import com.evlevio.pim.ui.view.MultiChoiceEditText;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Writing an SMS: 发送短信 in a call-log row's long-press menu opens the new-message screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageNewActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private static void idle() throws InterruptedException {
        BackgroundJobService jobs = CoreManagerFactory.getInstance().getBackgroundJobService();
        for (int i = 0; i < 20 || (i < 500 && jobs.getRunnerSiz() > 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The menu's 发送短信 opens the screen for the row's number; an empty text is refused; a text to
        it and a second typed number is sent to both and kept as sent. */
    @Test
    public void callLogMenuWritesAndSendsToTwo() throws InterruptedException {
        FakeCallLogProvider.install(new Object[] {"13800000060", CallLog.Calls.INCOMING_TYPE, 1000L});
        FakeSmsProvider.registerAsDefaultSmsApp(app);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        PimHomeActivity home = Robolectric.buildActivity(PimHomeActivity.class, new Intent(Intent.ACTION_DIAL)).setup().get();
        idle();
        CallLogDialActivity dial = (CallLogDialActivity) home.getSupportFragmentManager()
                .findFragmentByTag(CallLogDialActivity.class.getName());
        ListView rows = dial.adapter.getModel().getListView();
        ((CallLogItemView) rows.getAdapter().getView(0, null, rows)).getLeftLayout().performLongClick();
        CustomAlertDialogView menu = (CustomAlertDialogView) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        int send = 0;
        while (!"发送短信".equals(items.getAdapter().getItem(send))) {
            send++;
        }
        items.performItemClick(items.getAdapter().getView(send, null, items), send, send);
        Intent write = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, write.getAction());
        assertEquals(MessageNewActivity.class.getName(), write.getComponent().getClassName());

        MessageNewActivity activity = Robolectric.buildActivity(MessageNewActivity.class, write).setup().get();
        MessageNewViewAdapter.MessageNewModel model = activity.getAdapter().getModel();
        model.getActionView().getSendView().performClick();
        assertEquals("信息内容不能为空", ShadowToast.getTextOfLatestToast());

        model.getSearchText().getText().append("13900000061,");
        model.getActionView().getMessageEditTextView().setText("周末见");
        model.getActionView().getSendView().performClick();
        Intent conversation = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageConversationActivity.class.getName(), conversation.getComponent().getClassName());
        Robolectric.buildActivity(MessageConversationActivity.class, conversation).setup();
        idle();

        assertEquals("13900000061", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
        try (Cursor sent = app.getContentResolver().query(Uri.parse("content://sms"), new String[]{"address"},
                "body=? AND type=2", new String[]{"周末见"}, null)) {
            assertEquals(2, sent.getCount());
            sent.moveToFirst();
            assertEquals("13800000060,13900000061", sent.getString(0));
        }
    }

    /** A name typed into the recipient field lists the matching contact in a row on screen, its
        name beside its picture; tapping its row adds the contact's number as a recipient. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void typedNameFindsAndAddsTheContact() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("张三", "13800138000");
        provider.addContact("李四", "13900139000");
        MessageNewActivity activity = Robolectric.buildActivity(MessageNewActivity.class,
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))).setup().get();
        MessageNewViewAdapter.MessageNewModel model = activity.getAdapter().getModel();
        model.getSearchText().getText().append("zs");
        idle();
        ListView results = model.getContactSearchList();
        assertEquals(1, results.getAdapter().getCount());
        assertTrue(ViewFinder.onScreen(activity.getWindow().getDecorView(), "张三"));
        Rect avatar = onScreen(results.getChildAt(0).findViewById(R.id.avatar));
        assertTrue(avatar.right <= onScreen(ViewFinder.findText(results, "张三")).left);
        View row = results.getAdapter().getView(0, null, results);
        assertNotNull(ViewFinder.findText(row, "张三"));
        row.performClick();
        assertTrue(model.getSearchText().getText().toString(), model.getSearchText().getText().toString().contains("张三"));
        assertEquals(View.GONE, model.getLayoutSearchContact().getVisibility());
    }

    /** Typed digits that match only a contact's second number show that number in its row, and
        tapping the row adds that number, not the first one. */
    @Test
    public void typedNumberAddsTheMatchingPhone() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        long id = provider.addContact("张三", "13800138000");
        ContentValues phone = new ContentValues();
        phone.put("raw_contact_id", id);
        phone.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phone.put("data1", "13900139000");
        provider.insert(ContactsContract.Data.CONTENT_URI, phone);
        MessageNewActivity activity = Robolectric.buildActivity(MessageNewActivity.class,
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))).setup().get();
        MessageNewViewAdapter.MessageNewModel model = activity.getAdapter().getModel();
        model.getSearchText().getText().append("1390013");
        idle();
        ListView results = model.getContactSearchList();
        View row = results.getAdapter().getView(0, null, results);
        assertNotNull(ViewFinder.findText(row, "13900139000"));
        row.performClick();
        assertEquals("13900139000", model.getSearchText().getChildren().get(0).tag);
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** On a phone the screen reads top down under its title: the recipient with the picker button
        beside it, then the message field with the send button beside it; both buttons show an icon. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void recipientThenMessageWithTheirButtons() {
        MessageNewActivity activity = Robolectric.buildActivity(MessageNewActivity.class,
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:13800000070"))).setup().get();
        assertTrue(ViewFinder.onScreen(activity.getWindow().getDecorView(), "写短信"));
        assertTrue(ViewFinder.onScreen(activity.getWindow().getDecorView(), "13800000070,"));
        Rect recipient = onScreen(activity.findViewById(R.id.searchText));
        Rect picker = onScreen(activity.findViewById(R.id.btnAddUser));
        Rect message = onScreen(activity.findViewById(R.id.editContent));
        Rect send = onScreen(activity.findViewById(R.id.smsSend));
        assertTrue(recipient.right <= picker.left && recipient.centerY() > picker.top && recipient.centerY() < picker.bottom);
        assertTrue(recipient.bottom <= message.top && message.bottom < 1280);
        assertTrue(message.right <= send.left && message.centerY() > send.top && message.centerY() < send.bottom);
        assertNotNull(((ImageView) activity.findViewById(R.id.btnAddUser)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.smsSend)).getDrawable());
    }

    /** An sms intent naming fewer recipients than it lists numbers shows the name where given and
        the number itself for the rest. */
    @Test
    public void smsIntentWithFewerNamesThanNumbers() {
        Intent write = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:13800000060,13900000061"))
                .putExtra("sms_names", "张三");
        MessageNewActivity activity = Robolectric.buildActivity(MessageNewActivity.class, write).setup().get();
        assertEquals("张三,13900000061,", activity.getAdapter().getModel().getSearchText().getText().toString());
    }

    /** A cursor put inside the middle recipient selects that one, and deleting it leaves the other
        two, in the text and in the numbers the message goes to. */
    @Test
    public void cursorInMiddleRecipientDeletesThatOne() {
        Intent write = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:13800000060,13900000061,13700000062"));
        MultiChoiceEditText field = Robolectric.buildActivity(MessageNewActivity.class, write).setup().get()
                .getAdapter().getModel().getSearchText();
        field.setSelection(14);
        field.getText().delete(field.getSelectionStart(), field.getSelectionEnd());
        assertEquals("13800000060,13700000062,", field.getText().toString());
        assertEquals(2, field.getChildren().size());
        assertEquals("13700000062", field.getChildren().get(1).tag);
    }
}
