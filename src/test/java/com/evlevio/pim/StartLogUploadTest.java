package com.evlevio.pim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evlevio.pim.core.CoreManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app's start sends its kept error and event logs to the sync platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartLogUploadTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    /** A later start uploads both logs; once the platform keeps them the app's copies go. */
    @Test
    public void laterStartUploadsTheLogs() throws Exception {
        CoreManagerFactory factory = CoreManagerFactory.getInstance();
        factory.getPreferenceKeyManager().getLaunchSettings().agreed().set(true);
        factory.getSharedPreferences().edit().putBoolean("PIM_FIRST_STATRT", false).commit();
        factory.getBugReportManager().insert("boom");
        factory.getEventLogManager().insertEvent(-5, 1);
        FakeContactsProvider.await(() -> factory.getEventLogManager().transform() != null);

        Robolectric.buildActivity(PimLauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // The error log goes at once, the event log after the splash delay, which passes here
        // in no time: so the first upload is let finish before the delay is run.
        FakeContactsProvider.await(() -> factory.getBugReportManager().transform() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FakeContactsProvider.await(() -> factory.getEventLogManager().transform() == null);
        assertEquals("boom", session.platform.accounts.errorLogs.get(0).getLogData());
        assertEquals(-5, session.platform.accounts.eventLogs.get(0).getEventSource());
    }
}
