/*
 * Shows the news center screen, built and themed by its adapter. The only behaviour wired up here
 * is that the header's left view closes the screen.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.NewsCenterAdapter;

public class NewsCenterActivity extends ActivityView<NewsCenterAdapter> {
	@Override
	protected NewsCenterAdapter initializeAdapter() {
		return new NewsCenterAdapter(this, null);
	}
	@Override
	protected void doCreate(Bundle icicle, NewsCenterAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		setupListener(adapter.getModel());
	}
	@Override
	protected void doResume(NewsCenterAdapter adapter) {
		super.doResume(adapter);
		// Makes the header background fully opaque each time the screen resumes.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}
	
	public void setupListener( NewsCenterAdapter.NewsCenterModel model ) {
		model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
}
