package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.RollManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallNumberMarkActivityTest {

    /** Marks a number through the mark dialog, as the call log's "mark" entry opens it. */
    private void mark(String number, String type) throws InterruptedException {
        Intent intent = new Intent().putExtra("CONTACT", number).putExtra("MARK_OR_FRAND", 1);
        Robolectric.buildActivity(CallNumberMarkActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewFinder.tap(dialog.getWindow().getDecorView(), type);
        assertFalse(dialog.isShowing());
        assertNotNull(ViewFinder.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "标记成功"));
        MarkNumManager marks = CoreManagerFactory.getInstance().getMarkNumManager();
        for (int i = 0; i < 50 && marks.findMarkByNum(number, 0) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(300);
    }

    /** A mark is kept for the number; a harassment mark also puts it on the black list, an agent mark does not. */
    @Test
    public void markIsStoredAndHarassmentIsBlackListed() throws Exception {
        MarkNumManager marks = CoreManagerFactory.getInstance().getMarkNumManager();
        RollManager rolls = CoreManagerFactory.getInstance().getRollManager();

        mark("13800000040", "骚扰电话");
        assertEquals("骚扰电话", marks.findMarkByNum("13800000040", 0).getContent());
        assertTrue(rolls.hasRoll("13800000040", 1));

        mark("13800000041", "中介");
        assertEquals("中介", marks.findMarkByNum("13800000041", 0).getContent());
        assertFalse(rolls.hasRoll("13800000041", 1));
    }
}
