/*
 * Shows the user's feedback threads as a paged list, starting from the first page's JSON that
 * FeedBackMainActivity passes in the intent. analysis appends each entry of list_arr to four
 * parallel lists (ids, formatted dates, user messages, replies), and setSimpleAdapter rebuilds the
 * list adapter from them. A footer row fetches the next page of 25 and appends it the same way,
 * and removes itself once a page comes back short or empty. Tapping a row loads that thread's
 * theme by its content id and opens FeedBackThemeActivity with it.
 */
package com.evlevio.pim.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.impl.AndroidFeedbackManagerImpl;

import java.io.InterruptedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackListActivity extends BasePimActivity {

	/**
	 * Replaced on every setSimpleAdapter call, so it refers to the adapter currently set on the
	 * list.
	 */
	SimpleAdapter adapter;
	private ListView feedBackListView;
	/**
	 * Parallel lists: index n in each describes the same feedback entry, because analysis appends
	 * to all four together for each entry. No header views are added, so row position n in the
	 * list view maps to index n.
	 */
	List<String> contentIds = new ArrayList<String>();
	List<String> replyDate = new ArrayList<String>();
	List<String> userReplyMessages = new ArrayList<String>();
	List<String> replyContents = new ArrayList<String>();
	/**
	 * Last page number loaded. It starts at 1 because FeedBackMainActivity already fetched page 1,
	 * so the first footer click asks for page 2.
	 */
	int i = 1;
	/**
	 * Raw JSON of the most recently requested page, kept across footer clicks.
	 */
	String list = null;
	/**
	 * Static handle to the most recently created instance, set in doOnCreate.
	 */
	public static FeedBackListActivity listActivity;
	/**
	 * Intent extra key under which the theme string is handed to FeedBackThemeActivity.
	 */
	public static final String THEME = "theme";

	@Override
	protected boolean isHintExitDialog() {
		return false;
	}

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.feedback_list);

		listActivity = this;
		feedBackListView = (ListView) findViewById(R.id.feedback_listview);

		LinearLayout overall = (LinearLayout) findViewById(R.id.feedback_list_layout);
		createTitle(overall);
		// 获取FeedBackMainActivity传过来的list
		listResult = getIntent().getStringExtra(FeedBackMainActivity.INTENTLISTKEY);
		analysis(listResult); // 解析
		moreFeedBackButton(); // 更多的按钮
		// The footer row is already added at this point, so a count of 1 or less means there are
		// no feedback rows. The dialog then closes the activity when confirmed.
		if (feedBackListView.getCount() <= 1) { // 未获取任何信息！
			promptDialog("您还没有任何反馈信息", true);
		} else {
			listViewOnclick(); // 设置点击事件
		}
	}

	private void listViewOnclick() {

		feedBackListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// 点击进入该条目具体内容的主题
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int index, long id) {
				Context context = view.getContext();
				DialogFactory.createProgressDialog(context, "正在查询信息...", new DialogFactory.ProgressDialogCallbackAdapter() {
					// The lookup runs in onShow, and its outcome is left in these fields for
					// onDismiss. In exception, 1 marks a JSON error, 2 an interrupted or timed-out
					// read, 3 any other failure, and 0 none.
					String theme = null;
					int exception = 0;

					@Override
					public void onShow(ProgressDialog dialog) {
						try {
							// The tapped row position indexes contentIds directly.
							theme = new AndroidFeedbackManagerImpl().getThemeInfo(contentIds.get(index));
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

						// An empty result with exception still 0 falls through to the generic
						// failure message.
						if (StringUtils.isEmpty(theme)) {
							switch (exception) {
								case 1:
									promptDialog("数据解析失败", false);
									break;
								case 2:
									// On a timeout, the progress dialog itself is handed to
									// DialogFactory.timeOutDialog together with the prompt.
									DialogFactory.timeOutDialog(FeedBackListActivity.this, "查询超时，是否继续？", dialog);
									break;
								case 3:
									promptDialog("网络连接失败", false);
									break;
								default:
									promptDialog("查询失败", false);
									break;
							}
						} else {
							Intent intent = new Intent(FeedBackListActivity.this, FeedBackThemeActivity.class);
							intent.putExtra(THEME, theme);
							startActivity(intent);
						}

					}
				}).show();

			}
		});
	}

	/**
	 * Page-1 JSON read from the intent in doOnCreate.
	 */
	String listResult;

	@Override
	protected QuickPanel findQuickPanel() {
		return null;
	}

	// 解析反馈列表数据
	private void analysis(String list) {
		try {
			// Expects an object with a list_arr array whose items carry content_id, reply_date
			// (epoch milliseconds as text), user_reply_message and reply_content. A JSONException
			// stops the loop. All four fields of an entry are read before any list is appended, so
			// entries added before the bad one stay and the lists keep equal lengths.
			JSONObject object = new JSONObject(list);
			JSONArray arr = object.getJSONArray("list_arr");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject reply = (JSONObject) arr.opt(i);
				String content_id = reply.getString("content_id");
				String reply_date = reply.getString("reply_date");
				String reply_dateformat = getCurrDate(reply_date);
				String user_reply_message = reply.getString("user_reply_message");
				String reply_content = reply.getString("reply_content");

				contentIds.add(content_id);
				replyDate.add(reply_dateformat);
				userReplyMessages.add(user_reply_message);
				replyContents.add(reply_content);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void moreFeedBackButton() {
		LayoutInflater lay = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// The footer view is created once and captured by the click listener, so the listener can
		// remove it later.
		final View more = lay.inflate(R.layout.feedback_list_more, null, false);
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Context context = view.getContext();
				DialogFactory.createProgressDialog(context, "正在载入更多信息...", new DialogFactory.ProgressDialogCallbackAdapter() {
					JSONArray arr;
					int exception = 0;

					@Override
					public void onShow(ProgressDialog dialog) {
						try {
							// The page number is raised only after the page parses, so a failed load
							// asks for that page again on the next click.
							list = new AndroidFeedbackManagerImpl().getListInfo(FeedBackListActivity.this, (i + 1) + "", "25"); // 查询
							Log.e("add i= ", " " + (i + 1));
							JSONObject object = new JSONObject(list);
							arr = object.getJSONArray("list_arr");
							i++; // 页数加1
							if (list != null) {
								analysis(list);
							}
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
						// arr 为空说明本次载入未成功，list 可能仍是上一页的数据
						if (StringUtils.isEmpty(list) || arr == null) {
							switch (exception) {
								case 1:
									promptDialog("数据解析失败", false);
									break;
								case 2:
									DialogFactory.timeOutDialog(FeedBackListActivity.this, "载入超时，是否继续？", dialog);
									break;
								case 3:
									promptDialog("网络连接失败", false);
									break;
								default:
									promptDialog("载入失败", false);
									break;
							}
						} else {
							if (arr.length() != 0) {
								adapter.notifyDataSetChanged();
								setSimpleAdapter(contentIds, replyDate, userReplyMessages, replyContents); // 重新显示
								promptDialog("已载入更多信息.", false);
								if (arr.length() < 25) { // 当最后面的页数不足25条信息时，隐藏获取更多的按钮，不允许再获取更多内容
									feedBackListView.removeFooterView(more);
								}
							} else {
								promptDialog("已成功载入所有信息!", false);
								feedBackListView.removeFooterView(more);
							}
						}
					}

				}).show();
			}
		});
		// 设置给listview
		feedBackListView.addFooterView(more, null, true);
		// The footer is added before the adapter is set, which Android releases before 4.4 require
		// for footer views.
		setSimpleAdapter(contentIds, replyDate, userReplyMessages, replyContents); // 初始化内容
	}

	private void createTitle(LinearLayout overall) {
		ListTitle helpTitle = new ListTitle(this);
		helpTitle.builder().setTitleIcon(R.drawable.ic_freedback).setTitleText(R.string.more_feedback_detail).attach(overall, 0);
	}

	/**
	 * Builds one row map per index from the parallel lists, with contentIds giving the row count.
	 * Each row shows the user's message, an answered or unanswered label, and the date; the reply
	 * text itself is not put into the row.
	 */
	private void setSimpleAdapter(List<String> contentIds, List<String> replyDate, List<String> userReplyMessages, List<String> replyContents) {
		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();

		for (int i = 0; i < contentIds.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("userReplyMessages", userReplyMessages.get(i));
			// org.json's getString turns a JSON null into the text "null", so that exact text
			// marks an unanswered entry.
			map.put("answer", replyContents.get(i).equals("null") ? "未答复" : "已答复");
			map.put("replyDate", replyDate.get(i));
			resultList.add(map);
		}

		adapter = new SimpleAdapter(this, resultList, R.layout.feedback_list_adapter, new String[] { "userReplyMessages", "answer", "replyDate" },
			new int[] { R.id.freedback_content_textview, R.id.freedback_answer_textview, R.id.freedback_time_textview });

		feedBackListView.setAdapter(adapter);
	}

	// 转换时间格式
	public static String getCurrDate(String Longtime) {
		// Longtime must be a decimal count of epoch milliseconds, formatted in the device's
		// default time zone; for example "0" in a UTC zone gives 1970-01-01 00:00:00. Non-numeric
		// text throws NumberFormatException.
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formater.format(Long.valueOf(Long.parseLong(Longtime)));
	}

	/**
	 * When canFinish is true, pressing the dialog button closes the activity; when false, it only
	 * dismisses the dialog.
	 */
	private void promptDialog(String message, final boolean canFinish) {
		DialogFactory.createAlertDialog(this, message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				if (canFinish) {
					finish();
				}
			}
		}).show();
	}

}
