package com.evlevio.pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AutoContactSyncManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.impl.DefaultAutoContactSyncManager;
import com.evlevio.pim.core.threadpool.BackgroundJobService;
import com.evlevio.pim.foundation.lang.KeyValuePare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The minute tick's decisions on automatic contact backup, in the cases that end before any upload. */
@RunWith(RobolectricTestRunner.class)
public class AutoSynContactTaskReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceKeyManager keys = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private final PreferenceKeyManager.Key<Long> clock = keys.getContactSettings().lastExecuteTimeByContactSchedule();

    /** Logged in, automatic backup on, scheduled daily. */
    @Before
    public void scheduledBackupOn() {
        keys.getAccountSettings().syncAccount().set(new KeyValuePare("13800138000", "pw", "t", 1L, 2L, "p", "13800138000"));
        keys.getContactBackupSetting().openAutoBackupContact().set(true);
        keys.getContactBackupSetting().autoUploadByLaunch().set(false);
        keys.getContactBackupSetting().autoUploadBySchedule().set(true);
    }

    /** Sends one TIME_TICK to the receiver as PimHomeActivity registers it, and waits for its job. */
    private void tick() throws InterruptedException {
        new AutoSynContactTaskReceiver(app).onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        BackgroundJobService jobs = CoreManagerFactory.getInstance().getBackgroundJobService();
        for (int i = 0; i < 500 && jobs.getRunnerSiz() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, jobs.getRunnerSiz());
    }

    /** The first tick starts the schedule's clock without uploading (an upload in progress makes a
        wrong upload decision leave the clock at 0); a tick before the period is over leaves it. */
    @Test
    public void firstTickStartsTheScheduleClock() throws InterruptedException {
        AutoContactSyncManager sync = CoreManagerFactory.getInstance().getAutoContactSyncManager();
        sync.setSyncContactIsRuning(true);
        long before = System.currentTimeMillis();
        tick();
        assertTrue(clock.get() >= before);
        sync.setSyncContactIsRuning(false);

        long halfADayAgo = System.currentTimeMillis() - 12 * 3600 * 1000L;
        clock.set(halfADayAgo);
        tick();
        assertEquals(halfADayAgo, (long) clock.get());

        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        keys.getContactBackupSetting().contactBackupFrequency().set(3);
        clock.set(twoDaysAgo);
        tick();
        assertEquals(twoDaysAgo, (long) clock.get());
    }

    /** Without automatic backup, an account or a network, the tick does nothing. */
    @Test
    public void nothingRunsWithoutSwitchAccountOrNetwork() throws InterruptedException {
        keys.getContactBackupSetting().openAutoBackupContact().set(false);
        tick();
        assertEquals(0L, (long) clock.get());

        keys.getContactBackupSetting().openAutoBackupContact().set(true);
        keys.getAccountSettings().syncAccount().set(null);
        tick();
        assertEquals(0L, (long) clock.get());

        keys.getAccountSettings().syncAccount().set(new KeyValuePare("13800138000", "pw", "t", 1L, 2L, "p", "13800138000"));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tick();
        assertEquals(0L, (long) clock.get());
    }

    /** Upload on contact change waits for a change, skips the change a snapshot just made, and
        leaves a change pending while an upload is running. */
    @Test
    public void uploadOnChangeWaitsForAChange() throws InterruptedException {
        keys.getContactBackupSetting().autoUploadBySchedule().set(false);
        keys.getContactBackupSetting().autoUploadByUpdate().set(true);
        AutoContactSyncManager sync = CoreManagerFactory.getInstance().getAutoContactSyncManager();
        sync.setSyncStatus(DefaultAutoContactSyncManager.Status.FINISH);
        tick();
        assertEquals(DefaultAutoContactSyncManager.Status.FINISH, sync.getsyncStatus());

        sync.setSyncStatus(DefaultAutoContactSyncManager.Status.UPDATE);
        sync.setWaiteForNextByUpdate(true);
        tick();
        assertEquals(DefaultAutoContactSyncManager.Status.UPDATE, sync.getsyncStatus());

        sync.setSyncContactIsRuning(true);
        tick();
        assertEquals(DefaultAutoContactSyncManager.Status.UPDATE, sync.getsyncStatus());
        sync.setSyncContactIsRuning(false);
    }
}
