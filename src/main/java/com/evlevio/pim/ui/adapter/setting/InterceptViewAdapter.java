/*
 * Shows the list of intercepted calls and the state for selecting rows to delete. doSetup binds
 * the views, sets the header and empty-list text, and creates the selection list. listViewData
 * wraps a cursor in CallInterceptListAdapter, whose populateListItem draws each InterceptInfo row.
 * A row shows number, time, and location plus carrier, then applies overrides from flagMap. The
 * adapter-level fields showDelStyle and selectIds are shared with every row. setupChangeStyle and
 * toggle change that state, and populateListItem reads it to decide whether each checkbox is
 * visible and whether it is checked.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.view.CallLogItemView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/*
 * 拦截记录
 */
public class InterceptViewAdapter extends
		ViewAdapter<InterceptViewAdapter.InterceptModel> {

	/**
	 * Read by every row to decide checkbox visibility; setupChangeStyle sets it to the inverse of
	 * its argument.
	 */
	private boolean showDelStyle = false;
	/**
	 * Stays null until doSetup creates it. toggle and populateListItem use it without a null
	 * check, so doSetup must run before either of them.
	 */
	private List<Integer> selectIds = null;
	/**
	 * Keyed by the number exactly as stored in InterceptInfo; when null, rows keep the plain
	 * location and carrier text.
	 */
	private Map<String, RecognitionTelephone> flagMap;
	private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
	private CallItem.Type callType = CallItem.Type.ALL;// 通话类型

	public InterceptViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected InterceptModel doSetup() {
		final Activity activity = getActivity();
		// The layout must be set before the findViewById lookups below, which need it inflated.
		activity.setContentView(R.layout.intercept_settings_activity);
		InterceptModel model = new InterceptModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setListView((FoundationListView) activity.findViewById(R.id.call_listview));
		model.setNologsLayout((LinearLayout) activity.findViewById(R.id.layout_no_items));
		model.setImageAll((ImageView) activity.findViewById(R.id.btn_select_all));
		model.setSelectAllLayout((LinearLayout) activity.findViewById(R.id.layout_select_all));
		model.setLayout_delete_itm((LinearLayout) activity.findViewById(R.id.layout_delete_itm));
		model.setSelectEditLayout((RelativeLayout) activity.findViewById(R.id.layout_select_edit));

		model.setNoItemsText((TextView) activity.findViewById(R.id.text_show_no_items));
		model.setDeleteText((TextView) activity.findViewById(R.id.tv_delete_text));
		model.setsView((ScrollView) activity.findViewById(R.id.layout_sview));
		model.setImageRight((ImageView) activity.findViewById(R.id.image_right));

		model.getHeaderView().setMiddleView("拦截记录");

		model.getNoItemsText().setText("无来电拦截记录!");
		model.getHeaderView().setRightView(R.drawable.icon_sync_setting_click);

		selectIds = new ArrayList<Integer>();

		return model;

	}

	/**
	 * Has no body; nothing extra is added to the list here.
	 */
	public void addItemView() {

		
	}

	/**
	 * change=true shows the edit bar and hides select-all and delete, then sets showDelStyle
	 * false. change=false does the reverse and sets showDelStyle true. In both cases the
	 * select-all box is reset to unchecked and tagged false. The first setVisibility call gives
	 * selectAllLayout the same value the branch below sets again.
	 */
	public void setupChangeStyle(boolean change) {
		getModel().getSelectAllLayout().setVisibility(
				change ? View.GONE : View.VISIBLE);
		getModel().getImageAll().setBackgroundResource(
				R.drawable.ic_checkbox_unchecked);
		getModel().getImageAll().setTag(false);
		if (change) {
			getModel().getSelectEditLayout().setVisibility(View.VISIBLE);
			getModel().getSelectAllLayout().setVisibility(View.GONE);
			getModel().getLayout_delete_itm().setVisibility(View.GONE);
		} else {
			getModel().getSelectEditLayout().setVisibility(View.GONE);
			getModel().getSelectAllLayout().setVisibility(View.VISIBLE);
			getModel().getLayout_delete_itm().setVisibility(View.VISIBLE);
		}
		setShowDelStyle(!change);
	}
	
	/**
	 * Removes non-breaking spaces, ASCII spaces, full-width spaces and hyphens, then drops a
	 * leading "+86". Example: "+86 138-0000" becomes "+86138-0000", then "+861380000", then
	 * "1380000". Input for which isNotEmpty is false is returned unchanged.
	 */
	public String cutPhoneNumber(String number) {
		if (StringUtils.isNotEmpty(number)) {
			number = number.trim().replaceAll("\u00a0", "")
					.replaceAll(" ", "").replace("　", "").replaceAll("-", "");
			if (StringUtils.startsWith(number, "+86"))
				number = StringUtils.substring(number, 3);
		}
		return number;
	}


	public List<Integer> getSelectIds() {
		return selectIds;
	}

	public void setSelectIds(List<Integer> selectIds) {
		this.selectIds = selectIds;
	}

	/**
	 * Shows either the empty-list placeholder or the edit bar, never both.
	 */
	public void showNoLogs(boolean noLogs) {
		getModel().getNologsLayout().setVisibility(
				noLogs ? View.VISIBLE : View.GONE);
		getModel().getSelectEditLayout().setVisibility(
				noLogs ? View.GONE : View.VISIBLE);
	}

	public boolean isShowDelStyle() {
		return showDelStyle;
	}

	public void setShowDelStyle(boolean showDelStyle) {
		this.showDelStyle = showDelStyle;
	}

	/**
	 * remove is called with Integer.valueOf so that List.remove(Object) runs. A bare int would
	 * call remove(int index) instead, so for id 5 in [3, 5] it would try to remove index 5 and
	 * throw.
	 */
	public void toggle(int callLogId) {
		if (selectIds.contains(callLogId))
			selectIds.remove(Integer.valueOf(callLogId));
		else
			selectIds.add(Integer.valueOf(callLogId));
	}

	/**
	 * Marks select-all as checked only when the cursor has rows, the selection is non-empty, and
	 * the two counts match. Only the sizes are compared: with 4 rows and 4 selected ids the box is
	 * checked.
	 */
	public void checkAllImageShow(ListCursor<InterceptInfo> cursor) {
		boolean allSelect = false;
		if (cursor != null && selectIds != null && cursor.getCount() > 0
				&& selectIds.size() > 0
				&& cursor.getCount() == selectIds.size()) {
			allSelect = true;
		}
		getModel().getImageAll().setBackgroundResource(
				allSelect ? R.drawable.ic_checkbox_checked
						: R.drawable.ic_checkbox_unchecked);
	}

	/**
	 * 设置数据
	 */
	public void listViewData(Cursor cursor) {

		// A null cursor leaves any existing adapter on the list untouched.
		if (cursor == null) {
			return;
		}
		// A new adapter is built for each cursor, replacing the previous one on the list view.
		CallInterceptListAdapter adapter = new CallInterceptListAdapter(
				getActivity(), cursor);
		getModel().getListView().setAdapter(adapter);
	}

	public Map<String, RecognitionTelephone> getFlagMap() {
		return flagMap;
	}

	public void setFlagMap(Map<String, RecognitionTelephone> flagMap) {
		this.flagMap = flagMap;
	}

	public CallItem.Type getCallType() {
		return callType;
	}

	public void setCallType(CallItem.Type callType) {
		this.callType = callType;
	}

	public static class InterceptModel extends ViewModel {

		private HeaderView headerView;
		private FoundationListView listView;
		private LinearLayout nologsLayout;
		private LinearLayout selectAllLayout;
		private LinearLayout layout_delete_itm;
		private RelativeLayout selectEditLayout;
		private ScrollView sView;
		private TextView noItemsText;
		private TextView deleteText;
		private ImageView imageAll;
		private ImageView imageRight;

		public ScrollView getsView() {
			return sView;
		}

		public void setsView(ScrollView sView) {
			this.sView = sView;
		}

		public TextView getDeleteText() {
			return deleteText;
		}

		public void setDeleteText(TextView deleteText) {
			this.deleteText = deleteText;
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

		public RelativeLayout getSelectEditLayout() {
			return selectEditLayout;
		}

		public void setSelectEditLayout(RelativeLayout selectEditLayout) {
			this.selectEditLayout = selectEditLayout;
		}

		public LinearLayout getLayout_delete_itm() {
			return layout_delete_itm;
		}

		public void setLayout_delete_itm(LinearLayout layout_delete_itm) {
			this.layout_delete_itm = layout_delete_itm;
		}

		public ImageView getImageRight() {
			return imageRight;
		}

		public void setImageRight(ImageView imageRight) {
			this.imageRight = imageRight;
		}
	}

	public class CallInterceptListAdapter extends
			FoundationListAdapter<CallLogItemView, Integer> {

		public CallInterceptListAdapter(Activity activity, Cursor cursor) {
			super(activity, cursor, R.layout.call_log_item_view);
		}

		@Override
		protected Integer populateListItem(CallLogItemView view,
				Context context, Cursor cursor) {
			// Assumes the cursor handed to this adapter is a ListCursor of InterceptInfo; any
			// other cursor type fails this cast.
			InterceptInfo item = ((ListCursor<InterceptInfo>) cursor).getItem();
			view.getNameView().setText(item.getNumber());
			view.getTimeView().setText(
					DateUtils.currentAllDateFormat(new Date(item.getTime())));
			// Keeps the raw number for the flagMap lookup, which uses it uncleaned.
			String phoneNumber = item.getNumber();

			// 归属地
			String attribution = CoreManagerFactory.getInstance()
					.getHcodeManager()
					.getAttributionOfNumber(item.getNumber());
			// 运营商
			String providers = DeviceUtils.getProvidersName(item.getNumber(),
					StringUtils.isEmpty(attribution));
			// An empty attribution is replaced with "" so only the carrier name shows.
			view.getAttributionView().setText(
					(StringUtils.isEmpty(attribution) ? "" : attribution)
							+ providers);

			// Cleared first so a row shows a mark only if a branch below sets one.
			view.getMarkView().setText("");
			// 本地标记
			if (flagMap != null) {
				RecognitionTelephone recognitionTelephone = flagMap
						.get(phoneNumber);
				if (recognitionTelephone != null) {
					// The local mark is looked up by the recognized telephone number rather than
					// the row's raw number.
					MarkNum markNum = markNumManager
							.findMarkByNum(recognitionTelephone.getTel()
									.getTelNum(), 0L);

					String name = recognitionTelephone.getName();
					// Names longer than 8 characters are cut; a 10-character name shows its first
					// 8 characters followed by "...".
					if (!TextUtils.isEmpty(name)) {
						view.getNameView().setText(
								name.length() > 8 ? name.substring(0, 8)
										+ "..."
										: recognitionTelephone.getName());
					}

					String location = recognitionTelephone.getLocation();
					// The recognized location replaces the location and carrier text set above.
					view.getAttributionView().setText(
							recognitionTelephone.getLocation());

					// Type 4 shows the recognized description. Otherwise a stored local mark takes
					// priority, and only without one is the crowd flag shown.
					if (recognitionTelephone.getTel().getTelType() == 4) {
						view.getMarkView().setText(
								recognitionTelephone.getTel().getTelDesc()
										+ " 由电话邦识别");

					} else {

						if (markNum != null) {
							String mark = markNum.getContent();
							if (!StringUtils.isEmpty(mark))
								view.getMarkView().setText("已标记为 " + mark);
						} else if (recognitionTelephone.getFlag() != null
								&& !TextUtils.isEmpty(recognitionTelephone
										.getFlag().getType())) {
							// localMark is null here, so markText is always the formatted crowd
							// text, for example "<type>|已有12人标记" for a flag count of 12.
							String localMark = null;
							String markText = StringUtils
									.isEmpty(localMark) ? String.format(
									"%s|已有%d人标记",
									recognitionTelephone.getFlag().getType(),
									recognitionTelephone.getFlag().getNum())
									: "已标记为 " + localMark;

							view.getMarkView().setText(markText);
						}
					}
				} else {
					// No recognition entry for this number: the location and carrier are shown
					// without the empty-string guard used above.
					view.getAttributionView().setText(attribution + providers);
				}
			}

			// INVISIBLE rather than GONE keeps the checkbox space reserved when not in delete
			// style.
			view.getCallType().setVisibility(
					isShowDelStyle() ? View.VISIBLE : View.INVISIBLE);
			view.getRightImage().setVisibility(View.GONE);
			// A row is drawn as checked when its id is in selectIds, which toggle maintains.
			view.getCallType().setImageResource(
					selectIds.contains(item.getId()) ? R.drawable.ic_checkbox_checked
							: R.drawable.ic_checkbox_unchecked);

			// The tag carries the item for later use on the view. The returned id is the value
			// populateListItem gives back to FoundationListAdapter for this row.
			view.setTag(item);
			return item.getId();
		}
	}
}
