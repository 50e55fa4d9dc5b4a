/*
 * Runs one sync pass of the given SyncType for an Activity. launch checks connectivity, shows a
 * progress bar and starts a background Runner. The Runner pauses the call-log, SMS and contact
 * change events, holds a Wi-Fi lock and runs the Executor that the SyncManager builds for that
 * type. Progress is weighted by the array that getProgressPercents picks. Exceptions passed to the
 * executor's handler set the shared isError flag and, on the main thread, save a failed SyncReport
 * and show an error dialog whose button may force a re-login. onComplete reads isError to set or
 * clear the slow-sync preference, then restores event status and broadcasts the changes.
 */
package com.evlevio.pim.manager;

import static com.evlevio.pim.foundation.lang.model.Notify.Event.CALLLOG_CHANGED;
import static com.evlevio.pim.foundation.lang.model.Notify.Event.CONTACT_CHANGED;
import static com.evlevio.pim.foundation.lang.model.Notify.Event.MESSAGE_CHANGED;
import static com.evlevio.pim.foundation.lang.model.Notify.Event.SYNC_FINISH;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.behavior.Behavior;
import com.evlevio.pim.core.flow.executer.Executor;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncParams;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.exception.SqliteApplyBatchException;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Notify.Event;
import com.evlevio.pim.foundation.lang.model.Notify.Status;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.net.HttpException;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.plugins.sync.exception.platform.BadRequestException;
import com.evlevio.pim.plugins.sync.exception.platform.ClientNoCallException;
import com.evlevio.pim.plugins.sync.exception.platform.ClientNoContactException;
import com.evlevio.pim.plugins.sync.exception.platform.LengthRequiredException;
import com.evlevio.pim.plugins.sync.exception.platform.MethodNotAllowedException;
import com.evlevio.pim.plugins.sync.exception.platform.PlatformException;
import com.evlevio.pim.plugins.sync.exception.platform.ServerNoCallException;
import com.evlevio.pim.plugins.sync.exception.platform.ServerNoContactException;
import com.evlevio.pim.plugins.sync.exception.platform.SlowSyncException;
import com.evlevio.pim.plugins.sync.exception.platform.UnauthorizedException;
import com.evlevio.pim.plugins.sync.exception.platform.UnknowException;
import com.evlevio.pim.plugins.sync.manager.SyncManager;
import com.evlevio.pim.plugins.sync.manager.impl.DefaultSyncManager;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.Date;

public class UnlimitedTimeMachineSyncLauncher {

	/**
	 * Weights for Behavior.MultiStepProgressListener, one entry per progress step;
	 * getProgressPercents decides which array a sync type uses.
	 */
	public static final float DOWNLOAD_PERCENTS[] = { 0.025f, 0.025f, 0.025f,
			0.025f, 0.025f, 0.25f, 0.25f, 0.025f, 25f, 0.25f, 0.25f, 25f };
	public static final float UPLOAD_CONTACT_PERCENTS[] = { 0.025f, 0.025f,
			0.9f, 0.025f, 0.025f };
	public static final float DOWNLOAD_CONTACT_PERCENTS[] = { 0.025f, 0.025f,
			0.025f, 0.025f, 0.025f, 0.4f, 0.4f, 0.025f, 0.025f, 0.025f };
	public static final float SYNC_CONTACT_PERCENTS[] = { 0.025f, 0.025f,
			0.025f, 0.025f, 0.025f, 0.025f, 0.7f, 0.05f, 0.025f, 5f, 0.025f };
	/**
	 * Used for SYNC while the slow-sync preference is true, and as the fallback for a null type or
	 * any type the switch in getProgressPercents does not list.
	 */
	public static final float SLOW_SYNC_CONTACT_PERCENTS[] = { 0.025f, 0.025f,
			0.025f, 0.025f, 0.025f,  0.8f, 0.025f, 0.1f, 0.025f, 0.025f};
	public static final float INCREASE_UPLOAD_CONTACT_PERCENTS[] = { 0.025f,
			0.025f, 0.025f, 0.5f, 0.1f, 0.3f, 0.025f };
	public static final float INCREASE_DOWNLOAD_CONTACT_PERCENTS[] = { 0.025f,
			0.025f, 0.025f, 0.025f, 0.025f, 0.025f, 0.1f, 0.4f, 0.025f, 0.3f, 0.025f };
	public static final float DOWNLOAD_SMS_PERCENTS[] = { 0.025f, 0.05f,
			0.1f, 0.8f, 0.025f };
	public static final float UPLOAD_SMS_PERCENTS[] = { 0.05f,
			0.05f, 0.1f, 0.8f};

	/**
	 * Created lazily by takeWifiLock and nulled by releaseWifiLock, so a non-null value means a
	 * lock object exists for the current run.
	 */
	private WifiManager.WifiLock mWifiLock;
	private Activity mActivity;
	/**
	 * Bound to the main looper; the background job posts toasts, the progress bar and dialogs here
	 * because they touch views.
	 */
	private Handler mHandler = null;
	private SyncManager syncManager = null;
	private PimNotifyManager pimNotifyManager;
	private PreferenceKeyManager preferenceKeyManager;
	private SyncDataManager syncDataManager;
	private SyncEndListener syncEndListener;
	private SyncStartListener syncStartListener;
	/**
	 * Replaced with a fresh instance on every launch that passes the connectivity check.
	 */
	private SynProgressBarManager progressBarManager;
	/**
	 * Written by the exception handler on the worker side and read in onComplete; launch resets it
	 * so a failure from an earlier run does not mark this one.
	 */
	private boolean isError = false;

	public void setSyncEndListener(SyncEndListener syncEndListener) {
		this.syncEndListener = syncEndListener;
	}

	public void setSyncStartListener(SyncStartListener syncStartListener) {
		this.syncStartListener = syncStartListener;
	}

	public UnlimitedTimeMachineSyncLauncher(Activity activity) {
		this.mActivity = activity;
		this.mHandler = new Handler(Looper.getMainLooper());
		this.syncManager = new DefaultSyncManager();
		this.pimNotifyManager = CoreManagerFactory.getInstance()
				.getPimNotifyManager();
		this.preferenceKeyManager = CoreManagerFactory.getInstance()
				.getPreferenceKeyManager();
		this.syncDataManager = CoreManagerFactory.getInstance()
				.getSyncDataManager();
		this.progressBarManager = new SynProgressBarManager();
	}

	/**
	 * Keeps the screen on for the Activity. With no connection it only posts a toast and returns,
	 * before any progress bar, report or background job is created.
	 */
	public void launch(final SyncType syncType, final SyncParams params) {
		this.mActivity.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (!Connection.checkConnection(this.mActivity)) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					ToastTool.getToast(UnlimitedTimeMachineSyncLauncher.this.mActivity)
							.showMessage("网络未连接");
				}
			});
			return;
		}
		// 创建进度条
		this.progressBarManager = new SynProgressBarManager();
		// The bar is always opened with OPEN_MEMBERSHIP_SLOW_SYNC, whatever syncType was passed
		// in.
		this.progressBarManager.showProgressBar(this.mActivity,
				SyncType.OPEN_MEMBERSHIP_SLOW_SYNC, "网络连接中...");
		this.isError = false;
		// The start time is taken on the calling thread. Further fields are filled only by
		// createSyncReport, which runs on failure.
		final SyncReport syncReport = new SyncReport();
		syncReport.setSyncStartTime(new Date());
		new Runner<Void>(new BackgroundJob() {

			// Runs before run. The three change events stay paused until the exception handler or
			// onComplete sets them back to NORMAL.
			public void prepare(Runner.Info info) {
				takeWifiLock(UnlimitedTimeMachineSyncLauncher.this.mActivity);
				pimNotifyManager.changed(Notify.Event.SYNC_START, null);
				pimNotifyManager.setStatus(Notify.Event.CALLLOG_CHANGED,
						Status.PAUSE);
				pimNotifyManager.setStatus(Notify.Event.MESSAGE_CHANGED,
						Status.PAUSE);
				pimNotifyManager.setStatus(Notify.Event.CONTACT_CHANGED,
						Status.PAUSE);
			}

			@Override
			public Object run(Runner.Info info) {
				FileUtils
						.appendMethod("synclauncher==buildSyncExecutor.run===start===================");
				// 创建监听实体类
				final Behavior.MultiStepProgressListener progressListener = new Behavior.MultiStepProgressListener(
						getProgressPercents(syncType)) {
					@Override
					public void onProgress(String step, int progress, int max) {
						progressBarManager.setMaxTaskAndUpdateProgress();
						if (syncStartListener != null)
							syncStartListener.start();
					}
				};
				// 创建监听实体类
				final Behavior.StatListener statListener = new Behavior.StatListener() {
					@Override
					public void onStat(String message) {
					}
				};
				// Receives failures from the executor. It logs the exception to the bug-report
				// manager and sets isError before onComplete reads it. It restores event status
				// and emits change and SYNC_FINISH notifications itself.
				Executor.ExceptionHandler exceptionHandler = new Executor.ExceptionHandler() {
					@Override
					public void handle(Executor executor, final Exception e) {
						TimeSpan timeSpan = new TimeSpan();
						CoreManagerFactory.getInstance().getBugReportManager()
								.insert(e);
						e.printStackTrace();
						isError = true;
						// Report creation and the dialog run on the main thread. The progress bar
						// is ended first so the dialog is not shown over it.
						mHandler.post(new Runnable() {
							public void run() {
								progressBarManager.endProgressBar();
								createSyncReport(syncReport, syncType, e);
								createSyncErrorDialog(syncType, e);
							}
						});
						pimNotifyManager.setStatus(CALLLOG_CHANGED,
								Status.NORMAL);
						pimNotifyManager.setStatus(MESSAGE_CHANGED,
								Status.NORMAL);
						pimNotifyManager.setStatus(CONTACT_CHANGED,
								Status.NORMAL);
						pimNotifyManager.changed(CALLLOG_CHANGED, null);
						pimNotifyManager.changed(MESSAGE_CHANGED, null);
						pimNotifyManager.changed(CONTACT_CHANGED, null);
						pimNotifyManager.changed(SYNC_FINISH, null);
						timeSpan.finish();
					}
				};
				FileUtils
						.appendMethod("synclauncher==buildSyncExecutor.run====1==================");

				Executor syncExecutor = syncManager.buildSyncExecutor(syncType)
						.setProgressListener(progressListener)
						.setStatListener(statListener)
						.setExceptionHandler(exceptionHandler);
				// The executor gets a generation context built from the same syncType and params.
				// The returned value reaches onComplete as obj, which does not read it.
				return syncExecutor.run(UnlimitedTimeMachineSyncLauncher.this.syncManager
						.createGenerationContext(syncType, params));

			}

			@Override
			public void onComplete(Runner.Info info, Object obj) {
				// Released before any branch so the lock is dropped on both the success and error
				// paths.
				releaseWifiLock();
				// A failed run sets slowSyncState to true. For example, after a failed SYNC, the
				// next SYNC gets SLOW_SYNC_CONTACT_PERCENTS from getProgressPercents.
				if (isError) {
					preferenceKeyManager.getSyncSetting().slowSyncState()
							.set(true);
				} else {
					// Only these eight types clear the slow-sync flag and reset the
					// updated-contact count to 0. Call-log and SMS types skip this but still
					// continue the bar and notify the end listener.
					if (syncType == SyncType.DOWNLOAD
							|| syncType == SyncType.SLOW_SYNC
							|| syncType == SyncType.SYNC
							|| syncType == SyncType.GHOST_DOWNLOAD
							|| syncType == SyncType.GHOST_UPLOAD
							|| syncType == SyncType.INCREMENT_DOWNLOAD
							|| syncType == SyncType.INCREMENT_UPLOAD
							|| syncType == SyncType.UPLOAD) {
						preferenceKeyManager.getSyncSetting().slowSyncState()
								.set(false);
						preferenceKeyManager.getSyncSetting()
								.getupdateContactNum().set(0);
					}
					// syncEndListener is notified from the closure that continueProgressBar
					// receives, so the listener runs only on the success path.
					progressBarManager.continueProgressBar(new Closure() {
						@Override
						public boolean execute(Object value) {
							if (syncEndListener != null)
								syncEndListener.end(syncReport, syncType);
							return false;
						}
					});
				}
				// These run whether or not isError is set, so the events paused in prepare leave
				// PAUSE on every completion.
				pimNotifyManager.setStatus(CALLLOG_CHANGED, Status.NORMAL);
				pimNotifyManager.setStatus(MESSAGE_CHANGED, Status.NORMAL);
				pimNotifyManager.setStatus(CONTACT_CHANGED, Status.NORMAL);
				pimNotifyManager.changed(CALLLOG_CHANGED, null);
				pimNotifyManager.changed(MESSAGE_CHANGED, null);
				pimNotifyManager.changed(CONTACT_CHANGED, null);
				pimNotifyManager.changed(SYNC_FINISH, null);
			}

		}).execute();
	}

	/**
	 * Called only from the exception handler. It marks the report FAILED with an end time. The ten
	 * listed types are copied into the report; any other type clears syncFlag, so nothing is
	 * saved.
	 */
	private void createSyncReport(SyncReport syncReport, SyncType syncType,
			Exception e) {
		syncReport.setSyncEndTime(new Date());
		syncReport.setState(SyncReport.State.FAILED);
		boolean syncFlag = true;
		if (syncType == SyncType.SYNC) {
			syncReport.setSyncType(SyncType.SYNC);
		} else if (syncType == SyncType.SLOW_SYNC) {
			syncReport.setSyncType(SyncType.SLOW_SYNC);
		} else if (syncType == SyncType.UPLOAD) {
			syncReport.setSyncType(SyncType.UPLOAD);
		} else if (syncType == SyncType.DOWNLOAD) {
			syncReport.setSyncType(SyncType.DOWNLOAD);
		} else if (syncType == SyncType.INCREMENT_UPLOAD) {
			syncReport.setSyncType(SyncType.INCREMENT_UPLOAD);
		} else if (syncType == SyncType.INCREMENT_DOWNLOAD) {
			syncReport.setSyncType(SyncType.INCREMENT_DOWNLOAD);
		} else if (syncType == SyncType.UPLOAD_CALLLOG) {
			syncReport.setSyncType(SyncType.UPLOAD_CALLLOG);
		} else if (syncType == SyncType.DOWNLOAD_CALLLOG) {
			syncReport.setSyncType(SyncType.DOWNLOAD_CALLLOG);
		} else if (syncType == SyncType.UPLOAD_SMS) {
			syncReport.setSyncType(SyncType.UPLOAD_SMS);
		} else if (syncType == SyncType.DOWNLOAD_SMS) {
			syncReport.setSyncType(SyncType.DOWNLOAD_SMS);
		} else {
			syncFlag = false;
		}
		// Checks run in order and the first matching instanceof wins. For example, an exception
		// that is both an UnauthorizedException and a PlatformException gets 401, not 500. An
		// exception matching none of these leaves the code unset.
		if (e instanceof SlowSyncException) {
			syncReport.setSyncExceptionCode(204);
		} else if (e instanceof UnauthorizedException) {
			syncReport.setSyncExceptionCode(401);
		} else if (e instanceof BadRequestException) {
			syncReport.setSyncExceptionCode(400);
		} else if (e instanceof MethodNotAllowedException) {
			syncReport.setSyncExceptionCode(405);
		} else if (e instanceof LengthRequiredException) {
			syncReport.setSyncExceptionCode(411);
		} else if (e instanceof PlatformException) {
			syncReport.setSyncExceptionCode(500);
		} else if (e instanceof SqliteApplyBatchException) {
			syncReport.setSyncExceptionCode(-8);
		} else if (e instanceof HttpException) {
			syncReport.setSyncExceptionCode(-2);
		} else if (e instanceof UnknowException) {
			syncReport.setSyncExceptionCode(-1);
		}
		// These four exceptions block saving even for a listed type. For example, UPLOAD with an
		// HttpException saves a report with code -2, but DOWNLOAD with a ServerNoContactException
		// saves nothing.
		if (e instanceof ServerNoContactException
				|| e instanceof ServerNoCallException
				|| e instanceof ClientNoContactException
				|| e instanceof ClientNoCallException) {
			syncFlag = false;
		}
		if (syncFlag) {
			syncDataManager.createReport(syncReport);
		}

	}

	/**
	 * Maps a sync type to its step weights. Only SYNC reads a preference, choosing the slow-sync
	 * array when slowSyncState is true. For example, DOWNLOAD_SMS returns DOWNLOAD_SMS_PERCENTS,
	 * while UPLOAD_SMS falls through to SLOW_SYNC_CONTACT_PERCENTS.
	 */
	public float[] getProgressPercents(SyncType syncType) {
		if (syncType != null) {
			switch (syncType) {
			case UPLOAD:
				return UPLOAD_CONTACT_PERCENTS;
			case DOWNLOAD:
				return DOWNLOAD_CONTACT_PERCENTS;
			case SYNC:
				if(preferenceKeyManager.getSyncSetting().slowSyncState().get()){
					return SLOW_SYNC_CONTACT_PERCENTS;
				}
				return SYNC_CONTACT_PERCENTS;
			case INCREMENT_UPLOAD:
				return INCREASE_UPLOAD_CONTACT_PERCENTS;
			case INCREMENT_DOWNLOAD:
				return INCREASE_DOWNLOAD_CONTACT_PERCENTS;
			case DOWNLOAD_SMS:
				return DOWNLOAD_SMS_PERCENTS;	
			}
		}
		return SLOW_SYNC_CONTACT_PERCENTS;
	}

	/**
	 * The title is picked from the sync type, falling back to a generic failure title. The body is
	 * picked from the exception type in first-match order, falling back to the unstable-network
	 * message when nothing matches.
	 */
	private void createSyncErrorDialog(SyncType syncType, final Exception e) {
		String title = "失败";
		String content = "您的网络不稳定，请稍后再试!";
		if (syncType == SyncType.SYNC) {
			title = "同步失败";
		} else if (syncType == SyncType.SLOW_SYNC) {
			title = "慢同步失败";
		} else if (syncType == SyncType.UPLOAD
				|| syncType == SyncType.INCREMENT_UPLOAD
				|| syncType == SyncType.UPLOAD_CALLLOG
				|| syncType == SyncType.UPLOAD_SMS) {
			title = "上传失败";
		} else if (syncType == SyncType.DOWNLOAD
				|| syncType == SyncType.INCREMENT_DOWNLOAD
				|| syncType == SyncType.DOWNLOAD_CALLLOG
				|| syncType == SyncType.DOWNLOAD_SMS) {
			title = "下载失败";
		}
		if (e instanceof SlowSyncException) {
			content = "您的网络不稳定，请稍后再试!";
		} else if (e instanceof UnauthorizedException) {
			content = "服务器认证失败，请重新登录帐户!";
		} else if (e instanceof BadRequestException) {
			content = "您的网络不稳定，请稍后再试!";
		} else if (e instanceof MethodNotAllowedException) {
			content = "您的网络不稳定，请稍后再试!";
		} else if (e instanceof LengthRequiredException) {
			content = "您的网络不稳定，请稍后再试!";
		} else if (e instanceof PlatformException) {
			content = "您的网络不稳定，请稍后再试!";
		} else if (e instanceof SqliteApplyBatchException) {
			content = "添加联系人失败，请检查联系人权限！";
		} else if (e instanceof ServerNoContactException) {
			content = "您云端的联系人为空，请先同步或上传通讯录后再进行下载操作！";
		} else if (e instanceof ServerNoCallException) {
			content = "您云端的通话记录为空！";
		} else if (e instanceof ClientNoContactException) {
			content = "手机终端联系人为空,请执行同步或者下载操作。";
		} else if (e instanceof ClientNoCallException) {
			content = "手机终端通话记录为空,请执行下载操作。";
		} else if (e instanceof HttpException) {
			content = "手机网络故障,请稍候再试!";
		} else if (e instanceof UnknowException) {
			content = "您的网络不稳定，请稍后再试!";
		}

		// The message is shown in its own TextView so it can take the sync content colour and an
		// 18dp size.
		TextView textView = new TextView(mActivity);
		textView.setTextColor(mActivity.getResources().getColor(
				R.color.sync_content_color));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		textView.setText(content);
		Dialog dialog = DialogFactory.createConfirmDialog(mActivity, title,
				textView,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The dialog is dismissed before reLogin, so the login screen opens
						// without the dialog left behind.
						dialog.dismiss();
						reLogin(e);
					}
				});
		dialog.show();
	}

	/**
	 * Acts only on UnauthorizedException; any other exception or null does nothing. It clears the
	 * sync account and broadcasts ACCOUNT_CHANGED. It resets the server contact, call-log and SMS
	 * counts to -1 and turns off the unlimited-recovery membership flag and its time. It then
	 * opens SecurityCodeLoginActivity.
	 */
	private void reLogin(Exception e) {
		if (null != e) {
			if (e instanceof UnauthorizedException) {
				preferenceKeyManager.getAccountSettings().syncAccount()
						.set(null);
				CoreManagerFactory.getInstance().getPimNotifyManager()
						.changed(Event.ACCOUNT_CHANGED, null);
				preferenceKeyManager.getContactSettings()
						.serverContactLength().set(-1);
				preferenceKeyManager.getContactSettings()
						.serverCalllogCount().set(-1);
				preferenceKeyManager.getContactSettings()
						.serverSmsCount().set(-1);
				preferenceKeyManager.getContactBackupSetting()
						.openUnlimitedRecoveryMemberShip().set(false);
				preferenceKeyManager.getContactBackupSetting()
						.unlimitedRecoveryOpentedTime().set("");
				this.mActivity.startActivity(new Intent(this.mActivity,
						SecurityCodeLoginActivity.class));
			}
		}
	}

	/**
	 * The lock is created once per run and set non-reference-counted. Repeated acquire calls are
	 * then undone by a single release.
	 */
	public void takeWifiLock(Context context) {
		if (this.mWifiLock == null) {
			this.mWifiLock = ((WifiManager) context
					.getSystemService(Context.WIFI_SERVICE))
					.createWifiLock("SwiFTP");
			this.mWifiLock.setReferenceCounted(false);
		}
		this.mWifiLock.acquire();
	}

	/**
	 * Drops the reference after release, so the next takeWifiLock creates a new lock.
	 */
	public void releaseWifiLock() {
		if (this.mWifiLock != null) {
			this.mWifiLock.release();
			this.mWifiLock = null;
		}
	}

	/**
	 * Called only after a successful run, once the progress bar has continued. The report passed
	 * in has only its start time set here.
	 */
	public interface SyncEndListener {
		void end(final SyncReport syncReport, SyncType syncType);
	}

	/**
	 * Invoked on every progress callback, so implementations may be called many times per sync.
	 */
	public interface SyncStartListener {
		void start();
	}
}
