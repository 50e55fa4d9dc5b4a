/*
 * Declares an in-memory cache over contacts, call logs, messages and public phone numbers. Update
 * methods refresh each area, Add and Query methods fill and read string-keyed lookups, and
 * getter/setter pairs expose boolean running, notify and changed flags. Extending Serializable
 * means implementations can be written by Java serialization, so their non-transient fields must
 * be serializable too.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.contact.Contact;

import java.io.Serializable;
import java.util.List;

/**
 * 文件缓存管理功能
 * 
 */
public interface CacheManager extends Serializable{

    void updateRecipientCache();

    void updatePublicPhones();

    void updateCallLogs();

    void updateMessage();

    void batchInsertUpdateContactCache();

    /**
     * Message updates report through ICallback, while setCallBack below takes the raw Callback
     * type; the two hooks are separate.
     */
    void setMessgecallback(ICallback callback);

    void setCallBack(Callback cbk);

    boolean getNewContactNotify();

    void setNewContactNotify(boolean newContactNotify);

    /**
     * The Add methods take key and value strings, except AddRecipientIdPhones, whose key is a
     * primitive long.
     */
    void AddPublicPhone(String key, String value);

    void AddNumberContactMap(String key, String value);

    void AddRecipientIdPhones(long key, String value);

    String QueryPublicPhone(String key);

    /**
     * Takes the recipient id as a String, whereas AddRecipientIdPhones stores it under a long key.
     */
    String QueryRecipientPhoneNumber(String recipient_id);

    String QuerySMSContactNameByPhoneNumber(String address);

    /**
     * Returns a list, so several addresses can map to one public phone name.
     */
    List<String> QuerySmsAddressesByPublicPhoneName(String name);

    List<Long> getNotificationRecipients();

    int getPublicPhoneCapacity();

    void setContactNotify();

    void changed(Notify notify);

    void refreshMessage();
    
    boolean updateContactIsRunning();
    
    public void setUpdateMessageIsRunning(boolean updateContactIsRunning);
    
    boolean updateMessageIsRunning();
    
    public void setBatchInstingContact(boolean batchInsertingContact);
    /**
     * Takes the contact list to apply; the getContacts and getContactsByGroupId readers below
     * return Contact lists.
     */
    public void updateContact(List<Contact> lists);
    List<Contact> getContactsByGroupId(Long groupId);
    public List<Contact> getContacts();
    boolean isContactChanged();
    public void setContactChanged(boolean isContactChanged);
    /**
     * Boxed Long lets a null raw id through, unlike the primitive long used by
     * AddressBookManager.getContactByRawId.
     */
    Contact getContactByRawId(Long rawId);
    Contact getContactByPhone(String mDestination);
}
