/*
 * Editor for sending either a new feedback message or a reply to an existing thread, chosen by the
 * content_id intent extra, where "0" means new. Input is capped at 200 characters, and a label
 * shows the current count through a format string resource. Submit checks that the trimmed text is
 * not empty, then uploads the text, content id and a client description while a progress dialog is
 * shown. onShow records success or an error code, and onDismiss reports it; confirming the result
 * dialog clears the editor and closes the activity.
 */
package com.evlevio.pim.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ButtonBar;
import com.evlevio.pim.activity.view.ImageTextButton;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.manager.impl.AndroidFeedbackManagerImpl;
import com.evlevio.pim.model.Device;

import java.io.InterruptedIOException;

import org.json.JSONException;

public class FeedBackSendNewActivity extends BasePimActivity {

	public static final String LOG_TAG = FeedBackSendNewActivity.class.getName();
	EditText editText;
	String message;
	/**
	 * String resource used for the counter label; it must accept one integer argument, the
	 * character count.
	 */
	int resId;
	/**
	 * Thread id sent with the upload, or "0" for new feedback.
	 */
	private String contentId;
	TextView textView;

	@Override
	protected boolean isHintExitDialog() {
		return false;
	}

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.feedback_edit);

		editText = (EditText) findViewById(R.id.freedback_edit);
		textView = (TextView) findViewById(R.id.freeaback_text);
		// 编写反馈或回复
		String text = getIntent().getStringExtra("content_id");
		if (text.equals("0")) {
			resId = R.string.more_feedback_ask;
			contentId = "0";
		} else {
			resId = R.string.more_feedback_help;
			contentId = getIntent().getStringExtra("content_id");
		}

		// Shows a count of 0 before any text is typed.
		textView.setText(String.format(getString(resId), 0));
		// The cap keeps the counter between 0 and 200; pasted text longer than the limit is
		// truncated by the filter.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) }); // 字符上限200
		// 监听器，用于记录字数，并返回信息。
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 已输入字符数
				int length = editText.getText().length();
				textView.setText(String.format(getString(resId), length));

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		setupButtonbar();
	}

	private void setupButtonbar() {
		ButtonBar bar = (ButtonBar) findViewById(R.id.freedback_bar);
		ImageTextButton button = new ImageTextButton(this);
		button.builder().setIcon(R.drawable.ic_add_36).setText(R.string.button_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Context context = view.getContext();
				sendDialog(context); // 任务操作
			}
		}).attach(bar, true, true);
		ImageTextButton cancelButton = new ImageTextButton(this);
		cancelButton.builder().setIcon(R.drawable.ic_delete_36).setText(R.string.button_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		}).attach(bar, false, true);

	}

	// 发送反馈的操作
	private void sendDialog(Context context) {
		// Nothing is uploaded when the check fails, and isNotEmpty shows its own toast in that
		// case.
		if (isNotEmpty()) { // isNotEmpty()方法为判断处理信息是否为空
			DialogFactory.createProgressDialog(context, "正在提交信息...", new DialogFactory.ProgressDialogCallbackAdapter() {
				boolean isSuccess = false;
				int exception = 0;
				// Built when the callback object is created, from the device model, the Android
				// release and the default WebView user-agent, joined by "|".
				String clientInfo = Device.getCurrent().getModel() + "|" + Build.VERSION.RELEASE + "|" + new WebView(FeedBackSendNewActivity.this).getSettings().getUserAgentString();

				@Override
				public void onShow(ProgressDialog dialog) {
					// 判断是否上传成功
					try {
						// Sends the trimmed text, matching what isNotEmpty checked.
						isSuccess = new AndroidFeedbackManagerImpl().isUploadSuccess(FeedBackSendNewActivity.this, editText.getText().toString().trim(), contentId, clientInfo);
					} catch (JSONException e) {
						exception = 1;
						e.printStackTrace();
					} catch (InterruptedIOException e) {
						exception = 2;
						e.printStackTrace();
					} catch (Exception e) {
						exception = 3;
						e.printStackTrace();
					}
				}

				@Override
				public void onDismiss(ProgressDialog dialog) {
					Log.e("exception = ", exception + "");
					if (isSuccess) {
						promptDialog("反馈成功");
					} else {
						// A false result with exception still 0 means isUploadSuccess returned
						// normally but reported failure, which is shown as the generic message.
						switch (exception) {
							case 1:
								promptDialog("数据解析失败");
								break;
							case 2:
								DialogFactory.timeOutDialog(FeedBackSendNewActivity.this, "提交超时，是否继续？", dialog);
								break;
							case 3:
								promptDialog("网络连接失败");
								break;
							default:
								promptDialog("反馈失败");
								break;
						}
					}
				}
			}).show();
		}

	}

	// 不允许编辑
	private void setUnEditable(EditText editText) {
		// Replaces the whole filter array, including the 200-character cap.
		editText.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// An empty source is a deletion, and returning the deleted slice of dest puts it
				// back. Any inserted text is replaced by an empty string, so the content cannot
				// change.
				return source.length() < 1 ? dest.subSequence(dstart, dend) : "";
			}
		} });
		editText.setCursorVisible(false);
		editText.setFocusableInTouchMode(false);
		editText.clearFocus();
	}

	// 向用户弹出确认消息框。
	private void promptDialog(String message) {
		DialogFactory.createAlertDialog(this, message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// The editor is cleared before finishing, whatever the result message was.
				editText.getText().clear();
				finish();
			}
		}).show();
	}

	// 判断处理信息是否为空
	private boolean isNotEmpty() {
		boolean flag = false;
		// Also stores the trimmed text in message as a side effect.
		message = editText.getText().toString().trim();
		if (TextUtils.isEmpty(message)) {
			Toast.makeText(FeedBackSendNewActivity.this, "未输入反馈信息", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	protected QuickPanel findQuickPanel() {
		return null;
	}

}
