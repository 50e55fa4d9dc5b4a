/*
 * Shows a fixed notice screen with a default Theme. Tapping the header closes it, and so does
 * coming back from an activity started with request code 100.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.XiaoMiPermissionRestrictiveAdapter;

/**
 * 小米权限受限
 */

public class XiaoMiPermissionRestrictiveActivity extends ActivityView<XiaoMiPermissionRestrictiveAdapter>{
	
	@Override
	protected XiaoMiPermissionRestrictiveAdapter initializeAdapter() {
		return new XiaoMiPermissionRestrictiveAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,XiaoMiPermissionRestrictiveAdapter adapter) {
		
		adapter.setup();
    	adapter.setTheme(new Theme());
    	adapter.getModel().getHeaderView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
         		finish();
			}
		});
	}
	/**
	 * Only request code 100 closes the screen; resultCode and data are not checked.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			if(requestCode==100){
				finish();
			}
		}
	
	/**
	 * Adds nothing to the superclass teardown.
	 */
	@Override
	protected void doDestory(XiaoMiPermissionRestrictiveAdapter adapter) {
		super.doDestory(adapter);
	}
	
}
