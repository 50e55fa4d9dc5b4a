package com.evlevio.pim.ui.view;

import java.io.File;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.VersionUpdateManager;
import com.evlevio.pim.foundation.common.model.sync.UpgradeItem;
import com.evlevio.pim.ui.utils.StorageDownloadAppSupport;
import com.evlevio.pim.ui.utils.StorageWriteSupport;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

/**
 * 检查更新：查询新版本，有新版本时询问用户，确认后下载安装包并弹出安装。
 */
public class UpgradeVersionView {

	private static final int NOTIFY_ID = 0x7f0a0001;

	private VersionUpdateManager versionUpdateManager = CoreManagerFactory.getInstance().getVersionUpdateManager();

	public void upgradeAllVersion(final Activity activity) {
		final Dialog loading = DialogFactory.createLoadingDialog(activity, "正在检查新版本...");
		loading.show();
		new AsyncTask<Void, Void, UpgradeItem>() {

			@Override
			protected UpgradeItem doInBackground(Void... params) {
				try {
					return versionUpdateManager.checkUpgrade();
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(final UpgradeItem item) {
				loading.dismiss();
				if (activity.isFinishing()) {
					return;
				}
				if (item == null || !versionUpdateManager.canUpgrade(item)) {
					Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
					return;
				}
				DialogFactory.createConfirmDialog(activity, "发现新版本 " + item.version, item.message, "立即升级",
						item.mustUpgrade ? "" : "以后再说", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								download(activity, item);
							}
						}, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
			}
		}.execute();
	}

	private void download(final Activity activity, UpgradeItem item) {
		Toast.makeText(activity, "正在下载新版本...", Toast.LENGTH_SHORT).show();
		new StorageDownloadAppSupport("upgrade").startTask(activity, item.url, "", "pim_" + item.nversion,
				NOTIFY_ID, "upgrade", new StorageWriteSupport.StorageDownloadListener() {
					public void success(File file) {
					}

					public void failure() {
						activity.runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
							}
						});
					}

					public void percent(String percent) {
					}

					public void cancel() {
					}
				});
	}
}
