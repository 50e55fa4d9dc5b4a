/*
 * Drives a contact picker screen: doSetup inflates the layout and reads the launch extras, and
 * listViewDatabind binds a ListCursor of contacts to the list, where ContactMultiChooseAdapter
 * draws each row. In multi-choose mode a row tap toggles that contact in two parallel stores,
 * positions (raw contact ids, read when rows are drawn) and choiceOperator (Contact objects, read
 * by getSelectContacts). The check-all box and showActionView keep the header in step with those
 * stores. In single-choose mode a tap loads the full contact and, depending on the extras,
 * broadcasts a widget update, returns a result to the caller or starts the intent given to
 * setIntent. Section headings come from splitKeys, which is rebuilt on every bind, and avatars
 * load on a background Runner.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.model.MultiChooseOperator;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactMultiChooseViewAdapter
		extends
		ViewAdapter<ContactMultiChooseViewAdapter.ContactMultiChooseViewModel> {
	public static final String CATEGORY_ALL_TEXT = "全部联系人";
	public static final String CATEGORY_STARRED_TEXT = "置顶";
	/**
	 * Raw contact ids of the checked rows, which populateListItem uses to pick the checkbox image;
	 * created once and kept across rebinds, so checks survive a new cursor.
	 */
	private List<Long> positions;
	private boolean isAddGroupMember;
	private boolean isRemoveGroupMember;
	private boolean isGroupMemberMultiChoose;
	private boolean singleChooseMode;
	/**
	 * Number passed in the "NUMBER" extra; in the default single-choose path it is added to the
	 * contact as an extra mobile phone.
	 */
	private String calllogNumber = "";
	private Intent intent;
	private ToastTool toastTool;
	/**
	 * Selected Contact objects, toggled in step with positions; its size is compared with
	 * contactsCount to drive the check-all box.
	 */
	protected MultiChooseOperator<Contact> choiceOperator = new MultiChooseOperator();
	private AddressBookManager addressBookManager;
	private ContactMultiChooseAdapter contactAdapter;
	private String button1Text = "确定";
	private boolean isSearch = false;
	/**
	 * Row count of the cursor most recently bound by listViewDatabind.
	 */
	private int contactsCount = 0;
	private boolean isWight = false;
	private PreferenceKeyManager preferenceKeyManager;
	/**
	 * Maps a section key (a lowercase letter, "#" or the starred key) to the cursor position of
	 * the first contact in that section.
	 */
	private Map<String, Integer> splitKeys = new HashMap<String, Integer>();

	public ContactMultiChooseViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		addressBookManager = CoreManagerFactory.getInstance()
				.getAddressBookManager();
		toastTool = ToastTool.getToast(activity);
		preferenceKeyManager = CoreManagerFactory.getInstance()
				.getPreferenceKeyManager();
	}

	protected ContactMultiChooseViewModel doSetup() {
		Activity activity = getActivity();
		// The content view has to be set before the findViewById calls below, or they find
		// nothing.
		activity.setContentView(R.layout.contact_multichoose_activity);
		this.singleChooseMode = getActivity().getIntent().getBooleanExtra(
				"single_choose", false);
		calllogNumber = getActivity().getIntent().getStringExtra("NUMBER");
		isWight = getActivity().getIntent().getBooleanExtra(
				"extra_is_wight", false);
		ContactMultiChooseViewModel model = new ContactMultiChooseViewModel();
		model.setHeaderViewPanel((HeaderViewPanel) activity
				.findViewById(R.id.header_view));
		model.getHeaderViewPanel().setMiddleView("联系人", R.drawable.icon_down);
		model.setActionView((ActionView) activity
				.findViewById(R.id.layout_action));
		model.setSearchEditText((EditText) activity
				.findViewById(R.id.edit_search));
		model.setDeleteSearch((Button) activity
				.findViewById(R.id.delete_search));
		model.setContactListview((ListView) activity
				.findViewById(R.id.contact_listview));
		model.setAlphabetView((AlphabetView) activity
				.findViewById(R.id.contact_alphabet));
		model.setCheckAll((ImageView) activity.findViewById(R.id.check_all));
		model.getSearchEditText().setInputType(InputType.TYPE_CLASS_TEXT);
		model.getSearchEditText().setHint("姓名、号码搜索联系人");
		model.setSearchLayout((FrameLayout) activity
				.findViewById(R.id.frame_search));
		model.getSearchEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(200) });
		DeviceUtils.hideKeyBoard(activity, model.getSearchEditText());
		model.setNoContactListHintText((TextView) activity
				.findViewById(R.id.no_contact_list_hint_text));
		model.setSubmit((TextView) activity.findViewById(R.id.submit));

		model.getContactListview().setFadingEdgeLength(0);
		// Over-scroll modes exist from API level 9, so the call is made only above level 8.
		if (Integer.valueOf(Build.VERSION.SDK).intValue() > 8) {
			model.getContactListview().setOverScrollMode(
					View.OVER_SCROLL_NEVER);
		}
		return model;
	}

	public void setSearch(boolean search) {
		isSearch = search;
	}

	public boolean isSearch() {
		return isSearch;
	}

	public void setupActionView() {
		// At most one group flag is set, checked in this order; for example, an intent with both
		// the add and remove extras counts only as an add.
		Bundle bundle = getActivity().getIntent().getExtras();
		if ((bundle != null) && (bundle.getBoolean("extra_add_groupmembers"))) {
			isAddGroupMember = true;
		} else if ((bundle != null)
				&& (bundle.getBoolean("extra_remove_groupmembers"))) {
			isRemoveGroupMember = true;
		} else if ((bundle != null) && (bundle.getBoolean("group_multi_choose"))) {
			isGroupMemberMultiChoose = true;
		} else if ((bundle != null)
				&& (bundle.getBoolean("extra_send_vcard_message"))) {
			this.button1Text = "发送名片";
		} else {
			this.button1Text = "确认";
		}

		ActionView dropDown = getModel().getActionView();
		if (singleChooseMode)
			dropDown.setVisibility(View.GONE);
		else
			dropDown.setVisibility(View.VISIBLE);
	}

	/**
	 * In the three group modes the submit text shows the count, e.g. two selected gives the label
	 * followed by "(2)", and no selection gives the bare label; otherwise the action view is
	 * revealed on the first call only, guarded by hasShowActionView.
	 */
	public void showActionView() {
		if ((isAddGroupMember) || (isRemoveGroupMember)
				|| (isGroupMemberMultiChoose)) {
			String title = this.button1Text + "(" + choiceOperator.getItems().size()
					+ ")";
			if (choiceOperator.getItems().size() == 0)
				title = this.button1Text;
			getModel().getSubmit().setText(title);
		} else if (!getModel().isHasShowActionView()) {
			getModel().getActionView().setVisibility(View.VISIBLE);
			getModel().setHasShowActionView(true);
		}
	}

	/**
	 * A null contact skips the toggle and only refreshes the check-all box; the box is checked
	 * when the selection size equals contactsCount, e.g. 5 of 5 rows.
	 */
	public void selectContacts(Contact contact) {
		if (contact != null)
			choiceOperator.toggle(contact);

		if (choiceOperator.getItems().size() == contactsCount) {
			getModel().getCheckAll().setImageResource(
					R.drawable.ic_checkbox_checked);
			// The tag holds the box's current state, which the check-all click handler reads to
			// decide whether to select all or none.
			getModel().getCheckAll().setTag(new Boolean(true));
		} else {
			getModel().getCheckAll().setImageResource(
					R.drawable.ic_checkbox_unchecked);
			getModel().getCheckAll().setTag(new Boolean(false));
		}

	}

	public List<Contact> getSelectContacts() {
		return choiceOperator.getItems();
	}

	/**
	 * The cursor must be a ListCursor of Contact, because rows and handlers read items through
	 * getItem.
	 */
	public void listViewDatabind(Cursor cursor, boolean isSearchMode) {
		final ListCursor<Contact> contactListCursor = (ListCursor<Contact>) cursor;
		getModel().getSearchEditText().setHint(
				"搜索 | 共计" + cursor.getCount() + "位联系人");
		contactsCount = cursor.getCount();
		if (this.positions == null)
			this.positions = new ArrayList<Long>();
		if (contactsCount > 0)
			getModel().getNoContactListHintText().setVisibility(View.GONE);
		else {
			getModel().getNoContactListHintText().setVisibility(View.VISIBLE);
		}

		// Rebuilt before the adapter is created so that headings drawn for the new cursor use its
		// own first positions.
		dispatchSplitMaps(cursor);
		contactAdapter = new ContactMultiChooseAdapter(getActivity(),
				contactListCursor, R.layout.contact_list_item);
		getModel().getContactListview().setAdapter(contactAdapter);
		getModel().getContactListview().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (singleChooseMode) {
							doSingleChoose(contactListCursor, position);
						} else {
							ImageView iv_checkContacts = (ImageView) view
									.findViewById(R.id.check_contacts);
							// Taps are handled only on rows that have a checkbox view; positions
							// and choiceOperator are toggled together so the drawn checks and the
							// returned selection agree.
							if (iv_checkContacts != null) {
								contactListCursor.moveToPosition(position);
								Contact contact = contactListCursor
										.getItem();
								if (!positions.contains(contact.getRawContactId()))
									positions.add(contact.getRawContactId());
								else {
									positions.remove(contact.getRawContactId());
								}
								selectContacts(contact);
								showActionView();
							}
							contactAdapter.notifyDataSetChanged();
						}
					}
				});
		getModel().getCheckAll().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (contactListCursor.getCount() > 0) {
					// A missing tag counts as unchecked, so the first click selects every row;
					// later clicks flip the stored state.
					boolean isChecked = v.getTag() == null ? true
							: !((Boolean) v.getTag()).booleanValue();
					if (isChecked)
						getModel().getCheckAll().setImageResource(
								R.drawable.ic_checkbox_checked);
					else
						getModel().getCheckAll().setImageResource(
								R.drawable.ic_checkbox_unchecked);
					v.setTag(new Boolean(isChecked));
					// Both stores are cleared first, so after clearing each selectContacts toggle
					// adds its contact, and an unchecking click leaves them empty.
					contactListCursor.moveToFirst();
					positions.clear();
					choiceOperator.clear();
					do {
						Contact contact = contactListCursor.getItem();
						if (isChecked) {
							positions.add(contact.getRawContactId());
							selectContacts(contact);
						}
					} while (contactListCursor.moveToNext());

					showActionView();
					contactAdapter.notifyDataSetChanged();
				} else {
					toastTool.showMessage("无可操作的联系人");
					getModel().getCheckAll().setImageResource(
							R.drawable.ic_checkbox_unchecked);
				}
			}
		});
	}

	private void doSingleChoose(ListCursor<Contact> contactListCursor,
			int position) {
		contactListCursor.moveToPosition(position);
		Contact contact = contactListCursor.getItem();
		// The row's item is reloaded by raw id so the full phone list is available; only non-empty
		// numbers are kept below.
		final Contact mTargetContact = addressBookManager.getContactByRawId(
				contact.getRawContactId(), false);
		List<String> phoneNumbers = new ArrayList<String>();
		if (mTargetContact.getPhones() != null) {
			for (int i = 0; i < mTargetContact.getPhones().size(); i++) {
				Phone number = mTargetContact.getPhones().get(i);
				if (StringUtils.isNotEmpty(number.getNumber()))
					phoneNumbers.add(number.getNumber());
			}
		}

		// The widget path needs at least one number and sends only the first one in the broadcast.
		if (isWight) {
			if (phoneNumbers.size() == 0) {
				toastTool.showMessage("该联系人无号码！");
				return;
			}
			Intent wightIntent = new Intent(
					"com.evlevio.pim.appWidgetUpdate.CALL");
			wightIntent.putExtra("extra_rawcontactid",
					mTargetContact.getRawContactId());
			wightIntent.putExtra("extra_contact_name",
					mTargetContact.getDisplayName());
			wightIntent.putExtra("extra_contact_call_name",
					phoneNumbers.get(0));
			getActivity().sendBroadcast(wightIntent);
			toastTool.showMessage("设置成功");
			getActivity().finish();
		} else {
			int requestCode = getActivity().getIntent()
					.getIntExtra("FROM", -1);
			// This caller receives ids, the name and every number, possibly an empty list.
			if (requestCode == 6) {
				Intent data = new Intent();

				data.putExtra("extra_rawcontactid",
						mTargetContact.getRawContactId());

				data.putExtra("extra_contactid", mTargetContact.getContactId());
				data.putExtra("extra_contact_name",
						mTargetContact.getDisplayName());
				data.putStringArrayListExtra("extra_contact_phone_list",
						(ArrayList<String>) phoneNumbers);
				getActivity().setResult(Activity.RESULT_OK, data);
				getActivity().finish();
			} else if (requestCode == 8) {
				Intent i = new Intent();
				if (phoneNumbers.size() == 0) {
					toastTool.showMessage("该联系人无号码！");
					return;
				}
				if ((phoneNumbers.size() == 1)
						&& (StringUtils.isNotEmpty((CharSequence) phoneNumbers
								.get(0)))) {
					i.putExtra("NUMBER", phoneNumbers.get(0));

					getActivity().setResult(Activity.RESULT_OK, i);
					getActivity().finish();
				} else if (phoneNumbers.size() > 1) {
					int size = phoneNumbers.size();
					final Intent intent = i;

					final List<String> fNumbers = phoneNumbers;
					DialogFactory
							.createListDialog(getActivity(), 0, "选择号码", "", "",
									phoneNumbers
											.toArray(new String[size]),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}, new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}, new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											intent.putExtra("NUMBER",
													fNumbers
															.get(whichButton));

											getActivity().setResult(Activity.RESULT_OK, intent);
											getActivity().finish();
										}
									}).show();
				}
			} else {
				// Default path: the call-log number, if any, is appended as a mobile phone and
				// also put on the stored intent, which must have been set by setIntent.
				if (mTargetContact.getPhones() == null)
					mTargetContact.setPhones(new ArrayList<Phone>());
				if (StringUtils.isNotEmpty(calllogNumber)) {
					mTargetContact.getPhones().add(
							new Phone(
									new Category(Phone.Type.MOBILE.getValue(),
											""), calllogNumber));
					intent.putExtra("NUMBER", calllogNumber);
				}
				// The contact is forwarded only with at most 8 phones, counting the appended
				// number; 8 stored phones plus a call-log number gives 9 and shows the limit toast
				// instead.
				if (mTargetContact.getPhones().size() <= 8) {
					intent.putExtra("CONTACT", mTargetContact);
					getActivity().startActivity(intent);
					getActivity().finish();
				} else {
					toastTool.showMessage("此联系人号码已达上限！");
				}
			}
		}
	}

	/**
	 * Keeps a rolling history of at most 10 searches: a full list drops its oldest entry at index
	 * 0, then newStr is appended unless it is already present.
	 */
	private void addSearchStrList(String newStr) {
		List<String> list = this.preferenceKeyManager
				.getContactSettings().searchListLogString().get();
		if (list == null)
			list = new ArrayList<String>();
		if (list.size() == 10)
			list.remove(0);
		if (!list.contains(newStr)) {
			list.add(newStr);
		}
		this.preferenceKeyManager.getContactSettings().searchListLogString()
				.set(list);
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	/**
	 * Holds the views found in doSetup plus the flag recording whether the action view has been
	 * revealed.
	 */
	public static class ContactMultiChooseViewModel extends ViewModel {
		private HeaderViewPanel headerViewPanel;
		private ActionView actionView;
		private EditText searchEditText;
		private Button deleteSearch;
		private ListView contactListview;
		private View.OnClickListener contactSelectListener;
		private AlphabetView alphabetView;
		private boolean hasShowActionView;
		private View.OnClickListener confirmListener;
		private View.OnClickListener cancelListener;
		private TextView submit;
		private ImageView checkAll;
		private TextView noContactListHintText;
		private FrameLayout searchLayout;

		public TextView getSubmit() {
			return this.submit;
		}

		public void setSubmit(TextView submit) {
			this.submit = submit;
		}

		public HeaderViewPanel getHeaderViewPanel() {
			return this.headerViewPanel;
		}

		public void setHeaderViewPanel(HeaderViewPanel headerViewPanel) {
			this.headerViewPanel = headerViewPanel;
		}

		public ActionView getActionView() {
			return this.actionView;
		}

		public void setActionView(ActionView actionView) {
			this.actionView = actionView;
		}

		public Button getDeleteSearch() {
			return deleteSearch;
		}

		public void setDeleteSearch(Button deleteSearch) {
			this.deleteSearch = deleteSearch;
		}

		public ListView getContactListview() {
			return this.contactListview;
		}

		public void setContactListview(ListView contactListview) {
			this.contactListview = contactListview;
		}

		public AlphabetView getAlphabetView() {
			return this.alphabetView;
		}

		public void setAlphabetView(AlphabetView alphabetView) {
			this.alphabetView = alphabetView;
		}

		public boolean isHasShowActionView() {
			return this.hasShowActionView;
		}

		public void setHasShowActionView(boolean hasShowActionView) {
			this.hasShowActionView = hasShowActionView;
		}

		public View.OnClickListener getConfirmListener() {
			return this.confirmListener;
		}

		public void setConfirmListener(View.OnClickListener confirmListener) {
			this.confirmListener = confirmListener;
		}

		public void setCancelListener(View.OnClickListener cancelListener) {
			this.cancelListener = cancelListener;
		}

		public ImageView getCheckAll() {
			return checkAll;
		}

		public void setCheckAll(ImageView checkAll) {
			this.checkAll = checkAll;
		}

		public EditText getSearchEditText() {
			return searchEditText;
		}

		public void setSearchEditText(EditText searchEditText) {
			this.searchEditText = searchEditText;
		}

		public TextView getNoContactListHintText() {
			return noContactListHintText;
		}

		public void setNoContactListHintText(TextView noContactListHintText) {
			this.noContactListHintText = noContactListHintText;
		}

		public FrameLayout getSearchLayout() {
			return searchLayout;
		}

		public void setSearchLayout(FrameLayout searchLayout) {
			this.searchLayout = searchLayout;
		}
	}

	private class ContactMultiChooseAdapter extends
			FoundationListAdapter<ContactListItemView, Long> {
		public ContactMultiChooseAdapter(Activity context, Cursor cursor,
				int resource) {
			super(context, cursor, resource);

		}

		/**
		 * Draws one row and returns its "_id" column as the row id; the checkbox is hidden in
		 * single-choose mode and otherwise shows checked when the row's raw id is in positions.
		 */
		protected Long populateListItem(ContactListItemView view,
				Context context, Cursor cursor) {
			ListCursor listcursor = (ListCursor) cursor;
			Contact contact = (Contact) listcursor.getItem();

			String displayNameString = contact.getDisplayName();
			view.getCheckContacts().setVisibility(
					singleChooseMode ? View.GONE : View.VISIBLE);

			if (positions
					.contains(((Contact) listcursor.getItem()).getRawContactId())) {
				view.getCheckContacts().setImageResource(
						R.drawable.ic_checkbox_checked);
			} else {
				view.getCheckContacts().setImageResource(
						R.drawable.ic_checkbox_unchecked);
			}

			populateTopLayout(view, contact, cursor);
			view.setDisplay_name(displayNameString);
			view.getView().setTag(contact);
			// The default avatar is set synchronously, and the real photo replaces it only if the
			// background load returns a bitmap.
			loadContactPhoto(view, view.getIv_avatar(), contact);
			ContactMultiChooseViewAdapter.ContactMultiChooseViewModel model = getModel();
			logger.debug("%s", new Object[] { "notify data change...." });
			return CursorUtils.getLong(cursor, "_id");
		}
	}

	private void populateTopLayout(ContactListItemView view, Contact contact,
			Cursor cursor) {
		// A contact without pinyin info shows no heading. An empty first value throws
		// here.
		if (contact.getPinyinInfo() == null) {
			view.setTopText("");
			view.showTopTextLine(false);
			return;
		}
		// The first pinyin character picks the section: "!" is the starred section, and digits and
		// anything outside a–z, including uppercase letters, fall under "#".
		char first = contact.getPinyinInfo().getFirst().charAt(0);
		String head = "" + first;
		if (StringUtils.equals("!", head)) {
			head = "!";
		} else if (((first >= '0') && (first <= '9')) || (first > 'z')
				|| (first < 'a')) {
			head = "#";
		}
		// A heading is shown only on the row whose position equals the first position stored for
		// its section; for sections "a" at 0 and "b" at 2, row 2 shows "B" with the top line, row
		// 0 shows its letter without the line, and row 1 shows nothing.
		if (head != null && cursor != null && splitKeys != null) {
			if (StringUtils.equals("!", head)) {
				// Starred rows keep "!" here but are looked up under the key dispatchSplitMaps
				// stores for "!".
				if ((splitKeys.get("置顶") != null)
						&& (splitKeys.get("置顶").intValue() == cursor
								.getPosition())) {
					if (cursor != null && cursor.getPosition() == 0) {
						view.showTopTextLine(false);
					}
					view.setTopText("置顶");
				} else {
					view.setTopText("");
				}
			} else if ((splitKeys.get(head) != null)
					&& (splitKeys.get(head).intValue() == cursor.getPosition())) {
				if (cursor.getPosition() == 0) {
					view.showTopTextLine(false);
				} else {
					view.showTopTextLine(true);
				}
				view.setTopText(head.toUpperCase());
			} else {
				view.setTopText("");
				view.showTopTextLine(false);
			}
		}
	}

	/**
	 * Walks the whole cursor once and records, for each section key, the position where it first
	 * appears; this moves the cursor, so it runs before the adapter reads rows.
	 */
	private void dispatchSplitMaps(Cursor cursor) {
		ListCursor<Contact> cursors = (ListCursor<Contact>) cursor;
		splitKeys.clear();
		cursors.moveToFirst();
		if ((cursors == null) || (cursors.getCount() == 0))
			return;
		do {
			Contact contact = cursors.getItem();
			// Inside the do-while, continue still reaches moveToNext, so contacts without pinyin
			// info are skipped rather than ending the walk.
			if ((contact == null) || (contact.getPinyinInfo() == null))
				continue;
			char first = contact.getPinyinInfo().getFirst().charAt(0);
			String head = "" + first;
			if (StringUtils.equals("!", head)) {
				head = "置顶";
			} else if (((first >= '0') && (first <= '9')) || (first > 'z')
					|| (first < 'a')) {
				head = "#";
			}
			// Only the first occurrence is stored, so the map points at the top row of each
			// section.
			if (!splitKeys.containsKey(head)) {
				splitKeys.put(head, Integer.valueOf(cursor.getPosition()));
			}
		} while (cursors.moveToNext());
	}

	/**
	 * The photo is fetched off the UI thread in run and applied in onComplete through
	 * handler.post, so the view is changed from the handler's thread.
	 */
	private void loadContactPhoto(final ContactListItemView view,
			final AvatarView imageView, final Contact contact) {
		view.setAvatar(R.drawable.icon_default_avartar);
		new Runner(new BackgroundJob() {
			private Bitmap bitmap = null;

			@Override
			public void prepare(Runner.Info info) {

			}

			@Override
			public Object run(Runner.Info info) {
				this.bitmap = CoreManagerFactory.getInstance().getPhotoManager()
						.loadPhtoByContactRawId(contact.getRawContactId());
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				handler.post(new Runnable() {
					@Override
					public void run() {

						if (bitmap != null) {
							imageView.setAvatar(bitmap);
						}
					}
				});
			}
		}) {
		}.execute();
	}

	/**
	 * Lists saved search strings, one inflated item per entry, with each row tagged with its
	 * string.
	 */
	private class SearchListLogAdapter extends BaseAdapter {
		private List<String> lists = null;

		public SearchListLogAdapter(List<String> lists) {
			this.lists = lists;
		}

		public void setLists(List<String> lists) {
			this.lists = lists;
		}

		public int getCount() {
			return this.lists.size();
		}

		public Object getItem(int position) {
			return this.lists.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout v;
			// Reuses the recycled row when one is given and inflates a new item layout only when
			// convertView is null.
			if (convertView == null)
				v = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
						R.layout.search_list_log_item, null);
			else {
				v = (LinearLayout) convertView;
			}

			TextView nameView = (TextView) v.findViewById(R.id.text_name);
			nameView.setText((CharSequence) this.lists.get(position));
			v.setTag(this.lists.get(position));
			return v;
		}
	}
}
