/*
 * Screen for writing and sending one feedback message. initializeAdapter creates the toast helper
 * and the adapter; doCreate then sets up the adapter, applies a default theme, binds its views and
 * wires the two header buttons. The left button closes the screen. The right button hides the
 * keyboard, ignores empty content, and hands the upload to a feedback dialog from DialogFactory.
 * That dialog then reports through onSuccess, which shows a message dialog that closes the screen,
 * or through onFail, which shows a toast.
 */
package com.evlevio.pim.activity.setting.feedback;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.feedback.FeedBackSenderViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

public class FeedBackSenderActivity extends ActivityView<FeedBackSenderViewAdapter>{
	private static final Log logger = Log.build(FeedBackSenderActivity.class);
	/**
	 * Set in initializeAdapter, which runs before doCreate wires the listeners, so the failure
	 * callback always finds it assigned.
	 */
	ToastTool toastTool;
	
	@Override
	protected FeedBackSenderViewAdapter initializeAdapter() {
		toastTool = ToastTool.getToast(this);
		return new FeedBackSenderViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
			FeedBackSenderViewAdapter model) {
		model.setup();
		model.setTheme(new Theme());
		model.setupView(this);
		setViewListener(model);
	}

	@Override
	protected void doResume(FeedBackSenderViewAdapter model) {
		super.doResume(model);
		// 0xff is 255, a fully opaque header background; it is set again on every resume rather
		// than once at creation.
		model.getModel().getHeaderView().getLayout().getBackground().setAlpha(0xff);
	}

	private void setViewListener(final FeedBackSenderViewAdapter adapter) {
		setHeaderViewListener(adapter);
	}
	
	private void setHeaderViewListener(final FeedBackSenderViewAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			// Built once, when doCreate wires this listener, not on each click, so the connection
			// type is the one at setup time. It has the form
			// "<model>|android/<release>|<connection type>|<version name>".
			private String clientInfo = new StringBuilder().append(Device.getCurrent().getModel())
					.append("|android/").append(Build.VERSION.RELEASE)
					.append("|").append(Connection.getInstance(FeedBackSenderActivity.this).getTypeString())
					.append("|").append(DeviceUtils.getVersionName(FeedBackSenderActivity.this)).toString();

			@Override
			public void onClick(View v) {
				// The keyboard is hidden before the empty check, so it closes even when the click
				// sends nothing.
				DeviceUtils.hideKeyBoard(FeedBackSenderActivity.this, adapter.contentView);
				if(adapter.isContentEmpty()){
					return;
				}
				DialogFactory.createFeedBackDialog(
						FeedBackSenderActivity.this, getString(R.string.message_feedback_sending), new DialogFactory.FeedBackListener() {
							
							@Override
							public boolean execute() throws Exception {					
								// The upload receives the typed text, the adapter's contentId and
								// clientInfo; the boolean it returns is what this listener gives
								// back to the dialog.
								return adapter.androidFeedbackManager.isUploadSuccess(FeedBackSenderActivity.this, adapter.getContent(), adapter.contentId, clientInfo);
							}
							
							@Override
							public void onSuccess() {
								DialogFactory.createMessageDialog(FeedBackSenderActivity.this,
										0, "注意", "反馈成功", "确定",
										"", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												// The activity is finished before the dialog is
												// dismissed, so confirming the message leaves the
												// sender screen.
												finish();
												dialog.dismiss();
											}
										}, null).show();
								
							}
							
							@Override
							public void onFail() {
								toastTool.showMessage("亲，反馈失败啦，请稍后再试……");
								
							}
						}).show();
			}
		});
	}

	@Override
	protected void doDestory(FeedBackSenderViewAdapter model) {
		super.doDestory(model);
		// The keyboard is hidden before finish(), so it does not stay open over the next screen.
		model.hideKeyboard(FeedBackSenderActivity.this);
		finish();
	}
}
