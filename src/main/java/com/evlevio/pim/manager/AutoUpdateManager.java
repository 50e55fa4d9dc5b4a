/*
 * Downloads and installs an update package, either by asking a server for update info or by using
 * a URL and version given by the caller. startAutoUpdate posts its work to the handler after 200
 * ms. In server mode it shows a cancellable progress dialog and retries the upgrade in the
 * background. In the other mode it asks the user to confirm, then calls doAutoUpdate. The static
 * _lock makes upgrades from several instances run one at a time.
 */
package com.evlevio.pim.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.DialogFactory;
import com.evlevio.pim.activity.VersionActivity;
import com.evlevio.pim.ui.SyncHandlerActivity;
import com.evlevio.pim.core.StorageDownloadSupport;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.service.AndroidDataChangedService;

/**
 * {@link AutoUpdateManager} 提供自动更新版本的功能
 */
public class AutoUpdateManager extends StorageDownloadSupport {
	/**
	 * 日志标签
	 */
	public static final String LOG_TAG = AutoUpdateManager.class.getName();
	/**
	 * 锁对象
	 */
	public static final Object _lock = new Object();

	private Context context;
	/**
	 * 是否从服务器获取更新, 如<code>true</code>表示从服务器获取更新信息
	 */
	private boolean fetchFromServer;

	/**
	 * 数据变化服务对象
	 */
	private AndroidDataChangedService service = new AndroidDataChangedService();
	/**
	 * 是否正在更新中
	 */
	private boolean isUpdating = false;

	private Handler innerHandler; //as same as handler

	private AlertDialog alertDialog;

	public AutoUpdateManager(Context context, Handler handler, String version, String updateUrl) {
		super("downloads");
		this.context = context;
		// handler, updateVersion and updateUrl are not declared here, so they come from
		// StorageDownloadSupport.
		this.handler = handler;
		innerHandler = handler;
		// trimToEmpty turns null into an empty string, so the two-argument constructor ends up
		// with a version of ".apk". The check ignores case, so "v2.APK" gets no second suffix.
		updateVersion = StringUtils.trimToEmpty(version);
		if (!updateVersion.toLowerCase().endsWith(".apk")) {
			updateVersion += ".apk";
		}
		this.updateUrl = updateUrl;
	}

	public AutoUpdateManager(Context context, Handler handler) {
		this(context, handler, null, null);
		// This is set after the delegated constructor, so only this constructor enables server
		// mode.
		fetchFromServer = true;
	}

	public void startAutoUpdate() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (fetchFromServer) {
					// Returning here skips setting isUpdating, so isRunning keeps returning true.
					if (!isCardMounted()) {
						DialogFactory.createAlertDialog(context, context.getString(R.string.download_no_sdcard)).show();
						return;
					}

					AsyncTask<Void, Void, Void> dtack = null;
					dtack = new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... Params) {
							// The task only posts to the handler, so the dialog is built and shown
							// on the handler's thread.
							innerHandler.post(new Runnable() {
								@Override
								public void run() {
									alertDialog = DialogFactory.createAlertTextDialog(context, "取消升级", context.getString(R.string.fetch_update_info),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													// Cancelling calls close() and also finishes the
													// host when it is a VersionActivity.
													stopAutoUpdate();
													dialog.dismiss();
													if (context instanceof VersionActivity) {
														((Activity)context).finish();
													}

													try {
														Thread.sleep(200);
													} catch (InterruptedException e) {
													}
												}
											});
									alertDialog.show();
								}
							});
							return null;
						}
					};
					dtack.execute();

					AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... Params) {
							// The shared static lock means a second manager waits here until the
							// first one's retries are done.
							synchronized (AutoUpdateManager._lock) {
								boolean success = false;
								int count = 0;
								// 最多尝试三次, 每次等待时间递增
								do {
									try {
										// count starts at 0 and is post-incremented in the loop
										// test, so there are three tries. The waits are 0, 4000
										// and 8000 ms, and the loop exits when 2 < 2 fails.
										Thread.sleep(count * 4000);
										upgrade(context, handler, getPimFacadeManager(context), null);
										success = true;
									} catch (Exception e) {
										// 失败后重试
									}
								} while (!success && count++ < 2);
								if (!success) {
									try {
										// The error dialog is posted to the handler because this
										// code runs on the background thread.
										handler.post(new Runnable() {
											public void run() {
												DialogFactory.createAlertDialog(context, context.getString(R.string.download_error)).show();
											}
										});
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							}
							// alertDialog is only set when the first task's posted runnable runs,
							// so it can still be null here.
							if (alertDialog != null) {
								alertDialog.dismiss();
							}
							return null;
						}
					};
					task.execute();
				} else {
					// Confirming checks the card again and then downloads using the constructor's
					// URL and version. Declining finishes the host when it is a
					// SyncHandlerActivity.
					DialogFactory.createConfirmDialog(context, context.getString(R.string.sync_update_info), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (!isCardMounted()) {
								DialogFactory.createAlertDialog(context, context.getString(R.string.download_no_sdcard)).show();
								return;
							}

							doAutoUpdate(context, handler, updateUrl, updateVersion, true);

						}
					}, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (context instanceof SyncHandlerActivity) {
								((Activity)context).finish();
							}
						}
					}).show();
				}

				// This is reached in confirm mode and in server mode once the card check passes.
				isUpdating = true;
			}
		}, 200);
	}


	public boolean isRunning() {
		// Returns true until the delayed runnable reaches its end and sets isUpdating.
		return !isUpdating;
	}

	public void stopAutoUpdate() {
		Log.v(LOG_TAG, "updateManager stop auto update");
		close();
	}

	/**
	 * @param context activityContext
	 * @return 返回本地manager
	 */
	private PimFacadeManager getPimFacadeManager(Context context) {
		// The facade is built with the application-wide contact cache from
		// ContactCacheManager.Factory.
		return PimFacadeManager.create(context, ContactCacheManager.Factory.getInstance(context));
	}
}
