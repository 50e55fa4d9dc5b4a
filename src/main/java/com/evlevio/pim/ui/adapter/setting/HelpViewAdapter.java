/*
 * Builds the help screen. doSetup inflates the help layout, collects the header, action and
 * content views into a HelpViewModel, and sets the header's middle title and right-hand label.
 * buildContent then fills the content area with one numbered question-and-answer item for each
 * entry of two string resources, reaching that area through getModel.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HelperItemView;
import com.evlevio.pim.ui.view.HighlightItem;

/**
 * 类名称 : HelpViewAdapter.java
 * 功能描述 : 帮助
 */
public class HelpViewAdapter extends ViewAdapter<HelpViewAdapter.HelpViewModel> {

	private final static Log logger = Log.build(HelpViewAdapter.class);

	public HelpViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected HelpViewModel doSetup() {

		Activity activity = getActivity();
		// The layout must be set before the findViewById lookups below, or they find nothing and
		// the model holds nulls.
		activity.setContentView(R.layout.help_view_activity);

		HelpViewModel model = new HelpViewModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setActionView((ActionView) activity.findViewById(R.id.action_view));
		model.setLayoutContent((LinearLayout) activity.findViewById(R.id.layout_help_content));

		model.getHeaderView().setMiddleView("帮助");
		model.getHeaderView().setRightView("在线客服");
		
		return model;
	}

	
	/**
	 * <p>函数介绍：加载内容部分</p>
	 *
	 * @param context 上下文对像
	 */
	public void buildContent(Context context) {
		// One HighlightItem groups every entry and is added to the page only once, after all items
		// are attached to it.
		HighlightItem highlightItem = new HighlightItem(context);
		
		String[] titles = context.getResources().getStringArray(R.array.helper_title);
		String[] helperContents = context.getResources().getStringArray(R.array.helper_content);
		
		// The loop is bounded by the titles array alone, so helper_content must have at least as
		// many entries as helper_title, or the answer lookup throws.
		for (int i = 0; i < titles.length; i++) 
		{
			// Numbering is one-based: the entry at index 0 is shown as question 1.
			new HelperItemView(context).builder()
				.setTextQuestionIndex((i + 1))
				.setTextQuestion(titles[i])
				.setTextAnswer(helperContents[i])
				.attach(highlightItem);
		}
		getModel().getLayoutContent().addView(highlightItem);
	}
	
	/**
	 * Holds the views found in doSetup so buildContent can reach the content layout later.
	 */
	public static class HelpViewModel extends com.evlevio.pim.foundation.common.view.ViewModel {

		private HeaderView headerView;

		private ActionView actionView;

		private LinearLayout layoutContent;
		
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

		public LinearLayout getLayoutContent() {
			return layoutContent;
		}

		public void setLayoutContent(LinearLayout layoutContent) {
			this.layoutContent = layoutContent;
		}
		
	}
}
