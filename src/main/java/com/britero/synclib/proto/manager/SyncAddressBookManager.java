/*
 * Declares the address-book operations sync relies on. It counts groups, contacts, messages and
 * call logs, and reads groups and contacts as cursors, optionally scoped by account id or a
 * ContactFilter. It turns cursor rows into Group and Contact objects and resolves photo, contact
 * and version ids from a raw contact id. It also writes contacts, groups and group membership
 * back.
 */
package com.britero.synclib.proto.manager;

import android.accounts.Account;
import android.database.Cursor;

import com.britero.foundation.model.ContactCursor;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Group;
import com.britero.pim.share.model.NameAndValue;

public interface SyncAddressBookManager {
	
	Account getAndroidAccount(String nameAndType);
	
	int getAllGroupLength();
	
	int getAllContactLength();
	
	int getAllMessageLength();
	
	int getAllCallLogLength();
	
	Cursor findAllGroups(Long accountId);
	
	Cursor findAllContacts(Long accountId);
	
	Cursor findAllContactCursor();
	
	
	Cursor contactFilter(ContactFilter filter, String fields);
	
	ContactCursor findContacts(ContactFilter filter, String fields);
		
	String findGroupNameById(Long id);
	
	Cursor findGroupCursorById(String id);
	
	long getPhotoIdByRawContactId(Long id);
	
	long getContactIdByRawContactId(Long rawConatctId);
	
	long getVersionByRawContactId(Long rawConatctId);
	
	long getVersionByGroupId(Long groupId);
	
	Long getUniqueRawConatctIdByPhoneNumber(String phone);
	
	Long getUniqueRawConatctIdLikePhoneNumber(String phone);
	
	boolean contactIsExists(Long rawContactId);
	
	Group createGroup(Cursor cursor);
	
	void updateContactAccount(NameAndValue<String> oldAccount, NameAndValue<String> newAccount);
	
	Contact createContact(Cursor cursor, boolean isWithPhoto);
	
	String getSyncContactWhereClause();
	
	String getSyncGroupWhereClause();
	
	void saveOrUpdateContact(Contact contact);
	
	void addContactPhone(long rawContactId, String phoneNumber);
	
	/**
	 * Removal is offered by local client id or by server id, and both forms take the same photo
	 * flag.
	 */
	void removeContactByClientId(String clientId, boolean isWithPhoto);
	
	void removeContactByServerId(String serverId, boolean isWithPhoto);
	
	void saveOrUpdateGroup(Group group);
	
	void removeGroupByServerId(String serverId);
	
	void removeGroupByClientId(String clientId);
	
	/**
	 * Membership changes take one contact id and an array of group ids. Adding uses a boxed Long
	 * contact id, while removing takes a primitive long.
	 */
	void addContactToGroup(Long contactId, Long[] groupIds);
	
	void removeContactsFromGroup(long contactId, Long[] groupIds);
}
