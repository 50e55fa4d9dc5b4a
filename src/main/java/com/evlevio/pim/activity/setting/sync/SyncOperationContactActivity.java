/*
 * Shows the contact sync screen: a header, a background image, an animated GIF loaded through
 * Glide, a preview area and a submit button. The submit button is handed to a SyncContactPresenter
 * through the inner SyncContactView. onCreate must run initView before setupListener and
 * initPresenter, because both read the view fields that initView fills. launcherPim2Account lets
 * callers make work depend on having an account: on the main thread it either runs the callback or
 * shows a login dialog. Choosing to log in clears the stored sync account, raises an
 * account-changed event and opens the security-code login screen.
 */
package com.evlevio.pim.activity.setting.sync;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.sync.presenter.SyncContactPresenter;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.mvp.BaseMvpActivity;
import com.evlevio.pim.core.view.mvp.BaseMvpView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

public class SyncOperationContactActivity extends BaseMvpActivity {

    private HeaderView mHeadView;

    private ImageView syncImageBg;
    private ImageView syncGifAnim;
    private LinearLayout syncContactPreviewLayout;
    private Button submitSyncContactButton;

    private ToastTool toastTool;
    /**
     * Both managers come from the shared factory when the activity object is built, before
     * onCreate runs, so they are ready for the dialog and account checks.
     */
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private SyncContactPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, otherwise every findViewById lookup returns
        // null.
        setContentView(R.layout.activity_sync_operation_contact);

        toastTool = ToastTool.getToast(this);

        initView();
        setupListener();
        // The presenter is built last, so the getter in SyncContactView returns the button
        // initView already found rather than null.
        initPresenter();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mHeadView = (HeaderView) findViewById(R.id.header_view);
        syncImageBg = (ImageView) findViewById(R.id.contact_backup_sync_image_bg);
        syncGifAnim = (ImageView) findViewById(R.id.contact_backup_sync_gif_anim);
        syncContactPreviewLayout = (LinearLayout) findViewById(R.id.contact_backup_sync_contact_preview_layout);
        submitSyncContactButton = (Button) findViewById(R.id.submit_sync_contact_button);
        // setGif needs syncGifAnim, so it has to run after the lookups above.
        setGif();
    }

    /**
     * 设置Gif动画
     */
    private void setGif() {
        // Glide.with(this) ties the load to this activity's lifecycle, so the GIF request stops
        // when the activity is destroyed.
        Glide.with(this).load(R.drawable.contact_backup_sync).into(syncGifAnim);
    }

    /**
     * 设置监听
     */
    private void setupListener() {
        mHeadView.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 未登陆时，弹出提示框，跳转到登陆界面
     */
    public void launcherPim2Account(final Closure cb) {
        // Posting to the main looper lets callers on any thread use this method, because the
        // dialog and the callback always run on the UI thread. The work runs later, not before
        // this method returns.
        Handler mainHandler = new Handler(
                Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null result from hasAccount is treated as no signed-in account.
                if (accountManager
                        .hasAccount() == null) {
                    //跳转登录页面
                    createLoginAccountDialog();
                } else {
                    //直接执行cb
                    if (cb != null) {
                        // The callback is passed null. A null callback is skipped, so with an
                        // account and no callback nothing happens.
                        cb.execute(null);
                    }
                }
            }
        });
    }

    /**
     * 清除帐号，跳到登录页面.
     */
    protected void createLoginAccountDialog() {
        // The positive button clears the account and goes to login. The negative button only
        // dismisses the dialog.
        DialogFactory.createMessageDialog(this, 0, "登录天翼帐号", getResources().getString(R.string.login_account_dialog_message), "立即登录", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The stored sync account is cleared before the notify call, so the
                // ACCOUNT_CHANGED event is raised only after the setting is already empty.
                preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
                // This activity is not finished here, so pressing back from the login screen
                // returns to this screen.
                startActivity(new Intent(SyncOperationContactActivity.this, SecurityCodeLoginActivity.class));
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void initPresenter() {
        mPresenter = new SyncContactPresenter(new SyncContactView(this));
        addToPresenterLifeCycle(mPresenter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The image references are dropped after the base teardown so the destroyed activity's
        // views are no longer held by these fields.
        syncImageBg = null;
        syncGifAnim = null;
    }

    /**
     * As a non-static inner class it reads the outer activity's field at call time, so the
     * presenter always gets the button currently held.
     */
    public class SyncContactView extends BaseMvpView {

        public SyncContactView(Activity activity) {
            super(activity);
        }

        public Button getSubmitSyncContactButton() {
            return submitSyncContactButton;
        }
    }
}
