/*
 * Shows the members of a contact group in a ListView with alphabetical section headers and avatars
 * that load in the background. doSetup inflates the layout and gathers its views into the model.
 * listViewDatabind must then be called with a ListCursor: it first runs dispatchSplitMaps to
 * record in splitKeys the first cursor position of each section key, then installs the inner
 * adapter. For each row, that adapter's populateListItem asks populateTopLayout whether the row
 * starts a section and calls loadContactPhoto, which fetches the photo on a Runner and applies it
 * through handler.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.adapter.IListViewAdapter;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.PimContactListView;

import java.util.HashMap;
import java.util.Map;

public class GroupMemberListViewAdapter extends ViewAdapter<GroupMemberListViewAdapter.GroupMemberListViewModel>
		implements IListViewAdapter {

	/**
	 * Maps each section key to the cursor position of the first contact with that key; it is
	 * rebuilt on every listViewDatabind and read by populateTopLayout while rows bind.
	 */
	private Map<String, Integer> splitKeys = new HashMap<String, Integer>();

	public GroupMemberListViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected GroupMemberListViewModel doSetup() {
		Activity activity = this.getActivity();
		// The layout must be set before the findViewById calls below, otherwise they return null.
		activity.setContentView(R.layout.contact_group_members_list);
		GroupMemberListViewModel model = new GroupMemberListViewModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setGroupMemeberList((ListView) activity.findViewById(R.id.list_group_members));
		model.setAlphabetView((AlphabetView) activity.findViewById(R.id.contact_alphabet));
		model.setListView((PimContactListView) activity.findViewById(R.id.contact_listView));

		model.getHeaderView().setMiddleView("");
		model.getGroupMemeberList().setFadingEdgeLength(0);
		// Build.VERSION.SDK holds the API level as a string, and setOverScrollMode exists only
		// from API 9 on, hence the check for values above 8.
		if (Integer.valueOf(Build.VERSION.SDK).intValue() > 8)
			model.getGroupMemeberList().setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		return model;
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
		}

		@Override
		protected Long populateListItem(ContactListItemView listItem, Context context, Cursor cursor) {
			// Only a ListCursor works here, because the row's contact object comes from getItem
			// rather than from cursor columns.
			ListCursor listCursor = (ListCursor) cursor;
			final SearchContact contact = (SearchContact) listCursor.getItem();
			listItem.setDisplay_name(contact.getName());

			populateTopLayout(listItem, contact, cursor);
			loadContactPhoto(listItem, contact);
			listItem.getLlNumber().setVisibility(View.GONE);
			// The contact's raw id is returned as the row's Long value.
			return contact.getRawContactId();
		}
	}

	/**
	 * 添加显示横线分割
	 */

	private void populateTopLayout(ContactListItemView listItem, SearchContact contact, Cursor cursor) {

		// Derives the same key as dispatchSplitMaps so that the lookup below matches: a digit
		// becomes "#", "!" stays "!", and any other character is used as it is.
		char itemKey = contact.getFirstPinyinCharacter().charAt(0);
		String itemWord = "" + itemKey;
		if (StringUtils.equals("!", itemWord)) {
			itemWord = "!";
		} else {
			if (itemKey >= '0' && itemKey <= '9') {
				itemWord = "#";
				if (itemKey <= 'z' && itemKey >= 'a') {
					itemWord = itemWord.toUpperCase();
				}
			}
		}

		// Rows keyed "!" never get a header. Example: keys a, a, b, 3 at positions 0 to 3 give
		// splitKeys {a=0, b=2, #=3}, so rows 0, 2 and 3 show "A", "B" and "#", and row 1 shows
		// nothing.
		if (StringUtils.equals("!", itemWord)) {
			listItem.setTopText("");
		} else {
			// The stored Integer is unboxed to compare with the int position, so the key must be
			// in splitKeys; this holds when dispatchSplitMaps ran over this same cursor.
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

		// The map is cleared first so keys from a previously bound cursor cannot mark rows of the
		// new one.
		splitKeys.clear();

		// An empty cursor leaves the map empty; the loop then walks every row once and leaves the
		// cursor past the end.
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
				// Contacts keyed "!" are stored under the empty key; populateTopLayout skips them
				// without a lookup.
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

			// Only the first occurrence of each key is kept, so headers mark whole sections only
			// when rows sharing a key are adjacent in the cursor.
			if (!splitKeys.containsKey(itemWord)) {
				splitKeys.put(itemWord, cursor.getPosition());
			}

		} while (listCursor.moveToNext());

	}

	private void loadContactPhoto(final ContactListItemView listItem, final SearchContact contact) {

		// The default avatar shows at once, so a recycled row never keeps the previous contact's
		// picture while the load runs.
		listItem.setAvatar(R.drawable.icon_default_avartar);

		new Runner(new BackgroundJob() {
			private Bitmap bitmap = null;

			@Override
			public void prepare(Runner.Info info) {

			}

			@Override
			public Object run(Runner.Info info) {

				// This runs on the Runner's worker; the bitmap is kept in the job's field for
				// onComplete to use.
				if (isDisplayContactPhoto) {
					bitmap = CoreManagerFactory.getInstance().getPhotoManager()
							.loadPhtoByContactRawId(contact.getRawContactId());
				}

				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {

				if (isDisplayContactPhoto) {

					// View changes go through handler rather than being made directly from the
					// job's callback.
					handler.post(new Runnable() {

						public void run() {
							// The row may have been recycled for another contact while loading.
							if (listItem.getIv_avatar().getTag() != contact) {
								return;
							}
							if (bitmap != null) {
								listItem.getIv_avatar().setAvatar(bitmap);
								listItem.getIv_avatar().invalidate();
							} else {
								// When there is no photo, the logo that TelUtils.findTelLogo
								// returns for the first phone number is used if it is non-null;
								// otherwise the default avatar stays.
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
		// This tag is what the posted check compares against. A later call for another contact on
		// the same recycled row replaces it, so the older result is dropped.
		listItem.getIv_avatar().setTag(contact);
	}

	@Override
	public void listViewDatabind(Cursor cursor) {
		// Section positions must exist before rows bind. dispatchSplitMaps leaves the cursor at
		// its end, so it is moved back to the first row before the adapter gets it.
		dispatchSplitMaps(cursor);
		cursor.moveToFirst();
		getModel().getGroupMemeberList().setAdapter(
				new GroupMemberListAdapter(getActivity(), cursor, R.layout.contact_list_item));
		getModel().getGroupMemeberList().setDivider(null);
	}

	/**
	 * Read by both the background job and its completion callback; while false, no photo is loaded
	 * and nothing is posted.
	 */
	private boolean isDisplayContactPhoto = true;

	/**
	 * Holds the views found in doSetup so that other code reaches them through getModel().
	 */
	public static class GroupMemberListViewModel extends ViewModel {

		private PimContactListView listView;

		private HeaderView headerView;
		private ListView groupMemeberList;
		private AlphabetView alphabetView;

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

	}

}
