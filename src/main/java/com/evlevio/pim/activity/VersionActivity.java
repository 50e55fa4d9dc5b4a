/*
 * Shows the current app version as one tappable list item under a title. Tapping it first checks
 * network connectivity and, if connected, starts an update check through AutoUpdateManager. The
 * activity's Handler and the last manager are kept in fields and reused across taps, so a tap made
 * while a check is still running is ignored.
 */
package com.evlevio.pim.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ListItem;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.net.Connection;
import com.evlevio.pim.manager.AutoUpdateManager;
import com.evlevio.pim.model.Device;
import com.galdador.foundation.lang.utils.StringUtils;

public class VersionActivity extends BasePimActivity {

    /**
     * Created on the UI thread and passed to each AutoUpdateManager.
     */
    private Handler handler = new Handler();
    /**
     * Stays null until the first connected tap, then holds the most recent manager.
     */
    private AutoUpdateManager autoUpdateManager = null;

    @Override
    protected QuickPanel findQuickPanel() {
        return null;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.simple_list_layout);
        LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);
        createTitle(scrollLayout);
        createVersion(scrollLayout);
    }

    private void createTitle(LinearLayout scrollLayout) {
        new ListTitle(this).builder().setTitleIcon(R.drawable.ic_version_48)
                .setTitleText(R.string.more_version_title).attach(scrollLayout);
    }

    private void createVersion(LinearLayout scrollLayout) {
        String buildType = "";
        String buildNumber = "";
        // The tested value is a non-blank literal, so the suffix is always "_r4" and the
        // description reads version + "_r4" + a new line + the update prompt.
        String branch = StringUtils.isNotBlank("r4") ? "_r4" : "";
        new ListItem(this).builder().setDisplayName("当前版本" + buildType + buildNumber)
                .setImageDisplay(false)
                .setDescription(Device.getPimVersion(this) + branch + "\n检查更新")
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Stops a second update run from starting while one is active; a finished
                        // manager is simply replaced.
                        if (autoUpdateManager != null && autoUpdateManager.isRunning()) {
                            return;
                        }
                        if (checkConnection()) {
                            // A fresh manager is built for each run rather than restarting the old
                            // one.
                            autoUpdateManager = new AutoUpdateManager(v.getContext(), handler);
                            autoUpdateManager.startAutoUpdate();
                        }
                    }
                }).attach(scrollLayout);

    }

    private boolean checkConnection() {
        // The dialog is built up front but shown only when offline; its button just dismisses it.
        final AlertDialog alertDialog = DialogFactory.createAlertDialog(this, "",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        if (!Connection.getInstance(this).isConnected()) {
            alertDialog.setMessage(getString(R.string.no_connection));
            alertDialog.show();
            // Returning false makes the click handler skip the update check.
            return false;
        }
        return true;
    }

    @Override
    protected boolean isHintExitDialog() {
        return false;
    }
}
