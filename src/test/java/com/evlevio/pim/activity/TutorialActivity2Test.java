package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivity2Test {

    /** The dial tab's mark icon opens the call-log mark guide; a tap on it closes it as read. The
        dial tab then shows its mark mode under its title. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void markIconOpensTheMarkGuide() throws Exception {
        FakeCallLogProvider.install(new Object[] {"13800000060", CallLog.Calls.MISSED_TYPE, 3000L});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        PimHomeActivity home = Robolectric.buildActivity(PimHomeActivity.class, new Intent(Intent.ACTION_DIAL)).setup().get();
        FakeContactsProvider.await(() -> home.getSupportFragmentManager()
                .findFragmentByTag(CallLogDialActivity.class.getName()) != null);
        CallLogDialActivity dial = (CallLogDialActivity) home.getSupportFragmentManager()
                .findFragmentByTag(CallLogDialActivity.class.getName());

        dial.adapter.getModel().getHeaderViewPanel().getCallLogListGifAnim().performClick();
        FakeContactsProvider.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(TutorialActivity2.class.getName(), guide.getComponent().getClassName());

        TutorialActivity2 tutorial = Robolectric.buildActivity(TutorialActivity2.class, guide).setup().get();
        assertEquals(View.GONE, tutorial.findViewById(R.id.rl_tutorial_crank_intercept).getVisibility());
        View calllogGuide = tutorial.findViewById(R.id.rl_tutorial_calllog_list);
        assertEquals(View.VISIBLE, calllogGuide.getVisibility());
        calllogGuide.performClick();
        assertTrue(tutorial.isFinishing());
        assertTrue(CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting()
                .hasReadCallLogMarkTutorial().get());
        assertTrue(ViewFinder.onScreen(home.getWindow().getDecorView(), "标记号码"));
        // Back to normal mode, which is kept in a static flag.
        dial.adapter.getModel().getTopHeaderView().getLeftView().performClick();
    }
}
