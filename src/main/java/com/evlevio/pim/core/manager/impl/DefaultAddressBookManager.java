/*
 * Reads and writes the device address book through the Android contacts provider for the rest of
 * the PIM core. Raw-contact queries feed list, search and lookup results, and single or batched
 * ContentProviderOperation writes add, update and delete contacts. A scan of the whole Data table
 * joins every data row onto lightweight contacts for export and duplicate detection. Listing and
 * counting passes skip rows for which accountManager.checkAccountShield returns true, and each
 * write method ends by calling changeCacheNotify. Duplicate detection hashes a normalized protobuf
 * form of each contact to find exact copies, and builds a shared name, phone and email index to
 * offer partial matches to a caller-supplied closure.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.builder.ContactBuilder;
import com.evlevio.pim.core.builder.ContactSummaryBuilder;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.ContactQueryManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PimNdkManager;
import com.evlevio.pim.core.manager.PinyinManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.transformer.ContactToProtoTransformer;
import com.evlevio.pim.core.transformer.CursorToContactTransformer;
import com.evlevio.pim.foundation.common.adapter.DeviceFields;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.ProgressListener;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.exception.SqliteApplyBatchException;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.MergeContact;
import com.evlevio.pim.foundation.lang.model.NameAndValue;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Stat;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.SummaryContact;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.CharsUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.EncryptUtils;
import com.evlevio.pim.foundation.lang.utils.MD5Utils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provider calls go through the inherited contentResolver field, and the photo methods use the
 * inherited context. The injected managers below are read freely by every method, so the class
 * depends on injection having happened before any call.
 */
public class DefaultAddressBookManager extends BaseManager implements AddressBookManager {
    /**
     * Fills pinyin fields on search entries; it is called once per row by the search-list builders
     * and by recoveryContact.
     */
    @Dependency
    private PinyinManager pinyinManager;
    /**
     * Supplies the column name that holds the display name on this device. Every raw-contact
     * projection, the non-empty-name filter and the lite mapping read the name through
     * getDisplayName() rather than a fixed column.
     */
    @Dependency
    private DeviceFields deviceFields;
    /**
     * Source of the group map that ContactSummaryBuilder receives during each full Data scan.
     */
    @Dependency
    private GroupManager groupManager;
    /**
     * Used by saveOrUpdate to write the photo once the contact rows exist and the raw id is known.
     */
    @Dependency
    private PhotoManager photoManager;
    /**
     * Its checkAccountShield(cursor) decides for each raw-contact row whether it is left out of
     * listings, counts, lookup maps and the merge index.
     */
    @Dependency
    private PimAccountManager accountManager;
    @Dependency
    private SqliteTemplate sqliteTemplate;
    @Dependency
    private CacheManager cacheManager;
    @Dependency
    private ContactQueryManager contactQueryManager;
    /**
     * Taken from the factory singleton when the instance is built, not injected. It holds the
     * sync-setting counter that addupdateContactNum increments.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Used by the batch methods to record the cause before rethrowing it as
     * SqliteApplyBatchException.
     */
    private static final Log logger = Log.build(DefaultAddressBookManager.class);
    /**
     * Obtained from the factory singleton at construction, in the same way as
     * preferenceKeyManager.
     */
    private PimNdkManager pimNdkManager = CoreManagerFactory.getInstance().getPimNdkManager();
    
    @Override
    public Cursor findRawContactCursor() {
        // The projection and the non-empty filter both use the device's display-name column. Rows
        // flagged DELETED are excluded, and the <>'' test also drops NULL names, because NULL <>
        // '' is not true in SQL. This filter is what lets the list builders take the first
        // character of the name without checking for emptiness.
        String displayName = deviceFields.getDisplayName();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[]{ContactsContract.RawContacts._ID, ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.VERSION, ContactsContract.RawContacts.STARRED,
                            displayName, ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.RawContacts.ACCOUNT_NAME}, ContactsContract.RawContacts.DELETED + "=0 AND "
                            + displayName + "<>''", null, null);
        } catch (Exception e) {
            // A failed query is only printed, so callers receive null and hand it on to
            // CursorTemplate.
            e.printStackTrace();
        }
        return cursor;
    }
    
    /**
     * Device-specific raw-contact query. It uses the fixed display_name column, adds sort_key and
     * orders by it with localized collation. It does not project VERSION, so rows from it carry no
     * version and are not suitable for the lite mapping below.
     */
    private Cursor huaweiFindRawContactCursor() {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[]{ContactsContract.RawContacts._ID, ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.STARRED,
                            "display_name", ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.RawContacts.ACCOUNT_NAME,
                            "sort_key"}, ContactsContract.RawContacts.DELETED + "=0 AND "
                            + "display_name" + "<>''", null, "sort_key" + " COLLATE LOCALIZED asc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }
    
    @Override
    public Contact rawContactCursorToContact(Cursor cursor, boolean lite) {
        String displayName = deviceFields.getDisplayName();
        Contact contact = null;
        // Full mode delegates to CursorToContactTransformer. Lite mode copies only the seven
        // columns projected by findRawContactCursor, which getContactByRawId and
        // getContactByContactId also include, so the cursor passed in must contain them.
        if (!lite) {
            contact = new CursorToContactTransformer().transform(cursor);
        } else {
            contact = new Contact();
            contact.setRawContactId(CursorUtils.getLong(cursor, ContactsContract.RawContacts._ID));
            contact.setContactId(CursorUtils.getLong(cursor, ContactsContract.RawContacts.CONTACT_ID));
            contact.setVersion(CursorUtils.getInt(cursor, ContactsContract.RawContacts.VERSION));
            contact.setFavorite(CursorUtils.getBoolean(cursor, ContactsContract.RawContacts.STARRED));
            // In lite mode the name is built from the display-name string alone, with no given or
            // family parts.
            contact.setName(new Name(CursorUtils.getString(cursor, displayName)));
            contact.setAccountType(CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE));
            contact.setAccountName(CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_NAME));
        }
        return contact;
    }
    
    @Override
    public List<SearchContact> huaweiFindRawContacts() {
        System.out.println("###### huaweiFindRawContacts==============start===");
        final List<SearchContact> contacts = new ArrayList<SearchContact>();
        CursorTemplate.each(huaweiFindRawContactCursor(), new Closure<Cursor>() {
            
            @Override
            public boolean execute(Cursor item) {
                // Shielded rows add nothing to the list.
                if (accountManager.checkAccountShield(item)) {
                    return true;
                }
                SearchContact contact = new SearchContact();
                contact.setName(CursorUtils.getString(item, ContactsContract.Contacts.DISPLAY_NAME));
                contact.setRawContactId(CursorUtils.getLong(item, ContactsContract.RawContacts._ID));
                contact.setContactId(CursorUtils.getLong(item, ContactsContract.RawContacts.CONTACT_ID));
                // firstName starts as the lower-cased first character of the name; for example
                // "Anna" gives "a".
                if (StringUtils.isNotBlank(contact.getName())) {
                    contact.setFirstName(String.valueOf(contact.getName().toCharArray()[0]).toLowerCase());
                }
                contact.setFavorite(CursorUtils.getBoolean(item, ContactsContract.RawContacts.STARRED));
                contact = pinyinManager.generateContactPinyin(contact);
                // A first character that is neither Chinese nor a lower-case a–z letter puts the
                // entry in the "#" bucket; for example "3rd Floor" gives '3' and so "#". The
                // character tested is the one left after generateContactPinyin runs.
                char firstChar = contact.getFirstName().charAt(0);
                if (!CharsUtils.isChinese(firstChar)) {//不是中文
                    if (firstChar > 'z' || firstChar < 'a') {//不是英文
                        contact.setFirstName("#");
                        contact.setFirstPinyinCharacter("#");
                    }
                }
                // A starred contact always lands in "!", whatever bucket it was given above.
                if (contact.isFavorite()) {//是收藏
                    contact.setFirstName("!");
                    contact.setFirstPinyinCharacter("!");
                }
                // The first character of the first space-separated token of sort_key replaces the
                // pinyin initial, except for entries already in "#" or "!"; for example, sort_key
                // "Li Lei" gives "l".
                String sort_key_local = CursorUtils.getString(item, "sort_key");
                
                if (StringUtils.isNotBlank(sort_key_local) && !"#".equals(contact.getFirstName()) && !"!".equals(contact.getFirstName())) {
                    String[] str = sort_key_local.split(" ");
                    if (str.length > 0) {
                        contact.setFirstPinyinCharacter(String.valueOf(str[0].charAt(0)).toLowerCase());
                    }
                }
                // Both indexes are reset to 0 on every entry.
                contact.setStartIndex(0);
                contact.setEndIndex(0);
                if (contact != null) {
                    contacts.add(contact);
                }
                return true;
            }
        });
        System.out.println("###### contacts.size==findRawContacts===" + contacts.size());
        return contacts;
    }
    
    @Override
    public List<SearchContact> recoveryContact(List<Contact> delContactlist) {
        List<SearchContact> contacts = new ArrayList<SearchContact>();
        if (null == delContactlist) {
            return contacts;
        }
        for (Contact contact : delContactlist) {
            SearchContact searchContact = new SearchContact();
            searchContact.setContactDetail(contact);
            // When the display name is blank, the name falls back to the first phone number;
            // entries with neither are dropped by the check that follows.
            if (StringUtils.isNotBlank(contact.getDisplayName())) {
                searchContact.setName(contact.getDisplayName());
            } else {
                if (contact.getPhones().size() > 0) {
                    searchContact.setName(contact.getPhones().get(0).getNumber());
                }
            }
            if (StringUtils.isBlank(searchContact.getName())) {
                continue;
            }
            // The ids are copied only when present, so entries built from unsaved contacts keep
            // whatever defaults SearchContact has.
            if (contact.getRawContactId() != null) {
                searchContact.setRawContactId(contact.getRawContactId());
            }
            if (contact.getContactId() != null) {
                searchContact.setContactId(contact.getContactId());
            }
            if (StringUtils.isNotEmpty(searchContact.getName())) {
                searchContact.setFirstName(String.valueOf(searchContact.getName().toCharArray()[0]).toLowerCase());
            }
            searchContact.setFavorite(contact.isFavorite());
            // firstName is always set by this point, because blank names were skipped earlier in
            // the loop.
            char firstChar = searchContact.getFirstName().charAt(0);
            if (!CharsUtils.isChinese(firstChar)) {
                if (firstChar > 'z' || firstChar < 'a') {
                    searchContact.setFirstName("#");
                    searchContact.setFirstPinyinCharacter("#");
                }
            }
            if (searchContact.isFavorite()) {
                searchContact.setFirstName("!");
                searchContact.setFirstPinyinCharacter("!");
            }
            // Pinyin is generated after the "#" and "!" markers are set, the reverse of the order
            // in the list builders, so whatever generateContactPinyin writes to these fields takes
            // effect last here.
            searchContact = pinyinManager.generateContactPinyin(searchContact);
            contacts.add(searchContact);
        }
        return contacts;
    }

    @Override
    public List<Contact> findSimpleContacts() {
        final String displayName = deviceFields.getDisplayName();
        final List<Contact> contacts = new ArrayList<Contact>();
        CursorTemplate.each(findRawContactCursor(), new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                if (accountManager.checkAccountShield(item)) {
                    return true;
                }
                Contact contact = new Contact();
                contact.setName(new Name(CursorUtils.getString(item, displayName)));
                contact.setVersion(CursorUtils.getInt(item, ContactsContract.RawContacts.VERSION));
                contact.setRawContactId(CursorUtils.getLong(item, ContactsContract.RawContacts._ID));
                contact.setFavorite(CursorUtils.getBoolean(item, ContactsContract.RawContacts.STARRED));
                contacts.add(contact);
                return true;
            }
        });
        return contacts;
    }
    
    @Override
    public Map<Long, Contact> findSimpleContactMaps() {
        final String displayName = deviceFields.getDisplayName();
        final Map<Long, Contact> maps = new HashMap<Long, Contact>();
        CursorTemplate.each(findRawContactCursor(), new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                if (accountManager.checkAccountShield(cursor)) {
                    return true;
                }
                Contact rawContact = new Contact();
                rawContact.setName(new Name(CursorUtils.getString(cursor, displayName)));
                rawContact.setVersion(CursorUtils.getInt(cursor, ContactsContract.RawContacts.VERSION));
                rawContact.setRawContactId(CursorUtils.getLong(cursor, ContactsContract.RawContacts._ID));
                rawContact.setFavorite(CursorUtils.getBoolean(cursor, ContactsContract.RawContacts.STARRED));
                rawContact.setContactId(CursorUtils.getLong(cursor, ContactsContract.RawContacts.CONTACT_ID));
                // RawContacts _ID is the table's primary key, so each raw contact appears under
                // exactly one key.
                maps.put(rawContact.getRawContactId(),rawContact);
                return true;
            }
        });
        return maps;
    }

    @Override
    public List<SearchContact> findRawContacts() {
        System.out.println("###### findRawContacts=============start===");
        final String displayName = deviceFields.getDisplayName();
        final List<SearchContact> contacts = new ArrayList<SearchContact>();
        CursorTemplate.each(findRawContactCursor(), new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                if (accountManager.checkAccountShield(item)) {
                    return true;
                }
                SearchContact contact = new SearchContact();
                contact.setName(CursorUtils.getString(item, displayName));
                contact.setRawContactId(CursorUtils.getLong(item, ContactsContract.RawContacts._ID));
                contact.setContactId(CursorUtils.getLong(item, ContactsContract.RawContacts.CONTACT_ID));
                // There is no blank check here: the <>'' filter in findRawContactCursor is what
                // guarantees that the first character exists.
                contact.setFirstName(String.valueOf(contact.getName().toCharArray()[0]).toLowerCase());
                contact.setFavorite(CursorUtils.getBoolean(item, ContactsContract.RawContacts.STARRED));
                contact = pinyinManager.generateContactPinyin(contact);
                char firstChar = contact.getFirstName().charAt(0);
                if (!CharsUtils.isChinese(firstChar)) {//不是中文
                    if (firstChar > 'z' || firstChar < 'a') {//不是英文
                        contact.setFirstName("#");
                        contact.setFirstPinyinCharacter("#");
                    }
                }
                if (contact.isFavorite()) {//是收藏
                    contact.setFirstName("!");
                    contact.setFirstPinyinCharacter("!");
                }
                contact.setStartIndex(0);
                contact.setEndIndex(0);
                if (contact != null) {
                    contacts.add(contact);
                }
                return true;
            }
        });
        return contacts;
    }
    
    @Override
    public void populateContactBaseData(final Contact contact) {
        Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null,
                "(" + ContactsContract.Data.MIMETYPE + " = ? OR " + ContactsContract.Data.MIMETYPE
                        + " = ? OR " + ContactsContract.Data.MIMETYPE + " = ?) AND "
                        + ContactsContract.Data.RAW_CONTACT_ID + " = ?",
                new String[]{"vnd.android.cursor.item/phone_v2", "vnd.android.cursor.item/group_membership", "vnd.android.cursor.item/name", contact.getRawContactId().toString()}, null);
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                String mimeType = CursorUtils.getString(cursor, ContactsContract.Data.MIMETYPE);
                // For phone rows, data2 holds the type, data3 the label and data1 the number, and
                // they are combined into a Category and a Phone.
                if ("vnd.android.cursor.item/phone_v2".equals(mimeType)) {
                    int type = CursorUtils.getInt(cursor, "data2");
                    String label = CursorUtils.getString(cursor, "data3");
                    String number = CursorUtils.getString(cursor, "data1");
                    Category category = new Category(type, label);
                    Phone phone = new Phone(category, number);
                    // Phones are appended to whatever the contact already holds, so calling this
                    // twice on the same object lists each number twice.
                    contact.addPhone(phone);
                } else if ("vnd.android.cursor.item/name".equals(mimeType)) {
                    String displayName = CursorUtils.getString(cursor, "data1");
                    String giveName = CursorUtils.getString(cursor, "data2");
                    String familyName = CursorUtils.getString(cursor, "data3");
                    Name name = new Name(familyName, giveName);
                    // A name row replaces the contact's name; its display name is kept only when
                    // it is non-empty.
                    if (StringUtils.isNotEmpty(displayName)) {
                        name.setDisplayName(displayName);
                    }
                    contact.setName(name);
                } else if ("vnd.android.cursor.item/group_membership".equals(mimeType)) {
                    // For membership rows, data1 holds the group id.
                    long groupId = CursorUtils.getLong(cursor, "data1");
                    contact.getGroupIdList().add(groupId);
                }
                return true;
            }
        });
    }
    
    @Override
    public List<SearchContact> generateSearchContacts(List<SearchContact> rawContacts) {
        try {
            // There is no selection, so every data row of every raw contact is read, limited to
            // the three projected columns.
            Cursor dataCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.RAW_CONTACT_ID}, null, null, null);
            Map<Long, SearchContact> map = new HashMap<Long, SearchContact>();
            CursorTemplate.each(dataCursor, new Closure<Cursor>() {
                @Override
                public boolean execute(Cursor item) {
                    final Long rawId = CursorUtils.getLong(item, ContactsContract.Data.RAW_CONTACT_ID);
                    final String mimeType = CursorUtils.getString(item, ContactsContract.Data.MIMETYPE);
                    // A fresh holder is made for each row. It collects at most one value: a group
                    // id for membership rows or a normalized number for phone rows. Other MIME
                    // types leave it empty.
                    SearchContact searchConcat = new SearchContact();
                    Long groupId;
                    if ("vnd.android.cursor.item/group_membership".equals(mimeType)) {
                        groupId = CursorUtils.getLong(item, ContactsContract.Data.DATA1);
                        if (groupId != null) {
                            searchConcat.getGroupIds().add(groupId);
                        }
                    }
                    if ("vnd.android.cursor.item/phone_v2".equals(mimeType)) { //如果是电话
                        String phone = CursorUtils.getString(item, ContactsContract.Data.DATA1);
                        // Numbers pass through phoneReplaceAll first, and a number that is blank
                        // afterwards is dropped.
                        phone = DeviceUtils.phoneReplaceAll(phone);
                        if (StringUtils.isNotBlank(phone)) {
                            searchConcat.getPhones().add(phone);
                        }
                    }
                    // Rows without a raw contact id, or with id 0, are discarded after their
                    // holder is built.
                    if (rawId == null || rawId == 0) {
                        return true;
                    }
                    // The first row for a raw id stores its holder as is, and later rows merge
                    // into it. For example, rows (7, phone A), (7, group 3), (7, phone B) leave
                    // map[7] with phones [A, B] and groups [3].
                    SearchContact temp = map.get(rawId);
                    if (temp == null || searchConcat == null) {
                        map.put(rawId, searchConcat);
                    } else {
                        temp.getPhones().addAll(searchConcat.getPhones());
                        temp.getGroupIds().addAll(searchConcat.getGroupIds());
                    }
                    return true;
                }
            });
            // When the caller passes null, the Device check picks either the sort_key-ordered
            // builder or findRawContacts to supply the entries.
            if (rawContacts == null) {
                if (Device.isHuaWei()) {
                    rawContacts = huaweiFindRawContacts();
                } else {
                    rawContacts = findRawContacts();
                }
            }
            List<Long> groudIds;
            // Entries without a raw id, or with no collected data, are left as they are. The
            // others get the collected phones and group ids appended to any they already carry, so
            // a second call adds them a second time.
            for (SearchContact rawContact : rawContacts) {
                if (rawContact == null) {
                    continue;
                }
                Long rawContactId = rawContact.getRawContactId();
                if (rawContactId == null || rawContactId == 0) {
                    continue;
                }
                SearchContact temp = map.get(rawContactId);
                if (temp == null) {
                    continue;
                }
                List<String> phone = temp.getPhones();
                if (phone != null & phone.size() > 0) {
                    rawContact.getPhones().addAll(phone);
                }
                groudIds = map.get(rawContactId).getGroupIds();
                if (groudIds != null && groudIds.size() > 0) {
                    rawContact.getGroupIds().addAll(groudIds);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rawContacts;
    }
    
    @Override
    public Contact getContactByRawId(long rawContactId, final boolean lite) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts._ID, ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.CUSTOM_RINGTONE,
                            ContactsContract.RawContacts.VERSION, ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.RawContacts.STARRED, deviceFields.getDisplayName()},
                    ContactsContract.RawContacts._ID + "=" + rawContactId, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CursorTemplate.one(cursor, new Transformer<Cursor, Contact>() {
            @Override
            public Contact transform(Cursor cursor) {
                return rawContactCursorToContact(cursor, lite);
            }
        });
    }
    
    @Override
    public String findNameByNumber(String phone) {
        final String[] name = new String[1];
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        Cursor cursor = contentResolver.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        CursorTemplate.one(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                name[0] = CursorUtils.getString(item, ContactsContract.PhoneLookup.DISPLAY_NAME);
                return true;
            }
        });
        return name[0] == null ? "" : name[0];
    }

    @Override
    public Long getContactIdByPhone(String phone) {
        final Long[] contactIds = new Long[1];
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
            Cursor cursor = contentResolver.query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
            CursorTemplate.one(cursor, new Closure<Cursor>() {
                @Override
                public boolean execute(Cursor item) {
                    contactIds[0] = CursorUtils.getLong(item, ContactsContract.PhoneLookup._ID);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactIds[0] == null ? 0 : contactIds[0];
    }
    
    @Override
    public Contact getContactByContactId(Long contactId) {
        Cursor cursor = null;
        CursorToContactTransformer trans = new CursorToContactTransformer();
        try {
            cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts._ID, ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.CUSTOM_RINGTONE,
                            ContactsContract.RawContacts.VERSION, ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.RawContacts.STARRED, deviceFields.getDisplayName()},
                    ContactsContract.RawContacts.CONTACT_ID + " =" + contactId, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CursorTemplate.one(cursor, trans);
    }

    @Override
    public int getClientContactLength() {
        final int[] num = new int[]{0};
        try {
            CursorTemplate.each(findRawContactCursor(), new Closure<Cursor>() {
                @Override
                public boolean execute(Cursor item) {
                    if (accountManager.checkAccountShield(item)) {
                        return true;
                    }
                    num[0]++;
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num[0];
    }
    
    @Override
    public Contact findContactByPhoneNumber(String phone) {
        // The phone lookup runs twice, once for the check and once for the argument. On no match
        // getContactIdByPhone yields 0, which is then used as the contact id.
        if (getContactIdByPhone(phone) != null) {
            return getContactByContactId(getContactIdByPhone(phone));
        }
        return null;
    }

    @Override
    public boolean updateContactFavorite(long rawContactId, boolean favorite) throws RuntimeException {
        ContentValues modifyValues = new ContentValues();
        modifyValues.put(ContactsContract.RawContacts.STARRED, favorite ? 1 : 0);
        int result = contentResolver.update(ContactsContract.RawContacts.CONTENT_URI, modifyValues,
                ContactsContract.RawContacts._ID + "=" + rawContactId, null);
        if (result != 1) {
            throw new RuntimeException();
        }
        changeCacheNotify();
        return true;
    }
    
    @Override
    public void addContact(Contact contact) throws RuntimeException {
        ArrayList<ContentProviderOperation> optionList = new ArrayList<ContentProviderOperation>();
        // The raw-contact insert goes first, so results[0] belongs to it. ContactBuilder then
        // appends this contact's data-row operations after it in the same batch.
        optionList.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.STARRED, contact.isFavorite() ? 1 : 0)
                .withValue(ContactsContract.RawContacts.CUSTOM_RINGTONE, contact.getRing() == null ? "" : contact.getRing().getUri()).build());
        optionList = ContactBuilder.newInsertBuilder(optionList, contact).buildAll().build();
        try {
            ContentProviderResult[] results = contentResolver.applyBatch(ContactsContract.AUTHORITY, optionList);
            String resultStr = results[0].toString();
            // The new raw id is written back onto the contact, which saveOrUpdate relies on when
            // it attaches the photo afterwards.
            contact.setRawContactId(ContentUris.parseId(results[0].uri));

            addupdateContactNum(1);
            changeCacheNotify();
        } catch (Exception e) {
            // Any failure becomes a RuntimeException without the original cause, and the counter
            // and notification are skipped.
            e.printStackTrace();
            throw new RuntimeException();
        }
    }
    
    @Override
    public void updateContact(Contact contact) throws RuntimeException {
        final String displayName = deviceFields.getDisplayName();
        // All data rows except the photo are deleted inside the same batch, before the update
        // batch reinserts them, so a failed applyBatch leaves the existing rows in place.
        // The photo survives because saveOrUpdate handles photos separately.
        ArrayList<ContentProviderOperation> optionList = new ArrayList<ContentProviderOperation>();
        // The raw-contact update also writes the device's display-name column, and sets
        // CUSTOM_RINGTONE to "" when the contact has no ring.
        optionList.add(ContentProviderOperation.newUpdate(
                ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI,
                        contact.getRawContactId())).withValue(ContactsContract.RawContacts.STARRED,
                contact.isFavorite() ? 1 : 0).withValue(displayName, contact.getDisplayName()).withValue(ContactsContract.RawContacts.CUSTOM_RINGTONE, contact.getRing() == null ? "" : contact.getRing().getUri()).build());
        optionList.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                .withSelection(ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "!= ? ",
                        new String[]{String.valueOf(contact.getRawContactId()), "vnd.android.cursor.item/photo"}).build());
        // The update builder appends the re-inserts for this raw id after the delete, so within
        // the batch the delete is applied before them.
        optionList = ContactBuilder.newUpdateBuilder(optionList, contact.getRawContactId(), contact).buildAll().build();
        try {
            ContentProviderResult[] resultstr = contentResolver.applyBatch(ContactsContract.AUTHORITY, optionList);
            String str = resultstr[0].toString();
            addupdateContactNum(1);
            changeCacheNotify();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }
    
    @Override
    public void saveOrUpdate(Contact contact) {
        // A raw id above 0 selects update. Null, 0 or a negative id selects insert, which sets the
        // raw id so that the photo step has a target. A null photo leaves any stored photo
        // untouched, since the update's delete spares photo rows.
        if (contact.getRawContactId() != null && contact.getRawContactId() > 0) {
            updateContact(contact);
        } else {
            addContact(contact);
        }
        if (contact.getPhotoByte() != null) {
            photoManager.setContactPhoto(contact.getRawContactId(), contact.getPhotoByte());
        }
    }
    
    /**
     * 删除所有联系人
     */
    @Override
    public void removeAllContacts() {
        // Unlike the listing methods, this pass does not call checkAccountShield, so every row
        // returned by findRawContactCursor is queued for deletion.
        final List<Long> delList = new ArrayList<Long>();
        CursorTemplate.each(findRawContactCursor(), new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                Contact contact = rawContactCursorToContact(item, true);
                if (contact != null) {
                    delList.add(contact.getRawContactId());
                }
                return true;
            }
        });
        batchRemoveContacts(delList);
    }
    
    @Override
    public void batchRemoveContacts(List<Long> contactIds) throws SqliteApplyBatchException {
        ArrayList<ContentProviderOperation> optionList = new ArrayList<ContentProviderOperation>();
        int i = 0;

        for (long contactId : contactIds) {
            optionList.add(ContentProviderOperation
                    .newDelete(
                            ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build(),
                                    contactId)).build());
            i++;
            if (i == 200) {
                try {
                    ContentProviderResult[] results = contentResolver.applyBatch(ContactsContract.AUTHORITY, optionList);
                    String resultStr = results[0].toString();
                    addupdateContactNum(i);
                } catch (Exception e) {
                    // A failed batch ends the method. Batches already applied stay deleted and
                    // keep their counter increments, and no change notification is sent.
                    logger.exception(e);
                    throw new SqliteApplyBatchException();
                }
                optionList.clear();
                i = 0;
            }
        }
        if (optionList.size() > 0) {
            try {
                ContentProviderResult[] results = contentResolver.applyBatch(ContactsContract.AUTHORITY, optionList);
                String resultStr = results.toString();
                // The tail batch adds its own size to the counter, so across all batches the
                // counter grows by the number of ids given.
                addupdateContactNum(optionList.size());
            } catch (Exception e) {
                logger.exception(e);
                throw new SqliteApplyBatchException();
            }
        }
        changeCacheNotify();
    }
    
    @Override
    public void batchRemoveContactsWithProgress(List<Long> contactIds, Callback callback) throws SqliteApplyBatchException {
        ArrayList<ContentProviderOperation> optionList = new ArrayList<ContentProviderOperation>();
        int i = 0;
        int count = 0;

        for (long contactId : contactIds) {
            count += 1;
            optionList.add(ContentProviderOperation
                    .newDelete(
                            ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build(),
                                    contactId)).build());
            i++;
            if (i == 200) {
                try {
                    ContentProviderResult[] results = contentResolver.applyBatch(ContactsContract.AUTHORITY, optionList);
                    String resultStr = results[0].toString();
                    addupdateContactNum(i);
                } catch (Exception e) {
                    logger.exception(e);
                    throw new SqliteApplyBatchException();
                }
                optionList.clear();
                i = 0;
            }
            callback.call(count);
        }
        if (optionList.size() > 0) {
            try {
                ContentProviderResult[] results = contentResolver.applyBatch(ContactsContract.AUTHORITY, optionList);
                String resultStr = results.toString();
                addupdateContactNum(optionList.size());
            } catch (Exception e) {
                logger.exception(e);
                throw new SqliteApplyBatchException();
            }
        }
        changeCacheNotify();
    }
    
    @Override
    public List<Long> batchCreateContacts(List<Contact> contacts) throws SqliteApplyBatchException {
        ArrayList<ContentProviderOperation> optionList = new ArrayList<ContentProviderOperation>();
        List<Long> rawContactIds = new ArrayList<Long>();
        int i = 0;
        for (Contact contact : contacts) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.STARRED, contact.isFavorite() ? 1 : 0);

            // Account type and name are set only when both are non-blank; otherwise the insert
            // carries neither.
            if(StringUtils.isNotBlank(contact.getAccountType()) && StringUtils.isNotBlank(contact.getAccountName())){
                builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, contact.getAccountType());
                builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, contact.getAccountName());
            }
            // Yield is allowed at each raw-contact insert, the boundary between contacts, which
            // lets the provider yield its transaction there during a long batch.
            builder.withYieldAllowed(true);

            ArrayList<ContentProviderOperation> contactOperations = new ArrayList<>();
            contactOperations.add(builder.build());
            // i is the index that this contact's raw-contact insert takes in the pending batch.
            // For example, after two contacts of 5 and 7 operations, the third contact's insert
            // sits at 12. i is passed to the builder and reset to 0 whenever the batch is flushed.
            contactOperations = ContactBuilder.newInsertBuilder(contactOperations, contact, i).buildAll().build();

            i += contactOperations.size();
            optionList.addAll(contactOperations);

            if(optionList.size()>=450){
                // The ids returned by each flush are appended in order, so the final list follows
                // the input order of the contacts that were inserted.
                List<Long> currentRawContactIds = batchCreateOperations(optionList);
                rawContactIds.addAll(currentRawContactIds);
                optionList.clear();
                i = 0;
            }
        }
        if (optionList.size() > 0) {
            List<Long> currentRawContactIds = batchCreateOperations(optionList);
            rawContactIds.addAll(currentRawContactIds);
            optionList.clear();
        }
        changeCacheNotify();
        return rawContactIds;
    }

    /**
     * Applies one batch and returns the ids of the raw contacts it inserted. Only result URIs
     * containing the RawContacts content URI are parsed, which skips the data-row inserts. A
     * failure is logged and rethrown as SqliteApplyBatchException, abandoning any input not yet
     * flushed.
     */
    private List<Long> batchCreateOperations(ArrayList<ContentProviderOperation> optionList) {
        List<Long> rawContactIds = new ArrayList<>();
        try {
            ContentProviderResult[] results = contentResolver.applyBatch(ContactsContract.AUTHORITY, optionList);
            String resultStr = results[0].toString();
            for (ContentProviderResult result : results) {
                if (result.uri != null && StringUtils.contains(result.uri.toString(), ContactsContract.RawContacts.CONTENT_URI.toString())) {
                    Long contactId = ContentUris.parseId(result.uri);
                    rawContactIds.add(contactId);
                }
            }
        } catch (Exception e) {
            logger.exception(e);
            throw new SqliteApplyBatchException();
        }
        return rawContactIds;
    }
    
    @Override
    public List<Contact> contactsToListCursorFull() {
        final Map<Long, Contact> maps = findSimpleContactMaps();
        final Map groupMaps = groupManager.findGroupMaps();
        final Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, null, null, null);
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                final Long rawId = CursorUtils.getLong(item, ContactsContract.Data.RAW_CONTACT_ID);
                if (rawId != null) {
                    Contact rawContact = maps.get(rawId);
                    if (rawContact != null) {
                        new ContactSummaryBuilder(rawContact, cursor, groupMaps).buildAll();
                    }
                }
                return true;
            }
        });
        // The result order follows HashMap iteration, not provider order.
        return new ArrayList<Contact>(maps.values());
    }

    @Override
    public List<Contact> contactsToListCursorFull(final Closure<Integer> cursorProgress) {
        final Map<Long, Contact> maps = findSimpleContactMaps();
        final Map groupMaps = groupManager.findGroupMaps();
        final Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, null, null, null);
        final int[] count = new int[1];
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                final Long rawId = CursorUtils.getLong(item, ContactsContract.Data.RAW_CONTACT_ID);
                if (rawId != null) {
                    Contact rawContact = maps.get(rawId);
                    if (rawContact != null) {
                        new ContactSummaryBuilder(rawContact, cursor, groupMaps).buildAll();
                        if (cursorProgress != null) {
                            count[0]++;
                            cursorProgress.execute(count[0]);
                        }
                    }
                }
                return true;
            }
        });
        return new ArrayList<Contact>(maps.values());
    }

    @Override
    public Map<String, List<Contact>> findFullcontactMaps() {
        final Map<Long, Contact> maps = findSimpleContactMaps();
        final Map groupMaps = groupManager.findGroupMaps();
        final Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, null, null, null);
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                final Long rawId = CursorUtils.getLong(item, ContactsContract.Data.RAW_CONTACT_ID);
                if (rawId != null) {
                    Contact rawContact = maps.get(rawId);
                    if (rawContact != null) {
                        new ContactSummaryBuilder(rawContact, cursor, groupMaps).buildAll();
                    }
                }
                return true;
            }
        });
        Map<String, List<Contact>> fullMaps = new HashMap<String, List<Contact>>();
        ArrayList<Contact> list = new ArrayList<Contact>(maps.values());
        // Contacts with blank display names are left out, and each non-blank name maps to every
        // contact that shares it. For example, two "Anna" contacts give one key with a two-element
        // list.
        for (Contact con : list) {
            if (StringUtils.isNotBlank(con.getDisplayName())) {
                List<Contact> cons = fullMaps.get(con.getDisplayName());
                if (cons != null && cons.size() > 0) {
                    cons.add(con);
                } else {
                    cons = new ArrayList<Contact>();
                    cons.add(con);
                    fullMaps.put(con.getDisplayName(), cons);
                }
            }
        }
        return fullMaps;
    }


    @Override
    public void addContactToGroup(Long id, List<Contact> list) {
        if (id != null) {
            if (list == null || list.size() == 0) {
                return;
            }
            for (Contact contact : list) {
                ContentValues modifyValues = new ContentValues();
                modifyValues.put(ContactsContract.Data.RAW_CONTACT_ID, contact.getRawContactId());
                modifyValues.put(ContactsContract.Data.DATA1, id);
                modifyValues.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/group_membership");
                contentResolver.insert(ContactsContract.Data.CONTENT_URI, modifyValues);
            }
            changeCacheNotify();
        }
    }

    @Override
    public void removeContactsFromGroup(long groupId, List<Contact> contacts) {
        // The raw ids are joined into an IN list, for example ids 4 and 7 give "(4,7)", while the
        // group id and MIME type are bound as arguments. The counter grows by the number of
        // contacts passed, whatever number of rows the delete removes.
        Long[] rawContactIds = new Long[contacts.size()];
        for (int i = 0; i < contacts.size(); i++) {
            rawContactIds[i] = contacts.get(i).getRawContactId();
        }
        String inWhere = "(" + StringUtils.join(rawContactIds, ",") + ")";
        String inSql = ContactsContract.Data.DATA1 + "=? and " + ContactsContract.Data.RAW_CONTACT_ID
                + " in" + inWhere + " and " + ContactsContract.Data.MIMETYPE + "=?";
        contentResolver.delete(ContactsContract.Data.CONTENT_URI, inSql,
                new String[]{String.valueOf(groupId), "vnd.android.cursor.item/group_membership"});
        addupdateContactNum(rawContactIds.length);
        changeCacheNotify();
    }

    @Override
    public List<Contact> findContactsByIds(List<Long> rawContactIds) {
        if (rawContactIds == null) {
            return null;
        }
        List<Contact> contacts = new ArrayList<Contact>();
        if (rawContactIds.size() >= 20) {
            List<Contact> fullContacts = contactsToListCursorFull();
            for (Contact c : fullContacts) {
                if (c != null && rawContactIds.contains(c.getRawContactId())) {
                    contacts.add(c);
                }
            }
        } else {
            for (Long rawContactId : rawContactIds) {
                Contact contact = getContactByRawId(rawContactId, false);
                if (contact != null) {
                    contacts.add(contact);
                }
            }
        }
        return contacts;
    }

    @Override
    public ListCursor<Contact> contactsToListCursor(Cursor cursor) {
        final List<Contact> contacts = new ArrayList<Contact>();
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                if (accountManager.checkAccountShield(item)) {
                    return true;
                }
                Contact contact = rawContactCursorToContact(item, true);
                contacts.add(contact);
                return true;
            }
        });
        return new ListCursor<Contact>(contacts);
    }
    
    /**
     * Fingerprint built as the MD5 of name, mobile, telephone and first email concatenated. Phone
     * category type 2 fills mobile and type 1 fills telephone, and the last phone of each type
     * wins. A part that is null appears as the text "null" in the concatenation.
     */
    private String hashSummaryContact(Contact contact) {
        SummaryContact summaryContact = new SummaryContact();
        for (Phone phone : contact.getPhones()) {
            if (phone.getCategory().getType() == 2) {
                summaryContact.setMobile(phone.getNumber());
            }
            if (phone.getCategory().getType() == 1) {
                summaryContact.setTelephone(phone.getNumber());
            }
        }
        if (contact.getEmails().size() > 0) {
            summaryContact.setEmail(contact.getEmails().get(0).getAddress());
        }
        summaryContact.setName(contact.getDisplayName());
        String base = summaryContact.getName() + summaryContact.getMobile() + summaryContact.getTelephone() + summaryContact.getEmail();
        return MD5Utils.GetMD5Code(base);
    }

    /**
     * Builds the partial-match index: a single map whose keys are display names, phone numbers and
     * email addresses together, each mapping to the MergeContact entries that share that key. Each
     * contact gets two copies, ms for its name key and mergeContact for its phone and email keys,
     * so one contact can sit under several keys.
     */
    private void putMergesMap(HashMap<String, List<MergeContact>> mergesMap, List<Contact> contactList) {
        for (Contact contact : contactList) {
            MergeContact ms = new MergeContact();
            MergeContact mergeContact = new MergeContact();
            mergeContact.setContactId(contact.getContactId());
            mergeContact.setDispalyName(contact.getDisplayName());
            mergeContact.setPhones(contact.getPhones());
            mergeContact.setRawContactId(contact.getRawContactId());
            mergeContact.setEmails(contact.getEmails());
            ms.setContactId(contact.getContactId());
            ms.setDispalyName(contact.getDisplayName());
            ms.setPhones(contact.getPhones());
            ms.setRawContactId(contact.getRawContactId());
            ms.setEmails(contact.getEmails());

            // For a repeated name, ms is appended with sameStr set to the name and isNameSame set
            // to true. Earlier entries that have no sameStr, typically the first contact under
            // that name, are then given it.
            if(mergesMap.keySet().contains(contact.getDisplayName()) ){
                List<MergeContact> mergeContacts = mergesMap.get(contact.getDisplayName());
                if(ms==null){
                    mergeContacts = new ArrayList<>();
                }
                ms.setSameStr(contact.getDisplayName());
                ms.setIsNameSame(true);
                mergeContacts.add(ms);

                for(MergeContact item: mergeContacts){
                    if(StringUtils.isEmpty(item.getSameStr())){
                        item.setSameStr(contact.getDisplayName());
                    }
                }
            }
            else{
                // A new name starts its own list with an ms that has no sameStr, and that empty
                // sameStr is what lets the phone and email checks below run.
                List<MergeContact> mergeContacts = new ArrayList<MergeContact>();
                ms.setIsNameSame(true);
                mergeContacts.add(ms);
                mergesMap.put(contact.getDisplayName(), mergeContacts);
            }
            //判断电话相同
            String number = "";
            // Phones are checked only for a contact whose name matched no earlier contact.
            if(StringUtils.isEmpty(ms.getSameStr()) && contact.getPhones() != null && contact.getPhones().size()>0) {
                for (Phone phone : contact.getPhones()) {
                    if(mergesMap.keySet().contains(phone.getNumber()) ){

                        List<MergeContact> mergeContacts = mergesMap.get(phone.getNumber());

                        // An existing phone key is replaced by a new list holding only this
                        // contact when its head entry has the same raw and contact ids, or when
                        // the head has no phones or its first phone's category type differs from
                        // this phone's. Otherwise the number is noted as a match, and with several
                        // matches the last one noted is used.
                        if((mergeContacts.get(0).getRawContactId()==contact.getRawContactId() &&
                                mergeContacts.get(0).getContactId()==contact.getContactId()) ||
                                (!(mergeContacts.get(0).getPhones().size()>0 && phone.getCategory().getType()==
                                        mergeContacts.get(0).getPhones().get(0).getCategory().getType()))){
                            List<MergeContact>  list = new ArrayList<>();
                            mergeContact.setIsNameSame(false);
                            list.add(mergeContact);
                            mergesMap.put(phone.getNumber(), list);
                        }
                        else{
                            number = phone.getNumber();
                        }
                    }
                    else{
                        List<MergeContact>  list = new ArrayList<>();
                        mergeContact.setIsNameSame(false);
                        list.add(mergeContact);
                        mergesMap.put(phone.getNumber(), list);
                    }
                }

                // The contact is appended to the noted number's list with sameStr set to that
                // number, and earlier entries in that list that have no sameStr get it too.
                if(StringUtils.isNotEmpty(number)){
                    List<MergeContact>mergeContacts = mergesMap.get(number);
                    if(mergeContact==null){
                        mergeContacts = new ArrayList<>();
                    }
                    mergeContact.setSameStr(number);
                    mergeContact.setIsNameSame(false);
                    mergeContacts.add(mergeContact);

                    for(MergeContact item: mergeContacts){
                        if(StringUtils.isEmpty(item.getSameStr())){
                            item.setSameStr(number);
                        }
                    }
                }
            }

            String mailStr = "";
            // Emails follow the same rules, keyed by address and compared on category type. A
            // phone match sets sameStr only on mergeContact and leaves ms alone, so it does not
            // prevent this email step.
            if(StringUtils.isEmpty(ms.getSameStr()) && contact.getEmails() != null && contact.getEmails().size()>0){
                for (Email email : contact.getEmails()) {
                    if(mergesMap.keySet().contains(email.getAddress()) ){

                        List<MergeContact> mergeContacts =  mergesMap.get(email.getAddress());
                        if((mergeContacts.get(0).getRawContactId()==contact.getRawContactId() &&
                                mergeContacts.get(0).getContactId()==contact.getContactId()) ||
                                (!(mergeContacts.get(0).getEmails().size()>0 && email.getCategory().getType()==
                                        mergeContacts.get(0).getEmails().get(0).getCategory().getType()))){
                            List<MergeContact>  list = new ArrayList<>();
                            mergeContact.setIsNameSame(false);
                            list.add(mergeContact);
                            mergesMap.put(email.getAddress(), list);
                        }
                        else{
                            mailStr = email.getAddress();
                        }
                    }
                    else{
                        List<MergeContact>  list = new ArrayList<>();
                        mergeContact.setIsNameSame(false);
                        list.add(mergeContact);
                        mergesMap.put(email.getAddress(), list);
                    }
                }

                if(StringUtils.isNotEmpty(mailStr)){
                    List<MergeContact>mergeContacts = mergesMap.get(mailStr);
                    if(mergeContact==null){
                        mergeContacts = new ArrayList<>();
                    }
                    mergeContact.setSameStr(mailStr);
                    mergeContact.setIsNameSame(false);
                    mergeContacts.add(mergeContact);
                    for(MergeContact item: mergeContacts){
                        if(StringUtils.isEmpty(item.getSameStr())){
                            item.setSameStr(mailStr);
                        }
                    }
                }
            }

        }
    }

    /**
     * Single-row form of the index builder. A shielded row adds nothing; any other row is
     * converted with the full transformer and indexed under the same name, phone and email rules
     * as the list form.
     */
    private void putMergesMap(HashMap<String, List<MergeContact>> mergesMap, Cursor cursor) {
        if (accountManager.checkAccountShield(cursor)) {
            return ;
        }
        Contact contact = rawContactCursorToContact(cursor, false);
        MergeContact ms = new MergeContact();
        MergeContact mergeContact = new MergeContact();
        mergeContact.setContactId(contact.getContactId());
        mergeContact.setDispalyName(contact.getDisplayName());
        mergeContact.setPhones(contact.getPhones());
        mergeContact.setRawContactId(contact.getRawContactId());
        mergeContact.setEmails(contact.getEmails());
        ms.setContactId(contact.getContactId());
        ms.setDispalyName(contact.getDisplayName());
        ms.setPhones(contact.getPhones());
        ms.setRawContactId(contact.getRawContactId());
        ms.setEmails(contact.getEmails());

        if(mergesMap.keySet().contains(contact.getDisplayName()) ){
            List<MergeContact>mergeContacts = mergesMap.get(contact.getDisplayName());
            if(ms==null){
                mergeContacts = new ArrayList<>();
            }
            ms.setSameStr(contact.getDisplayName());
            ms.setIsNameSame(true);
            mergeContacts.add(ms);

            for(MergeContact item: mergeContacts){
                if(StringUtils.isEmpty(item.getSameStr())){
                    item.setSameStr(contact.getDisplayName());
                }
            }
        }
        else{
            List<MergeContact>mergeContacts = new ArrayList<MergeContact>();
            ms.setIsNameSame(true);
            mergeContacts.add(ms);
            mergesMap.put(contact.getDisplayName(), mergeContacts);
        }
        //判断电话相同
        String number = "";
        if(StringUtils.isEmpty(ms.getSameStr()) && contact.getPhones() != null && contact.getPhones().size()>0) {
            for (Phone phone : contact.getPhones()) {
                if(mergesMap.keySet().contains(phone.getNumber()) ){

                    List<MergeContact> mergeContacts = mergesMap.get(phone.getNumber());

                    if((mergeContacts.get(0).getRawContactId()==contact.getRawContactId() &&
                            mergeContacts.get(0).getContactId()==contact.getContactId()) ||
                            (!(mergeContacts.get(0).getPhones().size()>0 && phone.getCategory().getType()==
                                    mergeContacts.get(0).getPhones().get(0).getCategory().getType()))){
                        List<MergeContact>  list = new ArrayList<>();
                        mergeContact.setIsNameSame(false);
                        list.add(mergeContact);
                        mergesMap.put(phone.getNumber(), list);
                    }
                    else{
                        number = phone.getNumber();
                    }
                }
                else{
                    List<MergeContact>  list = new ArrayList<>();
                    mergeContact.setIsNameSame(false);
                    list.add(mergeContact);
                    mergesMap.put(phone.getNumber(), list);
                }
            }

            if(StringUtils.isNotEmpty(number)){
                List<MergeContact>mergeContacts = mergesMap.get(number);
                if(mergeContact==null){
                    mergeContacts = new ArrayList<>();
                }
                mergeContact.setSameStr(number);
                mergeContact.setIsNameSame(false);
                mergeContacts.add(mergeContact);

                for(MergeContact item: mergeContacts){
                    if(StringUtils.isEmpty(item.getSameStr())){
                        item.setSameStr(number);
                    }
                }
            }
        }

        String mailStr = "";
        if(StringUtils.isEmpty(ms.getSameStr()) && contact.getEmails() != null && contact.getEmails().size()>0){
            for (Email email : contact.getEmails()) {
                if(mergesMap.keySet().contains(email.getAddress()) ){

                    List<MergeContact> mergeContacts =  mergesMap.get(email.getAddress());
                    if((mergeContacts.get(0).getRawContactId()==contact.getRawContactId() &&
                            mergeContacts.get(0).getContactId()==contact.getContactId()) ||
                            (!(mergeContacts.get(0).getEmails().size()>0 && email.getCategory().getType()==
                                    mergeContacts.get(0).getEmails().get(0).getCategory().getType()))){
                        List<MergeContact>  list = new ArrayList<>();
                        mergeContact.setIsNameSame(false);
                        list.add(mergeContact);
                        mergesMap.put(email.getAddress(), list);
                    }
                    else{
                        mailStr = email.getAddress();
                    }
                }
                else{
                    List<MergeContact>  list = new ArrayList<>();
                    mergeContact.setIsNameSame(false);
                    list.add(mergeContact);
                    mergesMap.put(email.getAddress(), list);
                }
            }

            if(StringUtils.isNotEmpty(mailStr)){
                List<MergeContact>mergeContacts = mergesMap.get(mailStr);
                if(mergeContact==null){
                    mergeContacts = new ArrayList<>();
                }
                mergeContact.setSameStr(mailStr);
                mergeContact.setIsNameSame(false);
                mergeContacts.add(mergeContact);
                for(MergeContact item: mergeContacts){
                    if(StringUtils.isEmpty(item.getSameStr())){
                        item.setSameStr(mailStr);
                    }
                }
            }
        }

    }

    /**
     * True only for a non-empty list with no null elements; a null or empty list gives false.
     */
    private boolean hasNoNullItem(List<MergeContact> mergeContacts) {
        if (mergeContacts == null || mergeContacts.size() == 0)
            return false;
        for (int x = 0 ; x < mergeContacts.size() ; x++){
            if (mergeContacts.get(x) == null){
                return false;
            }
        }
        return true;
    }

    //合并联系人
    @Override
    public List<Long> mergeContacts(ProgressListener progressListener,final Closure<List<List<MergeContact>>> singlemergePrompt) {
        // map groups NameAndValue entries by content hash, while mergesMap is the partial-match
        // index filled by putMergesMap.
        Map<String, List<NameAndValue<String>>> map = new HashMap<String, List<NameAndValue<String>>>();

        HashMap<String, List<MergeContact>> mergesMap = new HashMap<String, List<MergeContact>>();
        List<Contact> contactList = contactsToListCursorFull();
        for (Contact contact : contactList) {
            ContactProto.Contact cont = new ContactToProtoTransformer().transform(contact);
            ContactProto.Contact.Builder contactTemp = cont.toBuilder();
            ContactProto.Contact.Builder compareBuilder = ContactProto.Contact.newBuilder();
            // Only name, mobile, telephone and email enter the comparison message, so contacts
            // that differ only in other fields produce the same key.
            compareBuilder.setName(contactTemp.getName().toBuilder().setNickName("").build());
            compareBuilder.setMobilePhone(subPhonePRE(contactTemp.getMobilePhone()));
            compareBuilder.setEmail(BaseTypeProto.Email.newBuilder().setCategory(contactTemp.getEmail().getCategory()).setEmailValue(contactTemp.getEmail().getEmailValue().toLowerCase()).build());
            compareBuilder.setTelephone(subPhonePRE(contactTemp.getTelephone()));
            // The group key is the MD5 of the serialized comparison message.
            String cKey = EncryptUtils.toMd5(compareBuilder.build().toByteArray());


            NameAndValue<String> nmv = new NameAndValue<>();
            // The name field holds the raw id as text, the value holds the hash and the label
            // holds the display name; the raw id is parsed back when the deletion list is built.
            nmv.setName(contact.getRawContactId().toString());
            nmv.setValue(cKey);
            nmv.setLabel(contact.getDisplayName());
            if (map.containsKey(cKey)) {
                List<NameAndValue<String>> lst = map.get(cKey);
                lst.add(nmv);
            } else {
                List<NameAndValue<String>> lst = new ArrayList<NameAndValue<String>>();
                lst.add(nmv);
                map.put(cKey, lst);
            }

            if (progressListener != null) {
                // Reports 1 together with the total for each contact, not a running count.
                progressListener.onProgress(1, contactList.size());
            }
        }

        putMergesMap(mergesMap, contactList);

        // Every entry in a group carries the group's hash as its value, so this ordering leaves
        // the entries in the order they were added, because Collections.sort is stable. The last
        // one added is the one kept.
        Comparator<NameAndValue<String>> comparator = new Comparator<NameAndValue<String>>() {
            @Override
            public int compare(NameAndValue<String> o1, NameAndValue<String> o2) {
                return o1.getValue().compareTo(o2.getValue());
            }
        };

        // every duplicate except the last one of each group is marked for deletion
        List<Long> delLst = new ArrayList<Long>();
        for (Map.Entry<String, List<NameAndValue<String>>> item : map.entrySet()) {
            List<NameAndValue<String>> lst = item.getValue();

            int size = lst.size();
            if (size <= 1) {
                continue;
            }
            Collections.sort(lst, comparator);
            for (int e = 0; e < size; e++) {
                if (e != size - 1) {
                    // A group of three, for example, contributes its first two raw ids.
                    delLst.add(Long.valueOf(lst.get(e).getName()));
                }
            }
        }


        List<List<MergeContact>>  lstMergelList = new ArrayList<>();

        for(String key: mergesMap.keySet()) {

            List<MergeContact> ele = mergesMap.get(key);

            // A partial-match list is offered only when it has at least two non-null entries and
            // neither of its first two raw ids is already set for deletion.
            if (ele == null || ele.size() <= 1 || !hasNoNullItem(ele)) {
                continue;
            }
            if (delLst.contains(ele.get(0).getRawContactId()) || delLst.contains(ele.get(1).getRawContactId())) {
                continue;
            }

            lstMergelList.add(ele);
        }
        // The prompt is called before the deletion list is returned; carrying out the deletions is
        // left to the caller.
        if(singlemergePrompt!=null){ //拼合的交互结果
            singlemergePrompt.execute(lstMergelList);
        }
        return delLst;
    }


    @Override
    public List<Long> mergeContactsWithAutoList(ProgressListener progressListener,final Closure<List<List<MergeContact>>> singlemergePrompt,List<List<Contact>> autoMergeLists) {

        Map<String, List<Contact>> map = new HashMap<String, List<Contact>>();
        HashMap<String, List<MergeContact>> mergesMap = new HashMap<String, List<MergeContact>>();
        List<Contact> contactList = contactsToListCursorFull();
        for (Contact contact : contactList) {
            ContactProto.Contact cont = new ContactToProtoTransformer().transform(contact);
            ContactProto.Contact.Builder contactTemp = cont.toBuilder();
            ContactProto.Contact.Builder compareBuilder = ContactProto.Contact.newBuilder();
            compareBuilder.setName(contactTemp.getName().toBuilder().setNickName("").build());
            compareBuilder.setMobilePhone(subPhonePRE(contactTemp.getMobilePhone()));
            compareBuilder.setEmail(BaseTypeProto.Email.newBuilder().setCategory(contactTemp.getEmail().getCategory()).setEmailValue(contactTemp.getEmail().getEmailValue().toLowerCase()).build());
            compareBuilder.setTelephone(subPhonePRE(contactTemp.getTelephone()));
            String cKey = EncryptUtils.toMd5(compareBuilder.build().toByteArray());

            if (map.containsKey(cKey)) {
                List<Contact> lst = map.get(cKey);
                lst.add(contact);
            } else {
                List<Contact> lst = new ArrayList<>();
                lst.add(contact);
                map.put(cKey, lst);
            }
            if (progressListener != null) {
                progressListener.onProgress(1, contactList.size());
            }
        }

        putMergesMap(mergesMap, contactList);

        // Sorting by ascending raw id keeps the highest raw id in each group. For example, ids 9,
        // 3, 5 sort to 3, 5, 9, and 3 and 5 are returned for deletion.
        Comparator<Contact> comparator = new Comparator<Contact>() {
            @Override
            public int compare(Contact o1, Contact o2) {
                return o1.getRawContactId().compareTo(o2.getRawContactId());
            }
        };

        List<Long> delLst = new ArrayList<>();
        for (Map.Entry<String, List<Contact>> item : map.entrySet()) {
            List<Contact> lst = item.getValue();

            int size = lst.size();
            if (size <= 1) {
                continue;
            }
            Collections.sort(lst, comparator);
            for (int e = 0; e < size; e++) {
                if (e != size - 1) {
                    delLst.add(Long.valueOf(lst.get(e).getRawContactId()));
                }
            }
        }


        List<List<MergeContact>> mergeList = new ArrayList<>();
        for(String key:mergesMap.keySet()) {
            List<MergeContact> ele = mergesMap.get(key);
            if (ele == null || ele.size() <= 1 || !hasNoNullItem(ele)) {
                continue;
            }
            if (delLst.contains(ele.get(0).getRawContactId()) || delLst.contains(ele.get(1).getRawContactId())) {
                continue;
            }
            mergeList.add(ele);
        }
        if(singlemergePrompt!=null){
            singlemergePrompt.execute(mergeList);
        }


        // groups with identical content are handed back for automatic merging
        for (Map.Entry<String, List<Contact>> entry: map.entrySet()) {
            // These lists still include the kept contact, which is the last element after the sort
            // above.
            List<Contact> cacuateLst = entry.getValue();
            if (cacuateLst.size() > 1) {
                autoMergeLists.add(cacuateLst);
            }
        }
        return delLst;

    }


    /**
     * Strips a leading "+86" before phoneReplaceAll, so "+8612345" and "12345" give the same value
     * after normalization; the category is carried over unchanged.
     */
    private BaseTypeProto.Phone subPhonePRE(BaseTypeProto.Phone phone)
    {
        String phoneStr = phone.getPhoneValue();
        if (StringUtils.startsWith(phoneStr, "+86"))
        {
            phoneStr = StringUtils.substring(phoneStr, "+86".length());
        }
        phoneStr = DeviceUtils.phoneReplaceAll(phoneStr);

        return BaseTypeProto.Phone.newBuilder().setPhoneValue(phoneStr).setCategory(phone.getCategory()).build();
    }

    @Override
    public void mergeSameContacts(List<MergeContact> mergeContacts) {
    }

    @Override
    public void deleteByRawContactId(long rawContactId) {
        ContentProviderResult[] results = null;
        try {
            Stat.Time time = new Stat.Time();
            time.setStart();
            ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build(), rawContactId));
            ArrayList<ContentProviderOperation> optionList = new ArrayList<>();
            optionList.add(builder.build());
            results = contentResolver.applyBatch(ContactsContract.AUTHORITY, optionList);
            String resultStr = results[0].toString();
            time.setEnd();
            addupdateContactNum(1);
            changeCacheNotify();
        } catch (Exception e) {
            throw new SqliteApplyBatchException();
        }
    }

    @Override
    public void setContactPhoto(Long rawContactId, byte[] photoByte) {
        // The new photo becomes a Data row marked super-primary, so it is the one the provider
        // treats as primary. The removal step sends its own change notification, so a call sends
        // two.
        removeContactPhoto(rawContactId);//再设置之前先删除，避免出现多个photo
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.IS_SUPER_PRIMARY, 1);
        values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, photoByte);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        changeCacheNotify();
    }
    
    @Override
    public void removeContactPhoto(Long rawContactId) {
        // Deletes every photo row of the raw contact, whether there are none or several.
        context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI, "raw_contact_id=? AND mimetype= ?",
                new String[]{String.valueOf(rawContactId), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE});
        changeCacheNotify();
    }
    
    @Override
    public long getVersionByRawContactId(Long rawContactId) {
        // Returns 0 when no raw contact has that id.
        Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts.VERSION},
                ContactsContract.RawContacts._ID + " = ? ", new String[]{String.valueOf(rawContactId)}, null);
        Long result = CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {

            @Override
            public Long transform(Cursor cursor) {
                return CursorUtils.getLong(cursor, ContactsContract.RawContacts.VERSION);
            }
        });
        return result == null ? 0 : result.longValue();
    }

    @Override
    public long getPhotoIdByRawContactId(Long rawContactId) {
        // Data rows carry the aggregate contact's PHOTO_ID, so the first data row of the raw
        // contact supplies it. A null cursor, or an empty one that is closed first, gives 0.
        Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data.PHOTO_ID},
                ContactsContract.Data.RAW_CONTACT_ID + " = ?", new String[]{String.valueOf(rawContactId)}, null);
        if (null == cursor || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0L;
        }
        Long result = CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {

            @Override
            public Long transform(Cursor cursor) {
                return CursorUtils.getLong(cursor, ContactsContract.Data.PHOTO_ID);
            }
        });
        return result != null ? result : 0;
    }

    @Override
    public Long findRawContactId(String contactId) {
        final Long[] rawContactId = new Long[1];
        Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts._ID}, ContactsContract.RawContacts.CONTACT_ID + " = ?",
                new String[]{String.valueOf(contactId)}, null);
        if (cursor == null) {
            return null;
        }
        CursorTemplate.one(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                rawContactId[0] = CursorUtils.getLong(item, ContactsContract.RawContacts._ID);
                return true;
            }
        });
        return rawContactId[0];
    }
    
    @Override
    public List<Contact> findContactsInSqlite() {
        final List<Contact> contacts = new ArrayList<Contact>();
        CursorTemplate.each(findRawContactCursor(), new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                if (accountManager.checkAccountShield(item)) {
                    return true;
                }
                Contact contact = rawContactCursorToContact(item, true);
                contacts.add(contact);
                return true;
            }
        });
        return contacts;
    }

    private void changeCacheNotify() {
        // Tells notify listeners that the contact set changed, with no payload, and sets the
        // new-contact flag. The cache manager is reached through the factory, not through the
        // injected cacheManager field.
        CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.CONTACT_CHANGED, null);
        CoreManagerFactory.getInstance().getCacheManager().setNewContactNotify(true);
    }
    
    private void addupdateContactNum(int num) {
        // Reads, adds and writes back the persisted counter; for example, a stored 10 plus num 3
        // stores 13.
        Integer updateContactCount = preferenceKeyManager.getSyncSetting().getupdateContactNum().get() + num;
        preferenceKeyManager.getSyncSetting().getupdateContactNum().set(updateContactCount);
    }
}
