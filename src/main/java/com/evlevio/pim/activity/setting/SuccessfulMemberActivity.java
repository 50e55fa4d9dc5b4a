/*
 * Shows the details of a completed membership change, taken entirely from the launching intent's
 * extras. doCreate sets up the adapter and header, wires the back and view-membership buttons,
 * then fills the text fields. The view-membership button opens the member center with the same
 * level extra and closes this screen.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.SuccessfulMemberAdapter;

/**
 * vip会员展示界面
 */
public class SuccessfulMemberActivity extends ActivityView<SuccessfulMemberAdapter>{
	
	private ToastTool toastTool;
	
	@Override
	protected SuccessfulMemberAdapter initializeAdapter() {
		SuccessfulMemberAdapter adapter = new SuccessfulMemberAdapter(this, null);
	    // The toast helper is created while the adapter is built, before doCreate runs.
	    toastTool = ToastTool.getToast(this);
		return adapter;
	}
	
	/**
	 * Obtained from the manager factory when the activity is constructed.
	 */
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();


	@Override
	protected void doCreate(Bundle instanceState, SuccessfulMemberAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.initHeaderView();
		initListener(adapter);
		initAllView(adapter);
	}
	
	private void initAllView(SuccessfulMemberAdapter adapter){
		Intent intent = getIntent();
		// Time and price are shown exactly as passed; if either extra is missing its field
		// receives null.
		String createTime = intent.getStringExtra("create_time");
		String price = intent.getStringExtra("price");
		String buyChangeType = "";
		String memberPeriod = "";
		String memberLevel = "";
		// A change_type of 1 selects the trial label; any other value, including a missing extra
		// (0), selects the purchase label.
		if(intent.getIntExtra("change_type", 0) == 1){
			buyChangeType = "体验";
		}else{
			buyChangeType = "购买";
		}
		// Period 1 and period 2 each map to their own label; any other value leaves the period
		// field empty.
		if(intent.getIntExtra("period", 0) == 1){
			memberPeriod = "一个月";
		}else if(intent.getIntExtra("period", 0) == 2){
			memberPeriod = "包月";
		}
		
		// Only level 2 has a label; any other level shows an empty field.
		if(intent.getIntExtra("level", 0) == 2){
			memberLevel = "VIP会员";
		}
		
		adapter.getModel().getChangeTime().setText(createTime);
		adapter.getModel().getChangeType().setText(buyChangeType);
		adapter.getModel().getMemberLevel().setText(memberLevel);
		adapter.getModel().getMemberPeriod().setText(memberPeriod);
		adapter.getModel().getMemberPrice().setText(price);
		
	}
	
    private void initListener(final SuccessfulMemberAdapter adapter) {
    	adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    	adapter.getModel().getLookMmber().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SuccessfulMemberActivity.this, VIPMemberCenterActivity.class);
				// Passes the level extra on under the key vip, defaulting to 0, so the member
				// center sees the same level that was shown here.
				intent.putExtra("vip", SuccessfulMemberActivity.this.getIntent().getIntExtra("level", 0));
				startActivity(intent);
				// Finishing here means pressing back from the member center does not return to
				// this screen.
				finish();
			}
		});
	}
    
    
    @Override
    protected void doDestory(SuccessfulMemberAdapter adapter) {
    	super.doDestory(adapter);
    }

}
