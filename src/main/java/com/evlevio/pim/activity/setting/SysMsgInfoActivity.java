/*
 * Shows one system message and lets the user delete it through the options menu. doCreate keeps
 * the adapter in a field so the menu handler can reach the current message and its manager.
 * Choosing menu item 0 asks for confirmation; on confirm, the screen shows a loading dialog, calls
 * the delete, waits a fixed 500 ms, then shows a success toast and closes.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.SysMsgInfoViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class SysMsgInfoActivity extends ActivityView<SysMsgInfoViewAdapter>{

	private static final Log logger = Log.build(SysMsgInfoActivity.class);
	ToastTool toastTool;
	SysMsgInfoViewAdapter adapter;
	
	@Override
	protected SysMsgInfoViewAdapter initializeAdapter() {
		toastTool = ToastTool.getToast(this) ;
		return new SysMsgInfoViewAdapter(this, null);
	}
	
	@Override
	protected void doCreate(Bundle savedInstanceState, SysMsgInfoViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		// The menu handler reads sysMsgItem and sysMsgManager through this field, so it must be
		// set before any menu selection.
		this.adapter = adapter;
		adapter.setupView() ;
		setupViewListener(adapter) ;
	}

	@Override
	protected void doResume(SysMsgInfoViewAdapter adapter) {
		super.doResume(adapter);
		//恢复标题栏背景为不透明
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}

	private void setupViewListener(final SysMsgInfoViewAdapter adapter) {
		setHeaderViewListener(adapter);
	}
	
	private void setHeaderViewListener(SysMsgInfoViewAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		// 右侧按钮不可见
		adapter.getModel().getHeaderView().getRightView()
				.setVisibility(View.INVISIBLE);

	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the item with id 0 triggers deletion. Every id, including 0, still falls through to
		// the base handler.
		if (item.getItemId() == 0) {
			
			final List<Long> ids = new ArrayList<Long>();
			// The id is widened to long and wrapped in a list because the delete call takes a list
			// of Long ids.
			ids.add((long) adapter.sysMsgItem.getId());
			DialogFactory.createMessageDialog(this,
					0,
					"注意",
					getResources().getString(
							R.string.message_delete_confirm),
							"确定",
							"取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							final Dialog progress = DialogFactory.createLoadingDialog(SysMsgInfoActivity.this, "正在删除消息,请稍候...");
							progress.show() ;
							adapter.sysMsgManager.deleteSysMsgById(ids) ;
							// The Handler binds to the looper of the thread running this click
							// callback, so the delayed Runnable runs on that same thread.
							Handler handler = new Handler();
							// Dismissing the progress dialog, the toast and finish all follow the
							// 500 ms timer, not any result returned by deleteSysMsgById.
							handler.postDelayed(new Runnable(){
								@Override
								public void run() {
									progress.dismiss() ;
									SysMsgInfoActivity.this.toastTool.showMessage("删除成功") ;
									finish();
								}
				            }, 500);
							// The confirm dialog closes at once, while the loading dialog stays up
							// until the timer fires.
							dialog.dismiss();
						}
					},
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					}).show();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void doDestory(SysMsgInfoViewAdapter adapter) {
		super.doDestory(adapter);
		finish();
	}
}
