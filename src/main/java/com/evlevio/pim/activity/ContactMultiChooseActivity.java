package com.evlevio.pim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.PinyinInfo;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.ContactMultiChooseViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择联系人：单选（回传或给联系人添加号码、设置桌面拨号插件），多选（短信收件人、名片、群组成员）
 */
public class ContactMultiChooseActivity extends ActivityView<ContactMultiChooseViewAdapter> {

	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	private UserManager userManager = CoreManagerFactory.getInstance().getUserManager();
	private ToastTool toastTool;
	private long groupId = -1;
	private boolean addGroupMembers;
	private boolean removeGroupMembers;

	@Override
	protected ContactMultiChooseViewAdapter initializeAdapter() {
		return new ContactMultiChooseViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final ContactMultiChooseViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		toastTool = ToastTool.getToast(this);
		groupId = getIntent().getLongExtra("extra_add_groupid", -1);
		addGroupMembers = getIntent().getBooleanExtra("extra_add_groupmembers", false)
				|| getIntent().getBooleanExtra("group_multi_choose", false);
		removeGroupMembers = getIntent().getBooleanExtra("extra_remove_groupmembers", false);
		adapter.setupActionView();
		// A single choice with a number adds that number to the chosen contact in the edit screen.
		adapter.setIntent(new Intent(this, ContactEditActivity.class));

		adapter.getModel().getHeaderViewPanel().getMiddleView().setOnClickListener(null);
		adapter.getModel().getHeaderViewPanel().getMiddleImage().setVisibility(View.GONE);
		adapter.getModel().getHeaderViewPanel().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getSearchEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String keyWord = StringUtils.trimToEmpty(s.toString());
				adapter.getModel().getDeleteSearch().setVisibility(StringUtils.isEmpty(keyWord) ? View.INVISIBLE : View.VISIBLE);
				bindContacts(adapter);
			}
		});
		adapter.getModel().getDeleteSearch().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.getModel().getSearchEditText().setText("");
			}
		});
		adapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter.getSelectContacts().isEmpty()) {
					toastTool.showMessage("请选择联系人");
					return;
				}
				submit(new ArrayList<Contact>(adapter.getSelectContacts()));
			}
		});
		bindContacts(adapter);
	}

	/**
	 * Lists the contacts matching the search text. Adding to a group lists those outside it,
	 * removing lists its members.
	 */
	private void bindContacts(ContactMultiChooseViewAdapter adapter) {
		String keyWord = StringUtils.trimToEmpty(adapter.getModel().getSearchEditText().getText().toString());
		adapter.setSearch(StringUtils.isNotEmpty(keyWord));
		List<SearchContact> searchContacts = cacheManager.updateContactIsRunning() && StringUtils.isEmpty(keyWord)
				? addressBookManager.findRawContacts() : searchContactManager.search(keyWord, 0);
		Collections.sort(searchContacts, new SearchContact.ComparatorSearchContact());
		List<Contact> contacts = new ArrayList<Contact>();
		for (SearchContact searchContact : searchContacts) {
			boolean inGroup = searchContact.getGroupIds() != null && searchContact.getGroupIds().contains(groupId);
			if ((addGroupMembers && inGroup) || (removeGroupMembers && !inGroup)) {
				continue;
			}
			Contact contact = new Contact();
			contact.setName(new Name(searchContact.getName()));
			contact.setRawContactId(searchContact.getRawContactId());
			contact.setContactId(searchContact.getContactId());
			// The list's section headings read the first pinyin letter.
			PinyinInfo pinyinInfo = new PinyinInfo();
			pinyinInfo.setFirst(searchContact.getFirstPinyinCharacter());
			contact.setPinyinInfo(pinyinInfo);
			contacts.add(contact);
		}
		adapter.listViewDatabind(new ListCursor<Contact>(contacts), adapter.isSearch());
	}

	/**
	 * Hands the chosen contacts on: group members are saved, a card text or the full contacts go
	 * back to the caller.
	 */
	private void submit(final List<Contact> chosen) {
		new AsyncTask<Void, Void, Intent>() {
			@Override
			protected Intent doInBackground(Void... params) {
				Intent data = new Intent();
				List<Contact> contacts = new ArrayList<Contact>();
				for (Contact contact : chosen) {
					contacts.add(addressBookManager.getContactByRawId(contact.getRawContactId(), false));
				}
				if (addGroupMembers) {
					addressBookManager.addContactToGroup(groupId, contacts);
					data.putExtra("extra_add_groupid", groupId);
				} else if (removeGroupMembers) {
					addressBookManager.removeContactsFromGroup(groupId, contacts);
					data.putExtra("extra_add_groupid", groupId);
				} else if (getIntent().getBooleanExtra("extra_send_vcard_message", false)) {
					StringBuilder card = new StringBuilder();
					for (Contact contact : contacts) {
						card.append(userManager.createContactVcard(contact)).append("\n");
					}
					data.putExtra("extra_send_vcard_message", card.toString());
				} else {
					data.putExtra("CONTACTS", new ArrayList<Contact>(contacts));
				}
				data.putExtra("getSelectContacts", contacts.size());
				return data;
			}

			@Override
			protected void onPostExecute(Intent data) {
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		}.execute();
	}
}
