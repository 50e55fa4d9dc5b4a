/*
 * Drives the call-intercept screen. doSetup inflates the layout, collects the header, list,
 * empty-state and select-all views into a CallInterceptModel, sets the header and empty-state
 * texts, and creates an empty selection list. listViewData binds a cursor of InterceptInfo records
 * through CallInterceptListAdapter. The adapter renders number, time and attribution, and in
 * delete mode a checkbox showing whether the record id is in selectIds. toggle, checkAllImageShow,
 * setupChangeStyle and showNoLogs let the caller change the selection, update the select-all box
 * and switch modes. The mode flag is read whenever rows are bound.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.CallLogItemView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description 来电拦截
 */
public class CallInterceptAdapter extends ViewAdapter<CallInterceptAdapter.CallInterceptModel> {

	public CallInterceptAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	/**
	 * A view holder filled once by doSetup and read by the other methods of the outer adapter.
	 */
	public static class CallInterceptModel extends ViewModel {

		private HeaderView headerView;
		private LinearLayout nologsLayout;
		private TextView noItemsText;
		private FoundationListView listView;
		private LinearLayout selectAllLayout;
		private ImageView imageAll;

		public TextView getNoItemsText() {
			return noItemsText;
		}

		public void setNoItemsText(TextView noItemsText) {
			this.noItemsText = noItemsText;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public LinearLayout getNologsLayout() {
			return nologsLayout;
		}

		public void setNologsLayout(LinearLayout nologsLayout) {
			this.nologsLayout = nologsLayout;
		}

		public FoundationListView getListView() {
			return listView;
		}

		public void setListView(FoundationListView listView) {
			this.listView = listView;
		}

		public LinearLayout getSelectAllLayout() {
			return selectAllLayout;
		}

		public void setSelectAllLayout(LinearLayout selectAllLayout) {
			this.selectAllLayout = selectAllLayout;
		}

		public ImageView getImageAll() {
			return imageAll;
		}

		public void setImageAll(ImageView imageAll) {
			this.imageAll = imageAll;
		}
	}

	@Override
	protected CallInterceptModel doSetup() {
		Activity activity = getActivity();

		// Inflating must come before the lookups below, which would otherwise all return null.
		activity.setContentView(R.layout.call_intercept_activity);

		CallInterceptModel model = new CallInterceptModel();

		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setListView((FoundationListView) activity.findViewById(R.id.call_listview));
		model.setNologsLayout((LinearLayout) activity.findViewById(R.id.layout_no_items));
		model.setImageAll((ImageView) activity.findViewById(R.id.btn_select_all));
		model.setSelectAllLayout((LinearLayout) activity.findViewById(R.id.layout_select_all));
		model.setNoItemsText((TextView) activity.findViewById(R.id.text_show_no_items));
		model.getHeaderView().setMiddleView("来电拦截");
		model.getNoItemsText().setText("无来电拦截记录");
		// The selection list is created only here, so toggle and row binding need doSetup to have
		// run first.
		selectIds = new ArrayList<Integer>();
		return model;
	}

	/**
	 * A true argument restores normal mode: it hides the select-all bar, shows the "more" icon, and
	 * resets the select-all box to unchecked with tag false. A false argument switches to delete
	 * mode with the select-all bar shown, a hidden delete action and no image. Either way, isShowDelStyle becomes the
	 * opposite of the argument.
	 */
	public void setupChangeStyle(boolean isDefault) {
		getModel().getSelectAllLayout().setVisibility(isDefault ? View.GONE : View.VISIBLE);
		getModel().getImageAll().setBackgroundResource(R.drawable.ic_checkbox_unchecked);
		getModel().getImageAll().setTag(false);
		if (isDefault) {
			getModel().getHeaderView().setRightView("");
			getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
			getModel().getHeaderView().getRightView().setImageResource(R.drawable.ic_heard_more);
		} else {
			getModel().getHeaderView().setRightView("删除");
			getModel().getHeaderView().getRightView().setImageBitmap(null);
			getModel().getHeaderView().getRightView().setVisibility(View.GONE);
		}
		setShowDelStyle(!isDefault);
	}

	/**
	 * Holds the ids of checked records as boxed Integers; it stays null until doSetup.
	 */
	private List<Integer> selectIds = null;

	public List<Integer> getSelectIds() {
		return selectIds;
	}

	public void setSelectIds(List<Integer> selectIds) {
		this.selectIds = selectIds;
	}

	/**
	 * Whatever the argument, this also returns the screen to normal mode through
	 * setupChangeStyle(true). selectIds is left unchanged.
	 */
	public void showNoLogs(boolean show) {
		getModel().getNologsLayout().setVisibility(show ? View.VISIBLE : View.GONE);
		setupChangeStyle(true);
	}

	/**
	 * populateListItem reads this flag at bind time, so changing it affects rows only when they
	 * are next bound.
	 */
	private boolean isShowDelStyle = false;

	public boolean isShowDelStyle() {
		return isShowDelStyle;
	}

	public void setShowDelStyle(boolean showDelStyle) {
		this.isShowDelStyle = showDelStyle;
	}

	/**
	 * For selectIds [5, 7], toggle(7) gives [5] and toggle(9) gives [5, 7, 9]. Callers pass a
	 * record id, because binding compares selectIds with item.getId().
	 */
	public void toggle(int pos) {
		if (selectIds.contains(pos)) {
			// Boxing makes List.remove(Object) remove the value. remove(int) would treat 7 as an
			// index and throw on a two-element list.
			selectIds.remove(Integer.valueOf(pos));
		} else {
			selectIds.add(pos);
		}
	}

	/**
	 * Compares counts only. A cursor of 3 records with 3 selected ids shows the checked box. Zero
	 * records with zero ids, or a null cursor or list, leaves it unchecked.
	 */
	public void checkAllImageShow(ListCursor<InterceptInfo> cursor) {
		boolean allSelected = false;
		if (cursor != null && selectIds != null && cursor.getCount() > 0 && selectIds.size() > 0
				&& cursor.getCount() == selectIds.size()) {
			allSelected = true;
		}
		getModel().getImageAll().setBackgroundResource(
				allSelected ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
	}

	/**
	 * Binds the given cursor to the list view; a null cursor is ignored.
	 */
	public void listViewData(Cursor cursor) {
		if (cursor == null) {
			return;
		}
		// Each call installs a new adapter. The cursor must be a ListCursor of InterceptInfo,
		// because populateListItem casts it.
		getModel().getListView().setAdapter(new CallInterceptListAdapter(getActivity(), cursor));
	}

	public class CallInterceptListAdapter extends FoundationListAdapter<CallLogItemView, Integer> {

		public CallInterceptListAdapter(Activity activity, Cursor cursor) {
			super(activity, cursor, R.layout.call_log_item_view);
		}

		@Override
		protected Integer populateListItem(CallLogItemView view, Context context, Cursor cursor) {
			// The cast fails at bind time if the cursor passed to listViewData is not a
			// ListCursor.
			InterceptInfo item = ((ListCursor<InterceptInfo>) cursor).getItem();
			view.getRightImage().setVisibility(View.INVISIBLE);
			view.getNameView().setText(item.getNumber());
			view.getTimeView().setText(DateUtils.currentDataFormat(new Date(item.getTime())));
			String attribution = CoreManagerFactory.getInstance().getHcodeManager()
					.getAttributionOfNumber(item.getNumber());
			// The second argument tells getProvidersName whether no attribution was found for the
			// number.
			String providerName = DeviceUtils.getProvidersName(item.getNumber(),
					StringUtils.isEmpty(attribution));

			// With no attribution the text is just the provider name. Otherwise the attribution
			// comes first, directly followed by the provider name.
			view.getAttributionView().setText(
					new StringBuilder().append(StringUtils.isEmpty(attribution) ? "" : attribution)
							.append(providerName).toString());

			// The checkbox image reuses the call-type view. It is shown only in delete mode, and
			// checked when the record id is in selectIds.
			view.getCallType().setVisibility(isShowDelStyle() ? View.VISIBLE : View.INVISIBLE);
			view.getCallType().setImageResource(
					selectIds.contains(item.getId()) ? R.drawable.ic_checkbox_checked
							: R.drawable.ic_checkbox_unchecked);
			view.setTag(item);
			// The record id is returned as this row's Integer value, the second type argument of
			// FoundationListAdapter.
			return item.getId();
		}
	}

};
