/*
 * Shows a searchable contact list for local recovery. doSetup inflates the screen and collects its
 * views. listViewDatabind then takes a ListCursor of SearchContact rows, records the first row of
 * each alphabetical section, and hands the cursor to an inner list adapter. For each row, that
 * adapter draws the section header from the shared splitKeys map, colors the matched part of the
 * name or number, and starts a background photo load whose result is applied only if the row still
 * shows the same contact. splitKeys must be rebuilt before the adapter is set, which
 * listViewDatabind does.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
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
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalRecoveryContactListAdapter extends ViewAdapter<LocalRecoveryContactListAdapter.LocalRecoveryContactListModel> {
	/**
	 * Holds the views from doSetup plus an avatar click listener that stays null until set;
	 * loadContactPhoto passes that listener to every row as it binds.
	 */
	public static class LocalRecoveryContactListModel extends ViewModel {
		private HeaderView headerView;
		private ListView listView;
		private AlphabetView alphabetView;
		private Button recover;
		private View.OnClickListener avatarOnClickListener = null;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public ListView getListView() {
			return listView;
		}

		public void setListView(ListView listView) {
			this.listView = listView;
		}

		public AlphabetView getAlphabetView() {
			return alphabetView;
		}

		public void setAlphabetView(AlphabetView alphabetView) {
			this.alphabetView = alphabetView;
		}

		public View.OnClickListener getAvatarOnClickListener() {
			return avatarOnClickListener;
		}

		public void setAvatarOnClickListener(View.OnClickListener avatarOnClickListener) {
			this.avatarOnClickListener = avatarOnClickListener;
		}

		public Button getRecover() {
			return recover;
		}

		public void setRecover(Button recover) {
			this.recover = recover;
		}

	}

	List<SearchContact> infos;

	/**
	 * Maps a section key ("#", a lower-case letter, or CATEGORY_STARRED_TEXT) to the cursor
	 * position of the first row in that section; rebuilt by dispatchSplitMaps and read by
	 * populateTopLayout.
	 */
	private Map<String, Integer> splitKeys = new HashMap<String, Integer>();
	public final static String CATEGORY_STARRED_TEXT = "置顶";
	/**
	 * Row index handed to setSelectionFromTop on every bind; it stays 0 unless other code changes
	 * it, so by default each bind scrolls to the top row.
	 */
	public int currentListIndex = 0;

	private boolean isDisplayContactPhoto = true;

	/**
	 * In search mode the number line is shown and section headers are skipped; otherwise the
	 * number line is hidden and the header is filled. The cursor must be a ListCursor holding
	 * SearchContact items, or the casts throw, and the raw contact id is returned as the row's
	 * Long value.
	 */
	private class ContactListAdapter extends FoundationListAdapter<ContactListItemView, Long> {
		public ContactListAdapter(Activity context, Cursor cursor, int layoutEntryId) {
			super(context, cursor, layoutEntryId);
		}

		@Override
		protected Long populateListItem(ContactListItemView view, Context context, Cursor cursor) {
			SearchContact contactItem = (SearchContact) ((ListCursor) cursor).getItem();
			if (isSearch()) {
				view.getLlNumber().setVisibility(View.VISIBLE);
			} else {
				view.getLlNumber().setVisibility(View.GONE);
				populateTopLayout(view, contactItem, cursor);
			}
			hightlightSearchResult(contactItem, view);
			loadContactPhoto(view, contactItem);
			return contactItem.getRawContactId();
		}

	}

	public LocalRecoveryContactListAdapter(Activity context, Theme th) {
		super(context, th);
	}

	private boolean isSearch = false;

	@Override
	protected LocalRecoveryContactListModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.local_recovery_contact_list_activity);
		LocalRecoveryContactListModel model = new LocalRecoveryContactListModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setListView((ListView) activity.findViewById(R.id.last_contact_listview));
		model.setAlphabetView((AlphabetView) activity.findViewById(R.id.contact_alphabet));
		model.setRecover(((Button) activity.findViewById(R.id.recover)));
		return model;
	}

	/**
	 * dispatchSplitMaps walks the cursor to its end, so moveToFirst resets it before the adapter
	 * reads it. Only the alphabet visibility change goes through runOnUiThread; setAdapter and the
	 * scroll call run on the calling thread. The scroll offset is the top of the list's first
	 * attached child, or 0 when there is none.
	 */
	public void listViewDatabind(Cursor cursor, boolean isDisplayContactPhoto) {
		setDisplayContactPhoto(isDisplayContactPhoto);
		dispatchSplitMaps(cursor);
		cursor.moveToFirst();
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				getModel().getAlphabetView().setVisibility(View.VISIBLE);
			}
		});
		getModel().getListView().setAdapter(new ContactListAdapter(getActivity(), cursor, R.layout.contact_list_item));
		View view = getModel().getListView().getChildAt(0);
		int pos;
		if (view != null) {
			pos = view.getTop();
		} else {
			pos = 0;
		}
		getModel().getListView().setSelectionFromTop(currentListIndex, pos);
	}

	/**
	 * Example: rows whose first pinyin characters are "!", "!", "a", "a", "3" give starred→0,
	 * "a"→2, "#"→4, since only the first position of each section is kept. Any character outside
	 * 'a'..'z', digits and upper-case letters included, falls into "#". Each item needs a
	 * non-empty first pinyin string or charAt throws, and the cursor is left past its last row.
	 */
	private void dispatchSplitMaps(Cursor cursor) {
		ListCursor listCursor = (ListCursor) cursor;
		logger.debug("listCursor.getCount() : %d  ", listCursor.getCount());
		splitKeys.clear();
		listCursor.moveToFirst();
		if (listCursor.getCount() != 0) {
			do {
				SearchContact item = (SearchContact) listCursor.getItem();
				char firstCharacter = item.getFirstPinyinCharacter().charAt(0);
				String section = firstCharacter + "";
				if (StringUtils.equals("!", section)) {
					section = CATEGORY_STARRED_TEXT;
				} else if ((firstCharacter >= '0' && firstCharacter <= '9') || firstCharacter > 'z' || firstCharacter < 'a') {
					section = "#";
				}
				if (!splitKeys.containsKey(section)) {
					splitKeys.put(section, cursor.getPosition());
				}
			} while (listCursor.moveToNext());
		}
	}

	public List<SearchContact> getListContact(List<SearchContact> infos) {
		this.infos = infos;
		return infos;
	}

	public void setDisplayContactPhoto(boolean isDisplayContactPhoto) {
		this.isDisplayContactPhoto = isDisplayContactPhoto;
	}

	public boolean isDisplayContactPhoto() {
		return isDisplayContactPhoto;
	}

	public boolean isSearch() {
		return isSearch;
	}

	/**
	 * Repeats the section rule from dispatchSplitMaps but keeps "!" as the key, then looks that
	 * key up under CATEGORY_STARRED_TEXT. Header text is set only on the row whose position equals
	 * its section's first position, and every other row gets an empty header. At position 0 the
	 * top line is also hidden. Letter keys are upper-cased, so section "a" shows as "A".
	 */
	private void populateTopLayout(ContactListItemView view, SearchContact item, Cursor cursor) {
		char firstCharacter = item.getFirstPinyinCharacter().charAt(0);
		String section = firstCharacter + "";
		if (StringUtils.equals("!", section)) {
			section = "!";
		} else if ((firstCharacter >= '0' && firstCharacter <= '9') || firstCharacter > 'z' || firstCharacter < 'a') {
			section = "#";
		}
		if (StringUtils.equals("!", section)) {
			if (splitKeys.get(CATEGORY_STARRED_TEXT) == cursor.getPosition()) {
				if (cursor.getPosition() == 0) {
					view.showTopTextLine(false);
				}
				view.setTopText(CATEGORY_STARRED_TEXT);
			} else {
				view.setTopText("");
			}
		} else {
			if (splitKeys.get(section) == null) {
				view.setTopText("");
			} else if (splitKeys.get(section) == cursor.getPosition()) {
				if (cursor.getPosition() == 0) {
					view.showTopTextLine(false);
				}
				view.setTopText(section.toUpperCase());
			} else {
				view.setTopText("");
			}
		}
	}

	/**
	 * Type 2 colors characters startIndex up to endIndex of the name and shows the first phone.
	 * Type 1 colors that range inside the phone at numberIndex, which must be a valid index. Any
	 * other type shows the name and first phone plainly, with an empty description when there is
	 * no phone. Example: startIndex 0 and endIndex 2 color the first two characters. Returns the
	 * number placed in the description.
	 */
	private String hightlightSearchResult(SearchContact contactItem, ContactListItemView contactView) {

		int startIndex = contactItem.getStartIndex();
		int endIndex = contactItem.getEndIndex();
		String phone = "";
		if (contactItem.getHighlightType() == 2) {
			CharSequence highlightText = contactItem.getName();
			SpannableStringBuilder styled = new SpannableStringBuilder(highlightText);
			styled.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.content_edit_exist)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			contactView.setDisplay_name(styled);
			phone = contactItem.getPhones().size() > 0 ? contactItem.getPhones().get(0) : "";
			contactView.setDescription(phone);
		} else if (contactItem.getHighlightType() == 1) {
			phone = contactItem.getPhones().get(contactItem.getNumberIndex());
			SpannableStringBuilder styled = new SpannableStringBuilder(phone);
			styled.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.content_edit_exist)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			contactView.setDescription(styled);
			contactView.setDisplay_name(contactItem.getName());
		} else {
			contactView.setDisplay_name(contactItem.getName());
			phone = contactItem.getPhones().size() > 0 ? contactItem.getPhones().get(0) : "";
			contactView.setDescription(phone);
		}
		return phone;
	}

	/**
	 * The default avatar is set at once, so a reused row never keeps the previous contact's
	 * picture while loading. The avatar is tagged with this contact; when the posted completion
	 * sees a different tag, the row has been rebound and the result is dropped. With no bitmap, a
	 * TelUtils logo for the first number is used when one exists. isDisplayContactPhoto is read
	 * when the job runs and again on completion, so turning it off skips both the load and the
	 * update.
	 */
	private void loadContactPhoto(final ContactListItemView listItem, final SearchContact contact) {
		listItem.setAvatar(R.drawable.icon_default_avartar);
		Runner load = new Runner(new BackgroundJob() {
			private Bitmap bitmap = null;

			@Override
			public void prepare(Runner.Info info) {
			}

			@Override
			public Object run(Runner.Info info) {
				if (isDisplayContactPhoto) {
					bitmap = CoreManagerFactory.getInstance().getPhotoManager().loadPhtoByContactRawId(contact.getRawContactId());
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object data) {
				if (isDisplayContactPhoto) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (listItem.getIv_avatar().getTag() != contact) {
								return;
							}
							if (bitmap != null) {
								listItem.getIv_avatar().setAvatar(bitmap);
							} else {
								if ((contact.getPhones().size() > 0 && TelUtils.findTelLogo(contact.getPhones().get(0)) != null)) {
									listItem.setAvatar(TelUtils.findTelLogo(contact.getPhones().get(0)));
								}
							}
						}
					});
				}
			}

		}) {
		};
		load.execute();
		listItem.getIv_avatar().setVisibility(View.VISIBLE);
		listItem.getIv_avatar().setTag(contact);
		listItem.setAvatarOnClickListner(getModel().getAvatarOnClickListener());
	}

}
