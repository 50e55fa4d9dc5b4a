/*
 * Shows the sync settings screen. doCreate runs the adapter's setup, applies a default Theme and
 * builds the view before wiring the header, where the left button closes the screen and the right
 * one is hidden. Each resume resets the header background alpha to fully opaque.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.SyncSettingViewAdapter;

public class SyncSettingActivity extends ActivityView<SyncSettingViewAdapter> {

	private static final Log logger = Log.build(SyncSettingActivity.class);

	@Override
	protected SyncSettingViewAdapter initializeAdapter() {
		return new SyncSettingViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
			SyncSettingViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.setupView(this);
		setHeaderViewListener(adapter);
	}
	
	@Override
	protected void doResume(SyncSettingViewAdapter adapter) {
		super.doResume(adapter);
		//恢复标题栏背景为不透明
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}

	private void setHeaderViewListener(SyncSettingViewAdapter adapter) {
		// The left header button acts as back: finish closes this screen and returns to whatever
		// launched it.
		adapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}

				});
		// INVISIBLE keeps the right button's space, so the header's layout stays the same while
		// nothing can be tapped there.
		adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void doDestory(SyncSettingViewAdapter adapter) {
		super.doDestory(adapter);
		finish();
	}
}
