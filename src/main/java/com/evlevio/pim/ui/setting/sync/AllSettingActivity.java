/*
 * Builds the all-settings screen as four titled groups of icon rows, each wired to a click
 * listener that carries a small integer code. createClick turns each code into an Intent for the
 * matching settings screen. The exceptions are code 8, which starts an update check through
 * upgradeManager, and code 9, which starts the feedback lookup. That lookup fetches the first 25
 * feedback entries behind a progress dialog. When the response is not blank, it opens
 * MyFeedBackListActivity with the raw JSON as its list extra.
 */
package com.evlevio.pim.ui.setting.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.AboutUSActivity;
import com.evlevio.pim.ui.setting.AccountSettingActivity;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.setting.ContactSettingActivity;
import com.evlevio.pim.ui.setting.DialSettingActivity;
import com.evlevio.pim.ui.setting.DisplaySettingActivity;
import com.evlevio.pim.ui.setting.GroupSettingActivity;
import com.evlevio.pim.ui.setting.HelperActivity;
import com.evlevio.pim.ui.setting.MessageSettingActivity;
import com.evlevio.pim.ui.setting.feedback.MyFeedBackListActivity;
import com.evlevio.pim.ui.view.AllSettingView;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.DialogFactory;

public class AllSettingActivity extends BaseSettingActivity  {
	private Context context;
	private LinearLayout linearLayout;
	
	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.all_setting_activity);
		// Kept in a field so the row builders and click listeners can reach the activity after
		// onCreate returns.
		context = this;
		setHeaderTitleView("全部设置");
		linearLayout = (LinearLayout)findViewById(R.id.all_setting_linear);
		// linearLayout must be found before setupView, since every group is added to it.
		setupView();
	}

	/**
	 * Groups are added in call order, so this order is the on-screen order from top to bottom.
	 */
	private void setupView(){
		addViewAccount();
		addViewContact();
		addViewOther();
		addViewVersion();
	}
	
	private void addViewAccount(){
		AllSettingView settingViewt = new AllSettingView(context);
		settingViewt.setText("帐号设置");
		// Each code passed to createClick must match a case in its switch, or the row does nothing
		// useful.
		settingViewt.creatItemViewResource(R.drawable.all_setting_login, "设置天翼帐号", context, createClick(1));
		linearLayout.addView(settingViewt.getView());
	}
	
	private void addViewContact(){
		AllSettingView settingViewt = new AllSettingView(context);
		settingViewt.setText("通讯录设置");
		settingViewt.creatItemViewResource(R.drawable.all_setting_dial, "拨号设置", context, createClick(2));
		settingViewt.creatItemViewResource(R.drawable.all_setting_contacts, "联系人设置", context, createClick(3));
		settingViewt.creatItemViewResource(R.drawable.all_setting_groups, "群组设置", context, createClick(4));
		settingViewt.creatItemViewResource(R.drawable.all_setting_message, "短信设置", context, createClick(5));
		settingViewt.creatItemViewResource(R.drawable.all_setting_sync, "同步设置", context, createClick(6));
		linearLayout.addView(settingViewt.getView());
	}
	
	private void addViewOther(){
		AllSettingView settingViewt = new AllSettingView(context);
		settingViewt.setText("其他设置");
		settingViewt.creatItemViewResource(R.drawable.all_setting_window, "界面设置", context, createClick(7));
		linearLayout.addView(settingViewt.getView());
	}
	
	private void addViewVersion(){
		AllSettingView settingViewt = new AllSettingView(context);
		settingViewt.setText("版本更新");
		settingViewt.creatItemViewResource(R.drawable.all_setting_check, "检查更新", context, createClick(8));
		settingViewt.creatItemViewResource(R.drawable.all_setting_feedback, "意见反馈", context, createClick(9));
		settingViewt.creatItemViewResource(R.drawable.all_setting_help, "帮助", context, createClick(10));
		settingViewt.creatItemViewResource(R.drawable.all_setting_about, "关于", context, createClick(11));
		linearLayout.addView(settingViewt.getView());
	}
	
	/**
	 * Each listener captures its own id; for example, the row built with createClick(3) opens
	 * ContactSettingActivity when tapped.
	 */
	private View.OnClickListener createClick(final int id){
		View.OnClickListener onClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = null;
				switch (id) {
				case 1:
					intent = new Intent(context, AccountSettingActivity.class);
					break;
				case 2:
					intent = new Intent(context, DialSettingActivity.class);
					break;
					
				case 3:
					intent = new Intent(context, ContactSettingActivity.class);
					break;
					
				case 4:
					intent = new Intent(context, GroupSettingActivity.class);
					break;
					
				case 5:
					intent = new Intent(context, MessageSettingActivity.class);
					break;
					
				case 6:
					intent = new Intent(context, LaunchSyncActivity.class);
					break;
					
				case 7:
					intent = new Intent(context, DisplaySettingActivity.class);
					break;
				
				case 8:
					// No Intent is built here; the update check is started directly.
					upgradeManager.upgradeOnDeviceBoot(context, true, null);
					break;
				case 9:
					feedbackDialog();
					break;
				case 10:
					intent = new Intent(context, HelperActivity.class);
					break;
					
				case 11:
					intent = new Intent(context, AboutUSActivity.class);
					break;

				default:
					break;
				}
				// Codes 8 and 9 leave intent null and do their own work, so they skip
				// startActivity; every other code from 1 to 11 sets an Intent above.
				if(id != 8&&id!=9){
					 startActivity(intent);
				}				
			}
		};
		return onClickListener;
	} 
	
	private void feedbackDialog(){
	    final Context dialogContext = this;
        // The dialog shows a searching message while execute runs and calls onSuccess when it
        // reports success.
        DialogFactory.createFeedBackDialog(context, getString(R.string.message_feedback_searching), new DialogFactory.FeedBackListener() { 

            private String listKeys;

            public boolean execute() throws Exception {
                // Asks for page 1 with page size 25, matching the page counter's start and the
                // 25-row threshold in MyFeedBackListActivity.
                listKeys = androidFeedbackManager.getListInfo(dialogContext, "1", String.valueOf(25));                    
                // Success depends only on the response being non-blank; its JSON is not checked
                // here but parsed later by MyFeedBackListActivity.
                if(StringUtils.isNotBlank(listKeys)) {
                    return true;
                }
                return false;
            }
            public void onSuccess() {
                // open the feedback list with the first page of results
                startActivity(new Intent(dialogContext, MyFeedBackListActivity.class)
                        .putExtra("extra_feedback_list_key", listKeys));                
            }
        }).show();
	}
	
}
