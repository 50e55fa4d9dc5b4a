/*
 * Builds the sync menu screen: a title plus four tappable rows (sync, advanced options,
 * information, log), each opening another screen. doOnCreate inflates the shared list layout,
 * attaches the title to list_layout, then appends one ListItem row per create method to
 * scroll_layout. Each row is built the same way: a builder chain sets icons, name and description,
 * adds a click listener that starts the target activity, and finally calls attach to add the row
 * to the layout.
 */
package com.evlevio.pim.activity.sync;

import com.evlevio.pim.ui.setting.sync.LaunchSyncActivity;
import com.evlevio.pim.ui.setting.sync.SyncOtherActivity;
import com.evlevio.pim.ui.setting.sync.ViewNetInfoActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.BasePimActivity;
import com.evlevio.pim.activity.IntentFactory;
import com.evlevio.pim.activity.view.ListItem;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;

public class SyncLauncherActivity extends BasePimActivity {

    private Handler handler = new Handler();

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // The content view must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.simple_list_layout);
        LinearLayout itemsLayout = (LinearLayout) findViewById(R.id.list_layout);
        // The title goes into list_layout, separate from scroll_layout where the rows are placed.
        createTitle(itemsLayout);
        LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);

        // The order of these calls is the top-to-bottom order of the rows on screen.
        createSyncItem(scrollLayout);
        createAdvanceItem(scrollLayout);
        createDisplayInformation(scrollLayout);
        createLogItem(scrollLayout);
    }
    
    private void createDisplayInformation(LinearLayout scrollLayout) {
        // Every row uses the same right-hand child arrow; attach at the end of the chain is what
        // puts the built row into the layout.
        new ListItem(this).builder().setLeftImage(R.drawable.ic_sync_information)
                .setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName(R.string.sync_item_information)
                .setDescription(R.string.sync_item_information_detail)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Explicit intent with no extras; ViewNetInfoActivity gets no data from
                        // this screen.
                        startActivity(new Intent(SyncLauncherActivity.this, ViewNetInfoActivity.class));
                    }
                }).attach(scrollLayout);
    }

    private void createLogItem(LinearLayout scrollLayout) {
        new ListItem(this).builder().setLeftImage(R.drawable.ic_sync_log)
                .setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName(R.string.sync_item_log)
                .setDescription(R.string.sync_item_log_detail)
                .setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        // Opens SyncReportActivity, which lists the stored sync reports.
                        startActivity(new Intent(SyncLauncherActivity.this, SyncReportActivity.class));
                    }
                }).attach(scrollLayout);
    }

    /**
     * Builds a row that opens LaunchSyncActivity, following the same builder pattern as the other
     * rows.
     */
    private void createSettingItem(LinearLayout scrollLayout) {
        new ListItem(this).builder().setLeftImage(R.drawable.ic_sync_setting)
                .setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName(R.string.sync_item_setting)
                .setDescription(R.string.sync_item_setting_detail)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SyncLauncherActivity.this, LaunchSyncActivity.class));
                    }
                }).attach(scrollLayout);
    }

    private void createAdvanceItem(LinearLayout scrollLayout) {
        new ListItem(this).builder().setLeftImage(R.drawable.ic_sync_advance)
                .setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName(R.string.sync_item_advance)
                .setDescription(R.string.sync_item_advance_detail)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens SyncOtherActivity for the advanced sync options.
                        startActivity(new Intent(SyncLauncherActivity.this, SyncOtherActivity.class));
                    }
                }).attach(scrollLayout);
    }

    private void createSyncItem(LinearLayout scrollLayout) {
        new ListItem(this).builder().setLeftImage(R.drawable.ic_sync_sync)
                .setRightImage(R.drawable.ic_list_item_child_32).setDisplayName(R.string.sync_item_sync)
                .setDescription(R.string.sync_item_sync_detail).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The intent comes from IntentFactory rather than being built here; the
                        // second argument 1 is passed through as given.
                        startActivity(IntentFactory.createSyncIntent(SyncLauncherActivity.this, 1));
                    }
                }).attach(scrollLayout);
    }

    private void createTitle(LinearLayout itemLayout) {
        // Index 0 places the title ahead of any children list_layout already has.
        new ListTitle(this).builder().setTitleText(R.string.sync_title).attach(itemLayout, 0);
    }
    
    /**
     * Returns null, so this screen gives the base activity no QuickPanel.
     */
    @Override
    protected QuickPanel findQuickPanel() {
        return null;
    }
}
