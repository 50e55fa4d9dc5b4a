package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.ContactSettingViewAdapter;

/**
 * 联系人设置：显示哪些帐号的联系人、头像、归属地、无号码联系人、联系人背景
 */
public class ContactSettingActivity extends ActivityView<ContactSettingViewAdapter> {

	@Override
	protected ContactSettingViewAdapter initializeAdapter() {
		return new ContactSettingViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, ContactSettingViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.setupView(this);
		adapter.addItemView();
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
	}
}
