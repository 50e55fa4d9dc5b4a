package com.evlevio.pim.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.message.NetMessageRecipientChooseViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络短信选择收件人：按联系人或按分组选择，选中的联系人回传给写短信页
 */
public class NetMessageRecipientChooseActivity extends ActivityView<NetMessageRecipientChooseViewAdapter> {

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    @Override
    protected NetMessageRecipientChooseViewAdapter initializeAdapter() {
        return new NetMessageRecipientChooseViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final NetMessageRecipientChooseViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.getModel().getHeaderView().setMiddleView("选择收件人");
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.getModel().getAllGroupChoose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(adapter, false);
            }
        });
        adapter.getModel().getGroupChoose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(adapter, true);
            }
        });
        adapter.getModel().getLatelyGroupChoose().setVisibility(View.GONE);
        adapter.getModel().getContactList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Contact contact = (Contact) view.getTag();
                adapter.getSelectionModel().toggle(contact.getRawContactId());
                adapter.getModel().getContactList().invalidateViews();
            }
        });
        adapter.getModel().getGroupList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Group group = (Group) view.getTag();
                if (group.getGroupId() > 0) {
                    adapter.getSelectionGroupModel().toggle(group.getGroupId());
                    adapter.getModel().getGroupList().invalidateViews();
                }
            }
        });
        adapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Contact> contacts = new ArrayList<Contact>();
                for (Long rawId : adapter.getSelectionModel().getItems()) {
                    contacts.add(addressBookManager.getContactByRawId(rawId, false));
                }
                returnContacts(contacts);
            }
        });
        adapter.getModel().getSubmitGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Contact> contacts = new ArrayList<Contact>();
                for (Long groupId : adapter.getSelectionGroupModel().getItems()) {
                    contacts.addAll(cacheManager.getContactsByGroupId(groupId));
                }
                returnContacts(contacts);
            }
        });
        bindContacts(adapter);
        adapter.listViewGroupDatabind(groupManager.findAllGroups(adapter.getGroupContacts()));
        showPage(adapter, false);
    }

    private void showPage(NetMessageRecipientChooseViewAdapter adapter, boolean group) {
        adapter.getModel().getAllContactLinear().setVisibility(group ? View.GONE : View.VISIBLE);
        adapter.getModel().getGroupContactLinear().setVisibility(group ? View.VISIBLE : View.GONE);
        adapter.getModel().getLatelyContactLinear().setVisibility(View.GONE);
    }

    /**
     * Lists every contact; those the caller had already chosen start selected.
     */
    private void bindContacts(NetMessageRecipientChooseViewAdapter adapter) {
        List<SearchContact> searchContacts = cacheManager.updateContactIsRunning()
                ? addressBookManager.findRawContacts() : searchContactManager.search("", 0);
        searchContactManager.sort(searchContacts);
        List<Contact> contacts = new ArrayList<Contact>();
        adapter.getRowIds().clear();
        for (SearchContact searchContact : searchContacts) {
            Contact contact = new Contact();
            contact.setName(new Name(searchContact.getName()));
            contact.setRawContactId(searchContact.getRawContactId());
            contact.setContactId(searchContact.getContactId());
            contacts.add(contact);
            adapter.getRowIds().add(searchContact.getRawContactId());
        }
        List<Contact> current = (List<Contact>) getIntent().getSerializableExtra("multi_choose");
        if (current != null) {
            for (Contact contact : current) {
                if (contact != null && adapter.getRowIds().contains(contact.getRawContactId())) {
                    adapter.getSelectionModel().select(contact.getRawContactId());
                }
            }
        }
        adapter.listViewDatabind(new ListCursor<Contact>(contacts), false);
    }

    private void returnContacts(List<Contact> contacts) {
        if (contacts.isEmpty()) {
            ToastTool.getToast(this).showMessage("未选中联系人");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("CONTACTS", (Serializable) contacts);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
