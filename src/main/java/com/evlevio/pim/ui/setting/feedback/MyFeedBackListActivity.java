/*
 * Shows the user's submitted feedback as a paged list built from a JSON string passed in by the
 * opening screen. On creation that extra is parsed into FeedBackItem records held in one shared
 * list. A background job then wraps that list in a ListCursor, which FeedBackListAdapter renders.
 * A footer button fetches the next page of 25 inside a progress dialog, appends it to the same
 * list and reruns the job; the button hides once a page returns fewer than 25 entries. Tapping a
 * row opens the detail screen with that row's content id, and an empty first load adds a prompt
 * that opens the sender screen.
 */
package com.evlevio.pim.ui.setting.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.FeedBackListItem;
import com.evlevio.pim.ui.view.ListItem;
import com.evlevio.pim.ui.view.TextButton;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.sqlite.ListCursor;
import com.galdador.foundation.ui.BackgroudJob;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.ui.FoundationListAdapter;
import com.galdador.foundation.ui.FoundationListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFeedBackListActivity extends BaseSettingActivity {

	private FeedBackItemBuilder feedBackItemBuilder;
	private FoundationListView listView;
	private Button buttonRefreshMore;

    /**
     * Formats reply timestamps, which analysisResult parses as epoch milliseconds, into
     * year-month-day hour:minute text; being static, it is shared by every instance.
     */
    private static SimpleDateFormat DATE_FORMATER = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		// The layout must be set first because setupView and createActionView look up views by id.
		setContentView(R.layout.feedback_list_activity);
		setHeaderTitleView("意见反馈");
		setupView();
        createActionView();
	}

	private void setupView() {
		String validateString = validateResult();
		// With no list data the builder, list, footer and click handler are never set up, and the
		// empty-state prompt is not added either.
		if(StringUtils.isBlank(validateString)) {
			return;
		}
		feedBackItemBuilder = new FeedBackItemBuilder(validateString);
		listView = (FoundationListView) findViewById(R.id.listview);
		// Building the footer also assigns buttonRefreshMore, which onComplete and the load-more
		// handler later hide.
		listView.addFooterView(loadMoreView());
		listView.builder().setAdapter(new FeedBackListAdapter()).setBackgroundJob(new BackgroudJob.Adapter() {

			@Override
			public Cursor run() {
				// The cursor wraps the builder's live list, so items appended by later pages show
				// up when the job runs again.
				return new ListCursor<FeedBackItemBuilder.FeedBackItem>(feedBackItemBuilder.getFeedBackItems());
			}

			@Override
			public void onComplete(Cursor reuslt) {
				
				// 25 is the requested page size: a first page of 10 rows means nothing more
				// exists, so the footer is hidden, while exactly 25 rows keeps it.
				if(reuslt.getCount() < 25) {
					buttonRefreshMore.setVisibility(View.GONE);
				}

			}

		}).build().runImmediately();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions at or past the item count belong to the footer row, so they open
				// nothing.
				if(position < feedBackItemBuilder.feedBackItems.size()) {
					startActivity(new Intent(MyFeedBackListActivity.this, MyFeedBackDetailActivity.class)
							.putExtra("extra_feedback_content_id", feedBackItemBuilder.get(position).contentId));
				}
			}
		});
		// Checked right after the constructor parsed the extra, so it reflects only the initial
		// data.
		if(feedBackItemBuilder.getFeedBackItems().size() == 0) {
		    buildTitle(); 
		}
	}

	private void buildTitle() {
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.layout_content);
        ListItem item = new ListItem(this);
        // Choosing the prompt opens the sender screen and finishes this one, so this screen is not
        // kept behind it.
        item.builder().setDisplayName("您尚未反馈任何建议！请立即反馈。", 11, 15).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MyFeedBackListActivity.this,FeedBackSenderActivity.class));
                finish();
            }
        }).attach(contentLayout);
	}
	
	private LinearLayout loadMoreView() {
		LinearLayout footView = (LinearLayout) getLayoutInflater().inflate(R.layout.loadmore_button_layout, null);
		buttonRefreshMore = (Button) footView.findViewById(R.id.list_refresh_more);
		buttonRefreshMore.setOnClickListener(new View.OnClickListener() {
			// Last page loaded; it lives in the listener so it persists across taps, and it starts
			// at 1 because the initial extra already holds the first page.
			int page = 1;
			public void onClick(View view) {
				final Context dialogContext = MyFeedBackListActivity.this;

				DialogFactory.createFeedBackDialog(MyFeedBackListActivity.this, getString(R.string.message_feedback_more), new DialogFactory.FeedBackListener() { 

					private String listKeys;

					public boolean execute() throws Exception {
						// The next page is requested, so the first tap asks for page 2; the counter
						// advances only once that page has loaded.
						listKeys = androidFeedbackManager.getListInfo(dialogContext, String.valueOf(page + 1), String.valueOf(25));
						return StringUtils.isNotBlank(listKeys);
					}
					public void onSuccess() {		
						// Example: after the first successful tap page goes from 1 to 2, so the
						// next tap asks for page 3.
						page++;
						// Appends to the shared list and returns the count from this page only,
						// not the running total.
						int resultLength = feedBackItemBuilder.analysisResult(listKeys);
						DialogFactory.createAlertDialog(dialogContext, resultLength > 0 ? "已载入更多信息" : "已成功载入所有信息", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
						// A short page, such as 7 rows out of 25, marks the last one, so the
						// button is hidden.
						if(resultLength < 25) {
							buttonRefreshMore.setVisibility(View.GONE);
						}
						// Reruns the background job so a fresh cursor is built over the grown
						// list.
						listView.runImmediately();
					}
				}).show();				
			}
		});
		return footView;
	}

	private String validateResult() {
		// Reads the JSON string the opening screen stored under this key; a blank value becomes
		// null so setupView can stop early.
		String result = String.valueOf(getIntentExtraByKey("extra_feedback_list_key"));
		if(StringUtils.isBlank(result)) {
			result = null;
		}
		return result;
	}

	private class FeedBackItemBuilder {
		private List<FeedBackItem> feedBackItems = new ArrayList<FeedBackItem>();
		public class FeedBackItem {
		    public String contentId;
			public String replyDate;
			public String replyTitle;
			public String replyContent;
			FeedBackItem(String contentId, String replyDate, String replyTitle, String replyContent) {
			    this.contentId = contentId;
				this.replyDate = replyDate;
				this.replyTitle = replyTitle;
				this.replyContent = replyContent;
			}
		}

		/**
		 * Parses at once so the item list is filled before the list view is wired to it.
		 */
		private FeedBackItemBuilder(String result) {
			analysisResult(result);
		}

		public List<FeedBackItem> getFeedBackItems() {
			return this.feedBackItems;
		}

		public FeedBackItem get(int position) {
			return feedBackItems.get(position);
		}

		/**
		 * Adds one FeedBackItem per entry of the list_arr array and returns how many entries the
		 * array held, or 0 when a JSONException is thrown; the list is never cleared, so repeated
		 * calls accumulate pages.
		 */
		public int analysisResult(String result) {
			int resultLength = 0;
			JSONArray array;
			try {
				array = new JSONObject(result).getJSONArray("list_arr");
				for(int i = 0; i < array.length(); i++) {
				    JSONObject obj = (JSONObject) array.opt(i);
				    String content_id = obj.getString("content_id");
				    String reply_date = obj.getString("reply_date");
				    // The user's own message becomes the row title, while reply_content is reduced
				    // to an answered or unanswered label below.
				    String reply_message = obj.getString("user_reply_message");
				    String reply_content = obj.getString("reply_content");
				    // a "null" reply content means the feedback has not been answered yet
				    if(reply_content.toLowerCase().equals("null")){
				        reply_content = "未答复";
				    }else{
				        reply_content = "已答复";
				    }
						feedBackItems.add(new FeedBackItem(content_id, 
								DATE_FORMATER.format(Long.parseLong(reply_date)),
								reply_message,
								reply_content));
				}
				resultLength = array.length();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return resultLength;
		}
	}

	/**
	 * Fills each row from the cursor the background job produces, one FeedBackItem per row.
	 */
	protected class FeedBackListAdapter extends FoundationListAdapter<FeedBackListItem, Long> {

		public FeedBackListAdapter() {
			super(MyFeedBackListActivity.this, null, R.layout.feedback_list_item);
		}

		@Override
		protected Long populateListItem(FeedBackListItem item, Context context, Cursor cursor) {
			// The cast holds because the job's run always returns a ListCursor of FeedBackItem;
			// getItem yields the item at the cursor's current row.
			ListCursor<FeedBackItemBuilder.FeedBackItem> feedCursor = (ListCursor<FeedBackItemBuilder.FeedBackItem>) cursor;
			FeedBackItemBuilder.FeedBackItem feedBackItem = feedCursor.getItem();
			item.setPhoto(null);
			item.getDisplayNameView().setText(feedBackItem.replyTitle);
			item.getReplyView().setText(feedBackItem.replyContent);
			item.getTimeView().setText(feedBackItem.replyDate);
			return null;
		}
	}

	/**
	 * Adds a single header button that opens the sender screen and finishes this one, as the
	 * empty-state prompt does.
	 */
	private void createActionView() {
        ActionView actionView = (ActionView) findViewById(R.id.action_view);
        actionView.appendChild(new TextButton(this, "撰写反馈", new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MyFeedBackListActivity.this,FeedBackSenderActivity.class));
                finish();
            }
        }));
        actionView.setVisibility(View.VISIBLE);
    }
}
