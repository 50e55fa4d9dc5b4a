/*
 * Shows a contact group's members as a selectable list with alphabetical section headers, keeping
 * each row's checkbox state in selectionModel. doSetup inflates the share layout, gathers the
 * header, lists, alphabet bar, check-all image and submit text into the model, and creates
 * selectionModel, checkBoxes and rowIds, so their getters return null until it has run.
 * listViewDatabind then records the first position of each section key through dispatchSplitMaps
 * and installs the inner adapter. Clicking a row's checkbox toggles that contact in the selection;
 * the checkbox is hidden when the activity's intent carries extra_shared_create as true.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.adapter.IListViewAdapter;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.PimContactListView;
import com.evlevio.pim.ui.view.SelectionModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberListViewShareAdapter extends
		ViewAdapter<GroupMemberListViewShareAdapter.GroupMemberListViewShareModel> implements IListViewAdapter {

	/**
	 * Maps each section key to the cursor position of its first contact; it is rebuilt on each
	 * bind and read by populateTopLayout.
	 */
	private Map<String, Integer> splitKeys = new HashMap<String, Integer>();
	/**
	 * Holds the selected contacts; each row's checkbox toggles it, and every bind reads it so a
	 * recycled row shows its current contact's state.
	 */
	protected SelectionModel<SearchContact> selectionModel;
	/**
	 * Gains one soft reference per bindListItemView call and is never pruned here, so the
	 * referenced views can still be reclaimed while the list is held.
	 */
	protected List<SoftReference<ImageView>> checkBoxes;
	protected List<SearchContact> rowIds;
	/**
	 * Created lazily on the first listViewDatabind and kept across later binds.
	 */
	private List<Long> positions;
	/**
	 * Supplied from outside through setSelectedContacts; this class only stores and returns it.
	 */
	private List<Contact> selectedContacts;

	public SelectionModel<SearchContact> getSelectionModel() {
		return selectionModel;
	}

	public List<SearchContact> getRowIds() {
		return rowIds;
	}

	public List<Contact> getSelectedContacts() {
		return selectedContacts;
	}

	public void setSelectedContacts(List<Contact> selectedContacts) {
		this.selectedContacts = selectedContacts;

	}

	public List<SoftReference<ImageView>> getCheckBoxes() {
		return checkBoxes;
	}

	public GroupMemberListViewShareAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected GroupMemberListViewShareModel doSetup() {
		Activity activity = this.getActivity();
		activity.setContentView(R.layout.contact_group_members_share_list);
		GroupMemberListViewShareModel model = new GroupMemberListViewShareModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setGroupMemeberList((ListView) activity.findViewById(R.id.list_group_members_share));
		model.setAlphabetView((AlphabetView) activity.findViewById(R.id.contact_alphabet));
		model.setListView((PimContactListView) activity.findViewById(R.id.contact_listView));
		model.setCheckAllImage((ImageView) activity.findViewById(R.id.check_all_share));
		model.setSubmit((TextView) activity.findViewById(R.id.submit_share));
		model.getHeaderView().setMiddleView("");
		model.getGroupMemeberList().setFadingEdgeLength(0);
		// setOverScrollMode exists only from API 9 on, and Build.VERSION.SDK is that level as a
		// string.
		if (Integer.valueOf(Build.VERSION.SDK).intValue() > 8)
			model.getGroupMemeberList().setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		// A second doSetup replaces these collections and so drops any existing selection.
		checkBoxes = new ArrayList<SoftReference<ImageView>>();
		selectionModel = new SelectionModel<SearchContact>();
		rowIds = new ArrayList<SearchContact>();
		return model;
	}

	@Override
	public void listViewDatabind(Cursor cursor) {
		ListCursor listCursor = (ListCursor) cursor;
		if (positions == null) {

			positions = new ArrayList<Long>();
		}
		// Section positions must be computed before rows bind. The scan leaves the cursor at its
		// end, hence the moveToFirst before the adapter takes it.
		dispatchSplitMaps(listCursor);
		listCursor.moveToFirst();
		getModel().getGroupMemeberList().setAdapter(
				new GroupMemberListAdapter(getActivity(), listCursor, R.layout.contact_list_item));
		getModel().getGroupMemeberList().setDivider(null);

	}

	/**
	 * 
	 * 类的介绍:内部适配类
	 * 
	 */
	private class GroupMemberListAdapter extends FoundationListAdapter<ContactListItemView, Long> {

		public GroupMemberListAdapter(Activity activity, Cursor c, int layout) {
			super(activity, c, layout);
		}

		@Override
		protected void bindListItemView(ContactListItemView view) {
			super.bindListItemView(view);
			view.getCheckContacts().setVisibility(View.VISIBLE);
			// Each call adds a reference for this view's checkbox, which getCheckBoxes exposes to
			// callers.
			checkBoxes.add(new SoftReference<ImageView>(view.getCheckContacts()));
		}

		@Override
		protected Long populateListItem(final ContactListItemView listItem, Context context, Cursor cursor) {
			ListCursor listCursor = (ListCursor) cursor;
			final SearchContact contact = (SearchContact) listCursor.getItem();
			listItem.setDisplay_name(contact.getName());
			populateTopLayout(listItem, contact, cursor);

			// This runs on every bind. With extra_shared_create set, the checkbox is hidden.
			// Otherwise its drawable is reset from selectionModel, because a recycled row may
			// still show the previous contact's state.
			if (GroupMemberListViewShareAdapter.this.getActivity().getIntent()
					.getBooleanExtra("extra_shared_create", false)) {
				listItem.getCheckContacts().setVisibility(View.GONE);
			} else {
				listItem.getCheckContacts().setVisibility(View.VISIBLE);
				// whether is checked
				listItem.getCheckContacts().setBackgroundResource(
						selectionModel.contains(contact) ? R.drawable.ic_checkbox_checked
								: R.drawable.ic_checkbox_unchecked);

			}

			// The listener is replaced on every bind and captures this row's contact, so a click
			// acts on the contact the row now shows; a true result from toggle is taken to mean
			// now selected.
			listItem.getCheckContacts().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getSelectionModel().toggle(contact)) {
						listItem.getCheckContacts().setBackgroundResource(R.drawable.ic_checkbox_checked);
					} else {
						listItem.getCheckContacts().setBackgroundResource(R.drawable.ic_checkbox_unchecked);
					}

				}
			});

			// The contact is stored on the row view so that it can be read back from the view.
			listItem.getView().setTag(contact);
			return contact.getRawContactId();
		}
	}

	/**
	 * Derives the same key as dispatchSplitMaps: a digit becomes "#", "!" gets no header, and any
	 * other character is its own key. Example: keys a, a, b, 3 give headers "A", "B" and "#" on
	 * rows 0, 2 and 3.
	 */
	private void populateTopLayout(ContactListItemView listItem, SearchContact contact, Cursor cursor) {

		char itemKey = contact.getFirstPinyinCharacter().charAt(0);
		String itemWord = "" + itemKey;

		if (StringUtils.equals("!", itemWord)) {
			itemWord = "!";

		} else {
			if (itemKey >= '0' && itemKey <= '9') {
				itemWord = "#";
				if (itemKey > 'z' || itemKey < 'a') {

				} else {

					itemWord = itemWord.toUpperCase();

				}
			}
		}

		if (StringUtils.equals("!", itemWord)) {
			listItem.setTopText("");
		} else {

			// The stored Integer is unboxed for this comparison, so the key must be present, which
			// holds when the map was built from this same cursor.
			if (splitKeys.get(itemWord) == cursor.getPosition()) {
				// The first row has nothing above it, so its separator line is hidden.
				if (cursor.getPosition() == 0) {
					listItem.showTopTextLine(false);
				}
				listItem.setTopText(itemWord.toUpperCase());
			} else {
				listItem.setTopText("");
			}
		}

	}

	/**
	 * 对于每个key 只记录第一个对象的所在位置
	 * 
	 */
	private void dispatchSplitMaps(Cursor cursor) {

		ListCursor listCursor = (ListCursor) cursor;

		logger.debug("listCursor.getCount() : %d  ", listCursor.getCount());

		// The map is cleared so keys from a previous cursor cannot mark rows of the new one; an
		// empty cursor leaves it empty.
		splitKeys.clear();

		if (!listCursor.moveToFirst()) {
			return;
		}
		if (listCursor.getCount() == 0) {
			return;
		}

		do {

			SearchContact contact = (SearchContact) listCursor.getItem();

			char itemKey = contact.getFirstPinyinCharacter().charAt(0);
			String itemWord = "" + itemKey;
			if (StringUtils.equals("!", itemWord)) {
				// Contacts keyed "!" are stored under the empty key and are never looked up.
				itemWord = "";
			} else {
				if (itemKey >= '0' && itemKey <= '9') {
					itemWord = "#";
					if (itemKey > 'z' || itemKey < 'a') {

					} else {

						itemWord = itemWord.toUpperCase();

					}
				}
			}

			// Only the first position per key is kept, so headers mark whole sections only when
			// rows with the same key are adjacent.
			if (!splitKeys.containsKey(itemWord)) {
				splitKeys.put(itemWord, cursor.getPosition());
			}

		} while (listCursor.moveToNext());

	}

	/**
	 * Read by both the background job and its callback; while false, no photo is loaded.
	 */
	private boolean isDisplayContactPhoto = true;

	private void loadContactPhoto(final ContactListItemView listItem, final SearchContact contact) {

		// The default avatar shows at once; the photo for the raw contact id loads on a Runner,
		// and the result is applied through handler.
		listItem.setAvatar(R.drawable.icon_default_avartar);

		new Runner(new BackgroundJob() {
			private Bitmap bitmap = null;

			@Override
			public void prepare(Runner.Info info) {

			}

			@Override
			public Object run(Runner.Info info) {

				if (isDisplayContactPhoto) {
					bitmap = CoreManagerFactory.getInstance().getPhotoManager()
							.loadPhtoByContactRawId(contact.getRawContactId());
				}

				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {

				if (isDisplayContactPhoto) {

					handler.post(new Runnable() {

						public void run() {
							// The row may have been recycled for another contact while loading.
							if (listItem.getIv_avatar().getTag() != contact) {
								// A row recycled for another contact carries a different tag, so a
								// late result for the old contact is discarded.
								return;
							}
							if (bitmap != null) {
								listItem.getIv_avatar().setAvatar(bitmap);
								listItem.getIv_avatar().invalidate();
							} else {
								// When there is no photo, the first phone number's logo from
								// TelUtils.findTelLogo is used if it is non-null; otherwise the
								// default stays.
								if (contact.getPhones().size() > 0
										&& TelUtils.findTelLogo(contact.getPhones().get(0)) != null) {
									listItem.setAvatar(TelUtils.findTelLogo(contact.getPhones().get(0)));
									listItem.getIv_avatar().invalidate();
								}

							}

						}
					});
				}

			}
		}) {}.execute();

		listItem.getIv_avatar().setVisibility(View.VISIBLE);
		// This tag is what the posted check compares against; a later call on the same row
		// replaces it.
		listItem.getIv_avatar().setTag(contact);
	}

	/**
	 * Holds the views found in doSetup, including the check-all image and the submit text, for
	 * access through getModel().
	 */
	public static class GroupMemberListViewShareModel extends ViewModel {

		private PimContactListView listView;

		private HeaderView headerView;
		private ListView groupMemeberList;
		private AlphabetView alphabetView;
		private ImageView checkAllImage;
		private TextView submit;

		public PimContactListView getListView() {
			return listView;
		}

		public void setListView(PimContactListView listView) {
			this.listView = listView;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public ListView getGroupMemeberList() {
			return groupMemeberList;
		}

		public void setGroupMemeberList(ListView groupMemeberList) {
			this.groupMemeberList = groupMemeberList;
		}

		public AlphabetView getAlphabetView() {
			return alphabetView;
		}

		public void setAlphabetView(AlphabetView alphabetView) {
			this.alphabetView = alphabetView;
		}

		public ImageView getCheckAllImage() {
			return checkAllImage;
		}

		public void setCheckAllImage(ImageView checkAllImage) {
			this.checkAllImage = checkAllImage;
		}

		public TextView getSubmit() {
			return submit;
		}

		public void setSubmit(TextView submit) {
			this.submit = submit;
		}
	}

}
