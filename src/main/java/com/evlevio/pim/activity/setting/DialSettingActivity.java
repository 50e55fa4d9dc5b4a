/*
 * Shows the dial settings screen: doCreate builds the view, loads the dial preferences, wires the
 * back button and the gesture-dial row, and hides the header's right view. onActivityResult
 * handles only request code 1 with RESULT_CANCELED. In that case it reads the overlay permission
 * state from PermissionsChecker.getAppOps and sets the phone-number recognition switch icon, its
 * Boolean tag and the stored preference to that same value.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.security.PermissionsChecker;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.DialSettingViewAdapter;

public class DialSettingActivity extends ActivityView<DialSettingViewAdapter> {

	private static final Log logger = Log.build(DialSettingActivity.class);

	/**
	 * Kept so onActivityResult can reach the recognition row.
	 */
	private DialSettingViewAdapter adapter;

	/**
	 * Loaded in doCreate; onActivityResult writes through it, so it needs doCreate to have run
	 * first.
	 */
	private PreferenceKeyManager.DialSettings dialSettings;

	@Override
	protected DialSettingViewAdapter initializeAdapter() {
		return new DialSettingViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final DialSettingViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.setupView(this);
		this.adapter = adapter;

		dialSettings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getDialSettings();

		setViewListener(adapter);
	}

	@Override
	protected void doResume(DialSettingViewAdapter adapter) {
		super.doResume(adapter);
		// Forces the header background fully opaque on each resume.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(0xff);
	}

	private void setViewListener(final DialSettingViewAdapter adapter) {
		setHeaderViewListener(adapter);
		// The gesture-dial row opens its own settings screen.
		adapter.gestureDialBuilder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(DialSettingActivity.this, GestureDialSettingActivity.class));
			}
		});
	}

	private void setHeaderViewListener(final DialSettingViewAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
	}

	@Override
	protected void doDestory(DialSettingViewAdapter adapter) {
		super.doDestory(adapter);
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		logger.debug("#### DialSettingActivity onActivityResult resultCode:" + resultCode + " requestCode:" + requestCode);
		// 浮窗权限申请页面返回后，按实际授权结果更新号码识别开关
		if(resultCode == RESULT_CANCELED && requestCode == 1){

			// The grant is read from app ops rather than from the result code, which this branch
			// requires to be RESULT_CANCELED.
			if (PermissionsChecker.getAppOps(this)){
				logger.debug("#### 浮窗权限申请成功！");
				// Icon, tag and preference are updated together so the row shows and stores the
				// same state.
				adapter.getPhoneRecognizeItem().getRightImage().setImageResource(adapter.getCheckViewResourceId(true));
				adapter.getPhoneRecognizeItem().getRightImage().setTag(Boolean.valueOf(true));
				dialSettings.dialPhoneNumberRecog().set(true);
			}else{
				logger.debug("#### 浮窗权限申请失败！");
				adapter.getPhoneRecognizeItem().getRightImage().setImageResource(adapter.getCheckViewResourceId(false));
				adapter.getPhoneRecognizeItem().getRightImage().setTag(Boolean.valueOf(false));
				dialSettings.dialPhoneNumberRecog().set(false);
			}
		}

	}

}
