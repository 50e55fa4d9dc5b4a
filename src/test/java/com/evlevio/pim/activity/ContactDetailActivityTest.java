package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJobService;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A contact's detail, read from the contacts provider (a fake one here). */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The saved contact is shown with its name and number, its header's more, share and edit
        buttons show icons, and the edit button opens the editor on it. Its number (a tap calls it), group and ring rows and the link to its other calls are
        on a phone's screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void showsTheSavedContactAndEditsIt() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        FakeCallLogProvider.install(new Object[] {"13800138000", CallLog.Calls.INCOMING_TYPE, 1700000000000L},
                new Object[] {"13800138000", CallLog.Calls.OUTGOING_TYPE, 1700000100000L},
                new Object[] {"13800138000", CallLog.Calls.MISSED_TYPE, 1700000200000L},
                new Object[] {"13800138000", CallLog.Calls.INCOMING_TYPE, 1700000300000L});
        Contact passed = new Contact();
        passed.setRawContactId(provider.addContact("张三", "13800138000"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT", passed).putExtra("FROM", 3);
        final ContactDetailActivity activity = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        FakeContactsProvider.await(() -> activity.getAdapter().getContact() != null
                && "张三".equals(activity.getAdapter().getModel().getContactName().getText().toString()));
        assertTrue(shows(activity.getWindow().getDecorView(), "13800138000"));
        FakeContactsProvider.await(() -> activity.getAdapter().getModel().getCallLogLists().getChildCount() == 3);
        View root = activity.getWindow().getDecorView();
        for (String shown : new String[] {"张三", "13800138000", "未分组", "默认", "更多通话记录"}) {
            assertTrue(shown, ViewFinder.onScreen(root, shown));
        }

        HeaderView header = activity.getAdapter().getModel().getHeaderView();
        for (ImageView button : new ImageView[] {header.getRightView(), header.getRightNextView(), header.getRightThreeView()}) {
            assertTrue(button.isShown() && button.getDrawable() != null);
        }
        header.getRightThreeView().performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(passed.getRawContactId(), ((Contact) edit.getSerializableExtra("CONTACT")).getRawContactId());
    }

    /** A second mobile number, put in the free slot after the work mobile, is shown as a personal mobile. */
    @Test
    public void secondMobileIsShownAsPersonalMobile() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        Contact passed = new Contact();
        passed.setRawContactId(provider.addContact("张三", "13800138000"));
        for (Object[] phone : new Object[][] {{"13900139000", 17}, {"13700137000", 2}}) {
            provider.db.execSQL("INSERT INTO data (raw_contact_id, mimetype, data1, data2) VALUES (?, 'vnd.android.cursor.item/phone_v2', ?, ?)",
                    new Object[] {passed.getRawContactId(), phone[0], phone[1]});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT", passed).putExtra("FROM", 3);
        final ContactDetailActivity activity = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        FakeContactsProvider.await(() -> ViewFinder.onScreen(activity.getWindow().getDecorView(), "13700137000"));
        View root = activity.getWindow().getDecorView();
        assertTrue(ViewFinder.onScreen(root, "个人手机"));
        assertTrue(!ViewFinder.onScreen(root, "常用固话"));
    }

    /** Choosing the contact's groups saves it again, and its family and given names stay as they were. */
    @Test
    public void savingGroupsKeepsFamilyAndGivenNames() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        Contact passed = new Contact();
        passed.setRawContactId(provider.addContact("张三", "13800138000"));
        provider.db.execSQL("UPDATE data SET data2 = '三', data3 = '张' WHERE mimetype = 'vnd.android.cursor.item/name'");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT", passed).putExtra("FROM", 3);
        final ContactDetailActivity activity = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        FakeContactsProvider.await(() -> activity.getAdapter().getContact() != null
                && ViewFinder.findText(activity.getWindow().getDecorView(), "未分组") != null);

        ViewFinder.tap(activity.getWindow().getDecorView(), "未分组");
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackgroundJobService jobs = CoreManagerFactory.getInstance().getBackgroundJobService();
        for (int i = 0; i < 500 && jobs.getRunnerSiz() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        try (Cursor name = provider.db.rawQuery("SELECT data1, data2, data3 FROM data WHERE mimetype = 'vnd.android.cursor.item/name'", null)) {
            assertTrue(name.moveToFirst());
            assertEquals("张三", name.getString(0));
            assertEquals("三", name.getString(1));
            assertEquals("张", name.getString(2));
        }
    }

    /** A group ticked and then cancelled in the group dialog is not saved by a later confirm. */
    @Test
    public void cancelledGroupTickIsNotSaved() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addGroup("同学");
        Contact passed = new Contact();
        passed.setRawContactId(provider.addContact("张三", "13800138000"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT", passed).putExtra("FROM", 3);
        final ContactDetailActivity activity = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        FakeContactsProvider.await(() -> activity.getAdapter().getContact() != null
                && ViewFinder.findText(activity.getWindow().getDecorView(), "未分组") != null);
        BackgroundJobService jobs = CoreManagerFactory.getInstance().getBackgroundJobService();
        for (int i = 0; i < 500 && jobs.getRunnerSiz() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ViewFinder.tap(activity.getWindow().getDecorView(), "未分组");
        CustomAlertDialogView dialog = (CustomAlertDialogView) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ViewFinder.tap(activity.getWindow().getDecorView(), "未分组");
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 500 && jobs.getRunnerSiz() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, provider.count("data", "mimetype = 'vnd.android.cursor.item/group_membership'"));
    }

    /** Opened from a message link for a contact that no longer exists, the detail stops loading instead of failing. */
    @Test
    public void linkToADeletedContactFinishesLoading() throws Exception {
        FakeContactsProvider.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("FROM", 7).putExtra("extra_rawcontactid", 99L);
        Robolectric.buildActivity(ContactDetailActivity.class, intent).setup();
        FakeContactsProvider.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A blood type row written by another app as "A型" does not keep the number saved after it off the detail. */
    @Test
    public void otherAppsBloodTypeKeepsTheNumberAfterIt() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        Contact passed = new Contact();
        passed.setRawContactId(provider.addContact("张三"));
        provider.db.execSQL("INSERT INTO data (raw_contact_id, mimetype, data1) VALUES (?, 'vnd.android.cursor.item/vnd.contact.blood_type', 'A型')",
                new Object[] {passed.getRawContactId()});
        provider.db.execSQL("INSERT INTO data (raw_contact_id, mimetype, data1, data2) VALUES (?, 'vnd.android.cursor.item/phone_v2', '13800138000', 2)",
                new Object[] {passed.getRawContactId()});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT", passed).putExtra("FROM", 3);
        final ContactDetailActivity activity = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        FakeContactsProvider.await(() -> ViewFinder.onScreen(activity.getWindow().getDecorView(), "13800138000"));
    }

    /** Tapping the call-recording item in the header's menu puts the contact's number on the record list. */
    @Test
    public void recordingItemTurnsRecordingOn() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        Contact passed = new Contact();
        passed.setRawContactId(provider.addContact("张三", "13800138000"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class)
                .putExtra("CONTACT", passed).putExtra("FROM", 3);
        final ContactDetailActivity activity = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        FakeContactsProvider.await(() -> activity.getAdapter().getContact() != null
                && ViewFinder.onScreen(activity.getWindow().getDecorView(), "13800138000"));
        activity.getAdapter().getModel().getHeaderView().getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewFinder.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "通话录音");
        assertEquals("[\"13800138000\"]",
                CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting().mustRecordPhone().get());
    }
}
