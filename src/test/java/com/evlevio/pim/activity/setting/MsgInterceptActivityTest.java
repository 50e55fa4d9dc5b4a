package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.ui.adapter.setting.MsgInterceptViewAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The intercepted-SMS list (短信拦截). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MsgInterceptActivityTest {

    /** The list loads in an AsyncTask, which may queue behind the app's own start-up tasks. */
    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /** Two intercepted SMS are listed without the empty-list text; in delete mode 全选 selects both and
        删除(2) deletes them, after which the empty-list text shows. */
    @Test
    public void listsInterceptedSmsAndDeletesAll() throws Exception {
        InterceptManager intercepts = CoreManagerFactory.getInstance().getInterceptManager();
        intercepts.insertIntercept(new InterceptInfo("13800000071", "恭喜中奖", 2000L, 2));
        intercepts.insertIntercept(new InterceptInfo("13800000072", "您的快递已到", 1000L, 2));

        MsgInterceptActivity activity = Robolectric.buildActivity(MsgInterceptActivity.class).setup().get();
        MsgInterceptViewAdapter.MsgInterceptModel model = activity.getAdapter().getModel();
        ListView list = model.getListView();
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View root = activity.getWindow().getDecorView();
        assertFalse(ViewFinder.onScreen(root, "无短信拦截记录"));

        model.getHeaderView().getRightView().performClick();
        model.getImageAll().performClick();
        assertTrue(ViewFinder.onScreen(root, "删除(2)"));
        ViewFinder.tap(root, "删除(2)");
        idleUntil(() -> ViewFinder.onScreen(root, "无短信拦截记录"));
        assertEquals(0, intercepts.findAllIntercepts(2).size());
    }
}
