/*
 * Runs a logout screen whose button opens a confirmation dialog. Confirming clears the stored sync
 * account, the password-free login flag and the unlimited-recovery membership settings. It then
 * notifies account listeners and starts an AsyncTask that deletes the splash media and requests
 * the splash item list again. Finally it opens the security-code login screen and finishes.
 * Cancelling only dismisses the dialog. doDestory dismisses the dialog if it is still showing when
 * the activity is destroyed.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.setting.AccountLogoutViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

public class AccountLogoutActivity extends ActivityView<AccountLogoutViewAdapter> {
    private static final Log logger = Log.build(AccountLogoutActivity.class);

    private ToastTool toast;

    private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    /**
     * Holds the confirmation dialog so doDestory can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected AccountLogoutViewAdapter initializeAdapter() {
        toast = ToastTool.getToast(this);
        return new AccountLogoutViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, AccountLogoutViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.setupView(this);
        setupViewListener(adapter);
    }

    @Override
    protected void doResume(AccountLogoutViewAdapter adapter) {
        super.doResume(adapter);
        // Sets the header background to full opacity (alpha 255) on every resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupViewListener(AccountLogoutViewAdapter adapter){
        setHeaderViewListener(adapter);
        setLogoutButtonListener(adapter);
    }

    private void setHeaderViewListener(final AccountLogoutViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE hides the right header view but keeps its layout space.
        adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
    }

    private void setLogoutButtonListener(final AccountLogoutViewAdapter adapter){
        adapter.getModel().getLogoutBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = DialogFactory.createMessageDialog(AccountLogoutActivity.this, 0, "温馨提示", "确实要注销天翼帐号？", "确定",
                        "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null sync account makes the login screen's token and user-id getters
                        // return "noLoginInfo".
                        adapter.preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                        adapter.preferenceKeyManager.getAccountSettings().noPasswd21CnLogin().set(false);
                        adapter.preferenceKeyManager.getContactBackupSetting().openUnlimitedRecoveryMemberShip().set(false);
                        adapter.preferenceKeyManager.getContactBackupSetting().unlimitedRecoveryOpentedTime().set("");
                        // The notification is sent after the preferences are cleared, so listeners
                        // see the logged-out state.
                        CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
                        // The splash work runs off the UI thread and is not awaited. The activity
                        // moves on to the login screen while it may still be running.
                        new AsyncTask(){
                            @Override
                            protected Object doInBackground(Object[] objects) {
                                mediaFileManager.deleteSplash();
                                syncAndroidDeviceManager.getSplashItemList();
                                return null;
                            }
                        }.execute();

                        // The dismiss call is wrapped so an exception there does not stop the
                        // navigation below.
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(AccountLogoutActivity.this, SecurityCodeLoginActivity.class);
                        AccountLogoutActivity.this.startActivity(intent);
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        try {
                            d.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                dialog.show();
            }
        });
    }


    @Override
    protected void doDestory(AccountLogoutViewAdapter adapter) {
        // Dismisses only a dialog that is showing, since it may never have been created or may
        // already be closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.doDestory(adapter);
    }
}
