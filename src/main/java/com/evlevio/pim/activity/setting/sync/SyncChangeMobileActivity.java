/*
 * Runs a one-tap whole-device transfer: either upload phone data to the cloud, replacing the cloud
 * copy, or download cloud data onto the phone, replacing local data. Each row first passes through
 * SyncLauncherTemplate, which checks for an account. It then shows a confirmation dialog, an
 * optional dialog for choosing items, and finally calls startGhost. startGhost checks
 * connectivity, shows a progress bar and runs a sync executor in a background Runner, posting
 * progress and failures back through the main-thread handler. The shared isError flag decides
 * whether onComplete records the finish time and opens the result screen, or whether only the
 * error dialog is shown.
 */
package com.evlevio.pim.activity.setting.sync;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.ContactBackupResultActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.behavior.Behavior;
import com.evlevio.pim.core.flow.executer.Executor;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncParams;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.exception.SqliteApplyBatchException;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.ContextConfig;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.net.HttpException;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.manager.SynProgressBarManager;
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
import com.evlevio.pim.ui.adapter.setting.sync.SyncChangeMobileViewAdapter;
import com.evlevio.pim.ui.adapter.setting.sync.SyncChangeMobileViewAdapter.PromptListen;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.Date;
import java.util.List;

/**
 * The adapter supplies the header, the two transfer rows, the account manager and the sync
 * settings that this activity wires up and reads.
 */
public class SyncChangeMobileActivity extends ActivityView<SyncChangeMobileViewAdapter> {

	private static final Log logger = Log.build(SyncChangeMobileActivity.class);
	private SyncChangeMobileViewAdapter adapter;
	// 同步常用数据
	AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private SyncManager syncManager = new DefaultSyncManager();
	private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private SynProgressBarManager progressBarManager = new SynProgressBarManager();
	/**
	 * Bound to the main looper, so the background job, its progress listener and its exception
	 * handler make every view and toast change on the UI thread through this handler.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Set by the exception handler, both on the worker thread and in its posted runnable, and
	 * reset to false at the start of each run. onComplete reads it to skip the success path after
	 * any failure.
	 */
	private boolean isError = false;
	protected PowerManager pm;
	public WakeLock syncWakeLock;

	@Override
	protected SyncChangeMobileViewAdapter initializeAdapter() {
		// Fetched here rather than in a field initializer, because getSystemService can only be
		// called once the activity is attached to its context.
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

		adapter = new SyncChangeMobileViewAdapter(this, null);
		return adapter;
	}

	@Override
	protected void doCreate(Bundle bundle, final SyncChangeMobileViewAdapter adapter) {
		// Views are set up and rows added before setViewListener, which takes the header and row
		// views from the adapter model to attach click handlers.
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.setupView(this);
		adapter.addItemView();
		setViewListener(adapter);
	}

	@Override
	protected void doResume(SyncChangeMobileViewAdapter adapter) {
		super.doResume(adapter);
		adapter.setupOnResumeView(this);
		// Makes the header background fully opaque (alpha 255 of 255) on every resume.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		// Checked on each resume, so coming back from the login screen without an account shows
		// the login prompt again.
		if (adapter.accountManager.hasAccount() == null) {
			createLoginAccountDialog();
		}
	}

	private void setViewListener(SyncChangeMobileViewAdapter adapter) {

		setupGhostViewListener(adapter);

	}

	private void setupGhostViewListener(final SyncChangeMobileViewAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SyncChangeMobileActivity.this.finish();
			}
		});

		adapter.getModel().getOneKeyUploadItemRow().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The template checks the account before doRun, so without an account the
				// confirmation dialog never appears.
				new SyncLauncherTemplate(adapter) {
					@Override
					protected void doRun() {
						DialogFactory.createConfirmDialog(SyncChangeMobileActivity.this, "是否一键上传？", "本操作会将手机数据上传到云端并覆盖云端数据",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// When isCheckAlert is false, the user first picks which
										// data to back up and the upload starts from the choice
										// dialog's finish callback; otherwise it starts at once.
										// The local contact count is passed to the choice dialog.
										if (!adapter.isCheckAlert) {
											adapter.createChooseDialog(SyncChangeMobileActivity.this,
													SyncType.GHOST_UPLOAD, "请选择备份的信息",
													addressBookManager.getClientContactLength(), new PromptListen() {

														@Override
														public void finish() {
															setGhostUpload();
														}
													});
										} else {
											setGhostUpload();
										}

									}
								}, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
					}

				}.execute();
			}
		});

		adapter.getModel().getOneKeyLoadingItemRow().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new SyncLauncherTemplate(adapter) {

					@Override
					protected void doRun() {
						DialogFactory.createConfirmDialog(SyncChangeMobileActivity.this, "是否一键下载？", "本操作会将云端数据下载到手机并覆盖手机数据",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										if (!adapter.isCheckAlert) {
											// Download passes 0 where upload passes the local
											// contact count.
											adapter.createChooseDialog(SyncChangeMobileActivity.this,
													SyncType.GHOST_DOWNLOAD, "请选择恢复的信息", 0, new PromptListen() {

														@Override
														public void finish() {
															setGhostDownload();
														}
													});
										} else {
											setGhostDownload();
										}

									}
								}, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
					}

				}.execute();
			}
		});

	}

	/**
	 * @Description 一键上传
	 */
	final void setGhostUpload() {
		startGhost(SyncType.GHOST_UPLOAD);
	}

	/**
	 * @Description 一键下载
	 */
	final void setGhostDownload() {
		startGhost(SyncType.GHOST_DOWNLOAD);
	}


	/**
	 * @Description 一键同步
	 *
	 * @param syncType
	 */
	private void startGhost(final SyncType syncType) {
		// Keeps the screen on while the transfer runs.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// With no connection, only a toast is posted and the method returns before any progress
		// bar or background job is created.
		if (!Connection.checkConnection(SyncChangeMobileActivity.this)) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					ToastTool.getToast(SyncChangeMobileActivity.this).showMessage("网络未连接");
				}
			});
			return;
		}
		// A new progress bar manager is made for each run, so the posted callbacks of this run
		// update the bar shown here.
		progressBarManager = new SynProgressBarManager();
		progressBarManager.showProgressBar(SyncChangeMobileActivity.this, syncType, "网络连接中...");
		isError = false;
		Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
			@Override
			public void prepare(Info info) {

			}

			@Override
			public Object run(Info info) {
				float[] weights = null;

				if (syncType == SyncType.GHOST_UPLOAD) {
					// One weight per executor step, and each list sums to 1.0. Upload is
					// 0.05+0.05+4×0.15+0.30 and download is 4×0.05+3×0.1+2×0.05+2×0.2. Any type
					// other than upload gets the eleven-step list.
					weights = new float[] { 0.05f, 0.05f, 0.15f, 0.15f, 0.15f, 0.15f, 0.30f };
				} else {
					weights = new float[] { 0.05f, 0.05f, 0.05f, 0.05f, 0.1f, 0.1f, 0.1f, 0.05f, 0.05f, 0.2f, 0.2f };
				}

				Behavior.MultiStepProgressListener progressListener = new Behavior.MultiStepProgressListener(weights) {
					@Override
					public void onProgress(String run, int progress, int max) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								progressBarManager.setMaxTaskAndUpdateProgress();
							}
						});
					}
				};

				Executor.ExceptionHandler exceptionHandler = new Executor.ExceptionHandler() {

					@Override
					public void handle(Executor executor, final Exception exception) {
						// Set here on the worker thread as well as in the posted runnable, so the
						// flag is raised before handle returns rather than only when the UI thread
						// reaches the runnable. That runnable then closes the bar and shows the
						// error dialog.
						isError = true;

						exception.printStackTrace();
						handler.post(new Runnable() {

							@Override
							public void run() {
								progressBarManager.endProgressBar();
								isError = true;
								createSyncErrorDialog(syncType, exception);

							}
						});
					}

				};

				// Runs the executor for this sync type with the listener and handler attached, on
				// a generation context built from createSyncParams. Its return value becomes the
				// Runner's result, which onComplete does not read.
				return syncManager.buildSyncExecutor(syncType).setProgressListener(progressListener)
						.setExceptionHandler(exceptionHandler)
						.run(syncManager.createGenerationContext(syncType, createSyncParams()));
			}

			@Override
			public void onComplete(Info info, Object result) {
				// Success path, taken only when no exception was reported during the run.
				if (!isError) {

					// Any failure while formatting or saving the time is printed and swallowed, so
					// the view is still refreshed and the success flow continues.
					try {
						StringBuilder time = new StringBuilder();

						// The stored value is the direction label, '$', a timestamp in yyyy/MM/dd
						// HH:mm:ss, and a final '$'. Both directions write into
						// ghostUploadLastTime.
						time.append(syncType.equals(SyncType.GHOST_UPLOAD) ? "一键上传$" : "一键下载$");
						Date date = new Date(System.currentTimeMillis());
						String pattern = "yyyy/MM/dd HH:mm:ss";
						time.append((DateUtils.format(date, pattern)) + "$");
						adapter.syncSetting.ghostUploadLastTime().set((time.toString()));
					} catch (Exception e) {
						e.printStackTrace();
					}
					adapter.setupGhostView(SyncChangeMobileActivity.this);

					// The result screen is opened from the progress bar's completion closure
					// rather than directly here.
					progressBarManager.continueProgressBar(new Closure() {

						@Override
						public boolean execute(Object o) {
							createSyncSuccssDialog(syncType);
							return false;
						}
					});

				}
			}
		});
		runner.execute();
	}

	/**
	 * @Description 同步成功对话框
	 *
	 */
	private void createSyncSuccssDialog(final SyncType type) {
		// Reports are looked up in doInBackground, and the counts it fills are read in
		// onPostExecute on the UI thread.
		new AsyncTask<Void, Void, Void>() {
			int contractSize = 0;
			int smsSize = 0;
			int callSize = 0;

			@Override
			protected Void doInBackground(Void... params) {
				List<SyncReport> reports = syncDataManager.findSyncReport();
				// Reports are read by position: index 0 is contacts, 1 is messages and 2 is call
				// logs. Upload counts what the client sent and download what the server received.
				// A missing position leaves its count at 0; for example, two reports give callSize
				// 0.
				if (reports != null && reports.size() > 0) {
					SyncReport contractReport = reports.get(0);
					contractSize = type == SyncType.GHOST_UPLOAD ? contractReport.getClientSent()
							: contractReport.getServerReceive();
				}

				if (reports != null && reports.size() > 1) {
					SyncReport smsReport = reports.get(1);
					smsSize = type == SyncType.GHOST_UPLOAD ? smsReport.getClientSent() : smsReport.getServerReceive();
				}

				if (reports != null && reports.size() > 2) {
					SyncReport callReport = reports.get(2);
					callSize = type == SyncType.GHOST_UPLOAD ? callReport.getClientSent()
							: callReport.getServerReceive();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {

				// A null type stops here without opening the result screen.
				if (type == null) {
					return;
				}
				Intent intent = new Intent(SyncChangeMobileActivity.this, ContactBackupResultActivity.class);
				String content = "";
				// Tab index is 1 for upload and 2 for download. Any other type keeps index 1 with
				// empty content.
				int index = 1;
				if (type == SyncType.GHOST_UPLOAD) {
					index = 1;
					content = "已上传" + contractSize + "个联系人、" + smsSize + "条短信、" + callSize + "条通话记录到云端。\n" + "您现在可以使用新手机下载您备份的通讯数据。";
				} else if (type == SyncType.GHOST_DOWNLOAD) {
					index = 2;
					content = "已下载" + contractSize + "个联系人、" + smsSize + "条短信，" + callSize + "条通话记录到手机。";
				}

				intent.putExtra("extra_tab_index", index);
				intent.putExtra("extra_message_content", content);
				startActivity(intent);

			}
		}.execute();
	}

	/**
	 * @Description 同步失败对话框
	 *
	 */
	private void createSyncErrorDialog(SyncType type, Exception exception) {
		// These defaults stay when the type is neither direction or the exception matches none of
		// the listed classes.
		String title = "失败";
		String message = "您的网络不稳定，请稍后再试!";
		if (type == SyncType.GHOST_UPLOAD) {
			title = "备份失败";
		} else if (type == SyncType.GHOST_DOWNLOAD) {
			title = "恢复失败";
		}

		// Checked from top to bottom, so an exception that is an instance of several listed
		// classes gets the message of the first match.
		if (exception instanceof SlowSyncException) {
			message = "您的网络不稳定，请稍后再试!";
		} else if (exception instanceof UnauthorizedException) {
			message = "服务器认证失败，请重新登录帐户!";
		} else if (exception instanceof BadRequestException) {
			message = "服务器不接受请求的数据,请检查!";
		} else if (exception instanceof MethodNotAllowedException) {
			message = "您的网络不稳定，请稍后再试!";
		} else if (exception instanceof LengthRequiredException) {
			message = "您的网络不稳定，请稍后再试!";
		} else if (exception instanceof PlatformException) {
			message = "您的网络不稳定，请稍后再试!";
		} else if (exception instanceof SqliteApplyBatchException) {
			message = "添加联系人失败，请检查联系人权限！";
		} else if (exception instanceof ServerNoContactException) {
			message = "您云端的联系人为空，请先同步或上传通讯录后再进行下载操作！";
		} else if (exception instanceof ServerNoCallException) {
			message = "您云端的通话记录为空！";
		} else if (exception instanceof ClientNoContactException) {
			message = "手机终端联系人为空,请执行同步或者下载操作。";
		} else if (exception instanceof ClientNoCallException) {
			message = "手机终端通话记录为空,请执行下载操作。";
		} else if (exception instanceof HttpException) {
			message = "手机网络故障,请稍候再试!";
		} else if (exception instanceof UnknowException) {
			message = "您的网络不稳定，请稍后再试!";
		}
		// The message is shown in a TextView with 18dp text in the sync content colour. The
		// dialog's only button just dismisses it.
		TextView text = new TextView(this);
		text.setTextColor(getResources().getColor(R.color.sync_content_color));
		text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		text.setText(message);
		DialogFactory.createConfirmDialog(SyncChangeMobileActivity.this, title, text, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * @Description 调用云同步API参数
	 */
	private SyncParams createSyncParams() {
		// Starts from base parameters built by the sync data manager, then attaches a
		// ContextConfig that chooses which kinds of data the run covers.
		SyncParams params = syncDataManager.buildSyncParams();
		ContextConfig config = new ContextConfig();
		// Contacts and call logs follow the upload settings; messages are always off.
		config.setEnableContact(preferenceKeyManager.getSyncSetting().uploadContactSync().get());
		// the SMS setting is read, but message sync stays disabled
		preferenceKeyManager.getSyncSetting().uploadSmsSync().get().booleanValue();
		config.setEnableMessage(false);
		config.setEnableCallLog(preferenceKeyManager.getSyncSetting().uploadCallSync().get());
		params.setContextConfig(config);
		return params;
	}

	/**
	 * @Description 创建登录账号对话框
	 */
	protected void createLoginAccountDialog() {
		// The confirm button opens the security-code login screen. Cancel only dismisses, leaving
		// the user on this screen without an account.
		DialogFactory.createMessageDialog(this, 0, "登录天翼帐号",
				getResources().getString(R.string.login_account_dialog_message), "立即登录", "取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						startActivity(new Intent(SyncChangeMobileActivity.this, SecurityCodeLoginActivity.class));
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Gate used by both transfer rows: execute posts to the main looper, then runs doRun only when
	 * an account exists and otherwise shows the login dialog.
	 */
	abstract class SyncLauncherTemplate {
		SyncChangeMobileViewAdapter adapter;

		public SyncLauncherTemplate(SyncChangeMobileViewAdapter adapter) {
			this.adapter = adapter;
		}

		protected final void execute() {
			launcherPim2Account();
		}

		/**
		 * @Description 登录帐号
		 */
		private final void launcherPim2Account() {
			// Posting to the main looper makes the account check and any dialog run on the UI
			// thread, whatever thread calls execute.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (adapter.accountManager.hasAccount() == null) {
						createLoginAccountDialog();
					} else {
						doRun();
					}
				}
			});
		}

		protected abstract void doRun();
	}

	@Override
	protected void doDestory(final SyncChangeMobileViewAdapter adapter) {
		// Only delegates to the base class; nothing here is released.
		super.doDestory(adapter);

	}
}
