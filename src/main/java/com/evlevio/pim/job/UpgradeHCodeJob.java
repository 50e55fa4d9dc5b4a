/*
 * Downloads the HCode data on a new thread, installs it, and updates preferences and the
 * contact-list header views. The constructor snapshots the synced account number and the stored
 * HCode version. upgradeCode marks the download state, shows progress in the header, and requests
 * data for that number and version. On a response body it parses the bytes through HcodeManager
 * and stores the server's version number. Each UI and download-state update is posted to the main
 * thread.
 */
package com.evlevio.pim.job;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.ui.adapter.ContactListViewAdapter;

import dalvavex.proto.message.GetHcodeProto;

public class UpgradeHCodeJob {

    private Activity activity;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    private String number;

    private int version;

    private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();

    /**
     * Bound to the main looper, so the worker thread in upgradeCode can safely touch views and
     * show toasts through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public UpgradeHCodeJob(Activity activity) {
        this.activity = activity;
        // The account number is the key of the stored KeyValuePare. It becomes an empty string
        // when no account key or value is set.
        PreferenceKeyManager.Key<KeyValuePare> key = preferenceKeyManager.getAccountSettings().syncAccount();
        if (key == null || key.get() == null) {
            number = "";
        } else {
            number = key == null ? "" : key.get().key;
        }

        // Read once here, so repeated upgradeCode calls on one instance all send this same
        // starting version.
        version = preferenceKeyManager.getSyncSetting().getHCodeVersion().get();
    }

    public void upgradeCode(final ContactListViewAdapter.ContactListViewModel model) {
        // Each call starts its own thread, and the network request below blocks only that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Marks the download as in progress before the network call. If an exception
                    // occurs, it is never set to "finished"; with no response body the earlier value is put back.
                    final String previousState = preferenceKeyManager.getContactSettings().downloadHcodeSetting().get();
                    preferenceKeyManager.getContactSettings().downloadHcodeSetting().set("handing");

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "正在下载归属地文件...", Toast.LENGTH_LONG).show();
                            model.getTitleSettingRelative().setVisibility(View.GONE);
                            model.getHcodeTipsRelative().setVisibility(View.VISIBLE);
                            model.getHcodeTipsText().setText("正在处理归属地文件，请稍后...");
                        }
                    });

                    SyncResponse<GetHcodeProto.GetHCodeResponse> hCodeResponse = syncAndroidDeviceManager.getHCodeResponse(number, version, false);
                    if(hCodeResponse.getBody() != null) {
                        // Parsing happens before the version is stored. If parsing throws, the
                        // version is not advanced and the catch below runs.
                        hcodeManager.analyseHCodes(hCodeResponse.getBody().getData().toByteArray());
                        preferenceKeyManager.getSyncSetting().getHCodeVersion().set(hCodeResponse.getBody().getServerVersionNum());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Marks the download finished and turns on displayAttribution
                                // together, on the main thread, after the version was saved.
                                preferenceKeyManager.getContactSettings().downloadHcodeSetting().set("finished");
                                preferenceKeyManager.getContactSettings().displayAttribution().set(true);
                                Toast.makeText(activity, "归属地文件更新完成!", Toast.LENGTH_SHORT).show();
                                model.getHcodeTipsText().setText("归属地文件更新完成!");
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Puts back the state captured before "handing" was written, and
                                // swaps the header from the tips view back to the title view.
                                preferenceKeyManager.getContactSettings().downloadHcodeSetting().set(previousState);
                                Toast.makeText(activity, "归属地文件下载失败!", Toast.LENGTH_SHORT).show();
                                model.getHcodeTipsRelative().setVisibility(View.GONE);
                                model.getTitleSettingRelative().setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "连接错误,请检查网络连接!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
