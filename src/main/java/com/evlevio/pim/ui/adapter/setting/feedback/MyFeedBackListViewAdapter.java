/*
 * Builds the feedback list screen and fills it with feedback items fetched through the feedback
 * manager. doSetup inflates the layout and binds the header, action view, content layout, list and
 * empty hint into the view model. setupView must then run to create the shared item builder and
 * hide the content layout. feedbackDialog fetches page 1 of 25 items under a progress dialog,
 * parses the response into that builder and shows the items through a cursor-backed list adapter.
 * The load-more button keeps its own page counter and feeds later pages into the same builder.
 */
package com.evlevio.pim.ui.adapter.setting.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AndroidFeedbackManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.FeedBackItemBuilder;
import com.evlevio.pim.ui.view.setting.FeedBackListItem;

import java.text.SimpleDateFormat;

public class MyFeedBackListViewAdapter extends
		ViewAdapter<MyFeedBackListViewAdapter.MyFeedBackListViewModel> {

	private static final Log logger = Log
			.build(MyFeedBackListViewAdapter.class);

	private static SimpleDateFormat DATE_FORMATER = new SimpleDateFormat(
			"yyyy年MM月dd日 HH:mm");

	/**
	 * Fetched once per adapter instance from the factory singleton; both the first load and
	 * load-more go through it.
	 */
	protected AndroidFeedbackManager androidFeedbackManager = CoreManagerFactory
			.getInstance().getAndroidFeedbackManager();

	/**
	 * Shared by the first load and the load-more path. It is created only in initView, so
	 * setupView must be called before either fetch touches it.
	 */
	public FeedBackItemBuilder feedBackItemBuilder;

	/**
	 * Kept as a field so the load-more success callback can hide the button once a short page
	 * arrives.
	 */
	private Button buttonRefreshMore;

	public MyFeedBackListViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);

	}

	/**
	 * setContentView must come before the findViewById calls, or every lookup returns null and the
	 * model holds no views.
	 */
	@Override
	protected MyFeedBackListViewModel doSetup() {
		Activity activity = this.getActivity();
		activity.setContentView(R.layout.feedback_list_activity);
		MyFeedBackListViewModel model = new MyFeedBackListViewModel();
		model.setHeaderView((HeaderView) activity
				.findViewById(R.id.header_view));
		model.setActionView((ActionView) activity
				.findViewById(R.id.action_view));
		model.setFeedbackContentLayout((LinearLayout) activity
				.findViewById(R.id.layout_content));
		model.setFeedbackList((FoundationListView) activity
				.findViewById(R.id.listview));
		model.setAddSuggestionHint((RelativeLayout) activity
				.findViewById(R.id.rl_none_suggest));
		model.getHeaderView().setMiddleView("意见反馈");
		return model;
	}

	/**
	 * Relies on doSetup having already filled the model, because buildTitle reads the content
	 * layout from it.
	 */
	public void setupView(Context context) {
		initView(context);
	}

	private void initView(Context context) {
		feedBackItemBuilder = new FeedBackItemBuilder();

		buildTitle(context);
	}

	/**
	 * Hides and empties the content layout; only setTitleLayoutVisibility makes it visible again.
	 */
	private void buildTitle(Context context) {
		getModel().getFeedbackContentLayout().setVisibility(View.GONE);
		getModel().getFeedbackContentLayout().removeAllViews();
		getModel().getFeedbackContentLayout().removeAllViewsInLayout();
	}

	private LinearLayout loadMoreView(final Context context) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.loadmore_button_layout, null); // 使用自定义布局文件作为模板
		buttonRefreshMore = (Button) layout.findViewById(R.id.list_refresh_more); // 根据id取得自定义布局文件中的按钮
		buttonRefreshMore.setOnClickListener(new View.OnClickListener() {
			// Counter is held per listener and starts at 1, which is the page feedbackDialog
			// already loaded, so the first click requests page 2.
			int page = 1;

			@Override
			public void onClick(View v) {
				
				DialogFactory.createFeedBackDialog(context,
						context.getString(R.string.message_feedback_more),
						new DialogFactory.FeedBackListener() {
							private String listKeys;
							@Override
							public boolean execute() throws Exception {
								// The page advances only once the response has loaded, so after a
								// failed or blank response the next click asks for that page again.
								listKeys = androidFeedbackManager.getListInfo(
										context, String.valueOf(page + 1),
										String.valueOf(25));
								// A null or blank response counts as failure.
								return StringUtils.isNotBlank(listKeys);
							}

							@Override
							public void onSuccess() {
								page = page + 1;
								// The returned count picks the message and the button state. With
								// 25 the "more loaded" message shows and the button stays; with 10
								// the same message shows but the button is hidden; with 0 the "all
								// loaded" message shows and the button is hidden.
								int analysisIndex = feedBackItemBuilder
										.analysisResult(listKeys);
								String result = "已成功载入所有信息";
								if (analysisIndex > 0) {
									result = "已载入更多信息";
								}
								DialogFactory.createMessageDialog(
										context,
										0,
										"提示",
										result,
										"确定",
										"",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										}, null).show();
								if (analysisIndex < 25) {
									buttonRefreshMore.setVisibility(View.GONE);
								}
							}

							// Left empty, so a failed load leaves both the button and the page
							// counter unchanged.
							@Override
							public void onFail() {

							}
						}).show();
			}
		});

		return layout; // 返回添加了Button的LinearLayout
	}

	/**
	 * Always starts from page "1" with page size "25", whatever was loaded before.
	 */
	public void feedbackDialog(final Context context) {
		DialogFactory.createFeedBackDialog(context,
				context.getString(R.string.message_feedback_searching),
				new DialogFactory.FeedBackListener() {
					private String listKeys;
					@Override
					public boolean execute() throws Exception {
						listKeys = androidFeedbackManager.getListInfo(context,
								String.valueOf(1), String.valueOf(25));
						return StringUtils.isNotBlank(listKeys);
					}

					@Override
					public void onFail() {
						// On failure the content layout and the add-suggestion hint are both
						// shown.
						setTitleLayoutVisibility(true);
						getModel().getAddSuggestionHint().setVisibility(View.VISIBLE);
					}

					@Override
					public void onSuccess() {
						getModel().getAddSuggestionHint().setVisibility(View.GONE);
						feedBackItemBuilder.analysisResult(listKeys);
						// A new ListCursor and a new adapter are built over the builder's items on
						// each success, replacing any earlier adapter on the list.
						ListCursor cursor = new ListCursor(feedBackItemBuilder.getFeedBackItems());
						getModel().getFeedbackList().setAdapter(new FeedBackListAdapter(cursor));
						// The content layout is shown only when no items were parsed. For example,
						// 0 items makes it visible and 3 items hides it.
						setTitleLayoutVisibility(feedBackItemBuilder.getFeedBackItems().size() == 0);
					}

				}).show();
	}

	/**
	 * true maps to VISIBLE and false maps to GONE.
	 */
	private void setTitleLayoutVisibility(boolean b) {
		getModel().getFeedbackContentLayout().setVisibility(b ? View.VISIBLE : View.GONE);
	}

	/**
	 * Holds the views that doSetup looks up; each field stays null until its setter runs.
	 */
	public static class MyFeedBackListViewModel extends ViewModel {
		private HeaderView headerView;

		private ActionView actionView;

		private LinearLayout feedbackContentLayout;

		private FoundationListView feedbackList;

		private RelativeLayout addSuggestionHint;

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

		public LinearLayout getFeedbackContentLayout() {
			return feedbackContentLayout;
		}

		public void setFeedbackContentLayout(LinearLayout feedbackContentLayout) {
			this.feedbackContentLayout = feedbackContentLayout;
		}

		public FoundationListView getFeedbackList() {
			return feedbackList;
		}

		public void setFeedbackList(FoundationListView feedbackList) {
			this.feedbackList = feedbackList;
		}

		public RelativeLayout getAddSuggestionHint() {
			return addSuggestionHint;
		}

		public void setAddSuggestionHint(RelativeLayout addSuggestionHint) {
			this.addSuggestionHint = addSuggestionHint;
		}

	}

	// 反馈列表适配器
	protected class FeedBackListAdapter extends
			FoundationListAdapter<FeedBackListItem, Long> {

		public FeedBackListAdapter(Cursor cursor) {
			super(getActivity(), cursor, R.layout.feedback_list_item);
		}

		/**
		 * The cast only holds when the cursor is a ListCursor over FeedBackItem objects, as
		 * feedbackDialog supplies. The photo is cleared each time because list item views may be
		 * reused, and null is returned as the item key.
		 */
		@Override
		protected Long populateListItem(FeedBackListItem listItem,
				Context context, Cursor cursor) {
			FeedBackItemBuilder.FeedBackItem feedBackItem = (FeedBackItemBuilder.FeedBackItem) ((ListCursor) cursor)
					.getItem();
			listItem.setPhoto(null);
			listItem.getDisplayNameView().setText(feedBackItem.replyTitle);
			listItem.getReplyView().setText(feedBackItem.replyContent);
			listItem.getTimeView().setText(feedBackItem.replyDate);
			return null;
		}
	}

}
