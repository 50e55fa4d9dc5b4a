/*
 * Shown when there is no network connection. The back arrow only closes the screen, which leaves
 * the caller with Android's default cancelled result. Retry, or returning from the system wireless
 * settings, closes it with result code RETRY_CODE so the caller can try again.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import com.evlevio.pim.R;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.ui.view.HeaderView;

public class NoConnectionActivity extends Activity {
	HeaderView headerView;
	Button btnRetry;
	Button btnConnectionSetting;
	/**
	 * RETRY_CODE is sent back as the result code; REQ_NETWORK_SETTINGS_CODE is the request code
	 * used when opening the wireless settings screen.
	 */
	static final int RETRY_CODE = 500;
	static final int REQ_NETWORK_SETTINGS_CODE = 600;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window out of screenshots and screen recording unless screen
		// capture is allowed.
		if (!IConstant.canCaptureScreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		setContentView(R.layout.no_connection_activity);
		setupViews();
	}

	private void setupViews() {
		headerView = (HeaderView) findViewById(R.id.header_view);
		headerView.getLeftView().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnRetry = (Button) findViewById(R.id.btn_no_connect_retry);
		btnConnectionSetting = (Button) findViewById(R.id.btn_no_connect_setting);

		btnRetry.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RETRY_CODE);
				finish();
			}
		});
		btnConnectionSetting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), REQ_NETWORK_SETTINGS_CODE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any return from the settings screen counts as a retry, whatever resultCode the settings
		// screen reported.
		if (requestCode == REQ_NETWORK_SETTINGS_CODE) {
			setResult(RETRY_CODE);
			finish();
		}
	}

}
