package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.adapter.setting.ContactBackupSettingAdapter;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Backup settings: the switch, the upload method and the period are stored where the automatic backup reads them. */
@RunWith(RobolectricTestRunner.class)
public class ContactBackupSettingActivityTest {

    private final PreferenceKeyManager keys = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private final PreferenceKeyManager.ContactBackupSetting backup = keys.getContactBackupSetting();

    private static void choose(int which) {
        CustomAlertDialogView dialog = (CustomAlertDialogView) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
    }

    /** Turning automatic upload on shows the method (by launch); choosing "scheduled" and "every 7
        days" stores them and shows the period row. */
    @Test
    public void scheduledWeeklyBackupIsChosenAndStored() {
        ContactBackupSettingActivity activity = Robolectric.buildActivity(ContactBackupSettingActivity.class).setup().get();
        ContactBackupSettingAdapter.ContactBackupSettingModel model = activity.getAdapter().getModel();
        LinearLayout rows = model.getContactBackupListLayout();
        assertEquals(1, rows.getChildCount());

        model.getAutoSyncContact().build().performClick();
        assertEquals("已开启自动上传", ShadowToast.getTextOfLatestToast());
        assertTrue(backup.openAutoBackupContact().get());
        assertEquals(2, rows.getChildCount());

        model.getAutoUploadByLaunch().build().performClick();
        choose(2);
        assertTrue(backup.autoUploadBySchedule().get());
        assertFalse(backup.autoUploadByLaunch().get());
        assertFalse(backup.autoUploadByUpdate().get());
        assertEquals(3, rows.getChildCount());

        model.getAutoSyncfrequency().build().performClick();
        choose(2);
        assertEquals(7, (int) backup.contactBackupFrequency().get());
        assertEquals(3, rows.getChildCount());
    }

    /** The schedule's clock restarts when upload is turned off or a method other than scheduled is chosen. */
    @Test
    public void scheduleClockResetsWhenLeavingScheduledUpload() {
        backup.openAutoBackupContact().set(true);
        backup.autoUploadByLaunch().set(false);
        backup.autoUploadBySchedule().set(true);
        PreferenceKeyManager.Key<Long> clock = keys.getContactSettings().lastExecuteTimeByContactSchedule();
        clock.set(12345L);
        ContactBackupSettingActivity activity = Robolectric.buildActivity(ContactBackupSettingActivity.class).setup().get();
        ContactBackupSettingAdapter.ContactBackupSettingModel model = activity.getAdapter().getModel();

        model.getAutoUploadByLaunch().build().performClick();
        choose(2);
        assertEquals(12345L, (long) clock.get());
        model.getAutoUploadByLaunch().build().performClick();
        choose(1);
        assertTrue(backup.autoUploadByUpdate().get());
        assertEquals(0L, (long) clock.get());

        clock.set(12345L);
        model.getAutoSyncContact().build().performClick();
        assertEquals("已关闭自动上传", ShadowToast.getTextOfLatestToast());
        assertFalse(backup.openAutoBackupContact().get());
        assertEquals(0L, (long) clock.get());
        assertEquals(1, model.getContactBackupListLayout().getChildCount());
    }
}
