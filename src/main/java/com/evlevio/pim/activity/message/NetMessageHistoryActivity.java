/*
 * Shows a history list of network messages, refetched with a loading dialog each time the screen
 * resumes. doResume runs a GetNetMessageListJob and passes the job's messageList to the adapter
 * when it completes. Tapping a row opens NetMessageSignHistoryActivity for that row's recipient
 * number, and the back button closes the screen.
 */
package com.evlevio.pim.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.core.threadpool.impl.GetNetMessageListJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.message.NetMessageHistoryViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

public class NetMessageHistoryActivity extends ActivityView<NetMessageHistoryViewAdapter> {

    /**
     * Holds the dialog from the latest resume so doPause can close it if the fetch has not
     * finished yet.
     */
    private Dialog currentLoadingDialog;

    @Override
    protected NetMessageHistoryViewAdapter initializeAdapter() {
        return new NetMessageHistoryViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, NetMessageHistoryViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.setupViews();
        setupListener(adapter);
    }

    private void setupListener(final NetMessageHistoryViewAdapter adapter) {
        // item 点击事件
        adapter.getModel().getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NetMessageHistoryActivity.this, NetMessageSignHistoryActivity.class);
                // The detail screen receives only the recipient mobile of the tapped row, under
                // the key "net_message_recmobile".
                intent.putExtra("net_message_recmobile", adapter.getListAdapter()
                        .getItem(position).getRecMobile());
                startActivity(intent);
            }
        });

        // 返回
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void doResume(final NetMessageHistoryViewAdapter adapter) {
        super.doResume(adapter);
        // Forces the header background to full opacity (alpha 255) every time the screen comes
        // back.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        // The loading dialog stays up until the fetch job completes or the screen pauses, and a new fetch with its own
        // dialog starts on every resume.
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(this);
        loadingDialog.show();
        currentLoadingDialog = loadingDialog;
        new Runner(new GetNetMessageListJob() {
            @Override
            public void onComplete(Runner.Info info, Object out) {
                // The base completion runs first, and then the job's messageList is handed to the
                // adapter.
                super.onComplete(info, out);
                loadingDialog.dismiss();
                adapter.setListView(messageList);
            }
        }).execute();
    }

    @Override
    protected void doPause(NetMessageHistoryViewAdapter adapter) {
        // Only a dialog still on screen is dismissed, so the pause does not act on one the
        // finished job has already closed.
        if (currentLoadingDialog != null && currentLoadingDialog.isShowing()) {
            currentLoadingDialog.dismiss();
        }
        super.doPause(adapter);
    }
}
