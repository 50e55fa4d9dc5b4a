/*
 * Shows the message-number login screen through a MessageIdLoginViewAdapter that initializeAdapter
 * creates and hands to doCreate. doCreate sets the adapter up, keeps it and applies a default
 * Theme. It then wires the header back button, the message login button and the account login
 * button.
 */
package com.evlevio.pim;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.MessageIdLoginViewAdapter;

/**
 * 消息号登录界面
 */
public class MessageIdLoginActivity extends ActivityView<MessageIdLoginViewAdapter> {

    private MessageIdLoginViewAdapter adapter;

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    @Override
    protected MessageIdLoginViewAdapter initializeAdapter() {
        return new MessageIdLoginViewAdapter(this , null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, MessageIdLoginViewAdapter adapter) {
        // The adapter is set up and stored before setupViewListener runs, because the listeners
        // are attached to views taken from this.adapter's model.
        adapter.setup();
        this.adapter = adapter;
        adapter.setTheme(new Theme());
        setupViewListener();
    }


    private void setupViewListener() {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageIdLoginActivity.this.finish();
            }
        });
        adapter.getModel().getMessageLogin().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registers this activity with the shared activity manager; the click starts no
                // other screen here.
                MyCardWalletActivityManager.getPimActivitysManagerInstance().pushActivity(MessageIdLoginActivity.this);

            }
        });
        adapter.getModel().getAccountLogin().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
