package com.evlevio.pim.activity.setting.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.R;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.FakeCallLogProvider;
import com.evlevio.pim.activity.ViewFinder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import syncplatform.Account;

/** The backup centre's call-log tab: backup to the sync platform stand-in, restore onto an emptied call log. */
@RunWith(RobolectricTestRunner.class)
public class CallLogBackupFragmentTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void backsUpThenRestoresOntoAnEmptiedCallLog() throws Exception {
        FakeContactsProvider.install();
        FakeCallLogProvider calls = FakeCallLogProvider.install(
                new Object[] {"13800000061", CallLog.Calls.INCOMING_TYPE, 1700000000000L},
                new Object[] {"13800000062", CallLog.Calls.OUTGOING_TYPE, 1700000100000L});
        Account account = session.signIn("13312340027");

        AllContactBackupNewActivity centre = Robolectric.buildActivity(AllContactBackupNewActivity.class).setup().get();
        ViewFinder.tap(centre.getWindow().getDecorView(), "通话记录");
        View tab = callLogTab(centre).getView();

        Thread.sleep(1000); // ClickUtils' fast-click guard
        tab.findViewById(R.id.upload_calllog_menu_layout).performClick();
        Dialog uploaded = awaitResult("上传成功");
        assertEquals(2, account.callLogs.size());
        assertEquals("已上传2条通话记录到云端", text(uploaded, R.id.tv_backup_result_content));
        assertEquals("2", text(uploaded, R.id.tv_backup_result_cloud_num));
        for (String word : new String[] {"上传成功", "云端", "查看云端通话记录"}) {
            assertTrue(word, ViewFinder.onScreen(uploaded.getWindow().getDecorView(), word));
        }
        uploaded.dismiss();

        calls.delete(CallLog.Calls.CONTENT_URI, null, null);
        Thread.sleep(1000);
        tab.findViewById(R.id.download_callog_menu_layout).performClick();
        Dialog downloaded = awaitResult("下载成功");
        assertEquals("已下载2条通话记录到手机", text(downloaded, R.id.tv_backup_result_content));
        assertEquals(1, calls.query(CallLog.Calls.CONTENT_URI, null, "number = '13800000061' AND type = 1"
                + " AND date = 1700000000000", null, null).getCount());
        assertEquals(1, calls.query(CallLog.Calls.CONTENT_URI, null, "number = '13800000062' AND type = 2", null, null).getCount());
        for (String word : new String[] {"手机", "2条", "上传", "下载"}) {
            assertTrue(word, ViewFinder.onScreen(tab, word));
        }
    }

    /** With no call log kept in the cloud, a restore ends with the app's "no call log" message. */
    @Test
    public void restoreWithNothingKeptSaysTheCloudIsEmpty() throws Exception {
        FakeContactsProvider.install();
        FakeCallLogProvider.install();
        session.signIn("13312340026");

        AllContactBackupNewActivity centre = Robolectric.buildActivity(AllContactBackupNewActivity.class).setup().get();
        ViewFinder.tap(centre.getWindow().getDecorView(), "通话记录");
        View tab = callLogTab(centre).getView();
        Thread.sleep(1000);
        tab.findViewById(R.id.download_callog_menu_layout).performClick();
        FakeContactsProvider.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ViewFinder.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您云端的通话记录为空！") != null);
    }

    private static Fragment callLogTab(AllContactBackupNewActivity centre) throws Exception {
        Fragment[] found = new Fragment[1];
        FakeContactsProvider.await(() -> {
            for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CallLogBackupFragment) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Dialog awaitResult(String title) throws Exception {
        FakeContactsProvider.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(text(ShadowDialog.getLatestDialog(), R.id.tv_backup_result_title)));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        return view == null ? null : ((android.widget.TextView) view).getText().toString();
    }
}
