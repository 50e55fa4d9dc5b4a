package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.AllContactBackupAdapter;

/**
 * 通讯备份菜单：通讯录、短信、通话记录备份
 */
public class AllContactBackupActivity extends ActivityView<AllContactBackupAdapter> {

	private static AllContactBackupActivity allContactBackupActivity;

	/**
	 * The open backup menu, or null; the backup result screen closes it.
	 */
	public static AllContactBackupActivity getAllContactBackupActivity() {
		return allContactBackupActivity;
	}

	@Override
	protected AllContactBackupAdapter initializeAdapter() {
		return new AllContactBackupAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, AllContactBackupAdapter adapter) {
		allContactBackupActivity = this;
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.addItemView();
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		startOnClick(adapter.getModel().getContactBackupItemRow().build(), ContactBackupActivity.class);
		startOnClick(adapter.getModel().getSmsBackupItemRow().build(), SmsBackupActivity.class);
		startOnClick(adapter.getModel().getCallBackupItemRow().build(), ContactRecordActivity.class);
	}

	private void startOnClick(View row, final Class<?> target) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AllContactBackupActivity.this, target));
			}
		});
	}

	@Override
	protected void doDestory(AllContactBackupAdapter adapter) {
		super.doDestory(adapter);
		if (allContactBackupActivity == this) {
			allContactBackupActivity = null;
		}
	}
}
