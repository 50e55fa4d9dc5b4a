package com.britero.synclib.proto.manager.impl;

import static org.junit.Assert.assertEquals;

import android.provider.ContactsContract;

import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Name;
import com.britero.synclib.manager.SyncManagerFactory;
import com.evlevio.pim.FakeContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Contacts written to the phone's address book by the sync library. */
@RunWith(RobolectricTestRunner.class)
public class SyncAddressBookManagerImplTest {

    /** A new contact with a birthday gets one birthday row. */
    @Test
    public void savedContactHasOneBirthday() {
        FakeContactsProvider contacts = FakeContactsProvider.install();
        SyncManagerFactory.getInstance().initialize(RuntimeEnvironment.getApplication());
        Contact contact = new Contact();
        Name name = new Name();
        name.setDisplayName("张三");
        contact.setName(name);
        contact.setBirthday("1990-01-02");

        SyncManagerFactory.getInstance().getSyncAddressBookManager().saveOrUpdateContact(contact);

        assertEquals(1, contacts.count("data", "mimetype = '" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
                + "' AND data1 = '1990-01-02'"));
    }
}
