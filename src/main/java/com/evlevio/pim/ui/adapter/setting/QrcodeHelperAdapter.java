/*
 * Sets up the QR name card helper screen. doSetup loads its layout, stores only the header view in
 * a QrcodeHelperModel, and sets a fixed header title. The list layout, rlRecentlyUse and the two
 * SettingListItem builders are filled only through their setters, so a caller that needs them must
 * set them after doSetup.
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

public class QrcodeHelperAdapter extends ViewAdapter<QrcodeHelperAdapter.QrcodeHelperModel> {
	
	public QrcodeHelperAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected QrcodeHelperModel doSetup() {
		Activity activity = getActivity();
		// Must come before findViewById, which searches the layout set here.
		activity.setContentView(R.layout.qrcode_namecard_helper_activity);
		QrcodeHelperModel model = new QrcodeHelperModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.getHeaderView().setMiddleView("二维码名片");
		
		return model;
	}
	
	
	public static class QrcodeHelperModel extends ViewModel {
		
		private HeaderView headerView;
		private SettingListItem.ListItemBuilder oneKeyUploadItemRow;
		private SettingListItem.ListItemBuilder oneKeyLoadingItemRow;
		private LinearLayout listLayout;
		private RelativeLayout rlRecentlyUse; 
		

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		/**
		 * The argument plays no part. The result is whatever was last passed to setRlRecentlyUse,
		 * or null.
		 */
		public RelativeLayout getRlRecentlyUse(RelativeLayout rlRecentlyUse) {
			return this.rlRecentlyUse;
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
