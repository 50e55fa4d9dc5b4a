package com.evlevio.pim.activity.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.DisplaySettingAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

/**
 * 个性化设置：默认首界面、状态栏快捷入口
 */
public class DisplaySettingActivity extends ActivityView<DisplaySettingAdapter> {

	/**
	 * The home tabs in their order, see PimHomeActivity.setupFragment.
	 */
	private static final String[] TABS = { "拨号界面", "联系人界面", "防骚扰界面", "我的界面" };

	private PreferenceKeyManager.ContactSettings contactSettings = CoreManagerFactory.getInstance()
			.getPreferenceKeyManager().getContactSettings();

	@Override
	protected DisplaySettingAdapter initializeAdapter() {
		return new DisplaySettingAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final DisplaySettingAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.addItemView();
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		showDefaultTab(adapter);
		adapter.getModel().getDefaultUiSetting().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogFactory.createSingleChoiceDialog(DisplaySettingActivity.this, 0, "默认首界面设置", "", "取消", TABS,
						currentTab(), null, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								contactSettings.displayTabOnBoot().set(which);
								showDefaultTab(adapter);
								dialog.dismiss();
							}
						}).show();
			}
		});
	}

	private int currentTab() {
		Integer tab = contactSettings.displayTabOnBoot().get();
		return tab == null || tab < 0 || tab >= TABS.length ? 0 : tab;
	}

	private void showDefaultTab(DisplaySettingAdapter adapter) {
		adapter.getModel().getDefaultUiSetting().setDescription(TABS[currentTab()]);
	}
}
