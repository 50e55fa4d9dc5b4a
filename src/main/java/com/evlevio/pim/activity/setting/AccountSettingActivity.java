package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.AccountSettingAdapter;

/**
 * 帐号设置：退出登录、注销帐号
 */
public class AccountSettingActivity extends ActivityView<AccountSettingAdapter> {

	@Override
	protected AccountSettingAdapter initializeAdapter() {
		return new AccountSettingAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, AccountSettingAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getAccountSettingLogout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AccountSettingActivity.this, AccountLogoutActivity.class));
			}
		});
		adapter.getModel().getRlAccountSettingWithdraw().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AccountSettingActivity.this, WithDrawAccountActivity.class).putExtra(
						"WITHDRAW_ACCOUNT_NUMBER", CoreManagerFactory.getInstance().getAccountManager().getLoginNumber()));
			}
		});
	}

}
