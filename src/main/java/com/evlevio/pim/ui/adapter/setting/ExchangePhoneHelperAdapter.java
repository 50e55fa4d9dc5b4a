/*
 * Builds the phone-transfer helper screen. doSetup inflates the layout, stores the header, a
 * relative layout and a list container in an ExchangePhoneHelperModel and titles the header.
 * addItemView then adds two rows to the list container, upload first and download second, each
 * with the same right-hand image and no click listener set here. The builders for both rows stay
 * in the model, where callers can reach them through its getters.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class ExchangePhoneHelperAdapter extends ViewAdapter<ExchangePhoneHelperAdapter.ExchangePhoneHelperModel> {

	public ExchangePhoneHelperAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected ExchangePhoneHelperModel doSetup() {
		Activity activity = getActivity();
		// Inflating first is required because every findViewById below searches this layout.
		activity.setContentView(R.layout.exchange_phone_helper_activity);
		ExchangePhoneHelperModel model = new ExchangePhoneHelperModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setRlRecentlyUse((RelativeLayout) activity.findViewById(R.id.rl_recently_use));
		model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));
		model.getHeaderView().setMiddleView("换机助手");
		return model;
	}

	/**
	 * Depends on listLayout having been stored by doSetup. New builders replace any earlier ones
	 * in the model, and nothing clears the list before the rows are attached.
	 */
	public void addItemView() {
		getModel().setOneKeyUploadItemRow(new SettingListItem(getActivity()).builder());
		getModel().setOneKeyLoadingItemRow(new SettingListItem(getActivity()).builder());
		getModel().getOneKeyUploadItemRow().setDisplayName("一键上传").setRightImage(R.drawable.ic_list_item_child_32).attach(getModel().getListLayout(), false);
		getModel().getOneKeyLoadingItemRow().setDisplayName("一键下载").setRightImage(R.drawable.ic_list_item_child_32).attach(getModel().getListLayout(), false);
	}

	/**
	 * Plain holder for the views found in doSetup and the two row builders; it performs no logic.
	 */
	public static class ExchangePhoneHelperModel extends ViewModel {

		private HeaderView headerView;

		/**
		 * Found and stored in doSetup; addItemView does not touch it.
		 */
		private RelativeLayout rlRecentlyUse;

		private LinearLayout listLayout;

		private SettingListItem.ListItemBuilder oneKeyUploadItemRow;

		private SettingListItem.ListItemBuilder oneKeyLoadingItemRow;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public RelativeLayout getRlRecentlyUse(RelativeLayout relativeLayout) {
			return rlRecentlyUse;
		}

		public void setRlRecentlyUse(RelativeLayout rlRecentlyUse) {
			this.rlRecentlyUse = rlRecentlyUse;
		}

		public LinearLayout getListLayout() {
			return listLayout;
		}

		public void setListLayout(LinearLayout listLayout) {
			this.listLayout = listLayout;
		}

		public SettingListItem.ListItemBuilder getOneKeyUploadItemRow() {
			return oneKeyUploadItemRow;
		}

		public void setOneKeyUploadItemRow(SettingListItem.ListItemBuilder oneKeyUploadItemRow) {
			this.oneKeyUploadItemRow = oneKeyUploadItemRow;
		}

		public SettingListItem.ListItemBuilder getOneKeyLoadingItemRow() {
			return oneKeyLoadingItemRow;
		}

		public void setOneKeyLoadingItemRow(SettingListItem.ListItemBuilder oneKeyLoadingItemRow) {
			this.oneKeyLoadingItemRow = oneKeyLoadingItemRow;
		}
	}
}
