/*
 * Shows the service agreement screen and closes it when the header's left view is tapped.
 * Screenshots are blocked unless the global capture flag allows them.
 */
package com.evlevio.pim;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.ui.view.HeaderView;

public class ServiceAgreementActivity extends Activity{

	private HeaderView headerView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adding FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
		if(!IConstant.canCaptureScreen){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		setContentView(R.layout.activity_service_agreement);
		// initView must run before viewClickListener, because the listener setup dereferences
		// headerView.
		initView();
		viewClickListener();
		
	}


	private void initView() {
		headerView = (HeaderView) findViewById(R.id.header_view);
		
	}
	
	private void viewClickListener(){
		headerView.getLeftView().setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}});
	}

}
