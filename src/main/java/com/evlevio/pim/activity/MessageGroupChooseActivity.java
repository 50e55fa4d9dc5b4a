/*
 * Screen for picking contacts to receive one SMS. On creation it fills three lists: contacts
 * matched from call log numbers, each group with its cached members, and the full or searched
 * contact list. Each edit of the search text runs bindSearchResult. That method searches right
 * away, or, while the contact cache is updating, shows a loading dialog and waits for the cache
 * callback. Sorted results are bound to the list. The first bind also starts AlphabetUpdater,
 * which maps index letters to list positions and drives a floating letter popup that this window
 * owns from creation to destroy. Confirm turns the selected raw contact ids into numbers and names
 * off the main thread, then opens the SMS screen.
 */
package com.evlevio.pim.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.MessageGroupChooseViewAdapter;
import com.evlevio.pim.ui.model.GroupHasContact;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MessageGroupChooseActivity extends ActivityView<MessageGroupChooseViewAdapter> {

	private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();

	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

	private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance()
			.getAddressBookManager();

	private SearchContactManager searchContactManager = CoreManagerFactory.getInstance()
			.getSearchContactManager();

	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance()
			.getPreferenceKeyManager();

	private List<SearchContact> contacts = new ArrayList<SearchContact>();

	/**
	 * filterContact tests each contact's group ids against this value.
	 */
	private long groupId = -2;

	/**
	 * Passed to every search. While the cache is updating with an empty keyword, 0 reads raw
	 * contacts straight from the address book and a positive id waits for the update.
	 */
	private long searchGroupId = 0;

	private Handler handler = new Handler();

	private Log logger = Log.build(MessageGroupChooseActivity.class);

	private ToastTool toastTool;

	/**
	 * true keeps only contacts in groupId; false keeps only contacts outside it.
	 */
	private boolean include;

	private TextView popupTextView;

	private WindowManager windowManager;

	/**
	 * Set true while the finger moves on the alphabet bar, cleared 200 ms after release.
	 */
	private boolean isAlphabetViewMoving;

	/**
	 * Latest search hits, written by the background callback and read by the posted runnable.
	 */
	private List<SearchContact> searchResult;

	/**
	 * Same instance that initializeAdapter returns; code without an adapter parameter
	 * (sortAndBindContacts, the SMS task) reaches it here.
	 */
	private MessageGroupChooseViewAdapter adapter;

	/**
	 * Only these letters become their own index keys; other keys fall under "★" or "#".
	 */
	public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	@Override
	protected MessageGroupChooseViewAdapter initializeAdapter() {
		adapter = new MessageGroupChooseViewAdapter(this, null);
		return adapter;
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, MessageGroupChooseViewAdapter adapter) {
		// setup must run before getModel is used. createPopupLayout must run before the first
		// bind, because the alphabet listener that bind installs writes into popupTextView.
		adapter.setup();
		adapter.setTheme(new Theme());

		setView(adapter.getModel());
		setUpListener(adapter);

		toastTool = ToastTool.getToast(MessageGroupChooseActivity.this);
		adapter.setupActionView();

		setSearchListener(adapter);

		createPopupLayout();

		// header title
		adapter.getModel().getHeaderViewPanel().getMiddleTextView().setText("选择联系人");
		adapter.getModel().getHeaderViewPanel().getMiddleView().setOnClickListener(null);
		adapter.getModel().getHeaderViewPanel().getMiddleImage().setVisibility(View.GONE);

		// set data of last Contact
		List<Contact> callLogContacts = new ArrayList<Contact>();

		// Each call log number is looked up in the cache, and a found contact gets that number
		// added as a phone. Numbers with no cached contact are skipped. A contact called from
		// several log entries is added once per entry.
		ListCursor<Calllog> listCursor = this.calllogManager.parserCallogs();

		if (listCursor != null && listCursor.getCount() > 0) {
			listCursor.moveToFirst();
			do {
				Calllog calllog = listCursor.getItem();
				Contact contact = this.cacheManager.getContactByPhone(calllog.getNumber());

				if (contact != null) {
					contact.addPhone(new Phone(calllog.getNumber()));
					callLogContacts.add(contact);
				}
			} while (listCursor.moveToNext());
		}

		// Bound even when the cursor was null or empty, giving an empty recent list.
		adapter.lastListViewBind(new ListCursor<Contact>(callLogContacts));

		// set data of group tab
		List<GroupHasContact> groupHasContactList = new ArrayList();

		// Each group is paired with its cached contacts; with no groups an empty cursor is bound.
		List<Group> groupList = this.groupManager.findAllGroupList();
		if (groupList != null && groupList.size() > 0) {
			for (Group group : groupList) {
				List<Contact> contacts = this.cacheManager.getContactsByGroupId(group.getGroupId());
				groupHasContactList.add(new GroupHasContact(group.getGroupId(), group.getName(), contacts));
			}
		}
		adapter.groupContactListBuild(new ListCursor<GroupHasContact>(groupHasContactList));

		// bind all contacts
		bindSearchResult(adapter);
	}

	@Override
	protected void doResume(MessageGroupChooseViewAdapter adapter) {
		super.doResume(adapter);
	}

	@Override
	protected void doDestory(MessageGroupChooseViewAdapter adapter) {
		super.doDestory(adapter);
		// The popup was added to the window by createPopupLayout and has to be removed before the
		// activity goes away.
		if (windowManager != null) {
			windowManager.removeViewImmediate(popupTextView);
		}
		if (popupTextView != null) {
			popupTextView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Builds a Contact from each search hit, copying name, raw and contact ids, and group ids as a
	 * Long array. Only contacts that pass filterContact are kept.
	 */
	private List<Contact> transContact(List<SearchContact> contacts, boolean include) {
		List<Contact> allContact = new ArrayList<Contact>();
		for (SearchContact searchContact : contacts) {
			Contact contact = new Contact();
			contact.setName(new Name(searchContact.getName()));
			contact.setRawContactId(searchContact.getRawContactId());
			contact.setContactId(searchContact.getContactId());
			contact.setGroupIds(searchContact.getGroupIds().toArray(new Long[searchContact.getGroupIds().size()]));
			if (filterContact(contact, include)) {
				allContact.add(contact);
			}

		}
		return allContact;
	}

	/**
	 * Example: group ids [3, 5] with groupId -2 means contains is false. The contact is dropped
	 * when include is true and kept when include is false. A contact with no groups is treated as
	 * outside every group.
	 */
	private boolean filterContact(Contact contact, boolean include) {
		if (include) {
			return contact.getGroupIds().length > 0 && Arrays.asList(contact.getGroupIds()).contains(groupId);
		} else {
			return !(contact.getGroupIds().length > 0 && Arrays.asList(contact.getGroupIds()).contains(groupId));
		}
	}

	/**
	 * Adds a hidden hint text view to the window, used to show the current letter of the alphabet index.
	 */
	protected void createPopupLayout() {
		// Inflated without a parent and added as its own application window. The not-focusable and
		// not-touchable flags let touches pass through to the list below. It stays invisible until
		// the alphabet bar reports a letter.
		popupTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.contact_list_hint_text, null);
		popupTextView.setVisibility(View.INVISIBLE);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(popupTextView, lp);

	}

	private void setSearchListener(final MessageGroupChooseViewAdapter adapter) {
		adapter.getModel().getSearchEditText().setInputType(InputType.TYPE_CLASS_TEXT);
		// Caps the search text at 200 characters.
		adapter.getModel().getSearchEditText()
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });

		adapter.getModel().getSearchEditText().addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String keyWord = StringUtils.trimToEmpty(adapter.getModel().getSearchEditText().getText().toString());
				// A lone "/" is cleared. The clear fires this watcher again with empty text, and
				// that second pass hides the delete button and rebinds the full list.
				if (StringUtils.equals(keyWord, "/")) {
					adapter.getModel().getSearchEditText().setText("");
				} else {
					adapter.getModel().getDeleteSearch().setVisibility(StringUtils.isEmpty(keyWord) ? View.INVISIBLE
							: View.VISIBLE);
					bindSearchResult(adapter);
				}
			}
		});

		// Clearing the text fires the watcher, which rebinds the unfiltered list.
		adapter.getModel().getDeleteSearch().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.getModel().getSearchEditText().setText("");
			}
		});

	}

	/**
	 * Chooses the data source from two facts: whether the trimmed keyword is empty, and whether
	 * the contact cache is still updating. A finished cache is searched synchronously. A running
	 * update is waited on through doSearchBackGround, except when the keyword is empty and
	 * searchGroupId is 0, which reads address book raw contacts directly.
	 */
	private void bindSearchResult(final MessageGroupChooseViewAdapter adapter) {
		String keyWord = StringUtils.trimToEmpty(adapter.getModel().getSearchEditText().getText().toString());
		if (StringUtils.isEmpty(keyWord)) {
			adapter.setSearch(false);
			// With an empty keyword, a running update and a negative searchGroupId, none of the
			// branches runs and nothing is rebound.
			if (cacheManager.updateContactIsRunning()) {
				if (searchGroupId == 0) {
					contacts = addressBookManager.findRawContacts();
					sortAndBindContacts(contacts);
				} else if (searchGroupId > 0) {
					doSearchBackGround(keyWord);
				}
			} else {
				contacts = searchContactManager.search(keyWord, searchGroupId);
				sortAndBindContacts(contacts);
			}
		} else {
			adapter.setSearch(true);
			if (cacheManager.updateContactIsRunning()) {
				doSearchBackGround(keyWord);
			} else {
				searchResult = searchContactManager.search(keyWord, searchGroupId);
				sortAndBindContacts(searchResult);
			}
		}
	}

	/**
	 * Created on the first sortAndBindContacts call only, so the alphabet index is built from that
	 * first list and later binds reuse it.
	 */
	private AlphabetUpdater updater;

	private void setUpListener(final MessageGroupChooseViewAdapter adapter) {

		adapter.getModel().setCancelListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selection is cleared before finishing so no chosen ids are carried out of the
				// screen.
				adapter.getSelectContacts().clear();
				finish();
			}
		});

		// set OK button
		adapter.getModel().setConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startSendSMSIntent();

			}
		});
	}

	/**
	 * Contact lookups run in doInBackground. Validation and launching run in onPostExecute on the
	 * main thread, using the numbers and names lists the task fills.
	 */
	private void startSendSMSIntent() {
		logger.debug("start send sms intent =================");

		new AsyncTask<Void, Void, Void>() {

			List<String> numbers = new ArrayList<String>();

			List<String> names = new ArrayList<String>();

			@Override
			protected Void doInBackground(Void... params) {
				logger.debug("sendSMSIntent doInBackground ===============");
				List<Long> ids = MessageGroupChooseActivity.this.adapter.getSelectContacts();
				// Only 1 to 200 selected ids are resolved. Example: 60 selected are resolved but
				// then rejected by the 50 limit; 250 selected are not resolved and are also
				// rejected by that limit.
				if (ids != null && ids.size() != 0 && ids.size() <= 200) {
					for (Long id : ids) {
						Contact contact = addressBookManager.getContactByRawId(id, false);
						// A contact with no phone adds an empty string, so numbers and names stay
						// aligned by index.
						String number = contact.getPhones().size() > 0 ? contact.getPhones().get(0).getNumber() : "";
						numbers.add(number);
						names.add(contact.getDisplayName());
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				String[] numberArray = numbers.toArray(new String[numbers.size()]);
				String[] nameArray = names.toArray(new String[names.size()]);
				logger.debug("numbers size:%d", numbers.size());
				// The limit checks use the adapter's selection size, not the count of resolved
				// numbers. onPostExecute already runs on the main thread, so runOnUiThread shows
				// the toast at once.
				if (adapter.getSelectContacts().size() > 50) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							toastTool.showMessage("收件人数量不能超过50");
						}
					});
				} else if (adapter.getSelectContacts().size() <= 0) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							toastTool.showMessage("请选择只少一个收件人");
						}
					});
				} else {
					// The chooser closes once the SMS screen has the recipients.
					startActivity(IntentFactory.createSendSMSIntentByName(numberArray, nameArray, ""));
					finish();
				}
			}
		}.execute();

	}

	/**
	 * Hides the header side buttons and the select-all control, leaving confirm and cancel as the
	 * only exits.
	 */
	private void setView(final MessageGroupChooseViewAdapter.MessageGroupMultiChooseViewModel model) {
		model.getHeaderViewPanel().getLeftView().setVisibility(View.INVISIBLE);
		model.getHeaderViewPanel().getRightView().setVisibility(View.INVISIBLE);
		model.getCheckAll().setVisibility(View.GONE);

	}

	private void bindContactList(MessageGroupChooseViewAdapter adapter, List<SearchContact> contacts) {
		List<Contact> contactList = transContact(contacts, include);
		// Passes the contact photo preference so the adapter can decide whether to show photos.
		adapter.listViewDatabind(new ListCursor<Contact>(contactList), preferenceKeyManager.getContactSettings()
				.contactPhoto().get());
	}

	private void sortAndBindContacts(List<SearchContact> contactList) {
		SearchContact.ComparatorSearchContact comparator = new SearchContact.ComparatorSearchContact();

		// Sorts the caller's list in place before the updater reads it, so first-position indices
		// follow the sorted order.
		Collections.sort(contactList, comparator);

		if (updater == null) {
			updater = new AlphabetUpdater(adapter);
			updater.execute(contactList);
		}

		bindContactList(adapter, contactList);
	}

	private void doSearchBackGround(final String keyWord) {
		// The dialog is built up front but shown only if the update is still running when the
		// runnable executes.
		final Dialog dialog = DialogFactory.createLoadingDialog(MessageGroupChooseActivity.this, "努力加载中...");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (cacheManager.updateContactIsRunning())
					dialog.show();
			}
		});
		if (cacheManager.updateContactIsRunning()) {
			// The search waits until the cache manager calls back after its update. The handler
			// was created with the activity, so dismissing the dialog and binding run on the main
			// thread.
			cacheManager.setCallBack(new Callback() {

				@Override
				public void call(Object context) {
					// This searches by searchGroupId, as the direct path in bindSearchResult does.
					searchResult = searchContactManager.search(keyWord, searchGroupId);
					handler.post(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							sortAndBindContacts(searchResult);
						}
					});
				}
			});
		} else {
			// Covers an update that finished between the earlier check and this one: search now,
			// then post the dismiss and bind.
			searchResult = searchContactManager.search(keyWord, searchGroupId);
			handler.post(new Runnable() {
				@Override
				public void run() {
					dialog.dismiss();
					sortAndBindContacts(searchResult);
				}
			});

		}
	}

	/**
	 * Runs a single pass over a sorted list to record the first row for each index letter. It then
	 * posts to the main thread to show the alphabet bar and wire it to the list and the popup.
	 */
	private class AlphabetUpdater extends AsyncTask<List<SearchContact>, Object, Object> {

		private MessageGroupChooseViewAdapter adapter;

		public AlphabetUpdater(MessageGroupChooseViewAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected Object doInBackground(List<SearchContact>... contacts) {
			List<SearchContact> caches = contacts[0];

			final Map<String, Integer> maps = new HashMap<String, Integer>();

			// The key comes from the first character of the first per-name pinyin, or else from
			// the first pinyin character, upper-cased. Example: Anna, Bob, Ben gives A→0 and B→1,
			// because only the first row per key is kept. A key of "!" maps to "★". Any other key,
			// including an empty one, maps to "#".
			for (int i = 0; i < caches.size(); i++) {
				String key = "";
				if (caches.get(i).getPinyinForEachName().size() > 0) {
					key = String.valueOf(caches.get(i).getPinyinForEachName().get(0).charAt(0)).toUpperCase();
				} else if (StringUtils.isNotEmpty(caches.get(i).getFirstPinyinCharacter())) {
					key = String.valueOf(caches.get(i).getFirstPinyinCharacter().charAt(0)).toUpperCase();
				}
				if (StringUtils.isNotBlank(key) && ALPHABET.contains(key)) {
					if (!maps.containsKey(key)) {
						maps.put(key, i);
					}
				} else if (StringUtils.equals("!", key)) {
					if (!maps.containsKey("★")) {
						maps.put("★", i);
					}
				} else {
					if (!maps.containsKey("#")) {
						maps.put("#", i);
					}
				}
			}

			handler.post(new Runnable() {

				@Override
				public void run() {
					adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);

					// Candidates come from a HashMap key set, whose order is unspecified.
					adapter.getModel().getAlphabetView().setCandidateAlphabets(new ArrayList(maps.keySet()), false);

					adapter.getModel().getAlphabetView().setAlphabetListener(new AlphabetView.AlphabetListener() {

						@Override
						public void onChange(String alphabet) {
							// A letter with no mapped row returns -1. The popup still shows that
							// letter, but the list does not scroll.
							int index = maps.get(alphabet) == null ? -1 : maps.get(alphabet);
							isAlphabetViewMoving = true;
							popupTextView.setText(String.valueOf(alphabet));
							if (popupTextView.getVisibility() == View.INVISIBLE) {
								popupTextView.setVisibility(View.VISIBLE);
							}
							if (index != -1) {
								adapter.getModel().getContactListview().setSelection(index);
							}
						}

						@Override
						public void onUp() {
							// The popup hides at once, while the moving flag stays set for another
							// 200 ms.
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									isAlphabetViewMoving = false;
								}
							}, 200);
							if (popupTextView.getVisibility() == View.VISIBLE) {
								popupTextView.setVisibility(View.INVISIBLE);
							}
						}

					});
				}
			});

			return null;
		}
	}
}
