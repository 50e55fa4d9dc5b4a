package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallLogDetailActivityTest {

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The detail of a number lists only its calls, acknowledges its new missed call (the missed
     * count drops); its menu puts the number on the black list and, for a stranger, offers a
     * complaint that opens the mark screen. The number, its calls and the complaint entry are on
     * the phone screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void detailListsCallsReadsMissedAndBlocks() throws Exception {
        String number = "13800000050";
        FakeCallLogProvider calls = FakeCallLogProvider.install(
                new Object[] {number, CallLog.Calls.MISSED_TYPE, 2000L},
                new Object[] {number, CallLog.Calls.OUTGOING_TYPE, 1000L},
                new Object[] {"13800000051", CallLog.Calls.INCOMING_TYPE, 3000L});
        PreferenceKeyManager.CallSettings callSettings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getCallSettings();
        callSettings.missedCalls().set(1);

        CallLogDetailActivity detail = Robolectric.buildActivity(CallLogDetailActivity.class,
                new Intent().putExtra("NUMBER", number)).setup().get();
        idle(5);
        assertEquals(2, detail.getAdapter().getModel().getListView().getAdapter().getCount());
        View page = detail.getWindow().getDecorView();
        for (String shown : new String[] {number, "未接电话", "呼出电话", "骚扰投诉"}) {
            assertTrue(shown, ViewFinder.onScreen(page, shown));
        }
        assertEquals(0, (int) callSettings.missedCalls().get());
        Cursor unread = calls.query(CallLog.Calls.CONTENT_URI, null, "new = 1", null, null);
        assertEquals(0, unread.getCount());
        unread.close();

        detail.getAdapter().getModel().getHeaderViewPanel().getRightView().performClick();
        idle(5);
        ViewFinder.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "加入黑名单");
        idle(5);
        assertTrue(CoreManagerFactory.getInstance().getRollManager().hasRoll(number, 1));
        assertEquals("已加入黑名单!", ShadowToast.getTextOfLatestToast());

        CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting().hasGrantedCrankReport().set(true);
        detail.getAdapter().getModel().getHeaderViewPanel().getRightView().performClick();
        idle(5);
        ViewFinder.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "投诉");
        Intent complaint = shadowOf(detail).getNextStartedActivity();
        assertEquals(CallNumberMarkActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals(number, complaint.getStringExtra("CONTACT"));
        assertEquals(2, complaint.getIntExtra("MARK_OR_FRAND", 0));
    }

    /** A stranger's number marked on this phone shows its mark in the detail, with no caller-ID data. */
    @Test
    public void detailShowsLocalMarkOfAStranger() throws Exception {
        String number = "13800000054";
        FakeCallLogProvider.install(new Object[] {number, CallLog.Calls.INCOMING_TYPE, 1000L});
        CoreManagerFactory.getInstance().getMarkNumManager().insertMark(new MarkNum(number, "推销", System.currentTimeMillis()));

        CallLogDetailActivity detail = Robolectric.buildActivity(CallLogDetailActivity.class,
                new Intent().putExtra("NUMBER", number)).setup().get();
        idle(5);
        assertEquals("推销", detail.getAdapter().getModel().getAttributeTopText().getText().toString());
    }

    /** "See all" lists every call with the number; clearing deletes its calls and call notes, leaving other numbers. */
    @Test
    public void checkAllListsEveryCallAndClearsThem() throws Exception {
        String number = "13800000052";
        FakeCallLogProvider calls = FakeCallLogProvider.install(
                new Object[] {number, CallLog.Calls.INCOMING_TYPE, 6000L},
                new Object[] {number, CallLog.Calls.INCOMING_TYPE, 5000L},
                new Object[] {number, CallLog.Calls.OUTGOING_TYPE, 4000L},
                new Object[] {number, CallLog.Calls.OUTGOING_TYPE, 3000L},
                new Object[] {number, CallLog.Calls.INCOMING_TYPE, 2000L},
                new Object[] {number, CallLog.Calls.INCOMING_TYPE, 1000L},
                new Object[] {"13800000053", CallLog.Calls.INCOMING_TYPE, 1000L});
        CallBook note = new CallBook();
        note.setNumber(number);
        CallBookManager books = CoreManagerFactory.getInstance().getCallBookManager();
        note.setId(books.insertCallBookItem(note));

        CallLogDetailActivity detail = Robolectric.buildActivity(CallLogDetailActivity.class,
                new Intent().putExtra("NUMBER", number)).setup().get();
        idle(5);
        // five latest calls and the "查看所有" footer
        assertEquals(5 + 1, detail.getAdapter().getModel().getListView().getAdapter().getCount());
        detail.getAdapter().getModel().getCheckAllText().performClick();
        Intent all = shadowOf(detail).getNextStartedActivity();
        assertEquals(CallLogCheckAllActivity.class.getName(), all.getComponent().getClassName());

        CallLogCheckAllActivity checkAll = Robolectric.buildActivity(CallLogCheckAllActivity.class, all).setup().get();
        idle(5);
        assertEquals(6, checkAll.getAdapter().getModel().getListView().getAdapter().getCount());
        checkAll.getAdapter().getModel().getHeaderViewPanel().getRightView().performClick();
        ViewFinder.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除所有记录");
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(5);
        Cursor left = calls.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        assertEquals(1, left.getCount());
        left.close();
        assertNull(books.findCallBookItemByBookId(note.getId()));
    }

    /** For a contact with two numbers, the call button dials the called number and the second row's SMS button writes to the other one. */
    @Test
    public void secondNumberRowActsOnTheOtherNumber() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        long id = provider.addContact("李四", "13800000061");
        ContentValues phone = new ContentValues();
        phone.put("raw_contact_id", id);
        phone.put("mimetype", "vnd.android.cursor.item/phone_v2");
        phone.put("data1", "13800000062");
        phone.put("data2", 3);
        provider.db.insert("data", null, phone);
        FakeCallLogProvider.install(new Object[] {"13800000061", CallLog.Calls.INCOMING_TYPE, 1000L});
        CoreManagerFactory.getInstance().getCacheManager().batchInsertUpdateContactCache();
        FakeContactsProvider.await(() -> CoreManagerFactory.getInstance().getCacheManager().getContactByPhone("13800000061") != null);

        CallLogDetailActivity detail = Robolectric.buildActivity(CallLogDetailActivity.class,
                new Intent().putExtra("NUMBER", "13800000061")).setup().get();
        FakeContactsProvider.await(() -> detail.getAdapter().getModel().getLlcontact2().getVisibility() == View.VISIBLE);
        detail.getAdapter().getModel().getCallPhoneImage().performClick();
        assertEquals("tel:13800000061", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.getAdapter().getModel().getSmsSend().performClick();
        assertEquals("smsto:13800000062", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
