/*
 * Shows the phone-change helper screen: doCreate sets up the adapter and adds its item rows. It
 * then attaches the header back button and the listeners on the upload and loading rows, each row
 * obtained from the model through build().
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.ui.adapter.setting.ExchangePhoneHelperAdapter;

/**
 * 换机助手
 */
public class ExchangePhoneHelperActivity extends
		ActivityView<ExchangePhoneHelperAdapter> {

	@Override
	protected ExchangePhoneHelperAdapter initializeAdapter() {
		return new ExchangePhoneHelperAdapter(this,null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
			final ExchangePhoneHelperAdapter adapter) {
		adapter.setup();
		adapter.getTheme();
		adapter.addItemView();
		setupListener(adapter.getModel());
	}

	@Override
	protected void doResume(ExchangePhoneHelperAdapter adapter) {
		super.doResume(adapter);
		// Sets the header background to full opacity each time the screen resumes.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}	

	private void setupListener(ExchangePhoneHelperAdapter.ExchangePhoneHelperModel model) {
		model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		model.getOneKeyUploadItemRow().build().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		model.getOneKeyLoadingItemRow().build().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
	}

}
