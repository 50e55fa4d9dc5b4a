package com.evlevio.pim.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evlevio.pim.manager.FirstComeInActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The login choice page shown before the first sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SecurityLoginActivityTest {

    /** The page kept for the code login is let go once it is destroyed. */
    @Test
    public void destroyedPageIsNoLongerKeptForTheCodeLogin() {
        ActivityController<SecurityLoginActivity> controller = Robolectric.buildActivity(SecurityLoginActivity.class).setup();
        SecurityLoginActivity activity = controller.get();
        activity.getAdapter().getModel().getMyLogin().performClick();
        List<Activity> kept = ReflectionHelpers.getStaticField(FirstComeInActivityManager.class, "activityStack");
        assertTrue(kept.contains(activity));

        controller.pause().stop().destroy();
        assertFalse(kept.contains(activity));
    }
}
