/*
 * Builds the similar-contact merge screen by inflating rows by hand into a LinearLayout instead of
 * using a list adapter. doSetup stores the header, the empty-state layout, the row container and a
 * summary text in a ContactMergeModel. setupListViewByContacts then rebuilds the container from
 * two inputs. Single Contacts are added first as finished rows without buttons. Groups of
 * MergeContact follow, each as one row with merge and ignore buttons and one line per member. The
 * merge button goes to the caller's listener with the group index as its tag, while the ignore
 * button removes its row and records the group in the model's ignore list.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.MergeContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 相似联系人合并数据适配器
 */
public class ContactSimilarMergeAdapter extends ViewAdapter<ContactSimilarMergeAdapter.ContactMergeModel>{

	public ContactSimilarMergeAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected ContactMergeModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.contact_similar_merge_activity);
		ContactMergeModel model = new ContactMergeModel();
		model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
		model.setNoFoundLayout((LinearLayout)activity.findViewById(R.id.layout_contact_no_found));
		model.setListView((LinearLayout)activity.findViewById(R.id.list_view));
		model.setShowhasContactText((TextView)activity.findViewById(R.id.text_show_has_items));
		return model;
	}

	/**
	 * @description 通过相似联系人加载显示画面
	 */
	public void setupListViewByContacts(final List<List<MergeContact>> similarsContacts,
			View.OnClickListener clickListener, List<Contact> similarContacts) {
		// The empty state is shown only when both inputs are null or empty. For example, no plain
		// contacts but one group is enough to show the list and the summary text.
		if ((similarsContacts == null || similarsContacts.size() == 0)
				&& (similarContacts == null || similarContacts.size() == 0)) {
			getModel().getNoFoundLayout().setVisibility(View.VISIBLE);
			getModel().getListView().setVisibility(View.GONE);
			getModel().getShowhasContactText().setVisibility(View.GONE);
		} else {
			getModel().getShowhasContactText().setVisibility(View.VISIBLE);
			getModel().getNoFoundLayout().setVisibility(View.GONE);
			getModel().getListView().setVisibility(View.VISIBLE);
			// The container is emptied before rebuilding, so calling this again replaces the rows
			// instead of adding to them.
			getModel().getListView().removeAllViews();
			getModel().getListView().removeAllViewsInLayout();
			// First pass: each non-null plain contact gets its own finished row. The merge and
			// ignore buttons are hidden and the complete icon is shown.
			if (similarContacts != null && similarContacts.size() > 0) {
				for (Contact ci : similarContacts) {
					if (ci == null) {
						continue;
					}
					LinearLayout listItemView = createTobeLayout();
					LinearLayout layoutContacts = (LinearLayout) listItemView.findViewById(R.id.layout_contacts);
					// Every row created here is also appended to the model's listItemsView; rows
					// are only added to that list, never removed from it, including when a row is
					// ignored.
					getModel().addItemView(listItemView);

					Button btnTobe = (Button) listItemView.findViewById(R.id.btn_tobe);
					Button btnIgnore = (Button) listItemView.findViewById(R.id.btn_ignore);
					ImageView imgComplete = (ImageView) listItemView.findViewById(R.id.merge_complete_icon);

					btnTobe.setVisibility(View.GONE);
					btnIgnore.setVisibility(View.GONE);
					imgComplete.setVisibility(View.VISIBLE);
					//每条名字相同的联系人独立显示
					LinearLayout listContactItem = createContactLayout();
					final TextView textName = (TextView) listContactItem.findViewById(R.id.text_name);
					TextView textPhone = (TextView) listContactItem.findViewById(R.id.text_phone);
					textName.setText(ci.getDisplayName());
					// Shows the first phone's number, or an empty string when the contact has no
					// phones.
					textPhone.setText(ci.getPhones().size() >= 1 ? ci.getPhones().get(0)
							.getNumber() : "");
					textName.setTextColor(getActivity().getResources().getColor(R.color.list_primary_color));
					textPhone.setTextColor(getActivity().getResources().getColor(R.color.list_primary_color));

					layoutContacts.addView(listContactItem);
					getModel().getListView().addView(listItemView);
				}
			}

			// The null check sits in the loop condition, so a null group list skips the second
			// pass instead of entering it.
			for (int i = 0; similarsContacts != null && i < similarsContacts.size(); i++) {
				//使用外部类的final变量，所以在这里再次变量赋值。
				final List<MergeContact> similarContact = similarsContacts.get(i);
				// Null or empty groups are skipped, but i still advances, so the tags keep each
				// group's original index. For groups [null, g1], the row for g1 is tagged 1.
				if(similarContact == null || similarContact.size() <= 0){
					continue;
				}

				final LinearLayout listItemView = createTobeLayout();
				LinearLayout layoutContacts = (LinearLayout) listItemView.findViewById(R.id.layout_contacts);
				getModel().addItemView(listItemView);

				Button btnTobe = (Button) listItemView.findViewById(R.id.btn_tobe);
				// All merge buttons share the caller's listener, which can tell groups apart only
				// by the index in the button's tag.
				btnTobe.setOnClickListener(clickListener);
				btnTobe.setTag(i);
				Button btnIgnore = (Button) listItemView.findViewById(R.id.btn_ignore);
				// The listener captures the final row and group, so each ignore button removes its
				// own row from the container and adds its own group to the model's ignore list.
				// The group itself stays in similarsContacts.
				btnIgnore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						logger.debug("####ignore clicked!!" + similarsContacts.indexOf(similarContact) );
						getModel().getListView().removeView(listItemView);
						getModel().getIgnoreList().add(similarContact);
					}
				});
				btnIgnore.setTag(i);
				ImageView imgComplete = (ImageView) listItemView.findViewById(R.id.merge_complete_icon);

				btnTobe.setVisibility(View.VISIBLE);
				btnIgnore.setVisibility(View.VISIBLE);
				imgComplete.setVisibility(View.GONE);

				for (int j = 0; j < similarContact.size(); j++) {
					MergeContact sc = similarContact.get(j);
					LinearLayout listContactItem = createContactLayout();
					TextView textName = (TextView) listContactItem.findViewById(R.id.text_name);
					TextView textPhone = (TextView) listContactItem.findViewById(R.id.text_phone);
					textName.setText(sc.getDispalyName());
					//名称相同时显示号码，否则显示相同项
					if(sc.isNameSame()){
						textPhone.setText(sc.getPhones().size() >= 1 ? sc.getPhones().get(0)
								.getNumber() : "");
					}else{
						textPhone.setText(sc.getSameStr());
					}

					// The attribute that made the contacts similar is drawn in dialer_input_color:
					// the name when names match, and otherwise the matching-item text shown in
					// place of the phone.
					textName.setTextColor(getActivity().getResources().getColor(sc.isNameSame() ? R.color.dialer_input_color : R.color.list_primary_color));
					textPhone.setTextColor(getActivity().getResources().getColor(sc.isNameSame() ? R.color.list_secondary_color : R.color.dialer_input_color));
					layoutContacts.addView(listContactItem);
				}

				getModel().getListView().addView(listItemView);
			}
		}
	}

	/**
	 * Inflates with a null parent, so the row's root layout parameters come from the container it
	 * is added to rather than from the layout file.
	 */
	private LinearLayout createTobeLayout() {
		return (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.contact_similar_list_item, null);
	}

	private LinearLayout createContactLayout() {
		return (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.contact_and_phone_item, null);
	}


	/**
	 * Holds the screen's views plus two lists that setupListViewByContacts fills: the rows it
	 * created and the groups the user chose to ignore.
	 */
	public static class ContactMergeModel extends ViewModel{

		private HeaderView headerView;

		private LinearLayout noFoundLayout;

		private LinearLayout listView;

		private TextView showhasContactText;

		/**
		 * Every row passed to addItemView, in the order it was created.
		 */
		private List<LinearLayout> listItemsView = new ArrayList<LinearLayout>();

		/**
		 * Groups whose ignore button was pressed, in the order they were pressed; the same list
		 * object is returned by getIgnoreList.
		 */
		private List<List<MergeContact>> ignoreList = new ArrayList<List<MergeContact>>();

		/**
		 * Null rows are dropped, so the list holds only rows that were really inflated.
		 */
		public void addItemView(LinearLayout v) {
			if (v != null) {
				listItemsView.add(v);
			}
		}

		public List<LinearLayout> getListItemsView() {
			return listItemsView;
		}
		public List<List<MergeContact>> getIgnoreList() {
			return ignoreList;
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
