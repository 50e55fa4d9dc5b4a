package com.evlevio.pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;

import com.evlevio.pim.activity.ViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widgets that open the app on one of its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PimWidgetProvidersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void check(Class<? extends AppWidgetProvider> provider, int layout, String name, String action) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(provider, layout));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(widget);
        assertTrue(name, ViewFinder.onScreen(screen.getWindow().getDecorView(), name));
        widget.findViewById(R.id.btn_image).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PimHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(action, opened.getAction());
    }

    /** Each widget shows its name under its icon, and a tap on the icon opens the home screen with its action. */
    @Test
    public void eachWidgetShowsItsNameAndOpensHome() {
        check(PimDialWidgetProvider.class, R.layout.dial_wight_provider_layout, "拨号", "com.evlevio.pim.appWidgetUpdate.DIAL");
        check(PimContactWightProvider.class, R.layout.contact_wight_provider_layout, "联系人", "com.evlevio.pim.appWidgetUpdate.CONTACT");
        check(PimMsgWightProvider.class, R.layout.msg_wight_provider_layout, "短信", "com.evlevio.pim.appWidgetUpdate.MSG");
    }
}
