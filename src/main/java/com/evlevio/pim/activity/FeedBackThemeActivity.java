/*
 * Shows one feedback thread as a list and lets the user rate each service reply. onCreate reads
 * the JSON string from the "theme" extra, and resolveJson adds the topic's messages and replies to
 * ThemeAdapter. resolveJson also collects follow-up ids, which resolving then looks up one by one
 * through AndroidFeedbackManagerImpl. ThemeAdapter keeps four parallel lists indexed by row
 * position, and the tag list decides how each row is drawn and whether it can be rated.
 * Long-pressing a reply row opens satisfactionDialog, which sends the rating code and that row's
 * reply id. The quick panel opens FeedBackSendNewActivity.
 */
package com.evlevio.pim.activity;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ImageTextButton;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.manager.impl.AndroidFeedbackManagerImpl;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackThemeActivity extends ListActivity {

	ListView listView;
	ThemeAdapter myadapter;
	QuickPanel panel;
	/**
	 * Filled by resolveJson and read afterwards by resolving, so the two calls must keep that
	 * order.
	 */
	ArrayList<String> additionalContentIdList = new ArrayList<String>();
	String feedBackResult;
	/**
	 * Overwritten for every entry in list_arr, so it ends up holding the last entry's id, or null
	 * if no entry was read.
	 */
	String contentId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_theme);

		listView = this.getListView();
		feedBackResult = getIntent().getStringExtra("theme");
		// The adapter must exist before resolveJson runs, because parsing adds rows to it straight
		// away.
		myadapter = new ThemeAdapter();

		resolveJson(feedBackResult);
		createTitle((LinearLayout) findViewById(R.id.feedback_theme_layout));
		// Each follow-up id is looked up inside onCreate itself, so the screen appears only after
		// every lookup has returned or failed.
		resolving(additionalContentIdList);
		setupQuickPanel();
		setListAdapter(myadapter);

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only reply rows can be rated. Topic rows carry the tag "user" and follow-up rows
				// carry "", so both fall through and return false. Returning true consumes the
				// long press.
				if (!(myadapter.additionalSatisfactionList.get(position)
						.equals("") || myadapter.additionalSatisfactionList
						.get(position).equals("user"))) {
					satisfactionDialog(position);
					return true;
				} else {
					return false;
				}

			}

		});
	}

	private void setupQuickPanel() {

		panel = findQuickPanel();

		QuickPanel.QuickPanelRow row = panel.createRow();

		ImageTextButton.ImageTextButtonBuilder builder = new ImageTextButton(this).builder();
		builder.setIcon(R.drawable.ic_add_36)
				.setText(R.string.button_question_add)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Sends the stored contentId with the new question; this is the last topic
						// entry parsed, or null if parsing produced none.
						FeedBackThemeActivity.this
								.startActivity(new Intent(
										FeedBackThemeActivity.this,
										FeedBackSendNewActivity.class)
										.putExtra("content_id", contentId));
						FeedBackThemeActivity.this.finish();
					}

				}).attach(row, true, true);

		builder = new ImageTextButton(this).builder();
		builder.setIcon(R.drawable.ic_add_36)
				.setText(R.string.button_question_again)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Content id "0" starts a new thread. Besides this activity, the listing
						// screen is closed through its static listActivity reference.
						FeedBackThemeActivity.this.startActivity(new Intent(
								FeedBackThemeActivity.this,
								FeedBackSendNewActivity.class).putExtra(
								"content_id", "0"));
						FeedBackThemeActivity.this.finish();
						FeedBackListActivity.listActivity.finish();
					}

				}).attach(row, false, true);

	}

	/**
	 * Each list_arr entry becomes one "user" row, followed by one row per reply. The reply_content
	 * field is itself a JSON array held in a string, and the exact text "[]" means there is no
	 * reply yet. A JSONException stops parsing of the remaining entries but keeps the rows already
	 * added. getCurrDate's NumberFormatException is not caught here.
	 */
	private void resolveJson(String freedBackResult) {
		try {

			JSONObject jo = new JSONObject(freedBackResult);
			JSONArray ja = jo.getJSONArray("list_arr");

			for (int i = 0; i < ja.length(); i++) {

				JSONObject jso = (JSONObject) ja.opt(i);

				contentId = jso.getString("content_id");

				String replyContent = jso.getString("reply_content");
				String userReplyMessage = jso.getString("user_reply_message");
				String replyDate = jso.getString("reply_date");

				if (replyContent.equals("[]")) {

					// With no replies, the date cell gets a second line marking the topic as
					// unanswered.
					myadapter
							.addData(userReplyMessage, getCurrDate(replyDate)
									+ "\n" + "未回复", "user", "");

				} else {

					myadapter.addData(userReplyMessage,
							getCurrDate(replyDate), "user", "");

					JSONArray replyJsonAquesy = new JSONArray(replyContent);

					for (int j = 0; j < replyJsonAquesy.length(); j++) {

						JSONObject subJso = (JSONObject) replyJsonAquesy
								.opt(j);

						String serviceContent = subJso.getString("content");
						String serviceTime = subJso.getString("time");
						String serviceSatisfactory = subJso
								.getString("user_reply_satisfactory");
						String serviceContentId = subJso
								.getString("reply_content_id");

						// Reply text is URL-decoded. The reply time is in seconds, so appending
						// "000" gives milliseconds: "1400000000" becomes "1400000000000". In
						// contrast, reply_date is used as it stands.
						myadapter.addData(toUTF_8(serviceContent),
								getCurrDate(serviceTime + "000"),
								serviceSatisfactory, serviceContentId);

					}

				}

				// Also a JSON array stored as a string; each object's content_id names a follow-up
				// topic for resolving to fetch.
				String additionalContentId = jso
						.getString("additional_content_id");
				JSONArray additionalArray = new JSONArray(additionalContentId);

				if (additionalArray.length() > 0) {
					for (int j = 0; j < additionalArray.length(); j++) {
						JSONObject subAdditionJson = (JSONObject) additionalArray
								.opt(j);
						additionalContentIdList.add(subAdditionJson
								.getString("content_id"));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each follow-up response has the same shape as the main topic, but its rows use the tag ""
	 * instead of "user". That tag makes getView show them as follow-ups and makes the long-press
	 * handler ignore them. Any exception is caught per id, so one failing id skips only that
	 * follow-up.
	 */
	public void resolving(List<String> li) {

		AndroidFeedbackManagerImpl AndroidFeedbackManager;

		for (int i = 0; i < li.size(); i++) {

			try {

				// A new manager instance is created for every id.
				AndroidFeedbackManager = new AndroidFeedbackManagerImpl();
				String feedBackResult = AndroidFeedbackManager
						.selectTopicsInfo(li.get(i));

				JSONObject jo = new JSONObject(feedBackResult);

				JSONArray ja = jo.getJSONArray("list_arr");

				for (int j = 0; j < ja.length(); j++) {

					JSONObject jso = (JSONObject) ja.opt(j);
					String resolvContent = jso.getString("user_reply_message");
					String resolvTime = jso.getString("reply_date");

					String replyContent = jso.getString("reply_content");

					if (replyContent.equals("[]")) {
						myadapter.addData(resolvContent,
								getCurrDate(resolvTime) + "\n" + "未回复", "", "");
					} else {

						myadapter
								.addData(resolvContent, getCurrDate(resolvTime),
										"", "");

						JSONArray replyJsonAquesy = new JSONArray(replyContent);

						for (int k = 0; k < replyJsonAquesy.length(); k++) {

							JSONObject subJso = (JSONObject) replyJsonAquesy
									.opt(k);

							String content = subJso.getString("content");
							String time = subJso.getString("time");
							String satisfacory = subJso
									.getString("user_reply_satisfactory");
							String replyContentId = subJso
									.getString("reply_content_id");

							myadapter.addData(toUTF_8(content),
									getCurrDate(time + "000"), satisfacory,
									replyContentId);

						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * URLDecoder turns "+" into a space and decodes %XX sequences, so "a%20b+c" becomes "a b c". A
	 * null input, or an unsupported encoding, returns null.
	 */
	public String toUTF_8(String s) {
		if (s != null) {
			try {
				return URLDecoder.decode(s, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;

	}

	/**
	 * Treats the string as milliseconds since the epoch and formats it in the device's default
	 * time zone. Text that is not numeric throws NumberFormatException.
	 */
	public static String getCurrDate(String Longtime) {

		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formater.format(Long.parseLong(Longtime));

	}

	/**
	 * Every result message closes the whole activity when its button is pressed.
	 */
	private void promptDialog(String message) {
		DialogFactory.createAlertDialog(this, message, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}).show();
	}

	/**
	 * Rows live in four lists that always grow together in addData, so index i in each list
	 * describes row i. Values in the satisfaction list act as the row type: "user" marks a topic
	 * message, "" a follow-up, and "0" to "4" a reply with its rating code.
	 */
	private class ThemeAdapter extends BaseAdapter {

		ArrayList<String> additionalContentList = new ArrayList<String>();
		ArrayList<String> additionalDateList = new ArrayList<String>();
		ArrayList<String> additionalSatisfactionList = new ArrayList<String>();
		ArrayList<String> additionalReplyIdList = new ArrayList<String>();

		public void addData(String content, String date, String satisfaction,
				String replyId) {
			additionalContentList.add(content);
			additionalDateList.add(date);
			additionalSatisfactionList.add(satisfaction);
			additionalReplyIdList.add(replyId);
			// Notifies after every single add, so the list view is told of each row as it arrives.
			this.notifyDataSetChanged();

		}

		@Override
		public int getCount() {

			return additionalContentList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the adapter itself rather than the row; row data is read straight from the
			// lists by position.
			return this;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Reuses recycled row views through the Wrapper kept in the view's tag, so
			// findViewById runs once per inflated view.
			Wrapper wrapper = null;

			if (convertView == null) {
				convertView = LayoutInflater.from(FeedBackThemeActivity.this)
						.inflate(R.layout.feedback_theme_adapter, null);
				wrapper = new Wrapper(convertView);
				convertView.setTag(wrapper);
			} else {
				wrapper = (Wrapper) convertView.getTag();
			}

			wrapper.contents.setText(additionalContentList
					.get(position));

			if (additionalSatisfactionList.get(position).equals("user")) {
				wrapper.other
						.setText(additionalDateList.get(position));
				wrapper.type.setText("主\n题");
				wrapper.contents
						.setBackgroundResource(R.drawable.feedback_theme_asked);
				// Disabling the row's view is how topic and follow-up rows are made to look
				// non-interactive.
				convertView.setEnabled(false);
			} else if (additionalSatisfactionList.get(position).equals("")
					&& !additionalContentList.get(position).equals("正在处理中...")) {
				wrapper.other
						.setText(additionalDateList.get(position));
				wrapper.type.setText("追\n问");
				wrapper.contents
						.setBackgroundResource(R.drawable.feedback_theme_asked);
				convertView.setEnabled(false);
			} else if (additionalSatisfactionList.get(position).equals("0")) {
				wrapper.other.setText(additionalDateList.get(position)
						+ "\n此回复的满意度：未评价");
				wrapper.type.setText("回\n复");
				wrapper.contents
						.setBackgroundResource(R.drawable.feedback_theme_reply);
				// Code "0" means the reply has not been rated yet, and such rows can still be
				// long-pressed to rate them.
				convertView.setEnabled(true);

			} else if (additionalSatisfactionList.get(position).equals("1")) {
				wrapper.other.setText(additionalDateList.get(position)
						+ "\n此回复的满意度：非常满意");
				wrapper.type.setText("回\n复");
				wrapper.contents
						.setBackgroundResource(R.drawable.feedback_theme_reply);
				convertView.setEnabled(true);

			} else if (additionalSatisfactionList.get(position).equals("2")) {
				wrapper.other.setText(additionalDateList.get(position)
						+ "\n此回复的满意度：满意");
				wrapper.type.setText("回\n复");
				wrapper.contents
						.setBackgroundResource(R.drawable.feedback_theme_reply);
				convertView.setEnabled(true);
			} else if (additionalSatisfactionList.get(position).equals("3")) {
				wrapper.other.setText(additionalDateList.get(position)
						+ "\n此回复的满意度：一般");
				wrapper.type.setText("回\n复");
				wrapper.contents
						.setBackgroundResource(R.drawable.feedback_theme_reply);
				convertView.setEnabled(true);

			} else if (additionalSatisfactionList.get(position).equals("4")) {
				wrapper.other.setText(additionalDateList.get(position)
						+ "\n此回复的满意度：不满意");
				wrapper.type.setText("回\n复");
				wrapper.contents
						.setBackgroundResource(R.drawable.feedback_theme_reply);
				convertView.setEnabled(true);
			}
			return convertView;
		}

	}

	// define ViewHolder
	class Wrapper {

		TextView type;
		TextView contents;
		TextView other;

		public Wrapper(View convertView) {

			contents = (TextView) convertView
					.findViewById(R.id.adapter_contents);

			other = (TextView) convertView.findViewById(R.id.adapter_time);

			type = (TextView) convertView.findViewById(R.id.adapter_title);
		}

	}

	private void createTitle(LinearLayout layout) {
		new ListTitle(this).builder()
				.setTitleIcon(R.drawable.ic_more_48)
				.setTitleText(R.string.more_feedback_theme_details)
				.attach(layout, 0);

	}

	/**
	 * The id parameter is the list position, which picks the reply id from additionalReplyIdList.
	 * The one-element array lets the anonymous listener store the chosen radio index. It starts at
	 * 0 and getCheckedIndex also returns 0, so confirming without touching a choice sends code
	 * "1".
	 */
	public void satisfactionDialog(final int id) {
		final int[] selected = { 0 };
		DialogFactory
				.createRadioChooseDialog(
						this,
						getString(R.string.more_feedback_score_prompt),
						new String[] { "非常满意", "满意", "一般", "不满意" },
						new DialogFactory.IRadioChooseDialog() {
							@Override
							public int getCheckedIndex() {
								return 0;
							}

							@Override
							public void onRadioClickListener(int index) {
								Log.e("selected = ", index + "");
								selected[0] = index;
							}
						},
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();

								DialogFactory
										.createProgressDialog(
												FeedBackThemeActivity.this,
												"正在提交信息...",
												new DialogFactory.ProgressDialogCallbackAdapter() {

													// The outcome of isReplySuccess is stored in these
													// fields in onShow and read in onDismiss. The
													// exception code records which catch ran: 1 for a
													// parse error, 2 for a timeout, 3 for anything else,
													// and 0 when the call simply returned false.
													boolean isSuccess = false;
													int exception = 0;

													@Override
													public void onShow(
															ProgressDialog dialog) {
														try {
															isSuccess = new AndroidFeedbackManagerImpl()
																	.isReplySuccess(
																			getChosser(selected[0]),
																			myadapter.additionalReplyIdList
																					.get(id));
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
													public void onDismiss(
															ProgressDialog dialog) {
														Log.e("exception = ",
																exception + "");
														if (!isSuccess) {
															switch (exception) {
															case 1:
																promptDialog("数据解析失败");
																break;
															case 2:
																// On a timeout the progress dialog itself is handed
																// on, so the timeout prompt can work with it.
																DialogFactory
																		.timeOutDialog(
																				FeedBackThemeActivity.this,
																				"提交超时，是否继续？",
																				dialog);
																break;
															case 3:
																promptDialog("网络连接失败");
																break;
															default:
																promptDialog("评价失败");
																break;
															}

														} else {
															promptDialog("评价成功");
														}
													}
												}).show();
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();

	}

	/**
	 * Maps radio index 0 to 3 onto the rating codes "1" to "4", the same codes getView labels. Any
	 * other index falls back to "1".
	 */
	private String getChosser(int selected) {

		String statf = null;
		switch (selected) {
		case 0:
			statf = "1";

			break;

		case 1:
			statf = "2";
			break;

		case 2:
			statf = "3";
			break;

		case 3:
			statf = "4";
			break;
		default:
			statf = "1";
			break;
		}
		return statf;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first hides a visible quick panel and consumes the key; only otherwise does the
		// default handling run.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if ((panel != null && panel.isShown())) {
				panel.hide();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu key toggles the panel when it is released; the null check covers a layout
		// without the panel view.
		if (panel != null && keyCode == KeyEvent.KEYCODE_MENU) {
			panel.toggle();
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}

	protected QuickPanel findQuickPanel() {
		return (QuickPanel) findViewById(R.id.feedback_theme_quick_panel);
	}
}
