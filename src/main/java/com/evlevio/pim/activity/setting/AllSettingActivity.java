package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.activity.setting.feedback.MyFeedBackListActivity;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.setting.AllSettingViewAdapter;

/**
 * 全部设置：帐号、通讯录、其他设置与版本信息的入口
 */
public class AllSettingActivity extends ActivityView<AllSettingViewAdapter> {

	@Override
	protected AllSettingViewAdapter initializeAdapter() {
		return new AllSettingViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final AllSettingViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.addAllViews(this);
		adapter.getModel().getHeaderView().setMiddleView("设置");
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The account row is clickable only while logged out, and then leads to the login.
		adapter.getModel().getAccountItemRow().getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AllSettingActivity.this, SecurityCodeLoginActivity.class));
			}
		});
		startOnClick(adapter.getModel().getAccountItemRow().getTextRight(), AccountSettingActivity.class);
		startOnClick(adapter.getModel().getDialItemRow().getView(), DialSettingActivity.class);
		startOnClick(adapter.getModel().getContactsItemRow().getView(), ContactSettingActivity.class);
		startOnClick(adapter.getModel().getGroupsItemRow().getView(), GroupSettingActivity.class);
		startOnClick(adapter.getModel().getSyncItemRow().getView(), ContactBackupSettingActivity.class);
		startOnClick(adapter.getModel().getSysmsgItemRow().getView(), SysMsgSettingActivity.class);
		startOnClick(adapter.getModel().getWindowItemRow().getView(), DisplaySettingActivity.class);
		startOnClick(adapter.getModel().getCheckNewVersionItemRow().getView(), AboutUsActivity.class);
		startOnClick(adapter.getModel().getFeedbackItemRow().getView(), MyFeedBackListActivity.class);
		startOnClick(adapter.getModel().getHelpItemRow().getView(), HelpActivity.class);
		startOnClick(adapter.getModel().getAboutItemRow().getView(), AboutUsActivity.class);
		adapter.getModel().getCacheClearItemRow().getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.clearCache();
			}
		});
	}

	private void startOnClick(View row, final Class<?> target) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AllSettingActivity.this, target));
			}
		});
	}

	@Override
	protected void doResume(AllSettingViewAdapter adapter) {
		super.doResume(adapter);
		adapter.refreshAccountView(this);
	}
}
