/*
 * Lists stored sync reports as tappable rows, each marked with a success or failure icon.
 * doOnCreate asks SyncDataManager for all reports and adds one ListItem per report to
 * scroll_layout. On displays shorter than SCREEN_MIN_HEIGHT pixels, only the first
 * REPORT_MIN_COUNT reports get rows. Tapping a row starts SyncReportDetailActivity with the report
 * id in the extras.
 */
package com.evlevio.pim.activity.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.BasePimActivity;
import com.evlevio.pim.activity.view.ListItem;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.proto.manager.SyncDataManager;
import com.evlevio.pim.proto.model.SyncReport;
import com.google.inject.Inject;

import java.util.List;

public class SyncReportActivity extends BasePimActivity {

    /**
     * Dereferenced in doOnCreate, so injection must have filled it before that method runs.
     */
    @Inject
    private SyncDataManager syncDataManager;
    
    /**
     * Maximum number of rows shown when the screen is short.
     */
    public static final int REPORT_MIN_COUNT = 4;
    /**
     * Threshold compared against the default display height in pixels.
     */
    public static final int SCREEN_MIN_HEIGHT = 400;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.simple_list_layout);
        new ListTitle(this).builder().setTitleIcon(R.drawable.ic_sync_report_48)
                .setTitleText(R.string.sync_report_title).attach((ViewGroup) findViewById(R.id.list_layout), 0);
        
        LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);
        List<SyncReport> reports = syncDataManager.findSyncReport();
        // Counts reports only on short screens. It is incremented before the check, so reports 1
        // to 4 pass. For example, with 6 reports on a 320-pixel-high display, i reaches 5 and 6
        // for the last two, and those are skipped.
        int i = 0;
        // An empty list leaves the screen with only its title.
        for (final SyncReport report : reports) {
            // On small screens only the first few reports are shown
            if (getScreenMinHeight() < SCREEN_MIN_HEIGHT) {
                i++;
                if (i > REPORT_MIN_COUNT) {
                    continue;
                }
            }
            // Any state other than SUCCESS, not only FAILED, gets the failure icon.
            new ListItem(this).builder().setLeftImage(report.state == SyncReport.State.SUCCESS ? R.drawable.ic_success_48 : R.drawable.ic_fail_48)
                    .setDisplayName(report.getDisplayName())
                    .setDescription(report.getDescription())
                    .setRightImage(R.drawable.ic_list_item_child_32)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SyncReportActivity.this, SyncReportDetailActivity.class);
                            // This literal key must equal
                            // SyncReportDetailActivity.EXTRA_REPORT_ID, or the detail screen falls
                            // back to id 0. The loop variable is final so this listener can
                            // capture it.
                            intent.putExtra(".EXTRA_REPORT_ID", report.id);
                            startActivity(intent);
                        }
                    }).attach(scrollLayout);
            
        }
        
    }

    /**
     * @return height of the default display
     */
    private int getScreenMinHeight() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Height of the default display in pixels, for its current rotation.
        return display.getHeight();
    }
    
    @Override
    protected boolean isHintExitDialog() {
        return false;
    }

    @Override
    protected QuickPanel findQuickPanel() {
        return null;
    }
    
}
