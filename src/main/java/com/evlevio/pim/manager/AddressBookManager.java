package com.evlevio.pim.manager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.model.ContactMinimizeItem;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Group;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contract for reading and changing the device address book: contacts, groups, photos, favorites,
 * ringtones and SIM (UIM) import. Several methods take Android Cursors, either to build model
 * objects from them or to return query results. Long-running operations report through
 * ProgressListener, CancelListener or ContactTransferCallback.
 */
public interface AddressBookManager {

    /**
     * Bulk deletion that reports progress and can be stopped through the cancel listener.
     */
    void batchDeleteContacts(Set<Long> contactIds, ProgressListener progressListener,
                             CancelListener cancelListener);

    void deleteContactById(long contactId);

    List<String> findContactEmails(List<Long> contactIds);

    Contact findContactById(Long contactId);

    int numberContactsOfUIM();

    Group findGroupById(Long groupId);

    void deleteGroupById(Long groupId);

    /**
     * importContactFromUim uses this callback. isCanceled lets the import stop early, setTotal
     * gives the item count, and onSuccess reports progress against that total.
     */
    interface ContactTransferCallback {
        boolean isCanceled();

        void setTotal(int total);

        void onSuccess(int progress, int total);
    }

    /**
     * @param contactId
     * @param ringPath
     */
    void updateContactRing(long contactId, String ringPath);

    void deleteAllContacts(Device.Account simAccount);

    void createUIMCardImport(Context context);

    void importContactFromUim(ContactTransferCallback callback);

    /**
     * This and the create methods below build one model object from a Cursor supplied by the
     * caller. createContact's simple flag selects a reduced form.
     */
    Contact createContactByTransform(Cursor cursor);

    public Device.Account getAndroidLocalAccount();

    public Contact createContact(Cursor cursor, boolean simple);

    public Group createGroup(Cursor cursor);

    public ContactMinimizeItem createContactMinimizeItem(Cursor cursor);

    /**
     * Maps each Android account to an integer; the simple flag is passed through to the
     * implementation.
     */
    public Map<Device.Account, Integer> findAndroidAccountAndNumbers(boolean simple);

    public int getClientContactLength();

    Cursor findContacts(ContactFilter filter, String groupName);

    List<Device.Account> findAndroidAccounts();

    /**
     * Overloaded: one form takes a local account id, the other a map from Long ids to integer
     * counts.
     */
    Cursor findAllGroups(Long localAccountId);

    Cursor findAllGroups(HashMap<Long, Integer> phoneMaps);

    HashMap<Long, Integer> findGroupContactsCountMap(HashMap<Long, Integer> phoneMaps);

    Long findContactIdByPhone(String phoneNumber);

    void addContactPhone(long contactId, String phoneNumber);

    void updateGroupName(Long groupId, String name);

    String findGroupNameById(Long groupId);

    void deleteAllGroups();

    Long findRawContactId(String phoneNumber);

    long addMinimizeGroup(String string);

    void addContactToGroup(Long rawContactId, Long[] groupIds);

    void removeContactsFromGroup(long rawContactId, Long[] groupIds);

    void deleteContacts(List contacts);

    ContactCacheItem findContactCacheByPhone(String phoneNumber);

    /**
     * setContactPhoto has two forms: one takes raw image bytes, the other a Uri.
     */
    void setContactPhoto(Long contactId, byte[] photo);

    void removeContactPhoto(Long contactId);

    List<Long> extractContactId(Cursor cursor);

    void saveOrUpdateContact(Contact contact);

    /**
     * Returns the ids affected by the merge and honours the cancel and progress listeners.
     */
    public Set<Long> mergeContacts(CancelListener cancelListener, ProgressListener progressListener);

    void setContactPhoto(Long contactId, Uri headPortrait);

    boolean contactIsFavorite(long contactId);

    void updateContactFavorite(long contactId, boolean isFavorite);

    /**
     * List form applies the same favorite flag to every given contact id.
     */
    void updateContactFavorite(List<Long> list, boolean isFavorite);

    void saveOrUpdateGroup(Group group);

}
