/*
 * Lists the stored sync reports as rows inside one HighlightItem. A SUCCESS report gets a green
 * title and the success icon; any other state gets red and the failure icon. Each row shows the
 * report's description, and tapping it opens SyncHistoryDetailActivity for that report.
 */
package com.evlevio.pim.ui.setting.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListItem;
import com.britero.synclib.proto.model.SyncReport;

import java.util.List;

public class SyncHistoryActivity extends BaseSettingActivity {

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("操作日志");

        setupView();
    }

    private void setupView() {
        LinearLayout layout = (LinearLayout)findViewById(R.id.layout_content);
        HighlightItem parent = new HighlightItem(this);

        // Rows follow the order of the returned list; if the list is empty, an empty group is
        // still added to the layout.
        List<SyncReport> syncReportList = syncDataManager.findSyncReport();
        // report is final so that each row's click listener captures its own report.
        for(final SyncReport report : syncReportList) {

            new ListItem(this)
                    .builder()
                    .setDisplayName(report.getDisplayName(), report.state == SyncReport.State.SUCCESS ? getResources().getColor(R.color.green) :
                            getResources().getColor(R.color.red))
                    .setLeftImage(report.state == SyncReport.State.SUCCESS ? R.drawable.ic_sync_success : R.drawable.ic_sync_failure)
                    .setRightImage(R.drawable.ic_list_item_child_32)
                    .setDescription(report.getDescription(this))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(SyncHistoryActivity.this, SyncHistoryDetailActivity.class);
                            // The detail screen must read the id under this same "extra_report_id"
                            // key, or it will not find which report to show.
                            intent.putExtra("extra_report_id", report.id);
                            startActivity(intent);
                        }
                    })
                    .attach(parent, false);
        }

        layout.addView(parent);
    }

}
