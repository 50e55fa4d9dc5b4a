/*
 * First screen in a two-step permission flow. It starts OpenPermissionRestrictiveActivity with
 * request code 100. When that request returns, this screen finishes too, whatever the result, so
 * coming back from settings closes both screens. The header's left view just closes this screen.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.PermissionRestrictiveAdapter;

public class PermissionRestrictiveActivity  extends ActivityView<PermissionRestrictiveAdapter> {
	private ToastTool toastTool;
	@Override
	protected PermissionRestrictiveAdapter initializeAdapter() {
		return new PermissionRestrictiveAdapter(this, null);
	}
	
	@Override
	protected void doCreate(Bundle icicle, PermissionRestrictiveAdapter adapter) {
		toastTool = ToastTool.getToast(this);
		adapter.setup();
		adapter.getTheme();
		adapter.initAllView();
		setupListener(adapter);
	}
	
	private void setupListener(PermissionRestrictiveAdapter adapter ) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getConductPermissionRestrictive().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final Intent intent = new Intent(PermissionRestrictiveActivity.this, OpenPermissionRestrictiveActivity.class);
				// Request code 100 must match the check in onActivityResult for this screen to
				// close when the next screen finishes.
				startActivityForResult(intent, 100);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any return for request code 100 finishes this screen. Both a completed settings visit
		// and the back button on the next screen end here.
		if(requestCode == 100){
			finish();
		}
	}
	
	@Override
	protected void doDestory(PermissionRestrictiveAdapter adapter) {
		super.doDestory(adapter);
	}
}
