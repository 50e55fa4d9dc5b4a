/*
 * Builds a screen where the user writes new feedback and submits it with device details. doSetup
 * loads the base layout and records the header, action bar and content container in a
 * FeedBackSenderViewModel. setupView then reads the thread id from the intent and appends a
 * device-info row and a text box to that container. The submit button made by createActionView
 * checks that the text is not empty, then uploads it through androidFeedbackManager inside a
 * progress dialog. On success the user confirms and the activity closes; on failure a toast is
 * shown.
 */
package com.evlevio.pim.ui.adapter.setting.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AndroidFeedbackManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.ShadowEditText;
import com.evlevio.pim.ui.view.TextButton;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

public class FeedBackSenderViewAdapter extends ViewAdapter<FeedBackSenderViewAdapter.FeedBackSenderViewModel> {

	private static final Log logger = Log.build(FeedBackSenderViewAdapter.class);
	public static final String SUMMARY_TITLE_TEXT = "请输入您的建议… (两百字以内)";

	private TextView summaryView;
	public EditText contentView;
	/**
	 * Shared upload manager taken from the core factory when the adapter is created.
	 */
	public AndroidFeedbackManager androidFeedbackManager = CoreManagerFactory.getInstance().getAndroidFeedbackManager();
	/**
	 * Feedback thread id sent with every upload; setupView fills it, defaulting to "0".
	 */
	public String contentId;
	private ToastTool toastTool;

	public FeedBackSenderViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		toastTool = ToastTool.getToast(activity);
	}

	@Override
	protected FeedBackSenderViewModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.feed_back_base_view);

		FeedBackSenderViewModel model = new FeedBackSenderViewModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setActionView((ActionView) activity.findViewById(R.id.action_view));
		model.setBaseSettingViewLayout((LinearLayout) activity.findViewById(R.id.ll_base_setting_view_content_layout));
		model.getHeaderView().setMiddleView("撰写反馈");
		return model;
	}

	/**
	 * Reads the id before building the views. The summary row is added before the text box, so it
	 * appears above it.
	 */
	public void setupView(final Context context) {
		Bundle extras = getActivity().getIntent().getExtras();
		if (extras != null) {
			contentId = extras.getString("extra_feedback_content_id");
		}
		// A blank id, or one left null because there were no extras, becomes "0". The upload then
		// carries "0" instead of an empty value.
		contentId = StringUtils.isBlank(contentId) ? "0" : contentId;

		createSummary(context);
		createEditView(context);
	}

	private void createSummary(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);

		// The row is inflated without a parent, so it only gets layout params when addView
		// attaches it below.
		LinearLayout lineBoard = (LinearLayout) inflater.inflate(R.layout.feed_back_send_title_view, null);
		lineBoard.setOrientation(LinearLayout.HORIZONTAL);
		TextView mobileSystemTextView = (TextView) lineBoard.findViewById(R.id.feedback_title_text_system);
		TextView mobileModelTextView = (TextView) lineBoard.findViewById(R.id.feedback_title_text_model);
		TextView sofewareVersionTextView = (TextView) lineBoard.findViewById(R.id.feedback_title_text_version);

		// 手机系统
		mobileSystemTextView.setText("手机系统:Android" + Build.VERSION.RELEASE);
		// 手机型号
		String mobileModel = Device.getCurrent().getModel();
		mobileModelTextView.setText("手机型号:" + mobileModel);
		// 软件版本

		String versionName = DeviceUtils.getVersionName(context);
		sofewareVersionTextView.setText("客户端版本号:" + versionName);

		getModel().getBaseSettingViewLayout().addView(lineBoard);
	}

	private void createEditView(Context context) {
		// The hint text also tells the user about the 200-character limit that the filter below
		// enforces.
		contentView = new ShadowEditText(context, SUMMARY_TITLE_TEXT);

		DeviceUtils.setEditTextOnKey(contentView);

		contentView.setSingleLine(false);
		contentView.setMinLines(12);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		contentView.setGravity(Gravity.LEFT | Gravity.TOP);
		contentView.setPadding(DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 6),
				DensityUtil.dip2px(context, 3));
		// setFilters replaces any filters already on the view, so this length cap is the only
		// input filter left. Typing or pasting stops at 200 characters.
		contentView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
		contentView.setHintTextColor(context.getResources().getColor(R.color.content_edit_type_content));
		contentView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are 10dp on the sides, 2dp on top and 10dp at the bottom, converted to pixels
		// for the current screen density.
		params.setMargins(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
		getModel().getBaseSettingViewLayout().addView(contentView, params);
	}

	private void createActionView(final Context context) {
		getModel().getActionView().appendChild(new TextButton(context, "提交", new View.OnClickListener() {
			// Built once, when the listener is created, from the model, the OS release, the
			// network type and the app version joined by "|". For example:
			// "<model>|android/9|<network type>|1.0". The network type is the one at that moment,
			// not at click time.
			private String clientInfo = Device.getCurrent().getModel() + "|android/" + Build.VERSION.RELEASE + "|"
					+ Connection.getInstance(context).getTypeString() + "|" + DeviceUtils.getVersionName(context);

			public void onClick(View v) {
				// The keyboard is hidden even when the empty check below stops the submit.
				DeviceUtils.hideKeyBoard(context, contentView);
				if(isContentEmpty()){
					return ;
				}

				DialogFactory.createFeedBackDialog(context, context.getString(R.string.message_feedback_sending), new DialogFactory.FeedBackListener() {

					public boolean execute() throws Exception {
						// Runs inside the progress dialog; true leads to onSuccess and false to
						// onFail. The text is read from the box at this moment.
						return androidFeedbackManager.isUploadSuccess(context, getContent(), contentId, clientInfo);
					}

					public void onSuccess() {
						DialogFactory.createMessageDialog(context, 0, "注意", "反馈成功", "确定", "", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The activity closes only after the user taps the confirm button
								// on the success dialog.
								getActivity().finish();
								dialog.dismiss();
							}
						}, null).show();
					}

					public void onFail() {
						toastTool.showMessage("亲，反馈失败啦，请检查后再试!");
					}
				}).show();

			}
		}));
		getModel().getActionView().setVisibility(View.VISIBLE);
	}

	public String getContent() {
		// Trimmed text from the box, so input made only of spaces counts as empty.
		return StringUtils.trimToEmpty(contentView.getText().toString());
	}

	/**
	 * Shows a toast as a side effect whenever it returns true, so callers need not warn the user
	 * themselves.
	 */
	public boolean isContentEmpty(){
		
		if(TextUtils.isEmpty(getContent())){
			 toastTool.showMessage("未输入反馈信息");
			return true;
		}
		return false;
	}
	
	public void hideKeyboard(Context context) {
		DeviceUtils.hideKeyBoard(context, contentView);
	}

	/**
	 * Holds the three views that doSetup finds, for later steps to reach through getModel.
	 */
	public static class FeedBackSenderViewModel extends ViewModel {
		private HeaderView headerView;
		private ActionView actionView;
		private LinearLayout baseSettingViewLayout;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public ActionView getActionView() {
			return actionView;
		}

		public void setActionView(ActionView actionView) {
			this.actionView = actionView;
		}

		public LinearLayout getBaseSettingViewLayout() {
			return baseSettingViewLayout;
		}

		public void setBaseSettingViewLayout(LinearLayout baseSettingViewLayout) {
			this.baseSettingViewLayout = baseSettingViewLayout;
		}
	}

}
