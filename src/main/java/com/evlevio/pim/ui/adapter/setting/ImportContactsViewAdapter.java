/*
 * Sets up the contact-import settings screen on the shared base setting layout. doSetup inflates
 * that layout, stores the header, action view and content container in an ImportContactsViewModel,
 * creates a detached HighlightItem and sets the header title. setupView later adds that
 * HighlightItem to the content container, so it depends on doSetup having built the model.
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
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class ImportContactsViewAdapter	extends ViewAdapter<ImportContactsViewAdapter.ImportContactsViewModel>{

	private final static Log logger = Log.build(ImportContactsViewAdapter.class);
	public ImportContactsViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}
	public SettingListItem.ListItemBuilder importOtherAccountsBuilder;
	@Override
	protected ImportContactsViewModel doSetup() {
		Activity activity = getActivity();

		activity.setContentView(R.layout.setting_base_view_activity);
		ImportContactsViewModel model = new ImportContactsViewModel();
		
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setActionView((ActionView) activity.findViewById(R.id.action_view));
		model.setBaseSettingViewLayout((LinearLayout)activity.findViewById(R.id.ll_base_setting_view_content_layout));
		// The HighlightItem is built with the activity but has no parent yet; it appears only once
		// setupView adds it.
		model.setHighlightItemLayout(new HighlightItem(activity));
		
		model.getHeaderView().setMiddleView("导入联系人");
		return model;
	}

	/**
	 * The context argument is not read. A second call would add the same HighlightItem while it
	 * already has a parent, which a ViewGroup rejects with an exception.
	 */
	public void setupView(Context context) {
		getModel().getBaseSettingViewLayout().addView(getModel().getHighlightItemLayout());
	}
	
	/**
	 * Holds the views found or created in doSetup so the adapter's later calls can reach them.
	 */
	public static class ImportContactsViewModel extends ViewModel {

		private HeaderView headerView;

		private ActionView actionView;
		
		private LinearLayout baseSettingViewLayout;
		
		private HighlightItem highlightItemLayout;
		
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
		
		public HighlightItem getHighlightItemLayout() {
			return highlightItemLayout;
		}
		
		public void setHighlightItemLayout(HighlightItem highlightItemLayout) {
			this.highlightItemLayout = highlightItemLayout;
		}
	}
	
}
