/*
 * Shows the result screen after a backup, upload or download, driven entirely by the intent extras
 * it receives. setupShowView reads the extras, stores the mode in type and tabIndex, and sets the
 * title, button label and detail texts. The button's click listener reads those fields when
 * tapped. In mode 2 it saves tabIndex, closes this screen and any open backup screens reached
 * through their static getters. In any other mode it opens the info web view picked by
 * "from_index".
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.ui.adapter.setting.ContactBackupResultAdapter;

public class ContactBackupResultActivity extends ActivityView<ContactBackupResultAdapter>{
	/**
	 * Mode read from "extra_sync_tabpage". The labels set in setupShowView mark 0 as sync, 1 as
	 * upload and 2 as download.
	 */
	private int type=0;
	private int tabIndex=0;
	/**
	 * Used only to save tabIndex into the dial settings on the download path.
	 */
	private PreferenceKeyManager preferenceKeyManager =CoreManagerFactory.getInstance().getPreferenceKeyManager();

	@Override
	protected ContactBackupResultAdapter initializeAdapter() {
		return new ContactBackupResultAdapter(this,null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
			ContactBackupResultAdapter adapter) {
		adapter.setup();
		adapter.getTheme();
    	// The listener is registered before setupShowView fills type and tabIndex, but it only
    	// reads them at click time, so the order is harmless.
    	setupListener(adapter.getModel());
    	setupShowView(adapter.getModel());
		adapter.getModel().getHeaderView().getMiddleView().setVisibility(View.INVISIBLE);
	}

	@Override
	protected void doResume(ContactBackupResultAdapter adapter) {
		super.doResume(adapter);
		// Resets the header background to fully opaque on every resume.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}

	private void setupListener(ContactBackupResultAdapter.ContactBackupResultModel model) {
		model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
			});
		model.getCheckServiceData().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Download path: the last-shown tab index is written first, then this screen and
				// each backup-related screen still registered in its static holder is finished, so
				// the user lands below the backup flow.
				if(type==2){
					preferenceKeyManager.getDialSettings().proCurrentIndex().set(tabIndex);
					finish();
					
					ContactRecordActivity recordActivity=ContactRecordActivity.getRecordActivity();
					if(recordActivity!=null){
						recordActivity.finish();
					}
					SmsBackupActivity smsBackupActivity= SmsBackupActivity.getSmsBackupActivity();
					if(smsBackupActivity!=null){
						smsBackupActivity.finish();
					}
					ContactBackupActivity contactBackupActivity =  ContactBackupActivity.getContactBackupActivity();
					if(contactBackupActivity!=null){
						contactBackupActivity.finish();
					}
					AllContactBackupActivity allContactBackupActivity = AllContactBackupActivity.getAllContactBackupActivity();
					if(allContactBackupActivity!=null){
						allContactBackupActivity.finish();
					}
				}else{
					// A missing "from_index" defaults to 1, which opens the contact info page.
					// ContactRecordActivity passes 3, which opens the call log page.
					switch (getIntent().getIntExtra("from_index", 1)) {
						case 1:
							startActivity(Device.getContactBackupInfoWebViewActivity(ContactBackupResultActivity.this));
							break;
						case 2:
							startActivity(Device.getSMSBackupInfoWebViewActivity(ContactBackupResultActivity.this));
							break;
						case 3:
							startActivity(Device.getCallLogBackupInfoWebViewActivity(ContactBackupResultActivity.this));
							break;
						default:
							break;
					}
				}
			}
			});
	}
	
	public void setupShowView(ContactBackupResultAdapter.ContactBackupResultModel model){
		String message = getIntent().getStringExtra("extra_message_change_detail_text");
        String message_content = getIntent().getStringExtra("extra_message_content");
        // Missing extras fall back to 0 for both values.
        type=getIntent().getIntExtra("extra_sync_tabpage", 0);
        tabIndex=getIntent().getIntExtra("extra_tab_index", 0);
        // Values other than 0 to 2 leave the title and button label as the layout defines them.
        switch (type) {
        	case 0:
        		model.getResultFont().setText("同步成功");
        		model.getCheckServiceData().setText("查看云端数据");
				break;
        	case 1:
        		model.getResultFont().setText("上传成功");
        		model.getCheckServiceData().setText("查看云端数据");
				break;
        	case 2:
        		model.getResultFont().setText("下载成功");
        		model.getCheckServiceData().setText("查看本地数据");
				break;
			default:
				break;
		}
		// getStringExtra returns null when the sender omitted these keys.
		model.getChangeDatasDetailsText().setText(message);
        model.getShowTotalDatasText().setText(message_content);
    }
}
