/*
 * Settings screen for contact backup. doCreate builds the adapter with a fresh default Theme, adds
 * its item rows and wires the header's left button to close the screen. doResume keeps the header
 * background fully opaque.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.ContactBackupSettingAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactBackupSettingActivity extends ActivityView<ContactBackupSettingAdapter>   {
	
	private List<KeyValuePare> selectedChoices = new ArrayList<KeyValuePare>();
	private KeyValuePare[] list = {};
	@Override
	protected ContactBackupSettingAdapter initializeAdapter() {
		return new ContactBackupSettingAdapter(this,null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
			ContactBackupSettingAdapter adapter) {
		adapter.setup();
		// A new Theme is passed on each create rather than a stored one.
		adapter.setTheme(new Theme());
		adapter.addItemView();
    	setupListener(adapter);
	}

	@Override
	protected void doResume(ContactBackupSettingAdapter adapter) {
		super.doResume(adapter);
		// Forces the header background alpha to 255, fully opaque, whenever the screen returns to
		// the foreground.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}

	private void setupListener(final ContactBackupSettingAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
