/*
 * Lists fast-reply SMS items through the adapter and wires the header's back and add buttons. The
 * list is rebuilt on every resume, so changes made in the editing screen appear when the user
 * comes back.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.job.LongClickMenuJob;
import com.evlevio.pim.ui.adapter.setting.FastReplySmsSettingAdapter;

public class FastReplySmsSettingActivity extends ActivityView<FastReplySmsSettingAdapter> {
	private String sms;
	private LongClickMenuJob menuJob;
	private FastReplySmsSettingAdapter activityAdapter;

	@Override
	protected FastReplySmsSettingAdapter initializeAdapter() {
		return new FastReplySmsSettingAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, FastReplySmsSettingAdapter activityAdapter) {
		activityAdapter.setup();
		activityAdapter.setTheme(new Theme());
		activityAdapter.addItemView();
		setupListener(activityAdapter.getModel());
	}
	
	/**
	 * 如果短信超过17个字，则截断并显示省略号
	 */
	public String getSmsContent(String str){
		// Example: a 20-character message keeps its first 17 characters plus "...". A message of
		// exactly 17 characters is returned unchanged. A null str throws.
		if(str.length()>17){
			return str.substring(0, 17) +"...";
		}else{
			return str;
		}
	}

	/**
	 * 绑定标题栏左右按钮的点击事件
	 */
	private void setupListener(FastReplySmsSettingAdapter.FastReplySmsSettingModel model) {
		model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FastReplySmsSettingActivity.this.finish();			
			}
		});
		model.getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//跳转到编辑快速回复短信界面
				Intent intent = new Intent();	
				// This opens the editor with startActivity rather than for a result, so this
				// launch delivers nothing to onActivityResult.
				intent.setClass(FastReplySmsSettingActivity.this, EditFastSmsActivity.class);				
				startActivity(intent);
			}
		});
	}

	/**
	 * 返回时获取新的短信内容
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode 0 equals Activity.RESULT_CANCELED. The new text is read only in that case,
		// and data must then be non-null and carry the extra.
		if(resultCode==0){
			sms = data.getStringExtra("newSmsContent").toString();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
    protected void doResume(FastReplySmsSettingAdapter activityAdapter) {
    	super.doResume(activityAdapter);
		activityAdapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);    		
		if(activityAdapter.getModel().getListLayout()!=null){
			// The old rows are cleared before addItemView, so repeated resumes do not stack
			// duplicate rows.
			activityAdapter.getModel().getListLayout().removeAllViews();
		}
		activityAdapter.addItemView();
		// Setting an OnClickListener replaces the previous one, so calling this again on each
		// resume does not pile up handlers.
		setupListener(activityAdapter.getModel());
	}
}
