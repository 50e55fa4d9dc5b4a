/*
 * Drives a simulated backup or sync progress bar on the main thread while the real work runs
 * elsewhere. showProgressBar stores the activity weakly, settles the sync type, clears the stop
 * flags and picks a per-step delay weight. setMaxTaskAndUpdateProgress then counts the items for
 * that type in a background job and starts a slow loop that creeps toward about 97% of that count.
 * continueProgressBar stops the slow loop and runs the bar on toward max before invoking a
 * callback, while endProgressBar only stops it. The loops share max, pos and the two flags with
 * these callers, and every UI update is posted to a main-looper handler.
 */
package com.evlevio.pim.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.ui.view.backup.BackupProgressBar;

import java.lang.ref.WeakReference;

public class BackupProgressBarManager implements IProgressBarManager {

	/**
	 * Bound to the main looper so that progress updates posted from the background loops reach the
	 * view on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Core managers are fetched once at construction; they supply the local and server item counts
	 * used as the progress maximum.
	 */
	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
	private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	private SyncLauncher syncLauncher = null; // 同步,下载，上传，获取服务器数据

	/**
	 * Must be set through setProgressBar before showProgressBar, because init and every show
	 * method call it directly.
	 */
	private BackupProgressBar mBackupProgressBar;
	private WeakReference<Activity> weakActivity; // 处理回收保存当前activity

	/**
	 * Total step count and the denominator of every reported fraction; it is at least 100 once the
	 * slow loop starts.
	 */
	private int max = 0;
	/**
	 * Where the slow loop stops, about 97% of max, so the rest is left for continueProgressBar.
	 */
	private int max2 = 0;
	/**
	 * Last step the slow loop reached; continueProgressBar resumes from here.
	 */
	private int pos = 0;

	SyncMetadata.SyncType syncType;

	private void init(Activity activity, String msg) {
		mBackupProgressBar.initProgress(activity, msg);
	}

	public BackupProgressBarManager setProgressBar(BackupProgressBar mBackupProgressBar) {
		this.mBackupProgressBar = mBackupProgressBar;
		return this;
	}

	/**
	 * Multiplier for the slow loop's 300 ms step delay, set per sync type by initWeight; 0.3 gives
	 * 90 ms steps.
	 */
	private float weight = 1;

	public void doUpdateProgress() {
		// Example: max 200 gives max2 = 200 - 6 = 194, so the loop posts fractions up to 193/200.
		if (max < 100) {
			max = 100;
		}
		max2 = max - (int) (max * 0.03f);

		new Runner<Object>(new BackgroundJob() {

			@Override
			public void prepare(Runner.Info info) {
			}

			@Override
			public Object run(Runner.Info info) {
				for (int i = 0; i < max2; i++) {
					try {
						int dur = (int) (300 * weight);
						Thread.sleep(dur);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Either flag ends the loop between sleeps, so a stop takes effect within one
					// step delay.
					if (gotoContinueProgress) {
						break;
					}
					if (endProgress) {
						break;
					}
					// pos is read when the posted runnable runs, so a post may show a later step
					// than the one that queued it.
					pos = i;
					handler.post(new Runnable() {

						@Override
						public void run() {
							mBackupProgressBar.updateProgress(weakActivity.get(), ((double) pos / max));
						}
					});
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object value) {

			}
		}).execute();

	}

	/**
	 * Set by continueProgressBar and endProgressBar, read by the slow loop on its worker, and
	 * reset by showProgressBar.
	 */
	private boolean gotoContinueProgress = false;
	private boolean endProgress = false;

	public void continueProgressBar(final Closure closure) {
		// Raised first so the slow loop quits instead of posting over the fast fill.
		gotoContinueProgress = true;
		new Runner<Object>(new BackgroundJob() {

			@Override
			public void prepare(Runner.Info info) {

			}

			@Override
			public Object run(Runner.Info info) {
				// Step size grows with the remaining distance to keep the 20 ms fill short: max
				// 1000 and pos 300 leave 700, so key is 10 and the fill takes 70 steps, about 1.4
				// s.
				int key = 2;
				if (max - pos > 200) {
					key = 5;
				}
				if (max - pos > 500) {
					key = 10;
				}
				if (max - pos > 1000) {
					key = 20;
				}
				if (max - pos > 2000) {
					key = 30;
				}
				// Runs while i <= max, so the last posted fraction falls short of 1 when the
				// remaining count is not a multiple of key.
				for (int i = pos; i <= max; i = i + key) {
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Copied to a final local because the runnable runs later and needs this
					// step's value.
					final double j = i;
					handler.post(new Runnable() {

						@Override
						public void run() {
							mBackupProgressBar.updateProgress(weakActivity.get(), (j / max));
						}
					});
				}
				FileUtils.appendMethod("syncProgressBarManager#continueProgressBar#end==============");
				return null;
			}

			@Override
			public void onComplete(final Runner.Info info, Object value) {
				// The callback is skipped once the activity has been collected.
				if (weakActivity.get() == null) {
					return;
				}
				if (closure != null) {
					FileUtils.appendMethod("syncProgressBarManager#continueProgressBar#onPostExecute==============");
					closure.execute(null);
				}
			}
		}).execute();

	}

	/**
	 * Stops the slow loop where it is, without filling the bar or running any callback.
	 */
	public void endProgressBar() {
		endProgress = true;
	}

	public void showProgressBar(Activity activity, SyncMetadata.SyncType syncType, String msg) {
		SyncMetadata.SyncType st = syncType;
		// Incremental uploads and downloads are shown as a slow sync when the slow-sync preference
		// is on; the stored type then drives both the weight and the item count.
		if (syncType == SyncMetadata.SyncType.INCREMENT_DOWNLOAD || syncType == SyncMetadata.SyncType.INCREMENT_UPLOAD) {
			if (syncType != SyncMetadata.SyncType.OPEN_MEMBERSHIP_SLOW_SYNC) {
				boolean isSlowSync = preferenceKeyManager.getSyncSetting().slowSyncState().get();
				if (isSlowSync) { // 标记为慢同步
					st = SyncMetadata.SyncType.SLOW_SYNC;
				}
			}
		}

		// Must run before setMaxTaskAndUpdateProgress, which depends on weakActivity, syncType and
		// syncLauncher being set here.
		this.weakActivity = new WeakReference<Activity>(activity);
		this.syncType = st;
		// Cleared so the slow loop of a new run is not stopped at once by the previous run's flags.
		this.gotoContinueProgress = false;
		this.endProgress = false;
		this.pos = 0;
		this.syncLauncher = new SyncLauncher(activity);
		// initWeight runs after init, so the bar is initialized a second time, with the label
		// chosen for the type.
		init(activity, msg);
		initWeight();
	}

	/**
	 * Maps the settled sync type to a delay weight and a fixed label; a type not listed keeps the
	 * previous weight and label.
	 */
	private void initWeight() {
		switch (syncType) {
		case SYNC:
			showSyncContact();
			break;
		case UPLOAD:
			showUploadContact();
			break;
		case DOWNLOAD:
			showDownloadContact();
			break;
		case INCREMENT_DOWNLOAD:
			showIncreaseDownloadContact();
			break;
		case INCREMENT_UPLOAD:
			showIncreaseUploadContact();
			break;
		case SLOW_SYNC:
			showSlowSyncContact();
			break;

		case UPLOAD_SMS:
			showUploadMessage();
			break;
		case DOWNLOAD_SMS:
			showDownloadMessage();
			break;
		case UPLOAD_CALLLOG:
			showUploadCall();
			break;
		case DOWNLOAD_CALLLOG:
			showDownloadCall();
			break;
		case GHOST_UPLOAD:
			showUploadGhost();
			break;
		case GHOST_DOWNLOAD:
			showDownloadGhost();
			break;
		case OPEN_MEMBERSHIP_SLOW_SYNC:
			showSlowSyncContact();
			break;
		default:
			break;
		}
	}

	private void showDownloadGhost() {
		weight = 1;
		mBackupProgressBar.initProgress(weakActivity.get(), "下载中");
	}

	private void showUploadGhost() {
		weight = 1f;
		mBackupProgressBar.initProgress(weakActivity.get(), "上传中");
	}

	private void showSlowSyncContact() {
		weight = 1f;
		mBackupProgressBar.initProgress(weakActivity.get(), "同步中");
	}

	private void showSyncContact() {
		weight = 0.3f;
		mBackupProgressBar.initProgress(weakActivity.get(), "同步中");
	}

	private void showDownloadContact() {
		weight = 0.9f;
		mBackupProgressBar.initProgress(weakActivity.get(), "下载中");
	}

	private void showUploadContact() {
		weight = 0.15f;
		mBackupProgressBar.initProgress(weakActivity.get(), "上传中");
	}

	/**
	 * This is reached only when showProgressBar kept the incremental type, which means the
	 * slow-sync preference was off when it checked.
	 */
	private void showIncreaseUploadContact() {
		boolean isSlowSync = preferenceKeyManager.getSyncSetting().slowSyncState().get();
		if (isSlowSync) { // 标记为慢同步
			weight = 1f;
		} else {
			weight = 0.15f;
		}
		mBackupProgressBar.initProgress(weakActivity.get(), "上传中");
	}

	private void showIncreaseDownloadContact() {
		boolean isSlowSync = preferenceKeyManager.getSyncSetting().slowSyncState().get();
		if (isSlowSync) { // 标记为慢同步
			weight = 1f;
		} else {
			weight = 0.15f;
		}
		mBackupProgressBar.initProgress(weakActivity.get(), "下载中");
	}

	private void showUploadMessage() {
		weight = 0.3f;
		mBackupProgressBar.initProgress(weakActivity.get(), "上传中");
	}

	private void showDownloadMessage() {
		weight = 0.6f;
		mBackupProgressBar.initProgress(weakActivity.get(), "下载中");
	}

	private void showUploadCall() {
		weight = 0.2f;
		mBackupProgressBar.initProgress(weakActivity.get(), "上传中");
	}

	private void showDownloadCall() {
		weight = 0.6f;
		mBackupProgressBar.initProgress(weakActivity.get(), "下载中");
	}

	/**
	 * Asks the server for its counts through syncLauncher only when an account exists; the counts
	 * read afterwards come from preferences in either case.
	 */
	private void setServerCountPreference() {
		if (CoreManagerFactory.getInstance().getAccountManager().hasAccount() != null) {
			SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
			syncLauncher.getServerCount(SyncMetadata.SyncType.GET_SERVER_COUNT, syncDataManager.buildSyncParams());
		}
	}

	/**
	 * Counts the items for the current sync type in a background job, then starts the slow loop.
	 */
	public void setMaxTaskAndUpdateProgress() {
		new Runner<Object>(new BackgroundJob() {

			@Override
			public void prepare(Runner.Info info) {

			}

			@Override
			public Object run(Runner.Info info) {
				switch (syncType) {
				// Two-way types add local contacts to the server contact count; for example, 120
				// local and 380 on the server give max 500.
				case SYNC:
					setServerCountPreference();
					max = addressBookManager.getClientContactLength();
					max = max + preferenceKeyManager.getContactSettings().serverContactLength().get();
					break;
				case DOWNLOAD:
					max = preferenceKeyManager.getContactSettings().serverContactLength().get();
					break;
				case UPLOAD:
					max = addressBookManager.getClientContactLength();
					break;
				case INCREMENT_UPLOAD:
					boolean isSlowSync = preferenceKeyManager.getSyncSetting().slowSyncState().get();
					if (!isSlowSync) {
						max = addressBookManager.getClientContactLength();
					} else {
						setServerCountPreference();
						max = addressBookManager.getClientContactLength();
						max = max + preferenceKeyManager.getContactSettings().serverContactLength().get();
					}
					break;
				case SLOW_SYNC:
					setServerCountPreference();
					max = addressBookManager.getClientContactLength();
					max = max + preferenceKeyManager.getContactSettings().serverContactLength().get();
					break;

				case INCREMENT_DOWNLOAD:
					boolean isSlowSync1 = preferenceKeyManager.getSyncSetting().slowSyncState().get();
					if (!isSlowSync1) {
						max = preferenceKeyManager.getContactSettings().serverContactLength().get();
					} else {
						setServerCountPreference();
						max = addressBookManager.getClientContactLength();
						max = max + preferenceKeyManager.getContactSettings().serverContactLength().get();
					}
					break;
				case UPLOAD_SMS:
					max = msgManager.findAllSms().getCount();
					break;
				case DOWNLOAD_SMS:
					setServerCountPreference();
					max = preferenceKeyManager.getContactSettings().serverSmsCount().get();
					break;
				case UPLOAD_CALLLOG:
					max = calllogManager.findClientCalllogCount();
					break;
				case DOWNLOAD_CALLLOG:
					setServerCountPreference();
					max = preferenceKeyManager.getContactSettings().serverCalllogCount().get();
					break;
				case GHOST_UPLOAD:
					// Adds the local contact and call-log counts only for the kinds whose upload
					// setting is on.
					boolean hasAddressLocal = preferenceKeyManager.getSyncSetting().uploadContactSync().get();
					if (hasAddressLocal) {
						max = max + addressBookManager.getClientContactLength();
					}
					// the SMS setting is read but not counted
					preferenceKeyManager.getSyncSetting().uploadSmsSync().get().booleanValue();
					boolean hasCallLocal = preferenceKeyManager.getSyncSetting().uploadCallSync().get();
					if (hasCallLocal) {
						max = max + calllogManager.findClientCalllogCount();
					}
					break;
				case GHOST_DOWNLOAD:
					// Reset to zero before adding the server counts for the enabled contact and
					// call-log kinds.
					max = 0;
					setServerCountPreference();
					boolean hasAddressServer = preferenceKeyManager.getSyncSetting().uploadContactSync().get();
					if (hasAddressServer) {
						max = max + preferenceKeyManager.getContactSettings().serverContactLength().get();
					}
					// the SMS setting is read but not counted
					preferenceKeyManager.getSyncSetting().uploadSmsSync().get().booleanValue();
					boolean hasCallServer = preferenceKeyManager.getSyncSetting().uploadCallSync().get();
					if (hasCallServer) {
						max = max + preferenceKeyManager.getContactSettings().serverCalllogCount().get();
					}
					break;
				case OPEN_MEMBERSHIP_SLOW_SYNC:
					setServerCountPreference();
					max = addressBookManager.getClientContactLength();
					max = max + preferenceKeyManager.getContactSettings().serverContactLength().get();
					break;
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object value) {
				// Does not start the loop once the activity is gone.
				if (weakActivity.get() == null) {
					return;
				}
				// Small counts are raised to 200 so the bar still moves in steps; for example, 40
				// items become max 200 and max2 194.
				if (max < 100) {
					max = 200;
				}
				doUpdateProgress();
			}

		}).execute();

	}
}
