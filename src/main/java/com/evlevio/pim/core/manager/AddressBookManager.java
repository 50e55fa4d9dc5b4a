package com.evlevio.pim.core.manager;

import android.annotation.TargetApi;
import android.database.Cursor;

import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.ProgressListener;
import com.evlevio.pim.foundation.lang.exception.SqliteApplyBatchException;
import com.evlevio.pim.foundation.lang.model.MergeContact;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;

import java.util.List;
import java.util.Map;

/**
 * Declares the contact-book operations: reading raw contacts through Android Cursors into Contact
 * objects, single and batch create, update and delete, group membership, favorites, photos and
 * merging of contacts. Some ids are boxed Long and some primitive long, so only the boxed
 * parameters can carry null into an implementation. Batch create and remove report failure through
 * the checked SqliteApplyBatchException, which callers must catch or declare.
 */
public interface AddressBookManager {

	Cursor findRawContactCursor();

	List<Contact> contactsToListCursorFull();

	/**
	 * Overload of the method above that also takes a Closure of Integer.
	 */
	List<Contact> contactsToListCursorFull(Closure<Integer> cls);

	/**
	 * Converts the cursor's current row into a Contact; readVCard is a flag the caller sets to
	 * choose whether vCard data is read too.
	 */
	Contact rawContactCursorToContact(Cursor cursor, boolean readVCard);

	void populateContactBaseData(Contact c);

	Contact findContactByPhoneNumber(String number);

	Map<Long, Contact> findSimpleContactMaps();

	/**
	 * Unlike findSimpleContactMaps, which holds one Contact per Long key, this maps each String
	 * key to a list, so several contacts can share one key.
	 */
	Map<String, List<Contact>> findFullcontactMaps();

	Long findRawContactId(String phone);

	void updateContact(Contact c);

	void addContact(Contact c);

	void saveOrUpdate(Contact c);

	List<SearchContact> findRawContacts();

	/**
	 * Returns a List of Long values for the batch; a failed batch surfaces as the checked
	 * SqliteApplyBatchException.
	 */
	List<Long> batchCreateContacts(List<Contact> contacts) throws SqliteApplyBatchException;

	void batchRemoveContacts(List<Long> ids) throws SqliteApplyBatchException;

    /**
     * Callback is used as a raw type here, so the type of value passed to it is not checked at
     * compile time.
     */
    void batchRemoveContactsWithProgress(List<Long> ids, Callback callback) throws SqliteApplyBatchException;

	List<SearchContact> huaweiFindRawContacts();

	void removeAllContacts();

	void mergeSameContacts(List<MergeContact> c);

	/**
	 * The Closure's payload is a list of groups, each group a List of MergeContact.
	 */
	List<Long> mergeContacts(final ProgressListener listener, final Closure<List<List<MergeContact>>> cls);

    /**
     * Same parameters as mergeContacts plus a List of List of Contact supplying the groups up
     * front.
     */
    List<Long> mergeContactsWithAutoList(final ProgressListener listener, final Closure<List<List<MergeContact>>> cls, final List<List<Contact>> mergeContactsList);

	List<SearchContact> generateSearchContacts(List<SearchContact> sourceContacts);

	void deleteByRawContactId(long id);

	void addContactToGroup(Long groupId, List<Contact> contacts);

	void removeContactsFromGroup(long groupId, List<Contact> contacts);

	Contact getContactByRawId(long rawId, boolean icon);

	ListCursor<Contact> contactsToListCursor(Cursor cursor);

	boolean updateContactFavorite(long rawContactId, boolean favorite);

	/**
	 * Takes a boxed Long, unlike getContactByRawId's primitive long, so a null id can reach the
	 * implementation.
	 */
	Contact getContactByContactId(Long contactId);

	/**
	 * TargetApi(5) tells Android lint to treat this method as targeting API level 5; it changes
	 * nothing at runtime.
	 */
	@TargetApi(5)
	Long getContactIdByPhone(String mDestination);

	String findNameByNumber(String number);

	/**
	 * Returns a primitive long, so there is no null to signal a missing row; any such case must be
	 * encoded as a value.
	 */
	long getVersionByRawContactId(Long rawId);

	long getPhotoIdByRawContactId(Long rawId);

	void removeContactPhoto(Long contactId);

	/**
	 * The photo arrives as a raw byte array; this signature fixes no image format.
	 */
	void setContactPhoto(Long contactId, byte[] photoBytes);

	List<Contact> findSimpleContacts();

	List<SearchContact> recoveryContact(List<Contact> contacts);

	List<Contact> findContactsByIds(List<Long> rawContactIds);

	int getClientContactLength();

	List<Contact> findContactsInSqlite();

}
