/*
 * Lists system messages and routes taps on them. doCreate builds the adapter's view and installs
 * two click listeners on the model, one for system messages and one for new messages. Each
 * listener reads the SysMsgItem stored as the tapped view's tag and opens a different screen: the
 * info screen by message id, or the detail screen by job server id. Each resume restores the
 * opaque header and asks the adapter to refresh its view.
 */
package com.evlevio.pim.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.SysMsgCenterViewAdapter;

public class SysMsgCenterActivity extends ActivityView<SysMsgCenterViewAdapter> {

	private static final Log logger = Log.build(SysMsgCenterActivity.class);
	ToastTool toast ;

	@Override
	protected SysMsgCenterViewAdapter initializeAdapter() {
		toast = ToastTool.getToast(this) ;
		return new SysMsgCenterViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, SysMsgCenterViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.setupView(this);
		
		setupViewListener(adapter);
	}

	@Override
	protected void doResume(SysMsgCenterViewAdapter adapter) {
		super.doResume(adapter);
		// 恢复标题栏背景为不透明
		adapter.getModel().getHeaderView().getLayout().getBackground()
				.setAlpha(255);
		// resumeView runs on every return to this screen, after the header alpha reset, so the
		// list is refreshed each time the screen becomes visible.
		adapter.resumeView(this) ;
	}

	private void setupViewListener(SysMsgCenterViewAdapter adapter) {
		setHeaderViewListener(adapter);
		// Both listeners are handed to the model, and the model attaches them to its item views.
		// The header is wired first.
		adapter.getModel().setSystemMessageOnclickListener(createClickListener(this, adapter) );
		adapter.getModel().setNewMessageOnclickListener(createNewClickListener(this, adapter) );
	}
	
	private void setHeaderViewListener(SysMsgCenterViewAdapter adapter) {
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

	private View.OnClickListener createClickListener(final Context context, final SysMsgCenterViewAdapter adapter) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This relies on the model tagging every clickable item view with its SysMsgItem.
				// The cast fails for any other tag type.
				SysMsgItem clickItem = (SysMsgItem)v.getTag() ;
				Intent i = new Intent(context, SysMsgInfoActivity.class) ;
				// The message id travels under this extra key, so renaming it here means changing
				// the receiving info screen too.
				i.putExtra("extra_sysmsg_id", clickItem.getId()) ;
				startActivity(i) ;
			}
		};
	}
	
	private View.OnClickListener createNewClickListener(final Context context, final SysMsgCenterViewAdapter adapter) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// New-message items open the detail screen and pass the job server id rather than
				// the message id.
				SysMsgItem clickItem = (SysMsgItem)v.getTag() ;
				Intent i = new Intent(context, SysMsgDetailActivity.class) ;
				i.putExtra("extra_sysmsg_job_id", clickItem.getJobServerId()) ;
				startActivity(i) ;
			}
		};
	}
	
	@Override
	protected void doDestory(SysMsgCenterViewAdapter adapter) {
		super.doDestory(adapter);
		finish();
	}

}
