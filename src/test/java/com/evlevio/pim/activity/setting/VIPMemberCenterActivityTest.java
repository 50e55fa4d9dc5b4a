package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.ui.adapter.VIPMemberCenterAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The VIP centre asks the sync platform stand-in, which sells nothing: a common member offered a trial, and refused it. */
@RunWith(RobolectricTestRunner.class)
public class VIPMemberCenterActivityTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void showsANonMemberAndRefusesTheTrial() throws Exception {
        FakeContactsProvider.install();
        Context app = RuntimeEnvironment.getApplication();
        session.signIn("18912340028");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);

        VIPMemberCenterActivity centre = Robolectric.buildActivity(VIPMemberCenterActivity.class).setup().get();
        VIPMemberCenterAdapter.VIPMemberCenterModel model = centre.getAdapter().getModel();
        FakeContactsProvider.await(() -> "普通会员".equals(model.getMemberLevel().getText().toString()));
        assertEquals("永久", model.getPeriodOfValidity().getText().toString());
        assertEquals("免费体验", model.getFreeTrialButton().getText().toString());
        // The module list follows on the centre's own executor; the stand-in holds none.
        centre.FULL_TASK_EXECUTOR.shutdown();
        assertTrue(centre.FULL_TASK_EXECUTOR.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(centre.getAdapter().getIsDefault());
        for (String word : new String[] {"普通会员", "免费体验", "网络短信"}) {
            assertTrue(word, ViewFinder.onScreen(centre.getWindow().getDecorView(), word));
        }

        model.getFreeTrialButton().performClick();
        FakeContactsProvider.await(() -> "暂不能订购VIP会员".equals(ShadowToast.getTextOfLatestToast()));
    }
}
