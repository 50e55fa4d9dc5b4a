/*
 * Declares create, modify, lookup, removal and callback-based enumeration of contacts, keyed by a
 * Long client id.
 */
package com.britero.synclib.proto.manager;

import com.britero.foundation.share.contact.model.Contact;
import com.galdador.foundation.lang.Closure;

public interface ContactService {

	void findAllContact(Closure<Contact> closure);

	void createContact(Contact contact);

	void modifyContact(Contact contact);

	Contact getContactByClientId(Long id);

	void removeContact(Long clientId);

}
