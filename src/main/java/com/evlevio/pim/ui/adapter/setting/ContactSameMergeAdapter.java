/*
 * Builds the screen that lists groups of duplicate contacts offered for merging. doSetup sets the
 * activity's layout and stores the header, the "none found" layout, the list container and the
 * count text in a ContactMergeModel. setupListViewByContacts reads those views back through
 * getModel() and shows either the "none found" layout or the list. For each non-empty group it
 * adds one row, with one sub-row per contact and a button that shares the caller's click listener.
 * Each group row is also recorded in the model's item list.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.MergeContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <strong>ContactSameMergeAdapter</strong>
 * </p>
 * 联系人合并相关的Adapter
 */

public class ContactSameMergeAdapter extends ViewAdapter<ContactSameMergeAdapter.ContactMergeModel> {

	public ContactSameMergeAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected ContactMergeModel doSetup() {

		Activity activity = getActivity();
		activity.setContentView(R.layout.contact_same_merge_activity);

		ContactMergeModel model = new ContactMergeModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setNoFoundLayout((LinearLayout) activity.findViewById(R.id.layout_contact_no_found));
		model.setListView((LinearLayout) activity.findViewById(R.id.list_view));
		model.setShowhasContactText((TextView) activity.findViewById(R.id.text_show_has_items));

		return model;

	}

	/**
	 * Each button's tag is the outer index i, counted over all groups including skipped empty or
	 * null ones. The tag therefore indexes into sameContacts, not into the rows shown. For groups
	 * [A, empty, B], B's button carries tag 2. A null or empty outer list hides the list and the
	 * count text.
	 */
	public void setupListViewByContacts(List<List<MergeContact>> sameContacts, View.OnClickListener onClickListener) {
		// 没有找到相同联系人
		if (sameContacts == null || sameContacts.size() == 0) {
			getModel().getNoFoundLayout().setVisibility(View.VISIBLE);
			getModel().getListView().setVisibility(View.GONE);
			getModel().getShowhasContactText().setVisibility(View.GONE);

		} else {
			getModel().getShowhasContactText().setVisibility(View.VISIBLE);
			getModel().getNoFoundLayout().setVisibility(View.GONE);
			getModel().getListView().setVisibility(View.VISIBLE);
			// Clearing first keeps a repeated call from stacking new group rows under the old
			// ones. The model's recorded item list is not cleared here.
			getModel().getListView().removeAllViews();
			getModel().getListView().removeAllViewsInLayout();

			for (int i = 0; i < sameContacts.size(); i++) {
				List<MergeContact> sames = sameContacts.get(i);
				if (sames != null && sames.size() > 0) {
					// 保留项布局
					LinearLayout sameList = createTobeLayout();
					LinearLayout contactsLayout = (LinearLayout) sameList.findViewById(R.id.layout_contacts);
					Button btn = (Button) sameList.findViewById(R.id.btn_tobe);
					getModel().addItemView(sameList);

					btn.setOnClickListener(onClickListener);
					btn.setTag(i);

					for (int j = 0; j < sames.size(); j++) {
						MergeContact sameContacts1 = sames.get(j);

						LinearLayout singleContacts = createContactLayout();
						TextView nameView = (TextView) singleContacts.findViewById(R.id.text_name);
						TextView phoneView = (TextView) singleContacts.findViewById(R.id.text_phone);

						nameView.setText(sameContacts1.getDispalyName());

						// For a contact matched by name, the second line shows its first phone
						// number, or "" if it has none. Otherwise it shows getSameStr(). The
						// matching field gets dialer_input_color: the name when isNameSame() is
						// true, the second line otherwise.
						if (sameContacts1.isNameSame()) {
							phoneView.setText(sameContacts1.getPhones().size() >= 1 ? sameContacts1.getPhones().get(0).getNumber() : "");
						} else {
							phoneView.setText(sameContacts1.getSameStr());
						}
						nameView.setTextColor(getActivity().getResources().getColor(sameContacts1.isNameSame() ? R.color.dialer_input_color : R.color.list_primary_color));
						phoneView.setTextColor(getActivity().getResources().getColor(sameContacts1.isNameSame() ? R.color.list_secondary_color : R.color.dialer_input_color));

						contactsLayout.addView(singleContacts);
					}

					getModel().getListView().addView(sameList);

				}

			}

		}

	}

	/**
	 * Inflating with a null parent returns the inflated root itself, so it can be cast and
	 * attached later with addView; its layout_* attributes are not applied against a parent here.
	 */
	private LinearLayout createTobeLayout() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		return (LinearLayout) inflater.inflate(R.layout.contact_same_list_item, null);
	}

	private LinearLayout createContactLayout() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		return (LinearLayout) inflater.inflate(R.layout.contact_and_phone_item, null);
	}

	/**
	 * Holds the views captured in doSetup plus every group row added by setupListViewByContacts.
	 */
	public static class ContactMergeModel extends ViewModel {

		private TextView showhasContactText;

		private HeaderView headerView;

		/* 没有项布局 */
		private LinearLayout noFoundLayout;

		/* 存在项布局 */
		private LinearLayout listView;

		private List<LinearLayout> listItemsView = new ArrayList<LinearLayout>();

		/**
		 * A null row is ignored, so the list only ever holds inflated rows.
		 */
		public void addItemView(LinearLayout l) {
			if (l == null) {
				return;
			}

			listItemsView.add(l);
		}

		public List<LinearLayout> getListItemsView() {
			return listItemsView;
		}

		public TextView getShowhasContactText() {
			return showhasContactText;
		}

		public void setShowhasContactText(TextView showhasContactText) {
			this.showhasContactText = showhasContactText;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public LinearLayout getNoFoundLayout() {
			return noFoundLayout;
		}

		public void setNoFoundLayout(LinearLayout noFoundLayout) {
			this.noFoundLayout = noFoundLayout;
		}

		public LinearLayout getListView() {
			return listView;
		}

		public void setListView(LinearLayout listView) {
			this.listView = listView;
		}
	}
}
