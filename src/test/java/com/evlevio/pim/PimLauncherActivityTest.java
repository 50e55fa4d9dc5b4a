package com.evlevio.pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.evlevio.pim.activity.CallLogDialActivity;
import com.evlevio.pim.activity.ContactListActivity;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.activity.found.FoundWebActivity;
import com.evlevio.pim.activity.setting.SettingHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.ui.R;
import com.evlevio.pim.ui.view.dialog.AgreePolicyDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PimLauncherActivityTest {

    /** A later start fetches the platform's config and sends its logs: to the stand-in. */
    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    private PimLauncherActivity launch() {
        PimLauncherActivity activity = Robolectric.buildActivity(PimLauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A fresh install shows the policy dialog on the splash and goes nowhere until it is agreed. */
    @Test
    public void freshInstallWaitsOnThePolicyDialog() {
        PimLauncherActivity activity = launch();
        AgreePolicyDialog dialog = (AgreePolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.findViewById(R.id.splash_marquee_text_layout).isShown()); // no announcement, no strip

        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请先同意号簿助手用户服务协议", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Agreeing is kept; on first start the guide follows and its start button goes home, on
        later starts the home with its tabs follows at once. */
    @Test
    public void agreeingGoesToTheGuideThenHome() {
        PimLauncherActivity activity = launch();
        AgreePolicyDialog dialog = (AgreePolicyDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cb_user_policy).performClick();
        dialog.findViewById(R.id.cb_privacy_policy).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(CoreManagerFactory.getInstance().getPreferenceKeyManager().getLaunchSettings().agreed().get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivityViewActivity.class.getName(), next.getComponent().getClassName());

        GuideActivityViewActivity guide = Robolectric.buildActivity(GuideActivityViewActivity.class, next).setup().get();
        ViewPager pages = guide.getAdapter().getModel().getmViewPager();
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        ViewFinder.tap(pages, "立即体验");
        assertTrue(guide.isFinishing());
        assertEquals(PimHomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CoreManagerFactory.getInstance().getPreferenceKeyManager().getMessageSettings().newMessageNotification().get());

        ShadowDialog.reset();
        PimLauncherActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(PimHomeActivity.class.getName(), home.getComponent().getClassName());

        PimHomeActivity homeActivity = Robolectric.buildActivity(PimHomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTabHost tabs = shadowOf(homeActivity.getTabHost());
        for (Class<?> tab : new Class<?>[] {CallLogDialActivity.class, ContactListActivity.class,
                FoundWebActivity.class, SettingHomeActivity.class}) {
            assertNotNull(tab.getName(), tabs.getSpecByTag(tab.getName()));
        }
    }
}
