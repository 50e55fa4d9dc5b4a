/*
 * Explains the restrictive permission and sends the user to the system permission settings. It
 * opens the settings with request code 100 and finishes when that request returns, whatever the
 * result code. Because it was started for result, finishing hands control back to
 * PermissionRestrictiveActivity.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.OpenPermissionRestrictiveAdapter;

public class OpenPermissionRestrictiveActivity  extends ActivityView<OpenPermissionRestrictiveAdapter> {
	private ToastTool toastTool;
	@Override
	protected OpenPermissionRestrictiveAdapter initializeAdapter() {
		return new OpenPermissionRestrictiveAdapter(this, null);
	}
	
	@Override
	protected void doCreate(Bundle icicle, OpenPermissionRestrictiveAdapter adapter) {
		toastTool = ToastTool.getToast(this);
		adapter.setup();
		adapter.getTheme();
		// Sets up the adapter and builds its views before setupListener reads the header and
		// button from the model.
		adapter.initAllView();
		setupListener(adapter);
	}
	
	public void setupListener( OpenPermissionRestrictiveAdapter adapter ) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getConductPermissionRestrictive().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Opens the settings with request code 100, which matches the code checked in
				// onActivityResult below.
				Device.openPermissionSetting(OpenPermissionRestrictiveActivity.this, 100);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is ignored, so coming back from settings closes this screen whether or
		// not the permission was granted.
		if (requestCode == 100) {
			finish();
		}
	}
	
	@Override
	protected void doDestory(OpenPermissionRestrictiveAdapter adapter) {
		super.doDestory(adapter);
	}
}
