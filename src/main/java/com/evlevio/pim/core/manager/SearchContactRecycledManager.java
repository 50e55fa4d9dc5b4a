/*
 * Declares a store of recycled contacts keyed by a long rawContactId: add a Contact, delete or
 * fetch one by id, and list them all either as Contact objects or as SearchContact entries.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;

import java.util.List;

public interface SearchContactRecycledManager {


    public void addContactRecycled(Contact contact);

    public void deleteContactRecycled(long rawContactId);

    public Contact getContactRecycledById(long rawContactId);

    public List<Contact> getAllContactRecycledList();

    public List<SearchContact> getAllSearchContactRecycledList();


}
