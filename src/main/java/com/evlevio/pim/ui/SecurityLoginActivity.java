/*
 * Login entry screen offering a security-code login and an account login. doCreate sets up the
 * adapter, registers the activity with two activity managers, builds a loading dialog and wires
 * the click handlers. The security-code button checks connectivity, pushes this activity onto the
 * first-come-in manager and starts SecurityCodeLoginActivity, while the account button starts
 * AccountLoginActivity, and both go through startActivityForResult. On each resume the screen
 * finishes itself once accountManager.hasAccount() returns non-null, so coming back after a
 * successful login closes it. doDestory pops it from the first-come-in manager and dismisses any
 * open dialog.
 */
package com.evlevio.pim.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.PimActivitysManager;
import com.evlevio.pim.activity.setting.AccountLoginActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.LoginManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncParams;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.manager.FirstComeInActivityManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.adapter.SecurityLoginViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

/**
 * 安全登录页面
 */

public class SecurityLoginActivity extends ActivityView<SecurityLoginViewAdapter> {
	private int syncType;
	private boolean syncing;
	private Dialog dialog;
	private final Log logger = Log.build(SecurityLoginActivity.class);
	// Preference管理
	public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	// 同步管理
	private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
	// 设备同步管理
	private SyncAndroidDeviceManager syncAndroidDeviceManager =
			CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
	// 执行登录请求
	private LoginManager loginManager = CoreManagerFactory.getInstance().getLoginManager();
	// 执行自动同步管理
	private SyncLauncher syncLauncher = new SyncLauncher(this);
	private Context context;
	private static final int FIRST_LOGIN_REQ_CODE = 199;
	/**
	 * Request code that both login buttons pass to startActivityForResult.
	 */
	private static final int LOGIN_REQ_CODE = 199;
	private FirstComeInActivityManager firstComeInActivityManager;
	private PimActivitysManager pimActivitysManager;

	private String redirectUrl;
	public String accessToken;
	SyncParams params;
	ToastTool toast;
	private String phoneNumber = null;
	private Dialog channelConnectDialog;
	private String webTitle;
	// 账号管理
	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
	
	private ToastTool toastTool;
	@Override
	protected SecurityLoginViewAdapter initializeAdapter() {
		return new SecurityLoginViewAdapter(this, null);
	}

	private boolean isAccountLogin = false;
	@Override
	protected void doCreate(Bundle savedInstanceState, SecurityLoginViewAdapter adapter) {
		// Called before setupViewListener, which reads views through adapter.getModel().
		adapter.setup();
		adapter.setTheme(new Theme());
		// The adapter's activity; showResultDialog builds its dialog on this, so that method needs
		// doCreate to have run.
		context = adapter.getActivity();

		firstComeInActivityManager = FirstComeInActivityManager.getPimActivitysManagerInstance();
		firstComeInActivityManager = FirstComeInActivityManager.getPimActivitysManagerInstance();
		pimActivitysManager = PimActivitysManager.getPimActivitysManagerInstance();
		pimActivitysManager.pushActivity(this);
		toastTool = ToastTool.getToast(getApplicationContext());
		setupViewListener(adapter);
		channelConnectDialog = DialogFactory.createLoadingDialog(adapter.getActivity(), "正在建立机卡通道...");

	};

	@Override
	protected void doResume(SecurityLoginViewAdapter adapter) {
		super.doResume(adapter);
		// Alpha 255 makes the header background fully opaque again each time the screen resumes.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		// Any non-null result counts as logged in and closes this screen; null keeps it open.
		if (accountManager.hasAccount() != null) {
			finish();
		}
	}

	private void setupViewListener(SecurityLoginViewAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getMyLogin().setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a connection no activity starts and a message dialog is shown instead.
				if (Connection.getInstance(SecurityLoginActivity.this).isConnected()) {
					// Pushed before starting the next screen; doDestory pops it again.
					firstComeInActivityManager.pushActivity(SecurityLoginActivity.this);
					Intent intent = new Intent(getApplicationContext(),SecurityCodeLoginActivity.class);
					// Passes phoneNumber as the phone extra; the field starts as null.
					intent.putExtra("phone", phoneNumber);
					startActivityForResult(intent, LOGIN_REQ_CODE);
				} else {
					DialogFactory.createMessageDialog(SecurityLoginActivity.this, "提示", "网络异常, 请检查网络连接!").show();
				}

			}
		});
		adapter.getModel().getLoginNormal().setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),AccountLoginActivity.class);
				startActivityForResult(intent, LOGIN_REQ_CODE);

			}
		});
		adapter.getModel().getCnWithoutCodeLogin().setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}

		});

	}

	/**
	 * Shows a one-button dialog with a fixed title; the button only closes it.
	 */
	private void showResultDialog(String message) {
		new AlertDialog.Builder(context).setTitle("认证结果").setMessage(message).setPositiveButton("确定", null).show();
	}


	@Override
	protected void doDestory(SecurityLoginViewAdapter adapter) {
		super.doDestory(adapter);
		firstComeInActivityManager.popActivity(this);
		// Guarded because dialog is null until something assigns it; nulling it after dismiss
		// keeps a second destroy from dismissing twice.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Reads the tag of the sync-account preference entry as the token; when that entry is null it
	 * returns the marker string noLoginInfo, and a tag that is not a String throws
	 * ClassCastException.
	 */
	public String getToken() {
		KeyValuePare keyValuePare = preferenceKeyManager.getAccountSettings().syncAccount().get();
		if (keyValuePare != null) {
			return (String) keyValuePare.tag;
		} else {
			return "noLoginInfo";
		}
	}

}
