/*
 * Serves as the main settings hub: it shows the account row and a list of setting rows, and most
 * rows open another settings activity. doCreate and doResume both refresh the account view and
 * attach the click handlers, and doCreate also registers the activity with the shared
 * PimActivitysManager that quits the app. The exit button branches on whether an account key is
 * stored. If one is, a two-item dialog routes through ExitOptionsListener to either log out or
 * quit; if none is, the quit confirmation opens directly. Logging out clears account preferences
 * and local shared data, resets static flags, and opens SecurityCodeLoginActivity.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.PimActivitysManager;
import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.utils.MarkRecordUtil;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.setting.SystemSettingAdapter;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

public class SystemSettingActivity extends ActivityView<SystemSettingAdapter> {

	/**
	 * Parallel to exitOptionImages: index i pairs a label with its icon, and the same index
	 * reaches ExitOptionsListener as which, so 0 means log out and 1 means quit.
	 */
	private final String[] exitOptionTexts = { "退出当前帐号", "退出应用" };

	private final int[] exitOptionImages = { R.drawable.icon_exit_current_account, R.drawable.icon_exit_app };

	private ExitOptionsListener exitOptionsListener;
	/**
	 * Assigned in doCreate; exitAppDialog calls exitApp() on it.
	 */
	private PimActivitysManager pimActivitysManager;

	@Override
	protected SystemSettingAdapter initializeAdapter() {
		return new SystemSettingAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, SystemSettingAdapter adapter) {
		adapter.setup();
		adapter.getTheme();
		adapter.refreshAccountView();
		adapter.addItemView();
		setupListener(adapter.getModel(), adapter);
		// choiceOptionDialog hands this to the dialog builder; it is assigned before doCreate
		// returns, so it is set before any click is handled.
		exitOptionsListener = new ExitOptionsListener(adapter);

		pimActivitysManager = PimActivitysManager.getPimActivitysManagerInstance();
		pimActivitysManager.pushActivity(this);
	}

	private void setupListener(SystemSettingAdapter.SystemSettingModel model, final SystemSettingAdapter adapter) {
		// 头部
		model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 登录帐号
		model.getLoginAccountItemRow().build().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// startActivity returns at once, so the refresh just after it runs before login is
				// done; doResume refreshes again when the user comes back.
				if (TextUtils.isEmpty(adapter.getAccountKey())) {
					startActivity(new Intent(SystemSettingActivity.this, SecurityCodeLoginActivity.class));
					adapter.refreshAccountView();
				} else {
					startActivity(new Intent(SystemSettingActivity.this, AccountSettingActivity.class));
				}
			}
		});
		// 退出应用 or 退出帐号
		model.getTvExitApp().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With a stored account key the user can choose between logging out and quitting;
				// without one, only the quit confirmation is offered.
				if (StringUtils.isNotEmpty(adapter.getAccountKey())) {
					choiceOptionDialog();
				} else {
					exitAppDialog();
				}

			}

		});
		// 拨号设置
		model.getDialingSettingItemRow().build().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SystemSettingActivity.this, DialSettingActivity.class));
			}
		});
		// 通讯录设置
		model.getContactSettingItemRow().build().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SystemSettingActivity.this, ContactSettingActivity.class));
			}
		});

		// 备份设置
		model.getContactBackupSettingItemRow().build().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SystemSettingActivity.this, ContactBackupSettingActivity.class));
			}
		});

		// GONE takes the intercept row out of the layout, leaving no gap.
		model.getInterceptSettingItemRow().build().setVisibility(View.GONE);

		// 个性化设置
		model.getIndividuationSettingItemRow().build().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SystemSettingActivity.this, DisplaySettingActivity.class));
			}

		});

		// 清除缓存
		model.getClearCacheItemRow().build().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = DialogFactory.createLoadingDialog(SystemSettingActivity.this, "正在清除缓存...");
				dialog.show();

				new AsyncTask<Void, Void, Void>() {
					@Override
					protected void onPreExecute() {

					}

					@Override
					protected Void doInBackground(Void... params) {

						try {
							// The one-second sleep keeps the loading dialog up at least that long.
							// Any exception, including an interrupt during the sleep that skips
							// both deletions, is printed and swallowed, so onPostExecute still
							// dismisses the dialog and shows the success toast.
							Thread.sleep(1000);

							FileUtils.deleteDir(getCacheDir());
							FileUtils.deleteDir(getFilesDir());
						} catch (Exception e) {
							e.printStackTrace();
						}

						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						dialog.dismiss();
						Toast.makeText(SystemSettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
					}

				}.execute();
			}
		});

		// 帮助与反馈
		model.getHelpFeedbackItemRow().build().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SystemSettingActivity.this, HelpActivity.class));
			}
		});

		// 关于
		model.getAboutItemRow().build().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SystemSettingActivity.this, AboutUsActivity.class));
			}
		});

	}

	@Override
	protected void doResume(SystemSettingAdapter adapter) {
		super.doResume(adapter);
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		adapter.refreshAccountView();
		// Runs again after refreshAccountView, so the handlers are reattached once the account
		// state may have changed on another screen.
		this.setupListener(adapter.getModel(), adapter);
	}

	@Override
	protected void doDestory(SystemSettingAdapter adapter) {
		super.doDestory(adapter);
		finish();
	}

	/**
	 * 选择操作退出当前帐号，退出应用
	 */
	protected void choiceOptionDialog() {
		CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(this);
		// Each tap reports the chosen item's index to exitOptionsListener.
		builder.setImageListItems(exitOptionTexts, exitOptionImages, exitOptionsListener);

		Dialog dialog = builder.create();
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * 退出帐号对话框
	 */
	protected void exitLoginDialog(final SystemSettingAdapter adapter) {
		DialogFactory
				.createMessageDialog(SystemSettingActivity.this, 0, "退出帐号",
						"退出当前帐号后不会删除云端备份的数据，下次登录依然可以访问。", "确定", "取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// 清除用户信息
								adapter.preferenceKeyManager.getAccountSettings().syncAccount().set(null);
								adapter.preferenceKeyManager.getAccountSettings().codeLogin().set(false);
								// ACCOUNT_CHANGED is sent only after the stored account and the
								// code-login flag have been cleared.
								CoreManagerFactory.getInstance().getPimNotifyManager()
										.changed(Notify.Event.ACCOUNT_CHANGED, null);

								// The three server counts and the name-card code are reset to -1,
								// and the recovery open time is reset to an empty string.
								adapter.preferenceKeyManager.getContactSettings().serverContactLength().set(-1);
								adapter.preferenceKeyManager.getContactSettings().serverCalllogCount().set(-1);
								adapter.preferenceKeyManager.getContactSettings().serverSmsCount().set(-1);

								adapter.preferenceKeyManager.getAccountSettings().downLoadAllNameCardCode().set(-1);

								adapter.preferenceKeyManager.getContactBackupSetting().unlimitedRecoveryOpentedTime()
										.set("");

								try {
									// Caught so that a RuntimeException here does not stop the
									// rest of the logout steps.
									adapter.delCreateReceiveSharedData();
								} catch (RuntimeException e) {
									e.printStackTrace();
								}

								PimApplication.authenticationIsSucceed = false;

								SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
								// Deletes all locally held encrypted messages and shared contacts.
								new EncryptMessageManager(sqliteTemplate).deleteAll();
								CoreManagerFactory.getInstance().getContactShareManager().deleteAll();

								try {
									// The dialog closes only after the data is cleared; if dismiss
									// fails, the error is printed and the screen reset below still
									// runs.
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}

								if (adapter.getModel().getListLayout() != null) {
									adapter.getModel().getListLayout().removeAllViews();
								}

								// Resets MarkRecordUtil's static flags to no account and
								// unfinished data, and clears its mark list.
								MarkRecordUtil.DATA_FINISHED = false;
								MarkRecordUtil.HAS_ACCOUNT = false;
								MarkRecordUtil.setMarkList(null);

								adapter.getModel().getScrollViewLayout().smoothScrollTo(0, 0);

								// Opens the login screen, then rebuilds this screen's account view
								// and handlers so the logged-out state shows when the user
								// returns.
								startActivity(new Intent(SystemSettingActivity.this, SecurityCodeLoginActivity.class));
								adapter.refreshAccountView();
								setupListener(adapter.getModel(), adapter);

							}
						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}).show();
	}

	/**
	 * 退出程序对话框
	 */
	protected void exitAppDialog() {
		DialogFactory.createMessageDialog(SystemSettingActivity.this, 0, "退出应用", "确定要退出号簿助手?", "退出", "取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							dialog.dismiss();
							// exitApp runs only if dismiss succeeds, because both calls share one
							// try block.
							pimActivitysManager.exitApp();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							dialog.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}).show();
	}

	/**
	 * 退出选项对话框的点击listener
	 */
	private class ExitOptionsListener implements DialogInterface.OnClickListener {

		SystemSettingAdapter adapter;

		public ExitOptionsListener(SystemSettingAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// which is the index of the tapped item in exitOptionTexts. Tapping the second item
			// gives 1, which opens the quit confirmation instead of quitting at once; any other
			// index is ignored.
			switch (which) {
			case 0:// 退出当前帐号
				exitLoginDialog(adapter);
				break;
			case 1:// 退出应用
				exitAppDialog();
				break;
			default:
				break;
			}
		}

	}

}
