/*
 * Lets the user get a plugin. When the button is tapped, the code first asks the plugin manager
 * whether the plugin is present and, if so, moves to the success screen. Otherwise it downloads an
 * APK into the manager's plugin folder, shows progress in a dialog that cannot be cancelled, and
 * hands the file to the system installer. The progress dialog is built once during setup and
 * shared by the download callbacks, so it must exist before any download starts. A result for
 * request code 20 is checked against the plugin again; any other outcome shows a retry-or-return
 * dialog.
 */
package com.evlevio.pim.activity.setting.ctpass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CTPassManager;
import com.evlevio.pim.core.manager.DownLoadManager;
import com.evlevio.pim.core.threadpool.DownLoadCallback;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.ui.SecurityLoginActivity;
import com.evlevio.pim.ui.adapter.setting.ctpass.CtpassUpgradeViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import java.io.File;

public class CtpassUpgradeActivity extends ActivityView<CtpassUpgradeViewAdapter> {

    private ProgressBarDialog progress;
    private AlertDialog progressDialog;
    /**
     * Request code used when the retry button opens the download address; onActivityResult treats
     * a result as success only when it carries this code and the plugin check then passes.
     */
    private static final int INSTALL_PLUGIN_CODE = 20;
    /**
     * Both managers come from the shared factory when the activity is constructed; the download
     * folder and the file path handed to the installer both come from ctPassManager.
     */
    private DownLoadManager downloadManager = CoreManagerFactory.getInstance().getDownLoadManager();
    private CTPassManager ctPassManager = CoreManagerFactory.getInstance().getCTPassManager();

    @Override
    protected CtpassUpgradeViewAdapter initializeAdapter() {
        return new CtpassUpgradeViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState,CtpassUpgradeViewAdapter activityAdapter) {
        activityAdapter.setup();
        activityAdapter.setTheme(new Theme());
        setupViews(activityAdapter);
    }

    /**
     * activity 中的View均在此方法初始化
     */
    private void setupViews(CtpassUpgradeViewAdapter activityAdapter) {

        // Must run before the listeners are attached, because the download callbacks dereference
        // progress and progressDialog directly.
        initProgressDialog();
        //点击返回事件
        activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击下载天翼盾
        activityAdapter.getModel().getUpgradeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //检测天翼盾插件是否存在
                if(ctPassManager.checkPlugin(CtpassUpgradeActivity.this)) {
                    Intent intent = new Intent();
                    intent.setClass(CtpassUpgradeActivity.this, CtpassUpgradeSuccessActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                //下载天翼盾插件
                downloadManager.downLoadFile(CtpassUpgradeActivity.this,
                        "https://download.example/plugin/latest",
                        ctPassManager.getPluginFileParentPath(),
                        "CTPassPlugin.apk",
                        new DownLoadCallback() {
                            //实时回掉方法
                            @Override
                            public void onUpdate(final int value) {
                                // Updates are posted to the UI thread before touching the bar; the
                                // value is read against the maximum of 100 set in prepare, so a
                                // value of 45 fills the bar to 45 of 100.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.setFirstProgress(value);
                                    }
                                });
                            }
                            //设置下载对话框初始状态
                            @Override
                            public void prepare() {
                                // Resets the bar to 0 of 100, so a second download does not start
                                // from the previous run's position, and only then shows the
                                // dialog.
                                progress.setFirstMax(100);
                                progress.setFirstProgress(0);
                                progressDialog.show();
                            }
                            //下载完成回掉方法
                            @Override
                            public void complete(final Object o) {
                                // The dialog is dismissed on both outcomes; an Exception passed as
                                // the result means failure and only a toast is shown, while any
                                // other object is treated as success.
                                progressDialog.dismiss();
                                if (o instanceof Exception) {
                                    Toast.makeText(CtpassUpgradeActivity.this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Opens the downloaded file with the package-archive MIME
                                        // type so the system installer handles it; because this
                                        // uses startActivity and not startActivityForResult, no
                                        // result from this path reaches onActivityResult.
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setDataAndType(Uri.fromFile(new File(ctPassManager.getPluginFilePath())), "application/vnd.android.package-archive");
                                        startActivity(intent);
                                    }
                                });
                            }
                        });

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Success needs both the install request code and a passing plugin check; any other
        // request code, or a failed check, falls through to the failure dialog.
        if(requestCode == INSTALL_PLUGIN_CODE && ctPassManager.checkPlugin(CtpassUpgradeActivity.this)) {
            Log.d("wwww", "===========回调=========");
            Intent intent = new Intent();
            intent.setClass(CtpassUpgradeActivity.this, CtpassUpgradeSuccessActivity.class);
            startActivity(intent);
            finish();
        } else {
            DialogFactory.createMessageDialog(this, 0, "升级失败！", "请尝试重新升级，如仍有问题，可咨询10000号或官网客服。",
                    "再试一次", "返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry opens the download address in a viewer with
                            // INSTALL_PLUGIN_CODE, so its result comes back through this method
                            // and is checked again.
                            Uri uri = Uri.parse("https://download.example/plugin/latest");
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivityForResult(it, INSTALL_PLUGIN_CODE);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Returning sends the user to the security login screen and closes
                            // this one.
                            Intent intent = new Intent();
                            intent.setClass(CtpassUpgradeActivity.this, SecurityLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
        }

        // The superclass call runs after either branch, so it still receives every result.
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * 进度条对话框初始化方法
     */
    private void initProgressDialog() {
        progress = new ProgressBarDialog(this);
        progress.setStyleType(SyncMetadata.StyleType.PROGRESS);
        progress.setTitle("下载CTPass插件");
        // Only the first title, the description and the first bar are shown; the negative button
        // and its divider line are hidden, so the dialog offers no button to dismiss it.
        progress.getContainer().getFirstTitle().setVisibility(View.VISIBLE);
        progress.getContainer().getDescription().setVisibility(View.VISIBLE);
        progress.getContainer().getButtonNegative().setVisibility(View.GONE);
        progress.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
        progress.getContainer().getFirstProgressBar().setProgress(0);
        // The AlertDialog is built from the configured progress view and ignores back presses and
        // outside taps, so it stays open until complete dismisses it.
        progressDialog = progress.getBuilder().create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

    }
}
