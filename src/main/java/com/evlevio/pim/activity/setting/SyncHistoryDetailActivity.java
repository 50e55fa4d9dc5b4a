/*
 * Shows a sync history detail screen. The adapter is built once, and doCreate then runs setup,
 * applies a default Theme, builds the report and the view, and wires the header. The header's left
 * button closes the screen and its right button is hidden. Each resume forces the header
 * background back to opaque.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.SyncHistoryDetailViewAdapter;

public class SyncHistoryDetailActivity extends ActivityView<SyncHistoryDetailViewAdapter>{
	private static final Log logger = Log.build(SyncHistoryDetailActivity.class);

	private ToastTool toastTool;
	@Override
	protected SyncHistoryDetailViewAdapter initializeAdapter() {
		toastTool = ToastTool.getToast(this);
		return new SyncHistoryDetailViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
			SyncHistoryDetailViewAdapter adapter) {
		// These adapter calls run in a fixed order: setup, then the theme, then initReport, then
		// setupView, and only after that are listeners attached to the header views.
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.initReport();
		adapter.setupView(this);
		setViewListener(adapter);
	}
	
	@Override
	protected void doResume(SyncHistoryDetailViewAdapter adapter) {
		super.doResume(adapter);
		//恢复标题栏背景为不透明
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}
	
	private void setViewListener(SyncHistoryDetailViewAdapter adapter){
		setHeaderViewListener(adapter);
	}
	
	private void setHeaderViewListener(SyncHistoryDetailViewAdapter adapter){
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		// INVISIBLE hides the right button but keeps its space in the header layout, unlike GONE.
		adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void doDestory(SyncHistoryDetailViewAdapter adapter) {
		super.doDestory(adapter);
		finish();
	}
}
