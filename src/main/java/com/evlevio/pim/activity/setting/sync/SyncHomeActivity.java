package com.evlevio.pim.activity.setting.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.activity.setting.ContactRecordActivity;
import com.evlevio.pim.activity.setting.SmsBackupActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.setting.sync.SyncHomeViewAdapter;

/**
 * 通讯备份：通讯录、短信、通话记录的上传与下载入口
 */
public class SyncHomeActivity extends ActivityView<SyncHomeViewAdapter> {

    private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();

    @Override
    protected SyncHomeViewAdapter initializeAdapter() {
        return new SyncHomeViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, SyncHomeViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.setupView(this);
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        startOnClick(adapter.syncItemViewUpload2, UploadContactActivity.class);
        startOnClick(adapter.syncItemViewUpload3, UploadContactActivity.class);
        startOnClick(adapter.syncItemViewDown2, DownLoadContactActivity.class);
        startOnClick(adapter.syncItemViewDown3, DownLoadContactActivity.class);
        startOnClick(adapter.syncItemViewMessageUpload, SmsBackupActivity.class);
        startOnClick(adapter.syncItemViewMessageDownload, SmsBackupActivity.class);
        startOnClick(adapter.syncItemViewCallLogUpload, ContactRecordActivity.class);
        startOnClick(adapter.syncItemViewCallLogDownload, ContactRecordActivity.class);
        startOnClick(adapter.getModel().getContactChangeAccount(), SecurityCodeLoginActivity.class);
        startOnClick(adapter.getModel().getMsgChangeAccount(), SecurityCodeLoginActivity.class);
        startOnClick(adapter.getModel().getCallChangeAccount(), SecurityCodeLoginActivity.class);
        pimNotifyManager.registerListener(Notify.Event.CONTACT_CHANGED, adapter.notifyListener);
        pimNotifyManager.registerListener(Notify.Event.ACCOUNT_CHANGED, adapter.notifyListener);
        pimNotifyManager.registerListener(Notify.Event.SYNC_FINISH, adapter.notifyListener);
    }

    private void startOnClick(View view, final Class<?> target) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SyncHomeActivity.this, target));
            }
        });
    }

    @Override
    protected void doResume(SyncHomeViewAdapter adapter) {
        super.doResume(adapter);
        adapter.setupOnResumeView(this);
    }

    @Override
    protected void doDestory(SyncHomeViewAdapter adapter) {
        super.doDestory(adapter);
        pimNotifyManager.unregisterListener(Notify.Event.CONTACT_CHANGED, adapter.notifyListener);
        pimNotifyManager.unregisterListener(Notify.Event.ACCOUNT_CHANGED, adapter.notifyListener);
        pimNotifyManager.unregisterListener(Notify.Event.SYNC_FINISH, adapter.notifyListener);
    }
}
