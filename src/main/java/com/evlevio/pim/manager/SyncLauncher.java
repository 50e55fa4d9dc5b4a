package com.evlevio.pim.manager;

import static com.evlevio.pim.foundation.lang.model.Notify.Event.CALLLOG_CHANGED;
import static com.evlevio.pim.foundation.lang.model.Notify.Event.CONTACT_CHANGED;
import static com.evlevio.pim.foundation.lang.model.Notify.Event.MESSAGE_CHANGED;
import static com.evlevio.pim.foundation.lang.model.Notify.Event.SYNC_FINISH;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.behavior.Behavior;
import com.evlevio.pim.core.flow.executer.BehaviorExecuter;
import com.evlevio.pim.core.flow.executer.Executor;
import com.evlevio.pim.core.flow.model.GenerationContext;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncParams;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.exception.SqliteApplyBatchException;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify.Event;
import com.evlevio.pim.foundation.lang.model.Notify.Status;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.net.HttpException;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.plugins.sync.behavior.FastMixAuthBehavior;
import com.evlevio.pim.plugins.sync.behavior.FastOTAAuthResultBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetConfigBehavior;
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

/**
 * 同步启动器: runs a sync type through the plugins' executor chain. launch shows the given progress
 * bar and reports the end through SyncEndListener; launchCount and getServerCount run quietly on
 * the calling thread (callers are already in the background); launchBugReport runs quietly on a
 * background runner; launchFastLogin runs the CTPass mixed login chain.
 */
public class SyncLauncher {

	private static final Log logger = Log.build(SyncLauncher.class);

	private Activity mActivity;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private SyncManager syncManager = new DefaultSyncManager();
	private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
	private IProgressBarManager progressBarManager;
	private SyncEndListener syncEndListener;
	private SyncStartListener syncStartListener;
	/** Set by the exception handler on the worker thread, read in onComplete; reset per launch. */
	private boolean isError = false;

	public SyncLauncher(Activity activity) {
		this(activity, new SynProgressBarManager());
	}

	public SyncLauncher(Activity activity, IProgressBarManager progressBarManager) {
		this.mActivity = activity;
		this.progressBarManager = progressBarManager;
	}

	public void setSyncEndListener(SyncEndListener syncEndListener) {
		this.syncEndListener = syncEndListener;
	}

	public void setSyncStartListener(SyncStartListener syncStartListener) {
		this.syncStartListener = syncStartListener;
	}

	/**
	 * Runs the sync in the background with the progress bar; change notifications are paused
	 * meanwhile. On success the bar runs to its end and then SyncEndListener is called; on failure
	 * a FAILED report is stored and an error dialog is shown.
	 */
	public void launch(final SyncType syncType, final SyncParams params) {
		mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (!checkConnection()) {
			return;
		}
		progressBarManager.showProgressBar(mActivity, syncType, "网络连接中...");
		isError = false;
		final SyncReport syncReport = new SyncReport();
		syncReport.setSyncStartTime(new Date());
		new Runner<Object>(new BackgroundJob() {
			public void prepare(Runner.Info info) {
				pimNotifyManager.changed(Event.SYNC_START, null);
				pimNotifyManager.setStatus(CALLLOG_CHANGED, Status.PAUSE);
				pimNotifyManager.setStatus(MESSAGE_CHANGED, Status.PAUSE);
				pimNotifyManager.setStatus(CONTACT_CHANGED, Status.PAUSE);
			}

			@Override
			public Object run(Runner.Info info) {
				Behavior.MultiStepProgressListener progressListener = new Behavior.MultiStepProgressListener(
						getProgressPercents(syncType)) {
					@Override
					public void onProgress(String step, int progress, int max) {
						progressBarManager.setMaxTaskAndUpdateProgress();
						if (syncStartListener != null)
							syncStartListener.start();
					}
				};
				return syncManager.buildSyncExecutor(syncType).setProgressListener(progressListener)
						.setExceptionHandler(createExceptionHandler(syncType, syncReport))
						.run(syncManager.createGenerationContext(syncType, params));
			}

			@Override
			public void onComplete(Runner.Info info, Object obj) {
				if (isError) {
					preferenceKeyManager.getSyncSetting().slowSyncState().set(true);
				} else {
					if (syncType == SyncType.DOWNLOAD || syncType == SyncType.SLOW_SYNC
							|| syncType == SyncType.SYNC || syncType == SyncType.GHOST_DOWNLOAD
							|| syncType == SyncType.GHOST_UPLOAD || syncType == SyncType.INCREMENT_DOWNLOAD
							|| syncType == SyncType.INCREMENT_UPLOAD || syncType == SyncType.UPLOAD) {
						preferenceKeyManager.getSyncSetting().slowSyncState().set(false);
						preferenceKeyManager.getSyncSetting().getupdateContactNum().set(0);
					}
					progressBarManager.continueProgressBar(new Closure() {
						@Override
						public boolean execute(Object value) {
							if (syncEndListener != null)
								syncEndListener.end(syncReport, syncType);
							return false;
						}
					});
				}
				restoreNotify();
			}
		}).execute();
	}

	/**
	 * Runs the type on the calling thread with no bar or dialog, e.g. GET_SERVER_COUNT, whose
	 * behavior stores the cloud counts in the contact settings, or EVENT_LOG.
	 */
	public void launchCount(SyncType syncType, SyncParams params) {
		// A fragment's background task may build its launcher after the fragment left its activity.
		if (mActivity == null || !Connection.checkConnection(mActivity)) {
			return;
		}
		try {
			syncManager.buildSyncExecutor(syncType).run(syncManager.createGenerationContext(syncType, params));
		} catch (Exception e) {
			logger.error("launch " + syncType + " fail " + e.getMessage());
		}
	}

	public void getServerCount(SyncType syncType, SyncParams params) {
		launchCount(syncType, params);
	}

	/** Uploads the stored bug reports on a background runner; called from the UI thread. */
	public void launchBugReport(final SyncType syncType, final SyncParams params) {
		new Runner<Object>(new BackgroundJob() {
			public void prepare(Runner.Info info) {
			}

			@Override
			public Object run(Runner.Info info) {
				launchCount(syncType, params);
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object obj) {
			}
		}).execute();
	}

	/**
	 * CTPass one-key login: config, the mixed OTA/OMA auth with the params' seq id, random and s,
	 * then the OTA result poll. Both auth steps store the account; a stored account ends the
	 * screen as a login does.
	 */
	public void launchFastLogin(final SyncType syncType, final SyncParams params, final boolean showProgress) {
		if (!checkConnection()) {
			return;
		}
		if (showProgress) {
			progressBarManager.showProgressBar(mActivity, syncType, "网络连接中...");
		}
		isError = false;
		new Runner<Object>(new BackgroundJob() {
			public void prepare(Runner.Info info) {
			}

			@Override
			public Object run(Runner.Info info) {
				Executor executor = new BehaviorExecuter(new GetConfigBehavior());
				executor.setNext(new BehaviorExecuter(new FastMixAuthBehavior()))
						.setNext(new BehaviorExecuter(new FastOTAAuthResultBehavior()));
				GenerationContext context = syncManager.createGenerationContext(syncType, params);
				context.set("seq_id", params.getSeqId());
				context.set("random", params.getRandom());
				context.set("s", params.getS());
				return executor.setExceptionHandler(createExceptionHandler(syncType, new SyncReport())).run(context);
			}

			@Override
			public void onComplete(Runner.Info info, Object obj) {
				if (showProgress && !isError) {
					progressBarManager.endProgressBar();
				}
				if (isError || preferenceKeyManager.getAccountSettings().syncAccount().get() == null) {
					return;
				}
				pimNotifyManager.changed(Event.ACCOUNT_CHANGED, null);
				ToastTool.getToast(mActivity).showMessage("登录成功!");
				mActivity.finish();
			}
		}).execute();
	}

	private boolean checkConnection() {
		if (Connection.checkConnection(mActivity)) {
			return true;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				ToastTool.getToast(mActivity).showMessage("网络未连接");
			}
		});
		return false;
	}

	private Executor.ExceptionHandler createExceptionHandler(final SyncType syncType, final SyncReport syncReport) {
		return new Executor.ExceptionHandler() {
			@Override
			public void handle(Executor executor, final Exception e) {
				CoreManagerFactory.getInstance().getBugReportManager().insert(e);
				isError = true;
				mHandler.post(new Runnable() {
					public void run() {
						progressBarManager.endProgressBar();
						createSyncReport(syncReport, syncType, e);
						createSyncErrorDialog(syncType, e);
					}
				});
			}
		};
	}

	private void restoreNotify() {
		pimNotifyManager.setStatus(CALLLOG_CHANGED, Status.NORMAL);
		pimNotifyManager.setStatus(MESSAGE_CHANGED, Status.NORMAL);
		pimNotifyManager.setStatus(CONTACT_CHANGED, Status.NORMAL);
		pimNotifyManager.changed(CALLLOG_CHANGED, null);
		pimNotifyManager.changed(MESSAGE_CHANGED, null);
		pimNotifyManager.changed(CONTACT_CHANGED, null);
		pimNotifyManager.changed(SYNC_FINISH, null);
	}

	/**
	 * Stores a FAILED report for the contact, call log and SMS types; an empty cloud or phone is
	 * not stored. The first matching exception type gives the code.
	 */
	private void createSyncReport(SyncReport syncReport, SyncType syncType, Exception e) {
		syncReport.setSyncEndTime(new Date());
		syncReport.setState(SyncReport.State.FAILED);
		syncReport.setSyncType(syncType);
		boolean syncFlag = syncType == SyncType.SYNC || syncType == SyncType.SLOW_SYNC
				|| syncType == SyncType.UPLOAD || syncType == SyncType.DOWNLOAD
				|| syncType == SyncType.INCREMENT_UPLOAD || syncType == SyncType.INCREMENT_DOWNLOAD
				|| syncType == SyncType.UPLOAD_CALLLOG || syncType == SyncType.DOWNLOAD_CALLLOG
				|| syncType == SyncType.UPLOAD_SMS || syncType == SyncType.DOWNLOAD_SMS;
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
		if (e instanceof ServerNoContactException || e instanceof ServerNoCallException
				|| e instanceof ClientNoContactException || e instanceof ClientNoCallException) {
			syncFlag = false;
		}
		if (syncFlag) {
			syncDataManager.createReport(syncReport);
		}
	}

	/** Step weights for the type's executor, as for the time-machine launcher. */
	private float[] getProgressPercents(SyncType syncType) {
		switch (syncType) {
		case UPLOAD:
			return UnlimitedTimeMachineSyncLauncher.UPLOAD_CONTACT_PERCENTS;
		case DOWNLOAD:
			return UnlimitedTimeMachineSyncLauncher.DOWNLOAD_CONTACT_PERCENTS;
		case SYNC:
			if (preferenceKeyManager.getSyncSetting().slowSyncState().get()) {
				return UnlimitedTimeMachineSyncLauncher.SLOW_SYNC_CONTACT_PERCENTS;
			}
			return UnlimitedTimeMachineSyncLauncher.SYNC_CONTACT_PERCENTS;
		case INCREMENT_UPLOAD:
			return UnlimitedTimeMachineSyncLauncher.INCREASE_UPLOAD_CONTACT_PERCENTS;
		case INCREMENT_DOWNLOAD:
			return UnlimitedTimeMachineSyncLauncher.INCREASE_DOWNLOAD_CONTACT_PERCENTS;
		case DOWNLOAD_SMS:
			return UnlimitedTimeMachineSyncLauncher.DOWNLOAD_SMS_PERCENTS;
		case UPLOAD_SMS:
			return UnlimitedTimeMachineSyncLauncher.UPLOAD_SMS_PERCENTS;
		default:
			return UnlimitedTimeMachineSyncLauncher.SLOW_SYNC_CONTACT_PERCENTS;
		}
	}

	private void createSyncErrorDialog(SyncType syncType, final Exception e) {
		String title = syncType.getDesc() + "失败";
		String content = "您的网络不稳定，请稍后再试!";
		if (e instanceof UnauthorizedException) {
			content = "服务器认证失败，请重新登录帐户!";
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
		}
		if (mActivity.isFinishing()) {
			return;
		}
		TextView textView = new TextView(mActivity);
		textView.setTextColor(mActivity.getResources().getColor(R.color.sync_content_color));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		textView.setText(content);
		DialogFactory.createConfirmDialog(mActivity, title, textView, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				reLogin(e);
			}
		}).show();
	}

	/** An UnauthorizedException clears the account and the cached cloud counts, then opens login. */
	private void reLogin(Exception e) {
		if (e instanceof UnauthorizedException) {
			preferenceKeyManager.getAccountSettings().syncAccount().set(null);
			pimNotifyManager.changed(Event.ACCOUNT_CHANGED, null);
			preferenceKeyManager.getContactSettings().serverContactLength().set(-1);
			preferenceKeyManager.getContactSettings().serverCalllogCount().set(-1);
			preferenceKeyManager.getContactSettings().serverSmsCount().set(-1);
			mActivity.startActivity(new Intent(mActivity, SecurityCodeLoginActivity.class));
		}
	}

	public interface SyncEndListener {
		void end(final SyncReport syncReport, SyncType syncType);
	}

	public interface SyncStartListener {
		void start();
	}
}
