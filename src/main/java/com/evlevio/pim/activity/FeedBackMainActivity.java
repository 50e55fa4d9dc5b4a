/*
 * Feedback start screen with two rows: one opens FeedBackSendNewActivity to write new feedback,
 * and the other fetches the first page of the user's feedback and hands it on. The fetch runs
 * while a progress dialog is shown. onShow stores the raw JSON or an error code, and onDismiss
 * either reports the error or starts FeedBackListActivity with the JSON under INTENTLISTKEY.
 */
package com.evlevio.pim.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ListItem;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.impl.AndroidFeedbackManagerImpl;

import java.io.InterruptedIOException;

import org.json.JSONException;

public class FeedBackMainActivity extends BasePimActivity {
	/**
	 * Intent extra key shared with FeedBackListActivity, which reads the page-1 JSON back from it.
	 */
	public static final String INTENTLISTKEY = "list";

	@Override
	protected boolean isHintExitDialog() {
		return false;
	}

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.feedback_main);

		LinearLayout layout = (LinearLayout) findViewById(R.id.scroll_feedback_layout);

		createEditFeedback(layout); // 创建编写反馈
		createMyFeedback(layout); // 创建我的反馈

	}

	private void createEditFeedback(LinearLayout layout) {
		ListItem listItem = new ListItem(this);
		listItem.builder().setLeftImage(R.drawable.ic_add_36).setRightImage(R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_feedback_edit).setDescription(R.string.more_feedback_edit_Description).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// A content_id of "0" tells FeedBackSendNewActivity this is new feedback rather
				// than a reply to an existing thread.
				startActivity(new Intent(FeedBackMainActivity.this, FeedBackSendNewActivity.class).putExtra("content_id", "0"));
			}

		}).attach(layout);
	}

	private void createMyFeedback(LinearLayout layout) {
		ListItem listItem = new ListItem(this);
		listItem.builder().setLeftImage(R.drawable.ic_add_36).setRightImage(R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_feedback_my).setDescription(R.string.more_feedback_my_Description).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Context context = view.getContext();
				findDialog(context); // 查询并弹出查询动画界面
			}

		}).attach(layout);
	}

	// 查询操作（点击“我的反馈”）
	private void findDialog(Context context) {
		DialogFactory.createProgressDialog(context, "正在查询信息...", new DialogFactory.ProgressDialogCallbackAdapter() {
			// Filled in onShow and read in onDismiss. In exception, 1 is a JSON error, 2 an
			// interrupted or timed-out read, and 3 anything else.
			String list = null;
			int exception = 0;

			@Override
			public void onShow(ProgressDialog dialog) {

				try {
					// Requests page "1" with a page size of "25". FeedBackListActivity's page
					// counter starts at 1 to match, and its footer hides when a page returns fewer
					// than 25 rows.
					list = new AndroidFeedbackManagerImpl().getListInfo(FeedBackMainActivity.this, "1", "25");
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
				// Any non-empty string counts as success here; its JSON is first parsed in
				// FeedBackListActivity.
				if (StringUtils.isEmpty(list)) {
					switch (exception) {
						case 1:
							promptDialog("数据解析失败");
							break;
						case 2:
							DialogFactory.timeOutDialog(FeedBackMainActivity.this, "查询超时，是否继续？", dialog);
							break;
						case 3:
							promptDialog("网络连接失败");
							break;
						default:
							promptDialog("查询失败");
							break;
					}
				} else {//跳转到显示所有反馈记录的activity
					Intent intent = new Intent(FeedBackMainActivity.this, FeedBackListActivity.class);
					intent.putExtra(INTENTLISTKEY, list); // 传输数据
					startActivity(intent);
				}
			}
		}).show();

	}

	/**
	 * Unlike the list screen's version, confirming this dialog never closes the activity.
	 */
	public void promptDialog(String message) {
		DialogFactory.createAlertDialog(this, message, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
			}
		}).show();
	}

	@Override
	protected QuickPanel findQuickPanel() {
		return null;
	}

}
