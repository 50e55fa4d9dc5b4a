package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** The time machine's local snapshot: taken from the contacts provider (faked), then restored. */
@RunWith(RobolectricTestRunner.class)
public class LocalRecoveryContactListActivityTest {

    /** A snapshot lists its contacts; restoring it brings back a contact deleted since, removes one
        added since, and leaves an unchanged one single. */
    @Test
    public void restoresTheBookToTheSnapshot() throws Exception {
        final FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("张三", "13800138000");
        long lisi = provider.addContact("李四", "13900139000");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocalContactsInfo snapshot = LocalContactsInfo.getInstance();
        snapshot.reFlashContactList();
        String name = snapshot.getUserId() + "_2026-01-02 10:00:00";
        assertEquals(2, snapshot.saveNativeContact(name));

        provider.db.delete("raw_contacts", "_id = " + lisi, null);
        provider.addContact("王五", "13700137000");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalRecoveryContactListActivity.class)
                .putExtra("extra_file_name", name + ".db").putExtra("operattInfo_groupNum", "0");
        final LocalRecoveryContactListActivity activity = Robolectric.buildActivity(LocalRecoveryContactListActivity.class, intent).setup().get();
        FakeContactsProvider.await(() -> activity.getAdapter().getModel().getListView().getAdapter() != null);
        assertEquals(2, activity.getAdapter().getModel().getListView().getAdapter().getCount());

        activity.getAdapter().getModel().getRecover().performClick();
        // The restore thread waits on the provider until the main thread has put up the progress
        // dialog it later dismisses, as a device's idle main thread does at once.
        provider.db.beginTransaction();
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        provider.db.endTransaction();
        FakeContactsProvider.await(() -> "恢复成功，请返回联系人列表查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, provider.count("raw_contacts", "display_name = '张三'"));
        assertEquals(1, provider.count("raw_contacts", "display_name = '李四'"));
        assertEquals(0, provider.count("raw_contacts", "display_name = '王五'"));
    }

    /** A restore that is done before the main thread has put up its progress dialog still reports
        its outcome. */
    @Test
    public void aRestoreDoneBeforeItsDialogIsUpStillReports() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("张三", "13800138000");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocalContactsInfo snapshot = LocalContactsInfo.getInstance();
        snapshot.reFlashContactList();
        String name = snapshot.getUserId() + "_2026-01-03 10:00:00";
        assertEquals(1, snapshot.saveNativeContact(name));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalRecoveryContactListActivity.class)
                .putExtra("extra_file_name", name + ".db").putExtra("operattInfo_groupNum", "0");
        final LocalRecoveryContactListActivity activity = Robolectric.buildActivity(LocalRecoveryContactListActivity.class, intent).setup().get();
        FakeContactsProvider.await(() -> activity.getAdapter().getModel().getListView().getAdapter() != null);

        activity.getAdapter().getModel().getRecover().performClick();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The restore thread runs to its end while the main thread has not yet run anything.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getClass().getName().startsWith(LocalRecoveryContactListActivity.class.getName())) {
                thread.join();
            }
        }
        FakeContactsProvider.await(() -> "恢复成功，请返回联系人列表查看".equals(ShadowToast.getTextOfLatestToast()));
    }
}
