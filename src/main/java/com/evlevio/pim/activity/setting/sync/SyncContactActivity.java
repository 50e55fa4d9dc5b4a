/*
 * Runs the contact sync screen, which shows the local and server contact counts, the last sync
 * time, a sync button and a header dropdown menu that opens related screens. The counts live in
 * preference values. Background jobs fill them: the local count comes from the address book and
 * the server count comes through the sync launcher. After that, setClientAndServerCount redraws
 * both labels from the stored values. Contact, account and sync-finish notifications arrive
 * through one listener container, which setViewListener must create before doCreate registers it.
 * Starting a sync, and opening the screen, ask the user to log in through a dialog when there is
 * no account and networkIsCtwap is false.
 */
package com.evlevio.pim.activity.setting.sync;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.LookupNetInfoActivity;
import com.evlevio.pim.activity.setting.SyncHistoryActivity;
import com.evlevio.pim.activity.setting.SyncSettingActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.listener.NotifyListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.setting.sync.SyncContactViewAdapter;
import com.evlevio.pim.ui.view.QuickDropdownAction;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.Date;

public class SyncContactActivity extends ActivityView<SyncContactViewAdapter> {

	private static final Log logger = Log.build(SyncContactActivity.class);

	private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();

	/**
	 * Sends sync and server-count requests; the end listener set in doCreate redraws both counts
	 * after each sync it runs.
	 */
	private SyncLauncher syncLauncher = new SyncLauncher(this, new SynProgressBarManager());
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	/**
	 * Background jobs post label updates through this handler, so they run on the thread that
	 * created it.
	 */
	private Handler handler;

	@Override
	protected SyncContactViewAdapter initializeAdapter() {
		toastTool = ToastTool.getToast(this);
		// A Handler built without a looper binds to the calling thread's looper, so posts from
		// worker threads run back on that thread.
		handler = new Handler();
		return new SyncContactViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final SyncContactViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.setupView(SyncContactActivity.this);
		// This must run before the registrations below, because it creates
		// adapter.notifyListenerContainer and the registrations pass that field.
		setViewListener(adapter);
		CoreManagerFactory.getInstance().getPimNotifyManager()
				.registerListener(Notify.Event.CONTACT_CHANGED, adapter.notifyListenerContainer);
		CoreManagerFactory.getInstance().getPimNotifyManager()
				.registerListener(Notify.Event.ACCOUNT_CHANGED, adapter.notifyListenerContainer);
		CoreManagerFactory.getInstance().getPimNotifyManager()
				.registerListener(Notify.Event.SYNC_FINISH, adapter.notifyListenerContainer);
		// The login prompt appears only when hasAccount returns null and networkIsCtwap is false;
		// otherwise the screen opens without asking.
		if (adapter.accountManager.hasAccount() == null && !DeviceUtils.networkIsCtwap(this)) {
			createLoginAccountDialog();
		}
		syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
			@Override
			public void end(SyncReport syncReport, SyncMetadata.SyncType type) {
				setClientAndServerCount(adapter);
			}
		});

	}

	@Override
	protected void doResume(final SyncContactViewAdapter adapter) {
		super.doResume(adapter);
		// Sets the header background to full opacity each time the screen resumes, since 255 is
		// the largest alpha value.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		// Both count jobs run on every resume, so the labels are refreshed from the address book
		// and the server each time the screen returns.
		Runner<Object> setupCountRunner = new Runner<Object>(new SetupCountAsyncJob(adapter));
		setupCountRunner.execute();
		Runner<Object> serverCountRunner = new Runner<Object>(new CheckServerCountJob(adapter));
		serverCountRunner.execute();
		refreshContactTime(adapter);

	}

	/**
	 * Throttles server-count checks: 3 * 60 * 1000 = 180000 ms. For example, a check 200000 ms
	 * after the stored time passes, stores the new time and runs the job, while a check 100000 ms
	 * after it does nothing.
	 */
	private void checkServerCount(SyncContactViewAdapter adapter) {
		long lastCheckTime = adapter.preferenceKeyManager.getSyncSetting().checkServerCountTime().get();
		long currentTime = System.currentTimeMillis();
		if (currentTime - lastCheckTime > 3 * 60 * 1000) {
			adapter.preferenceKeyManager.getSyncSetting().checkServerCountTime().set(currentTime);
			new Runner<Object>(new CheckServerCountJob(adapter)).execute();
		}
	}


	/**
	 * Splits the formatted "yyyy.MM.dd HH:mm:ss" text in two: characters 0 to 9 are the date part,
	 * index 10 is the space, and index 11 onward is the time part.
	 */
	protected void refreshContactTime(SyncContactViewAdapter adapter) {
		long lastSyncTime = adapter.syncSetting.getSyncContactLastTime().get();
		// A stored time of zero or less means no sync has happened yet, so both time views are
		// hidden.
		if (lastSyncTime > 0) {
			String syncTime = DateUtils.format(new Date(lastSyncTime), "yyyy.MM.dd HH:mm:ss");
			adapter.getModel().getSyncDateView().setVisibility(View.VISIBLE);
			adapter.getModel().getSyncTimeView().setVisibility(View.VISIBLE);
			if (StringUtils.isNotBlank(syncTime)) {
				adapter.getModel().getSyncDateView().setText(StringUtils.substring(syncTime, 0, 10));
				adapter.getModel().getSyncTimeView().setText(StringUtils.substring(syncTime, 11));
			}
		} else {
			adapter.getModel().getSyncDateView().setVisibility(View.GONE);
			adapter.getModel().getSyncTimeView().setVisibility(View.GONE);
		}
	}

	private void setViewListener(final SyncContactViewAdapter adapter) {
		setNotifyListener(adapter);
		setHeaderViewListener(adapter);
		setSyncViewListener(adapter);
	}

	private void setNotifyListener(final SyncContactViewAdapter adapter) {
		// A single listener handles all three registered events by checking the event type; any
		// other event is ignored.
		adapter.notifyListenerContainer = new NotifyListenerContainer(Notify.Mode.NOT_FILTER, new NotifyListener() {
			@Override
			public void onChanged(Notify notify) {
				if (Notify.Event.ACCOUNT_CHANGED == notify.getEvent()) {
					accountIsChanged();
				} else if (Notify.Event.SYNC_FINISH == notify.getEvent()) {
					syncFinish();
				} else if (Notify.Event.CONTACT_CHANGED == notify.getEvent()) {
					contactDataIsChanged();
				}
			}

			public void accountIsChanged() {
				// Setting the stored server counts to -1 makes setClientAndServerCount show its
				// placeholder text until the count job stores a real value.
				adapter.preferenceKeyManager.getContactSettings().serverContactLength().set(-1);
				adapter.preferenceKeyManager.getContactSettings().serverCalllogCount().set(-1);
				adapter.preferenceKeyManager.getContactSettings().serverSmsCount().set(-1);
				// The count job is started through the handler rather than directly from the
				// notification callback.
				handler.post(new Runnable() {
					@Override
					public void run() {
						new Runner<Object>(new CheckServerCountJob(adapter)).execute();
					}
				});

			}

			public void syncFinish() {
				// Reads the client count off the main thread and writes it into both the local and
				// the server count. It then posts the label redraw and the time refresh to the
				// handler.
				new AsyncTask() {
					@Override
					protected Object doInBackground(Object[] params) {
						int contactSize = adapter.addressBookManager.getClientContactLength();
						adapter.preferenceKeyManager.getContactSettings().contactLength().set(contactSize);
						adapter.preferenceKeyManager.getContactSettings().serverContactLength().set(contactSize);
						handler.post(new Runnable() {
							@Override
							public void run() {
								setClientAndServerCount(adapter);
								refreshContactTime(adapter);
							}
						});
						return null;
					}
				}.execute();
			}

			public void contactDataIsChanged() {
				// Unlike syncFinish, this updates only the local count, so the server label keeps
				// its last stored value.
				Runner<Object> setupCountRunner = new Runner<Object>(new BackgroundJob() {
					@Override
					public Object run(Runner.Info info) {
						int contactSize = adapter.addressBookManager.getClientContactLength();
						adapter.preferenceKeyManager.getContactSettings().contactLength().set(contactSize);
						logger.debug("ndk#updateClientSize finish size:%0", contactSize);
						handler.post(new Runnable() {
							@Override
							public void run() {
								setClientAndServerCount(adapter);
							}
						});
						return null;
					}

					@Override
					public void prepare(Runner.Info info) {
					}

					@Override
					public void onComplete(Runner.Info info, Object error) {
					}
				});
				setupCountRunner.execute();
			}
		});
	}

	private void setHeaderViewListener(final SyncContactViewAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 右侧扩展菜单
		adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu is rebuilt on every tap and kept in a field so each entry's handler can
				// dismiss it after acting.
				quickAddAction = new QuickDropdownAction(adapter.getModel().getHeaderView().getRightView())
						.appendChild(R.drawable.ic_add_contact, "通讯备份", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(SyncContactActivity.this, SyncHomeActivity.class);
								startActivity(intent);
								quickAddAction.dismiss();
							}
						}).appendChild(R.drawable.ic_add_contact, "一键换机", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(SyncContactActivity.this, SyncChangeMobileActivity.class);
								startActivity(intent);
								quickAddAction.dismiss();
							}
						}).appendChild(R.drawable.ic_add_contact, "同步设置", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(SyncContactActivity.this, SyncSettingActivity.class);
								startActivity(intent);
								quickAddAction.dismiss();
							}
						}).appendChild(R.drawable.ic_add_contact, "操作日志", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The history screen opens only when at least one sync report
								// exists; otherwise a toast is shown. The menu is dismissed in
								// both cases.
								if (adapter.syncDataManager.findSyncReport().size() == 0) {
									toastTool.showMessage("您尚未进行任何同步操作!");
								} else {
									Intent intent = new Intent(SyncContactActivity.this, SyncHistoryActivity.class);
									startActivity(intent);
								}
								quickAddAction.dismiss();
							}
						}).appendChild(R.drawable.ic_add_contact, "官方网站", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(SyncContactActivity.this, LookupNetInfoActivity.class);
								startActivity(intent);
								quickAddAction.dismiss();
							}
						});
				quickAddAction.show(QuickDropdownAction.Position.BOTTOM, false);
			}
		});
	}

	private QuickDropdownAction quickAddAction;
	ToastTool toastTool;

	private void setSyncViewListener(final SyncContactViewAdapter adapter) {
		adapter.getModel().getTextSync().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The template checks for an account on the main thread first and reaches doRun
				// only when that check passes.
				new SyncLauncherTemplate(adapter) {
					@Override
					protected void doRun() {
						// The slowSyncState preference chooses a SLOW_SYNC or a regular SYNC, and
						// both use freshly built sync parameters.
						if (preferenceKeyManager.getSyncSetting().slowSyncState().get()) {
							syncLauncher.launch(SyncMetadata.SyncType.SLOW_SYNC,
									syncDataManager.buildSyncParams());
						} else {
							syncLauncher.launch(SyncMetadata.SyncType.SYNC, syncDataManager.buildSyncParams());
						}
					}
				}.execute();
			}
		});
	}

	/**
	 * A negative stored local count is shown as "0", and a negative server count is shown as a
	 * placeholder text instead of a number. For example, -1 after an account change displays the
	 * placeholder.
	 */
	private void setClientAndServerCount(SyncContactViewAdapter adapter) {
		adapter.getModel().getBotLocalCountView().setText("" + ""
				+ (adapter.preferenceKeyManager.getContactSettings().contactLength().get() < 0 ? "0"
				: String.valueOf(adapter.preferenceKeyManager.getContactSettings().contactLength().get())));

		adapter.getModel().getBotServerCountView().setText("" + ""
				+ (adapter.preferenceKeyManager.getContactSettings().serverContactLength().get() < 0 ? "未知"
				: String.valueOf(adapter
				.preferenceKeyManager.getContactSettings().serverContactLength().get())));
	}

	@Override
	protected void doDestory(SyncContactViewAdapter adapter) {
		super.doDestory(adapter);
		finish();
	}

	/**
	 * Subclasses supply doRun; execute always goes through the account check before doRun can run.
	 */
	private abstract class SyncLauncherTemplate {
		SyncContactViewAdapter adapter;

		public SyncLauncherTemplate(SyncContactViewAdapter adapter) {
			this.adapter = adapter;
		}

		protected final void execute() {
			this.launcherPim2Account();
		}

		/** On the main thread: asks for login when there is no account, otherwise runs doRun(). */
		private final void launcherPim2Account() {
			// Posting to the main looper keeps the dialog and doRun on the UI thread, whatever
			// thread calls execute.
			Handler pim2EmailHandler = new Handler(Looper.getMainLooper());
			pim2EmailHandler.post(new Runnable() {
				@Override
				public void run() {
					if (adapter.accountManager.hasAccount() == null && !DeviceUtils.networkIsCtwap(SyncContactActivity.this)) {
						createLoginAccountDialog();
					} else {
						doRun();
					}
				}
			});
		}

		protected abstract void doRun();
	}

	/**
	 * Asks for the server count only when an account exists, but onComplete redraws the labels
	 * either way, using whatever value is stored.
	 */
	class CheckServerCountJob implements BackgroundJob {
		SyncContactViewAdapter adapter;

		public CheckServerCountJob(SyncContactViewAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public Object run(Runner.Info info) {
			if (adapter.accountManager.hasAccount() != null) {
				syncLauncher.launchCount(SyncMetadata.SyncType.GET_SERVER_COUNT, syncDataManager.buildSyncParams());
			}
			return null;
		}

		@Override
		public void prepare(Runner.Info info) {
		}

		@Override
		public void onComplete(Runner.Info info, Object error) {
			setClientAndServerCount(adapter);
		}
	}

	/**
	 * Stores the address book's local contact count, and onComplete then redraws both labels from
	 * the stored values.
	 */
	class SetupCountAsyncJob implements BackgroundJob {
		SyncContactViewAdapter adapter;

		public SetupCountAsyncJob(SyncContactViewAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public Object run(Runner.Info info) {
			int contactSize = adapter.addressBookManager.getClientContactLength();
			adapter.preferenceKeyManager.getContactSettings().contactLength().set(contactSize);
			return null;
		}

		@Override
		public void prepare(Runner.Info info) {
		}

		@Override
		public void onComplete(Runner.Info info, Object error) {
			setClientAndServerCount(adapter);
		}
	}

	/**
	 * The positive button dismisses the dialog and opens SecurityCodeLoginActivity; the negative
	 * button only dismisses it.
	 */
	protected void createLoginAccountDialog() {
		DialogFactory.createMessageDialog(SyncContactActivity.this, 0, "登录天翼帐号",
				getResources().getString(R.string.login_account_dialog_message), "立即登录", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						startActivity(new Intent(SyncContactActivity.this, SecurityCodeLoginActivity.class));
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
}
