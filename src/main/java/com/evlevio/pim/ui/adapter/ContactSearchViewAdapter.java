/*
 * Builds the contact search screen and binds a cursor of SearchContact rows to its list. doSetup
 * loads the layout, gathers its views into a ContactSearchModel and reads the launching intent's
 * extras into fields that the getters expose. listViewDatabind first scans the cursor in
 * dispatchSplitMaps, which records the position of the first row of each alphabetic section. It
 * then switches the empty-result layout on the UI thread and installs a ContactListAdapter. For
 * each row, the adapter shows a section header only when the row's position matches the recorded
 * first position, colors the matched part of the name or number, and loads the avatar in the
 * background. The section map is shared state, so it must be rebuilt from the same cursor before
 * any rows are bound.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.SearchView;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen adapter whose model is a ContactSearchModel; the fields below hold per-screen mode flags
 * taken from the intent plus the section map used while binding rows.
 */
public class ContactSearchViewAdapter extends ViewAdapter<ContactSearchViewAdapter.ContactSearchModel> {

	/**
	 * Section key and header text for rows whose first pinyin character is '!'. Those rows form
	 * their own group, apart from the letter sections and "#".
	 */
	public static final String CATEGORY_STARRED_TEXT = "置顶";
	private boolean isSearch = false;
	private boolean isDisplayContactPhoto = true;
	/**
	 * Maps a section key to the cursor position of that section's first row, rebuilt on every
	 * bind. For example, rows keyed '!', a, a, b give {CATEGORY_STARRED_TEXT=0, a=1, b=3}.
	 */
	private Map<String, Integer> splitKeys = new HashMap<String, Integer>();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();
	/* 是否从拨打来电列表选择联系人或搜索联系人， 默认为false */
	private boolean isCalllistNumber;
	private int formExtra;
	private boolean isSelectContact;
	private boolean isBlackSingleChoose;
	private boolean isWhiteSingleChoose;
	private boolean isSendVCard;
	private String callogNum;
	/**
	 * Row that listViewDatabind scrolls back to; it starts at 0 and this class only reads it.
	 */
	public int currentListIndex = 0;
	private String sendNumber = "";
	public ContactSearchViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}
	@Override
	protected ContactSearchModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.contact_search_layout);
		ContactSearchModel model = new ContactSearchModel();
		model.setSearchView((SearchView) activity.findViewById(R.id.layout_search_bar));
		model.setContactList((ListView) activity.findViewById(R.id.contact_listView));
		model.setAlphabetView((AlphabetView) activity.findViewById(R.id.contact_alphabet));
		model.setAllContentLayout((RelativeLayout) activity.findViewById(R.id.all_relative));
		model.setNoSearchContactLayout((LinearLayout)activity.findViewById(R.id.no_search_contact_layout));
		
		// Extras are read once during setup. Missing booleans default to false and FROM defaults
		// to 0, while a missing NUMBER or phone extra leaves callogNum or sendNumber null,
		// replacing sendNumber's "" initializer.
		formExtra = getActivity().getIntent().getIntExtra("FROM", 0);
		isSelectContact = getActivity().getIntent().getBooleanExtra("single_choose", false);
		isBlackSingleChoose = getActivity().getIntent().getBooleanExtra("black_single_choose", false);;
		isWhiteSingleChoose = getActivity().getIntent().getBooleanExtra("white_single_choose", false);;
		isSendVCard = getActivity().getIntent().getBooleanExtra("extra_send_vcard",false);
		callogNum = getActivity().getIntent().getStringExtra("NUMBER");
		sendNumber = getActivity().getIntent().getStringExtra("phone");
		isCalllistNumber = getActivity().getIntent().getBooleanExtra("calllist_phone_number", false);
		
		model.getContactList().setFadingEdgeLength(0);
		// Build.VERSION.SDK holds the API level as a string, and setOverScrollMode exists only
		// from API 9, so the call is skipped on level 8 and below.
		if(Integer.valueOf(Build.VERSION.SDK) > 8){
			model.getContactList().setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		return model;
	}
	
	/**
	 * The cursor must be a ListCursor of SearchContact items, because both the section scan and
	 * the row adapter cast to it. The section map is built before the adapter is set, so
	 * populateTopLayout sees keys for this cursor and not the previous one.
	 */
	public void listViewDatabind(final Cursor cursor,boolean isTipsMode) {
		dispatchSplitMaps(cursor);
		// The section scan leaves the cursor past its last row, so it is rewound before being
		// handed to the adapter.
		cursor.moveToFirst();
		// Only the visibility changes are posted to the UI thread; the adapter is set on the
		// calling thread. In both modes an empty cursor shows the no-result layout, and search
		// mode also makes the content area and alphabet bar visible.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isSearch()) {
					getModel().getAllContentLayout().setVisibility(View.VISIBLE);
					getModel().getAlphabetView().setVisibility(View.VISIBLE);
					if (cursor.getCount() == 0) {
						getModel().getNoSearchContactLayout().setVisibility(View.VISIBLE);
					} else {
						getModel().getNoSearchContactLayout().setVisibility(View.GONE);
					}
				} else {
					if (cursor.getCount() == 0) {
						getModel().getNoSearchContactLayout().setVisibility(View.VISIBLE);
					} else {
						getModel().getNoSearchContactLayout().setVisibility(View.GONE);
					}
				}
			}
		});
		getModel().getContactList().setDivider(null);
		getModel().getContactList().setAdapter(new ContactListAdapter(getActivity(), cursor, R.layout.contact_list_item));
		// Takes the pixel offset of the list's first attached child, or 0 if it has none, and
		// places row currentListIndex at that offset.
		final View c = getModel().getContactList().getChildAt(0);
		final int top =c==null?0:c.getTop();
		getModel().getContactList().setSelectionFromTop(currentListIndex,top);
	}
	
	public void setSearch(boolean isSearch){
    	this.isSearch = isSearch;
    }
	
    public boolean isCalllistNumber() {
		return isCalllistNumber;
	}
	public void setCalllistNumber(boolean isCalllistNumber) {
		this.isCalllistNumber = isCalllistNumber;
	}
	
    public boolean isSearch() {
		return isSearch;
	}
	
	public boolean isSelectContact() {
		return isSelectContact;
	}
	
	public boolean isBlackSingleChoose() {
		return isBlackSingleChoose;
	}
	public boolean isWhiteSingleChoose() {
		return isWhiteSingleChoose;
	}
	
    public String getSendNumber() {
		return sendNumber;
	}
	public boolean isSendVCard() {
		return isSendVCard;
	}
	public int formExtra() {
		return formExtra;
	}

	public String getCallogNum() {
		return callogNum;
	}
	public static class ContactSearchModel extends ViewModel{
 
        private SearchView searchView;
        private ListView contactList;
        private RelativeLayout allContentLayout;
        private LinearLayout noContactLayout;
        private LinearLayout noSearchContactLayout;
        private AlphabetView alphabetView;
		public SearchView getSearchView() {
			return searchView;
		}
		public void setSearchView(SearchView searchView) {
			this.searchView = searchView;
		}
		public ListView getContactList() {
			return contactList;
		}
		public void setContactList(ListView contactList) {
			this.contactList = contactList;
		}
		public RelativeLayout getAllContentLayout() {
			return allContentLayout;
		}
		public void setAllContentLayout(RelativeLayout allContentLayout) {
			this.allContentLayout = allContentLayout;
		}
		public LinearLayout getNoContactLayout() {
			return noContactLayout;
		}
		public void setNoContactLayout(LinearLayout noContactLayout) {
			this.noContactLayout = noContactLayout;
		}
		public LinearLayout getNoSearchContactLayout() {
			return noSearchContactLayout;
		}
		public void setNoSearchContactLayout(LinearLayout noSearchContactLayout) {
			this.noSearchContactLayout = noSearchContactLayout;
		}
		public AlphabetView getAlphabetView() {
			return alphabetView;
		}
		public void setAlphabetView(AlphabetView alphabetView) {
			this.alphabetView = alphabetView;
		}
		
	}
	
	/**
	 * Binds one SearchContact per row and returns its raw contact id as the row's Long value.
	 */
	private class ContactListAdapter extends FoundationListAdapter<ContactListItemView, Long> {

		public ContactListAdapter(Activity activity, Cursor c, int layout) {
			super(activity, c, layout);
		}

		@Override
		protected Long populateListItem(ContactListItemView listItem, Context context, Cursor cursor) {
			ListCursor lsc = (ListCursor) cursor;
			SearchContact contact = ((SearchContact) lsc.getItem());
			// A minimal Contact, with just the raw id and name, becomes the row view's tag for
			// code that reads the tag later.
			Contact c = new Contact();
			c.setRawContactId(contact.getRawContactId());
			c.setName(new Name(contact.getName()));
            // The number line is shown only in search mode; the section header is filled in either
            // way.
            if(isSearch()){
            	listItem.getLlNumber().setVisibility(View.VISIBLE);
            	populateTopLayout(listItem, contact,cursor);
            }else{
            	listItem.getLlNumber().setVisibility(View.GONE);
            	populateTopLayout(listItem, contact,cursor);
            }           
			hightlightSearchResult(contact, listItem);
			listItem.getView().setTag(c);
			loadContactPhoto(listItem, contact);
			listItem.setBackgroundColor(getActivity().getResources().getColor(R.color.pim_bg));
			return contact.getRawContactId();
		}
	}

	/**
	 * Highlight type 2 colors characters start to end of the name and shows the first phone
	 * number, for example start 0 and end 4 on "Anna Lee" colors "Anna". Type 1 colors the same
	 * range in the phone at getNumberIndex, which must be a valid index. Any other type shows
	 * plain text. Attribution is looked up only for the two highlighted types. The return value is
	 * the number shown, or "" when there is no phone.
	 */
	private String hightlightSearchResult(SearchContact contact, ContactListItemView listItem) {
		int start = contact.getStartIndex();
		int end = contact.getEndIndex();
		String number = "";
		if (contact.getHighlightType() == 2) {
			SpannableStringBuilder style = new SpannableStringBuilder(contact.getName());
			style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.orange_main_normal_color)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			listItem.setDisplay_name(style);
			number = contact.getPhones().size() > 0 ? contact.getPhones().get(0) : "";
			setDescription(number, listItem);
			listItem.setDescription(number);
		} else if (contact.getHighlightType() == 1) {
			number = contact.getPhones().get(contact.getNumberIndex());
			SpannableStringBuilder style = new SpannableStringBuilder(number);
			style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.orange_main_normal_color)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			listItem.setDescription(style);
			setDescription(number, listItem);
			listItem.setDisplay_name(contact.getName());
		} else {
			listItem.setDisplay_name(contact.getName());
			number = contact.getPhones().size() > 0 ? contact.getPhones().get(0) : "";
			listItem.setDescription(number);
		}
		return number;
	}

	/**
	 * Adds a number attribution only when the contact settings enable it; the number may be "".
	 */
	private void setDescription(String number, final ContactListItemView listItem) {
		if (preferenceKeyManager.getContactSettings().displayAttribution().get()) {
			listItem.setAttribution(hcodeManager.getAttributionOfNumber(number));
		}
	}

	/**
	 * Walks every row and derives its section key from the first pinyin character, which must be
	 * non-empty. '!' maps to CATEGORY_STARRED_TEXT, and any character outside 'a' to 'z' (digits
	 * and uppercase included) maps to "#". Any other character is its own key. Only the first
	 * position for each key is kept, so if the same key appears again later, after another
	 * section, those later rows get no header. An empty cursor leaves the map empty.
	 */
	private void dispatchSplitMaps(Cursor cursor) {
		ListCursor listCursor = (ListCursor) cursor;
		logger.debug("listCursor.getCount() : %d  ",listCursor.getCount());
		splitKeys.clear();
		listCursor.moveToFirst();
		if (listCursor.getCount() == 0) {
			return;
		}
		do {
			char firstLatterOfSpell = ((SearchContact)listCursor.getItem()).getFirstPinyinCharacter().charAt(0);
			String type = "" + firstLatterOfSpell;
			if (StringUtils.equals("!", type)) {
				type = CATEGORY_STARRED_TEXT;
			} else {
				if ((firstLatterOfSpell >= '0' && firstLatterOfSpell <= '9') || firstLatterOfSpell > 'z' || firstLatterOfSpell < 'a') {
					type = "#";
				}
			}
			if (!splitKeys.containsKey(type)) {
				// cursor and listCursor are the same object, so this is the current row's
				// position.
				splitKeys.put(type, cursor.getPosition());
			}
		} while (listCursor.moveToNext());

	}

	/**
	 * Recomputes the row's key the same way as dispatchSplitMaps, except that '!' stays "!" and is
	 * translated to CATEGORY_STARRED_TEXT only for the lookup. The header text is set only on the
	 * row whose position was recorded for its key, and cleared otherwise. For example, key "b"
	 * recorded at 3 gives row 3 the header "B" and row 4 the header "". At position 0 the top line
	 * is hidden.
	 */
	private void populateTopLayout(final ContactListItemView listItem, SearchContact contact, Cursor cursor) {
		char firstLatterOfSpell = contact.getFirstPinyinCharacter().charAt(0);
		String type = "" + firstLatterOfSpell;
		if (StringUtils.equals("!", type)) {
			type = "!";
		} else {
			if ((firstLatterOfSpell >= '0' && firstLatterOfSpell <= '9') || firstLatterOfSpell > 'z' || firstLatterOfSpell < 'a') {
				type = "#";
			}
		}
		if (StringUtils.equals("!", type)) {
			if (splitKeys.get(CATEGORY_STARRED_TEXT) != null && splitKeys.get(CATEGORY_STARRED_TEXT) == cursor.getPosition()) {
				if (cursor != null && cursor.getPosition() == 0) {
					listItem.showTopTextLine(false);
				}
				listItem.setTopText(CATEGORY_STARRED_TEXT);
			} else {
				listItem.setTopText("");
			}
		} else {
			if (splitKeys.get(type) != null && splitKeys.get(type) == cursor.getPosition()) {
				if (cursor != null && cursor.getPosition() == 0) {
					listItem.showTopTextLine(false);
				}
				listItem.setTopText(type.toUpperCase());
			} else {
				listItem.setTopText("");
			}
		}
	}

	/**
	 * Shows the default avatar at once, tags the avatar view with this contact and runs the photo
	 * load as a background job. The result is applied through handler on the UI side.
	 */
	private void loadContactPhoto(final ContactListItemView listItem, final SearchContact contact) {
		listItem.setAvatar(R.drawable.icon_default_avartar);
		new Runner(new BackgroundJob() {
			private Bitmap bitmap = null;
			@Override
			public Object run(Runner.Info info) {
				if (isDisplayContactPhoto) {
					PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
					try {
						// Any loading exception is printed and leaves bitmap null, which sends
						// onComplete to the phone-logo fallback.
						bitmap = photoManager.loadPhtoByContactRawId(contact.getRawContactId());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				if (isDisplayContactPhoto) {
					handler.post(new Runnable() {
						public void run() {
							// The view may have been rebound to another contact while loading, so
							// the result is dropped unless the tag is still this exact contact
							// object.
							if (listItem.getIv_avatar().getTag() != contact) {
								return;
							}
							if (bitmap != null) {
								listItem.getIv_avatar().setAvatar(bitmap);
								listItem.getIv_avatar().invalidate();
							} else {
								// With no photo, the logo that TelUtils finds for the first phone
								// replaces the default avatar; if there is no phone or no logo,
								// the default stays.
								if (contact.getPhones().size() > 0) {
									if (TelUtils.findTelLogo(contact.getPhones().get(0)) != null) {
										listItem.setAvatar(TelUtils.findTelLogo(contact.getPhones().get(0)));
										listItem.getIv_avatar().invalidate();
									}
								}
							}
						}
					});
				}
			}

			@Override
			public void prepare(Runner.Info info) {

			}
		}) {
		}.execute();
		listItem.getIv_avatar().setVisibility(View.VISIBLE);
		// This tag is the identity the posted callback compares against before applying a photo.
		listItem.getIv_avatar().setTag(contact);
	}

	
}
