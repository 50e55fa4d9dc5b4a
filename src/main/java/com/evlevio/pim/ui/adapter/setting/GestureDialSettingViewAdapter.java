/*
 * Sets up the gesture-dial settings screen: doSetup inflates its layout, stores the header and a
 * grid view in a GestureDialSettingViewModle and sets the header title. The grid is only located
 * here; this class gives it no adapter or items.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.GridView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class GestureDialSettingViewAdapter extends ViewAdapter<GestureDialSettingViewAdapter.GestureDialSettingViewModle>{

	public GestureDialSettingViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected GestureDialSettingViewModle doSetup() {
		Activity activity = getActivity();
		// The layout has to be inflated before the header and grid lookups, which search it.
		activity.setContentView(R.layout.gesture_dial_view);
		GestureDialSettingViewModle modle = new GestureDialSettingViewModle();
		modle.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		modle.setGridViewGesture((GridView) activity.findViewById(R.id.gridview_gesture_dial));
		modle.getHeaderView().setMiddleView("手势拨号设置");
		return modle;
	}
	/**
	 * Plain holder for the header and grid found in doSetup, reached through getModel by callers
	 * of the adapter.
	 */
	public static class GestureDialSettingViewModle extends ViewModel {
		private HeaderView headerView;

		private GridView gridViewGesture;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public GridView getGridViewGesture() {
			return gridViewGesture;
		}

		public void setGridViewGesture(GridView gridViewGesture) {
			this.gridViewGesture = gridViewGesture;
		}

	}
}
