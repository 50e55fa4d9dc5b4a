package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The sync history screen lists the stored reports; a row opens that report's counts. */
@RunWith(RobolectricTestRunner.class)
public class SyncHistoryActivityTest {

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void historyRowOpensItsReport() {
        SyncDataManager store = CoreManagerFactory.getInstance().getSyncDataManager();
        SyncReport upload = new SyncReport();
        upload.setSyncType(SyncMetadata.SyncType.UPLOAD);
        upload.setState(SyncReport.State.SUCCESS);
        upload.setSyncStartTime(new Date());
        upload.setClientSent(5);
        upload.setClientAdd(3);
        store.createReport(upload);
        SyncReport failed = new SyncReport();
        failed.setSyncType(SyncMetadata.SyncType.DOWNLOAD);
        failed.setState(SyncReport.State.FAILED);
        failed.setSyncStartTime(new Date());
        store.createReport(failed);

        SyncHistoryActivity history = Robolectric.buildActivity(SyncHistoryActivity.class).setup().get();
        ViewGroup rows = history.getAdapter().getModel().getListLayout();
        assertTrue(text(rows.getChildAt(0)).contains("失败"));
        rows.getChildAt(2).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(SyncHistoryDetailActivity.class.getName(), open.getComponent().getClassName());

        SyncHistoryDetailActivity detail = Robolectric.buildActivity(SyncHistoryDetailActivity.class, open).setup().get();
        String shown = text(detail.getAdapter().getModel().getListLayout());
        assertTrue(shown, shown.contains("成功发送总条数:5条"));
        assertTrue(shown, shown.contains("添加条数:3条"));

        rows.getChildAt(0).performClick();
        detail = Robolectric.buildActivity(SyncHistoryDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        shown = text(detail.getAdapter().getModel().getListLayout());
        assertTrue(shown, shown.contains("失败"));
        assertFalse(shown, shown.contains("成功发送总条数"));
    }
}
