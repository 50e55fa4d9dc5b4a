package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class InterceptListActivityTest {

    private static void idleUntil(ListView list, int count) throws InterruptedException {
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getCount() != count); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The centre lists the intercepted calls, deletes a selected one, and opens its settings. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void listsInterceptedCallsAndDeletesSelected() throws Exception {
        InterceptManager intercepts = CoreManagerFactory.getInstance().getInterceptManager();
        intercepts.insertIntercept(new InterceptInfo("13800000070", "", 1000L, 1));
        intercepts.insertIntercept(new InterceptInfo("13800000071", "", 2000L, 1));

        InterceptListActivity activity = Robolectric.buildActivity(InterceptListActivity.class).setup().get();
        ListView list = activity.getAdapter().getModel().getListView();
        idleUntil(list, 2);
        assertEquals(2, list.getAdapter().getCount());

        assertTrue(ViewFinder.onScreen(activity.getWindow().getDecorView(), "编辑"));
        ViewFinder.tap(activity.getWindow().getDecorView(), "编辑");
        assertTrue(ViewFinder.onScreen(activity.getWindow().getDecorView(), "全选"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("删除(1)", activity.getAdapter().getModel().getDeleteText().getText().toString());
        assertTrue(ViewFinder.onScreen(activity.getWindow().getDecorView(), "删除(1)"));
        activity.getAdapter().getModel().getDeleteText().performClick();
        idleUntil(list, 1);
        assertEquals(1, intercepts.queryCounts(1));
        assertEquals("13800000070", intercepts.findAllIntercepts(1).get(0).getNumber());
        assertEquals(1, list.getAdapter().getCount());

        activity.getAdapter().getModel().getHeaderView().getRightView().performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterceptSettingsActivity.class.getName(), settings.getComponent().getClassName());
    }
}
