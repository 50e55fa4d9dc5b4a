/*
 * Activity for a three-panel wizard that turns on unlimited recovery for the signed-in account. A
 * "next" click goes through SyncLauncherTemplate, which checks on the main thread that an account
 * exists: without one it shows the login dialog, and with one it runs doRun. doRun reads the
 * stored slow-sync flag. If the flag is set, it first runs an incremental upload, captures local
 * contacts when the upload starts, and writes a local backup record when it ends. After that, or
 * straight away if the flag is clear, openUnlimitedRecoverRunner calls the recovery service in the
 * background behind a loading dialog. Success saves the membership flag, refreshes member info and
 * shows the finish panel; failure shows the first panel again.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.manager.impl.DefaultUnlimitedRecoveryManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.manager.UnlimitedTimeMachineSyncLauncher;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.setting.TimeMachineUnlimitedStepsViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 无限次时光倒流向导 */
public class TimeMachineUnlimitedStepsActivity extends ActivityView<TimeMachineUnlimitedStepsViewAdapter> {

	private TimeMachineUnlimitedStepsViewAdapter adapter;
	private int currentStep = 1;
	private UnlimitedTimeMachineSyncLauncher syncLauncher = new UnlimitedTimeMachineSyncLauncher(this);
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
	protected SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
	public SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Panel numbers passed to showCurrentStep; this class only passes steps[0] (1, first panel)
	 * and steps[2] (3, finish), so panel 2 is never selected here.
	 */
	private final int[] steps = { 1, 2, 3 };

	@Override
	protected TimeMachineUnlimitedStepsViewAdapter initializeAdapter() {
		// Kept in a field as well as returned, because showCurrentStep and other callbacks read
		// the field rather than the doCreate parameter.
		adapter = new TimeMachineUnlimitedStepsViewAdapter(this, null);
		return adapter;
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
			final TimeMachineUnlimitedStepsViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		// Listeners are attached to views from the adapter's model, so they are wired after
		// setup() has run.
		setupListner(adapter);
		adapter.initView();
	}

	private void setupListner(final TimeMachineUnlimitedStepsViewAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		adapter.getModel().getBtUnlimitedRecoverNext().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backupData(adapter);
			}
		});
		
		adapter.getModel().getBtUnlimitedRecoverHowtouse().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TimeMachineUnlimitedStepsActivity.this, WebViewActivity.class);
				intent.putExtra("intent_web_url","http://help.example/ClientHelp/index.html");
				intent.putExtra("intent_web_title", "云端无限次时光倒流");
				startActivity(intent);
			}
		});
		
		adapter.getModel().getBtUnlimitedRecoverMoreEquity().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TimeMachineUnlimitedStepsActivity.this, VIPMemberCenterActivity.class);
				// Passes on the "level" extra this activity was started with, as "vip", using 2
				// when it is absent.
				intent.putExtra("vip", getIntent().getIntExtra("level", 2));
				startActivity(intent);
			}
		});

	}

	private void backupData(final TimeMachineUnlimitedStepsViewAdapter adapter) {
		// Drops rapid repeat taps so one click cannot start two syncs or two activation calls.
		if (ClickUtils.isFastClick()) {
			return;
		}

		new SyncLauncherTemplate(adapter) {

			// Shared between the two listeners: filled in start(), read in end(). It stays null if
			// start() never fires, and saveLocationcontact then writes nothing.
			LocalContactsInfo localContactsInfo = null;
			//是否为第一次手动备份
			boolean slowstate = preferenceKeyManager.getSyncSetting().slowSyncState().get();

			@Override
			protected void doRun() {
				if (slowstate) {
					syncLauncher.setSyncStartListener(new UnlimitedTimeMachineSyncLauncher.SyncStartListener() {

						@Override
						public void start() {
							// 离线备份时需要记录本的联系人
							localContactsInfo = LocalContactsInfo.getInstance();
							localContactsInfo.reFlashContactList();
						}
					});

					syncLauncher.setSyncEndListener(new UnlimitedTimeMachineSyncLauncher.SyncEndListener() {
						@Override
						public void end(SyncReport syncReport, SyncMetadata.SyncType syncType) {
							if (slowstate) {
								saveLocationcontact(localContactsInfo);
								openUnlimitedRecoverRunner();

							}
						}

					});
					// Activation here happens only from the end listener, after this incremental
					// upload finishes, so the backup record is saved before the service call.
					syncLauncher.launch(SyncMetadata.SyncType.INCREMENT_UPLOAD, syncDataManager.buildSyncParams());
				} else {
					openUnlimitedRecoverRunner();
				}

			}

		}.execute();
	}

	/**
	 * 保存本地联系人
	 */
	private void saveLocationcontact(final LocalContactsInfo localContactsInfo) {
		new Runner<>(new BackgroundJob() {
			@Override
			public void prepare(Runner.Info job) {

			}

			@Override
			public Object run(Runner.Info job) {

				// A null snapshot means no contacts were captured, so no backup record is added.
				if (localContactsInfo != null) {
					Date date = new Date(System.currentTimeMillis());
					// The pattern has one-second resolution, and the same string is used in the id
					// and as the stored time.
					String timeStr = formatter.format(date);
					// 备份表的id是用户id加时间
					String backUpId = localContactsInfo.getUserId() + "_" + timeStr;
					// 保存本地联系人信息
					TimeManchineDao.add(localContactsInfo.saveNativeContact(backUpId) + "个联系人", "合并上传", timeStr, localContactsInfo.getUserId(), localContactsInfo.getGoupCount());
				}

				return null;
			}

			@Override
			public void onComplete(Runner.Info job, Object result) {

			}

		}).execute();
	}

	/**
	 * 展示目前状态
	 * 
	 * @param i
	 *            当前step
	 */
	private void showCurrentStep(int i) {
		// Values outside 1 to 3 match no case and leave every panel as it is. Case 3 hides the
		// first two panels and leaves the finish panel to the adapter.
		switch (i) {
		case 1:
			adapter.getModel().getRlUnlimitedStepFirst().setVisibility(View.VISIBLE);
			adapter.getModel().getRlUnlimitedStepSecond().setVisibility(View.GONE);
			adapter.getModel().getRlUnlimitedStepFinish().setVisibility(View.GONE);
			break;
		case 2:
			adapter.getModel().getRlUnlimitedStepFirst().setVisibility(View.GONE);
			adapter.getModel().getRlUnlimitedStepSecond().setVisibility(View.VISIBLE);
			adapter.getModel().getRlUnlimitedStepFinish().setVisibility(View.GONE);
			break;
		case 3:
			adapter.getModel().getRlUnlimitedStepFirst().setVisibility(View.GONE);
			adapter.getModel().getRlUnlimitedStepSecond().setVisibility(View.GONE);
			adapter.showStepFinish();
			break;
		}
	}

	/**
	 * 开通无限次恢复
	 */
	private void openUnlimitedRecoverRunner() {
		final Dialog dialog = DialogFactory.createLoadingDialog(TimeMachineUnlimitedStepsActivity.this, "正在开通中...");
		new Runner<>(new BackgroundJob() {
			// Starts from the stored flag, so an account that is already open skips the service
			// call below and counts as success in onComplete.
			boolean openSuccess = preferenceKeyManager.getContactBackupSetting().openUnlimitedRecoveryMemberShip().get();

			@Override
			public void prepare(Runner.Info job) {
				// The loading dialog is shown through runOnUiThread, since prepare runs inside the
				// Runner.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						dialog.show();
					}
				});
			}

			@Override
			public Object run(Runner.Info job) {
				if (!preferenceKeyManager.getContactBackupSetting().openUnlimitedRecoveryMemberShip().get()) {
					// 调用接口
					openSuccess = CoreManagerFactory.getInstance().getUnlimitedRecoveryManager().OpenUnlimitedRecover(DefaultUnlimitedRecoveryManager.ReqType.NEW.getDesc());

				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info job, Object result) {
				dialog.dismiss();
				// Example: stored flag false and the call returns false, so the first panel is
				// shown again and the user can press next to retry.
				if (openSuccess) {
					// 如果成功开通，保存status,更新vip level
					preferenceKeyManager.getContactBackupSetting().openUnlimitedRecoveryMemberShip().set(true);
					setMemberInfo();
					showCurrentStep(steps[2]);
				} else {
					showCurrentStep(steps[0]);
				}
			}
		}).execute();

	}

	private void setMemberInfo() {
		new Runner<>(new BackgroundJob() {

			@Override
			public void prepare(Runner.Info job) {

			}

			@Override
			public Object run(Runner.Info job) {
				// The query's return value is dropped, so this only starts a member-info refresh
				// and the wizard does not wait for it.
				CoreManagerFactory.getInstance().getMemberInfoManager().queryMemberInfo();
				return null;
			}

			@Override
			public void onComplete(Runner.Info job, Object result) {

			}
		}).execute();

	}

	protected void createLoginAccountDialog() {
		// Confirming clears the stored sync account, sends ACCOUNT_CHANGED and opens the login
		// screen; cancelling only closes the dialog and leaves the wizard panels unchanged.
		DialogFactory.createMessageDialog(TimeMachineUnlimitedStepsActivity.this, 0, "登录天翼帐号", getResources().getString(R.string.login_account_dialog_message), "立即登录", "取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				/* clear sync account */
				preferenceKeyManager.getAccountSettings().syncAccount().set(null);
				CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
				Intent loginIntent = new Intent(TimeMachineUnlimitedStepsActivity.this, SecurityCodeLoginActivity.class);
				startActivity(loginIntent);
			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	@Override
	protected void doDestory(TimeMachineUnlimitedStepsViewAdapter adapter) {
		super.doDestory(adapter);
	}

	/**
	 * Template whose execute() posts the account check to the main looper, so doRun always runs on
	 * the main thread, after the click handler has returned.
	 */
	private abstract class SyncLauncherTemplate {

		TimeMachineUnlimitedStepsViewAdapter adapter;

		public SyncLauncherTemplate(TimeMachineUnlimitedStepsViewAdapter adapter) {
			this.adapter = adapter;
		}

		protected final void execute() {
			launcherPim2Account();
		}

		private final void launcherPim2Account() {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					// 如果未登录平台帐号，提示登录；若登录，执行子类doRun()方法。
					if (CoreManagerFactory.getInstance().getAccountManager().hasAccount() == null) {
						createLoginAccountDialog();
					} else {
						doRun();
					}
				}
			});
		}

		protected abstract void doRun();
	}

}
