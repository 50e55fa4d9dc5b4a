/*
 * Adds a quick-reply SMS or edits one. doCreate reads the stored fastReplyMessages array, and
 * extra_fast_reply_index picks the entry: 0 means a new reply, otherwise a 1-based position whose
 * text prefills the editor. The right header button saves by that index: it appends for 0 and
 * overwrites above 3, shows a toast instead for 1 to 3 or a full list, and finishes in every case.
 * doCreate also shows a toast when the top running task belongs to another package.
 */
package com.evlevio.pim.activity.setting;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.EditFastSmsAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditFastSmsActivity extends ActivityView<EditFastSmsAdapter> {
	
	
	/**
	 * Fetched in the constructor, so it is ready before doCreate reads the messages.
	 */
	private PreferenceKeyManager preferenceKeyManager;
	private String sms;
	private String[] smsList;
	private int index;
	/**
	 * 设置快速回复短信的数目为10条
	 */
	private static final int MaxReplyMsgCount = 10;
	
	public EditFastSmsActivity() {
		preferenceKeyManager = CoreManagerFactory.getInstance()
				.getPreferenceKeyManager();
	}

	@Override
	protected EditFastSmsAdapter initializeAdapter() {
		return new EditFastSmsAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
			final EditFastSmsAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		setupListener(adapter.getModel());
		/**
		 * 检查栈顶应用是否为本应用，否则提示被劫持
		 */
		AllowFillit();
		/**
		 * 如果参数为0，代表新建回复语，否则为编辑
		 */
		smsList = preferenceKeyManager.getMessageSettings().fastReplyMessages()
				.get();
		
		Intent j = getIntent();
		// With five stored replies, index 2 prefills smsList[1]; index 0, 6 or anything above 10
		// leaves the editor empty.
		index = j.getIntExtra("extra_fast_reply_index", 0);
		if(index>0 &&index<=smsList.length&&index<=MaxReplyMsgCount)
			sms = smsList[index-1];
		else
			sms = "";
		System.out.print(".............................." + sms);
		adapter.getModel().getEditTextSms().setText(sms);
		adapter.getModel().getEditTextSms().requestFocus();
	}

	// 栈顶应用不是本应用时提示被劫持
	private void AllowFillit() {
		List<String> packages = new ArrayList<String>();
		ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		// Only the top task is asked for, and get(0) needs the result to hold at least one entry.
		List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1); 
		String currentPackageName = rti.get(0).topActivity.getPackageName(); 
		if (currentPackageName != null
				&& !currentPackageName.equals("com.evlevio.pim")) {
			if (!packages.contains(currentPackageName)) {
				ToastTool toast = ToastTool.getToast(this);
				toast.showMessage("应用被劫持");
			}
		}
	}

	@Override
	protected void doResume(EditFastSmsAdapter adapter) {
		super.doResume(adapter);
		adapter.getModel().getHeaderView().getLayout().getBackground()
				.setAlpha(0xff);
	}

	private void setupListener(final EditFastSmsAdapter.EditFastSmsModel model) {
		model.getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						finish();
					}
				});
		model.getHeaderView().getRightView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						String smsnew = model.getEditTextSms().getText()
								.toString(); //新快速回复短信
						int j;
						// A new reply is appended by copying into an array one longer: with four
						// stored, newlist has five slots and smsnew lands at position 4.
						if(index==0&&smsList.length<MaxReplyMsgCount){
							String[] newlist = new String[smsList.length+1];
							for(j=0;j<smsList.length;j++){
								newlist[j] = smsList[j];
							}
							newlist[smsList.length] = smsnew;
							preferenceKeyManager.getMessageSettings().
							fastReplyMessages().set(newlist);
						}
						else if (index>3 && smsList.length<=MaxReplyMsgCount) {
							// Positions 1 to 3 count as defaults; above them the reply at index-1
							// is replaced in place and the whole array stored again.
							smsList[index-1] = smsnew;
							preferenceKeyManager.getMessageSettings()
									.fastReplyMessages().set(smsList);
						}
						else if(index >0 && index <=3 && smsList.length <=MaxReplyMsgCount)
							Toast.makeText(EditFastSmsActivity.this, "默认回复语不可更改！",
									Toast.LENGTH_SHORT).show();
						else if(index ==0 && smsList.length >= MaxReplyMsgCount)
							Toast.makeText(EditFastSmsActivity.this, "最多只能添加"+MaxReplyMsgCount+"条快速回复！",
									Toast.LENGTH_SHORT).show();
						// When no branch matches, for example a stored list longer than ten,
						// nothing is saved and no toast shows; the screen closes in every case.
						finish();
					}
				});
	}
}
