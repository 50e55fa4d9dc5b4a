/*
 * Checks a server for a newer client build, compares it with the installed version and starts the
 * APK download. upgradeOnDeviceBoot drives the flow: on the main-thread handler it either shows a
 * progress dialog that starts the check once shown, or runs the check on a new thread. A found
 * update raises a dialog whose buttons download or defer. Every ending goes through
 * showDialogAndCallBack, which posts any toast and the callback to the main thread and dismisses
 * the progress dialog.
 */
package com.evlevio.pim.manager.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.exception.UpgradeException;
import com.evlevio.pim.manager.UpgradeManager;
import com.evlevio.pim.model.UpgradeItem;
import com.evlevio.pim.utils.StorageDownloadSupport;
import com.britero.foundation.adapter.Connection;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.injection.Dependency;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;
import com.britero.synclib.sync.model.SyncResponse;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.utils.FileUtils;

import dalvavex.proto.message.QueryClientVersionProto;

import java.io.File;

public class UpgradeManagerImpl extends BaseManager implements UpgradeManager {

	/**
	 * Bound to the main looper so toasts and callbacks posted from the worker thread run on the UI
	 * thread.
	 */
	private Handler handler;
	/**
	 * Holds the result of the most recent checkUpgrade call.
	 */
	private UpgradeItem upgradeItem;

	private PimLogger pimLogger = new PimLogger(UpgradeManager.class);

	/**
	 * Injected instance that upgradeNow calls for the check, the comparison and the download.
	 */
	@Dependency
	private UpgradeManager upgradeManager;
	
	private SyncAndroidDeviceManager syncAndroidDeviceManager;

	public UpgradeManagerImpl() {
		handler = new Handler(Looper.getMainLooper());
		syncAndroidDeviceManager = SyncManagerFactory.getInstance().getSyncAndroidDeviceManager();
	}

	@Override
	public UpgradeItem checkUpgrade() throws Exception {
		// The empty middle argument and the device model go with the installed version string into
		// the server query.
		SyncResponse<QueryClientVersionProto.QueryClientVersionResponse> response = syncAndroidDeviceManager.queryClientVersion(
				Device.getPimConnectVersion(context), "", Device.getCurrent().getModel());
		upgradeItem = new UpgradeItem();
		upgradeItem.url = response.getBody().getUpdateUrl();
		upgradeItem.mustUpgrade = response.getBody().getMandatoryUpgrade();
		// Throws NumberFormatException if the latest version is not a plain integer; upgradeNow
		// catches it like a network failure.
		upgradeItem.nversion = Long.parseLong(response.getBody().getLatestVersion());
		upgradeItem.version = response.getBody().getLatestVersion();
		upgradeItem.message = response.getBody().getUpdateSummary();
		upgradeItem.publishTime = response.getBody().getPublishTime();
		return upgradeItem;
	}

	@Override
	public boolean canUpgrade(UpgradeItem version) {
		long currentVersion = Long.parseLong(Device.getPimConnectVersion(context));
		if (version != null && (version.nversion > currentVersion)) {
			return true;
		}
		return false;
	}

	/**
	 * Pulls fields out by tag text with substringBetween, not by a real XML parse, and returns
	 * null for null or empty input.
	 */
	public static UpgradeItem transformXML(String xml) {
		UpgradeItem version = null;
		if (!StringUtils.isEmpty(xml)) {
			String rawVersion = StringUtils.substringBetween(xml, "<nversion>", "</nversion>");
			String sversion = rawVersion == null ? null : rawVersion.trim();
			version = new UpgradeItem();
			// A missing or blank nversion becomes 0; otherwise the "_M" suffix is removed, so "
			// 1203_M " trims to "1203_M" and parses to 1203.
			version.nversion = StringUtils.isEmpty(sversion) ? 0 : Long.parseLong(sversion.replace("_M", ""));
			version.version = StringUtils.substringBetween(xml, "<version>", "</version>");
			// Only an upgrade value of "M", in any case, marks the update mandatory; an absent tag
			// gives false.
			version.mustUpgrade = StringUtils.equalsIgnoreCase(StringUtils.substringBetween(xml, "<upgrade>", "</upgrade>"), "M");
			version.publishTime = StringUtils.substringBetween(xml, "<publish>", "</publish>");
			version.message = StringUtils.substringBetween(xml, "<message>", "</message>");
			version.url = StringUtils.substringBetween(xml, "<url>", "</url>");
		}
		return version;
	}

	@Override
	public void upgrade(Context context, UpgradeItem version) throws UpgradeException {
		StorageDownloadSupport downloadSupport = new StorageDownloadSupport("upgrade");
		// getName keeps only the last path segment, so a version "a/2.1" yields the file name
		// "2.1.apk".
		String fileName = new File(version.version + ".apk").getName();
		downloadSupport.startTask(context, version.url, fileName);
	}

	@Override
	public void upgradeOnDeviceBoot(final Context context, final boolean showProgress, final Closure callBackListener) {
		if (Connection.getInstance(context).isConnected()) {
			handler.post(new Runnable() {
				// Stays null in the no-progress mode, which is why the dismiss below checks for
				// null.
				private ProgressDialog progressDialog;

				@Override
				public void run() {
					if (showProgress) {
						progressDialog = DialogFactory.createProgressDialog(context, R.string.message_upgrade_loading,
								new DialogFactory.ProgressDialogCallback.Adapter() {
									@Override
									public void onShow(ProgressDialog dialog) {
										// The check starts only after the dialog is visible, so
										// the user sees progress before the network call.
										upgradeNow(true);
									}
								});
						progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									// Back cancels the flow: no toast, callback with null, dialog
									// dismissed.
									showDialogAndCallBack(null);
									return true;
								} else {
									return false;
								}
							}
						});
						progressDialog.show();
					} else {
						new Thread(new Runnable() {
							@Override
							public void run() {
								upgradeNow(false);
							}
						}).start();
					}
				}

				private void upgradeNow(boolean showProgress) {
					UpgradeItem upgradeItem;
					try {
						upgradeItem = upgradeManager.checkUpgrade();
					} catch (Exception ex) {
						// The connection-error toast appears only in the visible progress mode;
						// the silent mode just calls back with null.
						showDialogAndCallBack(showProgress ? "连接错误,请尝试切换网络!" : null);
						ex.printStackTrace();
						return;
					}
					if (upgradeManager.canUpgrade(upgradeItem)) {
						String buttonText;
						if (upgradeItem.mustUpgrade)
							buttonText = "取消";
						else
							buttonText = "稍候更新";
						// Looper.prepare gives this thread a message queue, which Android requires
						// before building a dialog off the main thread.
						Looper.prepare();

						DialogFactory.createAlertUpgradeDialog(context, "发现新版本", String.format(
								context.getString(R.string.message_upgrade_content), upgradeItem.version,
								upgradeItem.publishTime, upgradeItem.mustUpgrade ? (context
										.getString(R.string.message_upgrade_remind) + "\n") : "", upgradeItem.message),
								buttonText, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Too little free internal memory aborts with a toast and
										// leaves the dialog flow without calling back.
										if (FileUtils.getAvailableInternalMemorySize() < 10) {
											Toast.makeText(context, "系统空间不足！", Toast.LENGTH_LONG).show();
										} else {
											String errorMessage = null;
											try {
												upgradeManager.upgrade(context, upgradeItem);
											} catch (Exception e) {
												e.printStackTrace();
												errorMessage = "在线升级发生异常,请稍候再试";
											}
											// After a successful start errorMessage is null, so
											// only the callback and dismissal happen.
											showDialogAndCallBack(errorMessage);
										}
									}
								}, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										// For a mandatory update, declining closes the parent
										// activity, so context must then be an Activity with a
										// parent.
										if (upgradeItem.mustUpgrade) {
											((Activity) context).getParent().finish();
										}
										// This is the only path that hands the found item to the
										// callback; every other ending passes null.
										showDialogAndCallBack(null, upgradeItem);
									}
								}).show();
						// Keeps this thread dispatching the dialog's events; the call does not
						// return while the loop runs.
						Looper.loop();
					} else {
						showDialogAndCallBack("您目前是最新版本");
					}
				}

				private void showDialogAndCallBack(String msg) {
					showDialogAndCallBack(msg, null);
				}

				// Can run on the worker thread, so the toast and callback are posted to the main
				// handler instead of run directly.
				private void showDialogAndCallBack(final String msg, final UpgradeItem upgradeItem) {
					if (StringUtils.isNotBlank(msg)) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
							}
						});
					}
					if (callBackListener != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								callBackListener.execute(upgradeItem);
							}
						});
					}
					if (progressDialog != null) {
						try {
							progressDialog.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
		} else {
			DialogFactory.createAlertDialog(context, "无可用的网络连接,请修改网络连接属性").show();
		}
	}
}
