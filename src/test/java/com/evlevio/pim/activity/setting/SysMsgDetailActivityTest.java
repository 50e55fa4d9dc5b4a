package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.evlevio.pim.activity.ViewFinder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The system message screen, as a status-bar notification opens it by the message's job id. */
@RunWith(RobolectricTestRunner.class)
public class SysMsgDetailActivityTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /** A notification for a message no longer stored (expired and deleted since) opens an empty screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void messageNoLongerStoredOpensEmpty() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SysMsgDetailActivity.class);
        open.putExtra("extra_sysmsg_job_id", 31);

        SysMsgDetailActivity activity = Robolectric.buildActivity(SysMsgDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertTrue(ViewFinder.onScreen(activity.getWindow().getDecorView(), "消息详情"));
        assertTrue(ViewFinder.onScreen(activity.getWindow().getDecorView(), "0已阅读"));
    }
}
