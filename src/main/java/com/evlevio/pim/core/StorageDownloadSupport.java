/*
 * Checks a server for a newer application version, offers an upgrade dialog, downloads the package
 * to storage and hands it to the system installer. upgrade sends an HTTP GET with the installed
 * version, model and IMSI, and pimFacadeManager parses the reply into an UpgradeItem whose
 * nversion is compared with the installed one. Accepting the upgrade calls doAutoUpdate, which
 * stores the URL and file name in inherited fields and starts a DownloadTask on the handler's
 * thread. The transfer runs on a single-thread executor while the AsyncTask's background thread
 * waits on its Future and the UI thread shows progress. close releases the HTTP helper and sets
 * isClose, which suppresses later version-check dialogs.
 */
package com.evlevio.pim.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.DialogFactory;
import com.evlevio.pim.core.net.Connection;
import com.evlevio.pim.core.net.IHttpPostCallBack;
import com.evlevio.pim.core.utils.HttpUtils;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.PimFacadeManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.pop.IPopupWindow;
import com.evlevio.pim.manager.standard.impl.AndroidDeviceManagerImpl;
import com.evlevio.pim.model.Device;
import com.evlevio.pim.model.SyncServer;
import com.evlevio.pim.model.UpgradeItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public abstract class StorageDownloadSupport extends StorageWriteSupport {
	/**
	 * Helper for the version check, created by upgrade and released by close.
	 */
	private HttpUtils httpUtils;
	/**
	 * When true, connect opens the download through SyncServer's default proxy; upgrade always
	 * passes false.
	 */
	private boolean proxyConnection;

	protected StorageDownloadSupport() {
	}

	protected StorageDownloadSupport(String path) {
		super(path);
	}

	/**
	 * Stores the parameters in fields because DownloadTask reads them later rather than taking
	 * arguments.
	 */
	protected void doAutoUpdate(Context context, Handler handler,
			final String downloadUrl, final String fileName,
			final boolean proxyConnection) {
		this.context = context;
		this.handler = handler;
		this.proxyConnection = proxyConnection;
		this.updateUrl = downloadUrl;
		this.updateVersion = fileName;
		// Posting builds the dialogs and the DownloadTask, whose constructor shows a
		// ProgressDialog, on the handler's thread; a blank URL or file name shows an error dialog
		// instead of downloading.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (StringUtils.isBlank(downloadUrl)) {
					Dialog nexitDialog = DialogFactory.createAlertDialog(
							context, context.getString(R.string.update_without_url));
					nexitDialog.show();

				}else if (StringUtils.isBlank(fileName)) {
					Dialog nexitDialog = DialogFactory.createAlertDialog(
							context, context.getString(R.string.update_without_version));
					nexitDialog.show();

				} else {
					startTask();
				}
			}
		});
	}

	/**
	 * getFuture submits the download to the executor before execute, so the transfer is already
	 * running while the AsyncTask only waits for its result; a fresh task is always PENDING.
	 */
	private void startTask() {
		DownloadTask task = new DownloadTask();
		if (task.getStatus() == AsyncTask.Status.PENDING) {
			task.execute(task.getFuture());
		}
	}

	/**
	 * NEW_TASK lets the install activity start even when the context is not an Activity.
	 */
	private void openInstaller(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file),MIMETYPE);
		context.startActivity(intent);
	}

	/**
	 * DownloadFail: 1. Alert user 2. Delete File
	 * 
	 */
	protected class DownloadTask extends AsyncTask<Future<File>, Integer, File>
			implements Callable<File> {
		/**
		 * Created and shown in the constructor, dismissed in onPostExecute.
		 */
		private ProgressDialog dialog;
		/**
		 * Null until getFuture runs; the read loop stops when it is null, done or cancelled.
		 */
		private Future<File> future;

		public DownloadTask() {
			this.dialog = createProgressDialog();
		}

		private ProgressDialog createProgressDialog() {
			ProgressDialog dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// Not cancelable, so the download stops only through the confirmation reached from the
			// button or the back key.
			dialog.setCancelable(false);
			dialog.setMessage(String.format(
					context.getString(R.string.download_update_inprogress),
					updateVersion));
			// Placeholder listener; the button's real handler is attached after show.
			dialog.setButton(DialogInterface.BUTTON_POSITIVE,
					context.getString(R.string.button_cancel),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			dialog.show();
			// The button exists only after show, and replacing its View listener keeps the
			// progress dialog open when tapped instead of dismissing it.
			final Button cancelBtn = dialog
					.getButton(DialogInterface.BUTTON_POSITIVE);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showCancelDialog();
				}
			});
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				private Dialog cancelDialog;
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					boolean handled = false;
					// Keeping cancelDialog avoids stacking a second confirmation while one is
					// visible; other keys return false and pass through.
					if(keyCode == KeyEvent.KEYCODE_BACK && (cancelDialog == null || !cancelDialog.isShowing())){
						cancelDialog = showCancelDialog();
						handled = true;
					}
					return handled;
				}
			});
			return dialog;
		}
		
		private Dialog showCancelDialog(){
			Dialog dialog = DialogFactory.createConfirmDialog(context,
					String.format(context.getString(R.string.cancel_download_confirm)),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// cancel(true) marks the future cancelled, which the read loop sees
							// after its next chunk, and the partial file is deleted;
							// doInBackground's get then throws, so onPostExecute receives null.
							if(future != null){
								future.cancel(true);
								removeFile();
							}
						}
					});
			dialog.show();
			return dialog;
		}

		@Override
		protected File doInBackground(Future<File>... futures) {
			File file = null;
			try{
				file = futures[0].get();
			}catch(Exception ex){
				Log.e(LOG_TAG,ex.getMessage(),ex);
			}
			return file;
		}

		@Override
		protected void onProgressUpdate(Integer... values){
			// values[0] is the whole-number percentage computed in writeUpdateFile.
			dialog.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(File result) {
			dialog.dismiss();
			// Opens the installer only for an existing file; null comes from an IO error or
			// cancellation.
			if (result != null && result.exists())
				openInstaller(context, result);
		}

		@Override
		public File call() throws Exception {
			return writeUpdateFile();
		}

		private void removeFile(){
			File file = getFile(updateVersion);
			if(file != null && file.exists())
				file.delete();
		}
		
		/**
		 * Streams the response into getFile(updateVersion) in 4096-byte chunks and returns that
		 * file, or null after an IOException.
		 */
		private File writeUpdateFile() {
			File file = null;
			InputStream responseStream = null;
			FileOutputStream fos = null;
			try {
				URL url = new URL(updateUrl);
				HttpURLConnection conn = connect(url);
				Log.i(LOG_TAG,"download apk using proxy:"+proxyConnection);
				int total = conn.getContentLength();
				// -1 means the server sent no length; one reconnect is tried, and if it is still
				// -1 no progress is published.
				if (total == -1) {
					conn = connect(url);
					total = conn.getContentLength();
				}
				responseStream = conn.getInputStream();
				file = getFile(updateVersion);
				fos = new FileOutputStream(file);
				byte[] data = new byte[4096];
				// A double makes count / total floating division: 2048 of 8192 bytes gives 0.25,
				// published as 25.
				double count = 0;
				while (true) {
					int numread = responseStream.read(data);
					// read returns -1 at end of stream; 0 is also treated as the end.
					if (numread <= 0) {
						break;
					}
					fos.write(data, 0, numread);
					count += numread;
					Log.i(LOG_TAG,"download total:"+total+",percent:"+(count / total)*100);
					if (total > 0) {
						this.publishProgress((int) ((count / total) * 100));
					}
					// Checked after each chunk, so a cancel from showCancelDialog stops the
					// transfer within one buffer.
					if(future == null || future.isDone() || future.isCancelled()){
						break;
					}
				}
			} catch (IOException ex) {
				Log.e(LOG_TAG, ex.getMessage(), ex);
				removeFile();
				// Runs on the executor thread, so the error dialog is posted to the handler, 200
				// ms later.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						DialogFactory.createAlertDialog(context,
								context.getString(R.string.download_error))
								.show();
					}
				}, 200);
				// Null tells onPostExecute not to open the installer.
				file = null;
			} finally {
				// Each stream is closed in its own try so a failure closing one still closes the
				// other.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException ex) {
						Log.e(LOG_TAG, ex.getMessage(), ex);
					}
				}

				if (responseStream != null) {
					try {
						responseStream.close();
					} catch (IOException ex) {
						Log.e(LOG_TAG, ex.getMessage(), ex);
					}
				}
			}
			return file;
		}

		/**
		 * Only opens the connection object; the request is made when getContentLength or
		 * getInputStream is called.
		 */
		private HttpURLConnection connect(URL url) throws IOException {
			HttpURLConnection conn = null;
			if (proxyConnection) {
				conn = (HttpURLConnection) url.openConnection(SyncServer
						.getDefault().getProxy());
			} else {
				conn = (HttpURLConnection) url.openConnection();
			}
			return conn;
		}

		public Future<File> getFuture() {
			if (future == null) {
				// Lazily submits this Callable to a new one-thread pool; caching the Future makes
				// later calls return the same one.
				future = Executors.newFixedThreadPool(1).submit(this);
			}
			return future;
		}
	}

	/**
	 * isClose becomes true only if a helper existed, that is after upgrade has run.
	 */
	public synchronized void close() {
		if (httpUtils != null) {
			httpUtils.close();
			httpUtils = null;
			this.isClose = true;
		}
	}

	private boolean isClose = false;

	public synchronized boolean isClosed() {
		return this.isClose;
	}

	public void upgrade(final Context activity, final Handler handler,
			final PimFacadeManager pimFacadeManager,
			final IPopupWindow.CallbackListener callbackListener) throws Exception {
		// The values are not URL-encoded; only spaces are replaced with %20 in the whole URL.
		String params = String.format("nversion=%s&model=%s&uaerinfo=%s",
				Device.getPimConnectVersion(activity),
				Device.getCurrent().getModel(), AndroidDeviceManagerImpl
						.getIMSI(activity));
		String paramStr = StringUtils.replace(
				"https://update.example/sync/versioncheck?" + params, " ",
				"%20");
		httpUtils = new HttpUtils()
				.WithConnectPriority(HttpUtils.ConnectPriority.High)
				.WithKeepAlive(false)
				.WithProxy(
						Connection.getInstance(activity).isCtwap() ? new HttpHost(
								"10.0.0.200", 80) : null)
				.WithPostAddress(paramStr)
				.WithHttpPostCallBack(new IHttpPostCallBack() {
					@Override
					public void onHttpPostBackSuccess(HttpResponse response) {
						try {
							String res = EntityUtils.toString(response
									.getEntity());
							final UpgradeItem upgradeItem = pimFacadeManager
									.upgradeVersion(res);
							// Example: installed 120 and server nversion 121 shows the upgrade
							// dialog; server 120 with no callbackListener shows the no-need dialog
							// instead.
							long pimVersion = Long.parseLong(Device
									.getPimConnectVersion(activity));
							if (callbackListener == null && upgradeItem != null
									&& upgradeItem.nversion <= pimVersion) {
								handler.post(new Runnable() {
									@Override
									public void run() {
										// The cast requires the context to be an Activity; nothing
										// is shown once it is finishing or close was called.
										if (!((Activity) activity).isFinishing() && !isClose) {
											Dialog nexitDialog = DialogFactory
													.createAlertDialog(
															activity,
															activity.getString(R.string.update_no_need));
											nexitDialog.show();
										}
									}
								});
							}
							if (upgradeItem != null
									&& upgradeItem.nversion > pimVersion) {
								handler.post(new Runnable() {
									@Override
									public void run() {
										AlertDialog upgradeDialog = DialogFactory
												.createAlertUpgradeDialog(
														activity,
														activity.getString(R.string.button_upgrade_title),
														String.format(
																activity.getString(R.string.upgrade_content),
																upgradeItem.version,
																upgradeItem.publishTime
																		.toString(),
																upgradeItem.mustUpgrade ? activity
																		.getString(R.string.upgrade_message)
																		+ "\n"
																		: "",
																upgradeItem.message),
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																// Without a mounted card no download is attempted;
																// otherwise the file is named version plus ".apk"
																// and fetched without the proxy.
																if (!isCardMounted()) {
																	Dialog confirmDialog = DialogFactory
																			.createAlertDialog(
																					activity,
																					activity.getString(R.string.download_no_sdcard));
																	confirmDialog
																			.show();
																} else {
																	doAutoUpdate(
																			activity,
																			handler,
																			upgradeItem.url,
																			upgradeItem.version
																					+ ".apk",
																			false);
																}
																dialog.dismiss();
															}
														},
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																Log.v(LOG_TAG,
																		"Upgrade Alert:"
																				+ "YOU HAVE CHOOSED ALARM LATER!");
																// "Later" only dismisses; unlike the third button it
																// stores no preference.
																if (callbackListener != null) {
																	callbackListener
																			.dismiss();
																}
																dialog.dismiss();
															}
														},// 取消
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																// Persists the choice in the application context so
																// it outlives this activity.
																PreferenceKeyManager
																		.setClientNeverCheckUpgrade(
																				activity.getApplicationContext(),
																				true);
																Log.v(LOG_TAG,
																		"Upgrade Alert:"
																				+ "YOU HAVE CHOOSED NEVER ALARM!");
																if (callbackListener != null) {
																	callbackListener
																			.dismiss();
																}
																dialog.dismiss();
															}
														});// 不再提醒
										// Same guard as the no-need dialog; the upgrade dialog is
										// built either way but shown only if the activity is alive
										// and not closed.
										if (!((Activity) activity).isFinishing() && !isClose) {
											upgradeDialog.show();
										}
									}
								});
							} else {
								// Reached when the item is null or not newer, so any caller
								// waiting on callbackListener is still released.
								if (callbackListener != null) {
									callbackListener.dismiss();
								}
							}
							Log.v(LOG_TAG, "response is:\r\n" + res);
						} catch (IOException e) {
							// A failed body read releases the listener without showing a dialog.
							if (callbackListener != null) {
								callbackListener.dismiss();
							}
							e.printStackTrace();
						}

					}

					@Override
					public void onHttpPostBackFailed(int status, String result)
							throws Exception {
						// The listener is released first because the exception thrown next ends
						// this callback with the server's message.
						if (callbackListener != null) {
							callbackListener.dismiss();
						}
						Log.e(LOG_TAG, "error response status:" + status
								+ ",message:" + result);
						throw new Exception(result);
					}

				}).executeHttpGet();
	}
}
