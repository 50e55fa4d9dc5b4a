/*
 * Keeps in-memory caches of address-book groups and raw contacts, keyed by their row ids, and
 * answers lookups and searches from them. Summaries such as name, sort keys, account and version
 * are read through syncAddressBookManager, and an entry is rebuilt only when its row version
 * changes. Phone numbers and photo ids come from a second pass over the contacts Data table, run
 * per item on demand or for every item in initalizeContactData. The initalize and fullInitalize
 * flags record how far those passes have run, and _lock makes the full second pass and the two
 * phone lookups wait for one another. Additions and removals of single contacts are reported to
 * cacheDataManager.
 */
package com.britero.cache.impl;

import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Groups;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.britero.cache.CacheDataManager;
import com.britero.cache.LocalCacheManager;
import com.britero.cache.model.ContactCacheItem;
import com.britero.cache.model.GroupCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.injection.Dependency;
import com.britero.foundation.pinyin.PinyinGenerator;
import com.britero.foundation.pinyin.PyCode;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Group;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.ContactUtils;
import com.britero.foundation.utils.DefinitionUtils;
import com.britero.foundation.utils.GlobSearchUtils;
import com.britero.foundation.utils.PySortFactory;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.manager.SyncFileManager;
import com.galdador.foundation.apache.lang.CharsUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;

import dalvavex.proto.ContactProto;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LocalCacheMangerImpl extends BaseManager implements LocalCacheManager {

    @Dependency
    private SyncAddressBookManager syncAddressBookManager;
    @Dependency
    private SyncFileManager syncFileManager;
    @Dependency
    private SyncContactQueryFactory syncContactQueryFactory;
    /**
     * Set to true only at the end of initalizeBase or by cacheIsUpdate. autoInitalize reads it to
     * decide whether a full reload is needed.
     */
    private boolean initalize;
    /**
     * True once phone and photo data have been loaded for every cached contact.
     * initalizeContactData skips its work while it is set.
     */
    private boolean fullInitalize;
    /**
     * Plain list; every registered listener gets onFinish after initalizeBase, and on each
     * autoInitalize call that finds the cache already built.
     */
    private List<Listener> listeners = new ArrayList<Listener>();
    /**
     * Concurrent maps, so the prune loops can remove entries while walking keySet(), and
     * initalizeCacheFile can read values() from a background thread.
     */
    private Map<Long, GroupCacheItem> groupCaches = new ConcurrentHashMap<Long, GroupCacheItem>();
    private Map<Long, ContactCacheItem> contactCaches = new ConcurrentHashMap<Long, ContactCacheItem>();
    /**
     * Shared by initalizeContactData, findItemByPhone and findItemBySubPhone. The lookups wait for
     * a full phone pass to finish, while other writers to the maps do not take it.
     */
    private Object _lock = new Object();

    @Dependency
    private CacheDataManager cacheDataManager;

    @Override
    public void registerListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void reinitalize() {
        // Only the flags are reset and the entries stay. The next initalizeBase therefore reuses
        // every entry whose version still matches.
        this.initalize = false;
        this.fullInitalize = false;

    }

    @Override
    public boolean isInitalize() {
        return this.initalize;
    }

    @Override
    public void clearCaches() {
        // Unlike clearAllCaches, this also resets both flags, so autoInitalize will run a full
        // reload afterwards.
        this.initalize = false;
        this.fullInitalize = false;
        this.groupCaches.clear();
        this.contactCaches.clear();
    }

    @Override
    public void updateContactCacheItem(ContactCacheItem contactCacheItem) {
        // Stored under the raw contact id, replacing any existing entry for that contact;
        // cacheDataManager is not told.
        contactCaches.put(contactCacheItem.getRawContactId(), contactCacheItem);
    }

    @Override
    public void removeContactCacheItem(Long id) {
        contactCaches.remove(id);
    }

    @Override
    public int getContactCacheSize() {
        return contactCaches.keySet().size();
    }

    @Override
    public void cacheIsUpdate() {
        // Marks both passes as done without loading anything, so initalizeContactData becomes a
        // no-op until the flags are reset.
        this.initalize = true;
        this.fullInitalize = true;
    }

    @Override
    public boolean isFullInitalize() {
        return this.fullInitalize;
    }

    @Override
    public void initalizeBase() {
        // The flags are cleared first and initalize is set again only after the listeners have
        // run, so a listener calling isInitalize during onFinish still sees false.
        this.initalize = false;
        this.fullInitalize = false;
        SyncStat t = new SyncStat();
        // Both calls pass null, which makes them full refreshes that also prune entries whose rows
        // no longer exist.
        initalizeGroupSummary(null);
        initalizeContactSummary(null);
        for (Listener l : this.listeners) {
            l.onFinish();
        }
        this.initalize = true;
        t.end("localCache initalizeBase");
    }

    @Override
    public void initalizeGroupSummary(final Long groupId) {
        final SyncStat t = new SyncStat();
        final Set<Long> handlerIds = new HashSet<Long>();
        Cursor cursor = syncAddressBookManager.findAllGroups(groupId);
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor c) {
                long id = CursorUtils.getLong(c, Groups._ID);
                int ver = CursorUtils.getInt(c, Groups.VERSION);
                GroupCacheItem find = groupCaches.get(id);
                // Rebuilt only when new or when the row version differs from the cached one. For
                // example, a cached version 3 against a row version 4 replaces the item, while 3
                // against 3 keeps it.
                if (find == null || find.getVersion() != ver) {
                    GroupCacheItem item = createGroupCacheItem(c);
                    groupCaches.put(item.getGroupId(), item);
                }
                // Ids are collected only in the full pass, because the prune step below needs the
                // complete set of live ids.
                if (groupId == null) {
                    handlerIds.add(id);
                }
            }
        });
        if (groupId == null) {
            // Any cached group whose id did not appear in this query is dropped. ConcurrentHashMap
            // lets the removal happen during the keySet walk.
            for (Long id : groupCaches.keySet()) {
                if (!handlerIds.contains(id)) {
                    groupCaches.remove(id);
                }
            }
        }
        t.end("localCache initalizeGroupSummary:"+groupId);
    }

    private GroupCacheItem createGroupCacheItem(Cursor c) {
        GroupCacheItem item = new GroupCacheItem();
        item.setGroupId(CursorUtils.getLong(c, Groups._ID));
        // The raw TITLE column goes through ContactUtils.getGroupNameTranslate before it is stored
        // as the display name.
        item.setName(ContactUtils.getGroupNameTranslate(CursorUtils.getString(c, Groups.TITLE)));
        item.setNotes(CursorUtils.getString(c, Groups.NOTES));
        item.setCountOfMembers(CursorUtils.getInt(c, Groups.SUMMARY_COUNT));
        item.setVersion(CursorUtils.getInt(c, Groups.VERSION));
        // The server-side id and server version are read from the SYNC4 and SYNC3 columns of the
        // group row.
        item.setId(CursorUtils.getString(c, Groups.SYNC4));
        item.setServerVersion(CursorUtils.getInt(c, Groups.SYNC3));
        item.setAccountType(CursorUtils.getStringAllowNullReturn(c, Groups.ACCOUNT_TYPE));
        item.setAccountName(CursorUtils.getStringAllowNullReturn(c, Groups.ACCOUNT_NAME));
        return item;
    }


    /**
     * Same version-compare-and-prune scheme as initalizeGroupSummary, applied to raw contacts.
     * Items created here carry no phone numbers or photo yet; those come from initalizeOther.
     */
    private void initalizeContactSummary(final Long rawContactId) {
        final SyncStat t = new SyncStat();
        final Set<Long> handlerIds = new HashSet<Long>();
        Cursor cursor = syncAddressBookManager.findAllContacts(rawContactId);
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor c) {
                long id = CursorUtils.getLong(c, ContactsContract.RawContacts._ID);
                int ver = CursorUtils.getInt(c, ContactsContract.RawContacts.VERSION);
                ContactCacheItem find = contactCaches.get(id);
                if (find == null || find.getVersion() != ver) {
                    ContactCacheItem item = createContactSyncItem(c);
                    contactCaches.put(item.getRawContactId(), item);

                }
                if (rawContactId == null) {
                    handlerIds.add(id);
                }
            }
        });
        if (rawContactId == null) {
            // Only on a full pass (null id) are cached contacts that the query did not return
            // removed.
            for (Long id : contactCaches.keySet()) {
                if (!handlerIds.contains(id)) {
                    contactCaches.remove(id);
                }
            }
        }
        t.end("localCache initalizeContactSummary:"+rawContactId);
    }

    /**
     * Builds the summary from the cursor's current row; the caller must already have moved to a
     * row. A null or empty cursor yields null, which updateContactCache treats as a deleted
     * contact.
     */
    private ContactCacheItem createContactSyncItem(Cursor c) {
        if (c == null || c.getCount() <= 0) return null;
        ContactCacheItem item = new ContactCacheItem();
        item.setRawContactId(CursorUtils.getLong(c, ContactsContract.RawContacts._ID));
        item.setVersion(CursorUtils.getInt(c, ContactsContract.RawContacts.VERSION));
        item.setContactId(CursorUtils.getLong(c, ContactsContract.RawContacts.CONTACT_ID));
        item.setDisplayName(CursorUtils.getString(c, syncContactQueryFactory.getDisplayName()));
        item.setAccountName(CursorUtils.getStringAllowNullReturn(c, ContactsContract.RawContacts.ACCOUNT_NAME));
        item.setAccountType(CursorUtils.getStringAllowNullReturn(c, ContactsContract.RawContacts.ACCOUNT_TYPE));
        syncContactQueryFactory.getAccount();
        // When the query factory reports a sort-key column it is used directly; otherwise a key is
        // generated from the display name with PinyinGenerator.
        if (syncContactQueryFactory.supportSortKey()) {
            item.setSortKey(CursorUtils.getString(c, syncContactQueryFactory.getSortKey()));
        } else {
            item.setSortKey(PinyinGenerator.generate(item.getDisplayName()));
        }
        // The key is upper-cased so searches can compare in upper case, and a blank key becomes an
        // empty string.
        item.setSortKey(StringUtils.isNotBlank(item.getSortKey()) ? item.getSortKey().toUpperCase() : "");
        parserDisplayNamePinyins(item);
        return item;
    }

    /**
     * Adds extra sort keys for Chinese characters that have several readings, so a search can
     * match any reading. Nothing is added when either the name or the sort key is blank.
     */
    private void parserDisplayNamePinyins(ContactCacheItem cacheItem) {
        if (StringUtils.isBlank(cacheItem.getDisplayName()) || StringUtils.isBlank(cacheItem.getSortKey())) {
            return;
        }
        // The base key goes in first, because makeAllSortKeys derives every variant from the keys
        // already present.
        cacheItem.pushToSortKeys(cacheItem.getSortKey());
        char[] displayNameChars = cacheItem.getDisplayName().toCharArray();
        for (char displayNameChar : displayNameChars) {
            String character = String.valueOf(displayNameChar);
            if (CharsUtils.isChinese(character)) {
                // Only characters that have an entry in PyCode.polyCodes produce variants. Each
                // space-separated reading in that entry is tried in turn.
                String pinyin = PyCode.polyCodes.get(character);
                if (StringUtils.isNotBlank(pinyin)) {
                    String[] pinyins = StringUtils.split(pinyin);
                    for (String pinyinOption : pinyins) {
                        makeAllSortKeys(cacheItem, pinyinOption, character);
                    }
                }
            }
        }
    }

    /**
     * For each existing key, the token that precedes this character is swapped for pinyinOption.
     * Because later characters work on the keys added for earlier ones, the variants multiply
     * across characters: two characters with two readings each can give four combinations.
     */
    private void makeAllSortKeys(ContactCacheItem cacheItem, String pinyinOption, String character) {
        // New keys are gathered in a separate set and pushed only after the loop, so the key
        // collection is not changed while it is being iterated.
        Set<String> sortKeys = new HashSet<String>();
        for (String sortKey : cacheItem.getSortKeys()) {
            String[] parts = StringUtils.split(sortKey);
            int pinyinIndex = getPinyinIndex(parts, character);
            // Keys where the character is missing, or sits first with no token before it, are
            // skipped.
            if (pinyinIndex < 0) {
                continue;
            }
            parts[pinyinIndex] = pinyinOption;
            sortKey = makeSortKey(parts);
            sortKeys.add(sortKey);
        }
        for (String key : sortKeys) {
            cacheItem.pushToSortKeys(key);
        }
    }

    // The pinyin part sits right before its character in the sort key.
    private int getPinyinIndex(String[] parts, String character) {
        // Only the first occurrence is found. A character that appears twice in a name has only
        // its first reading replaced. With parts [A, X, B, Y] and character Y, the method returns
        // 2.
        for (int i = 0; i < parts.length; i++) {
            if (StringUtils.equals(parts[i], character)) {
                return i - 1;
            }
        }
        return -1;
    }

    /**
     * Joins the parts with single spaces, the inverse of the split in makeAllSortKeys. For
     * example, [A, X, B, Y] becomes "A X B Y".
     */
    private String makeSortKey(String[] parts) {
        StringBuilder sortKeyBuilder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i != 0) {
                sortKeyBuilder.append(" ");
            }
            sortKeyBuilder.append(parts[i]);
        }
        return sortKeyBuilder.toString();
    }

    @Override
    public void autoInitalize() {
        SyncStat t = new SyncStat();
        // Either branch notifies the listeners once: initalizeBase does it itself, and the else
        // branch does it when the cache is already built.
        if (!this.initalize) {
            initalizeBase();
        } else {
            for (Listener l : this.listeners) {
                l.onFinish();
            }
        }
        t.end("sync# localCache autoInitalize");
    }

    @Override
    public void initalizeCacheFile() {
        // Runs off the calling thread. It sends cacheDataManager the current set of raw contact
        // ids, as strings, paired with their versions, so that manager can update its files.
        new AsyncTask(){
            @Override
            protected Object doInBackground(Object... params) {
                Set<IdAndVersion> idAndVersions = new HashSet<IdAndVersion>();
                for (ContactCacheItem contactSyncItem : contactCaches.values()) {
                    idAndVersions.add(new IdAndVersion(String.valueOf(contactSyncItem.getRawContactId()),contactSyncItem.getVersion()));
                }
                cacheDataManager.updateCacheFiles(idAndVersions);
                return null;
            }
        }.execute();
    }

    @Override
    public void initalizeContactData() {
        // The lock keeps findItemByPhone and findItemBySubPhone from scanning phone lists while
        // this pass is clearing and refilling them.
        synchronized (_lock) {
            if (!fullInitalize) {
                SyncStat t = new SyncStat();
                for (Iterator<Map.Entry<Long, ContactCacheItem>> iterator = contactCaches.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry<Long, ContactCacheItem> next = iterator.next();
                    // Each entry is populated with its own item, so initalizeOther_Old clears that
                    // item's phone list before refilling it.
                    initalizeOther(next.getKey(), next.getValue());
                }
                t.end("initalizeContactData");
                fullInitalize = true;
            }
        }
    }

    /**
     * Every second-pass load goes through here, and it delegates to initalizeOther_Old.
     */
    private void initalizeOther(Long rawContactId, ContactCacheItem item) {
        initalizeOther_Old(rawContactId, item);
    }

    private void initalizeOther_New(Long rawContactId, ContactCacheItem item) {
        if (rawContactId == null || item == null) return;
        Cursor c = this.contentResolver.query(ContactsContract.Contacts.CONTENT_FILTER_URI, null, ContactsContract.Contacts._ID + " = " + item.getContactId(), null, null);
        CursorTemplate.each(c, new Closure<Cursor>() {
            @Override
            public void execute(Cursor c) {

            }
        });
    }

    /**
     * Loads phone and photo Data rows. When rawContactId is given, the query is restricted to that
     * raw contact through a bound selection argument, while a null id reads the rows of all
     * contacts.
     */
    private void initalizeOther_Old(Long rawContactId, final ContactCacheItem item) {
        final DefinitionUtils definitionUtils = new DefinitionUtils();
        // Clearing first means a repeated load replaces the numbers instead of appending
        // duplicates. When item is null, no list is cleared and rows are added to whichever cached
        // items they match.
        if (item != null) {
            item.getPhoneNumbers().clear();
        }
        String where = String.format("(%s = '%s' OR %s = '%s')", ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        String[] selectionArgs = null;
        if (rawContactId != null) {
            where += " AND " + ContactsContract.Data.RAW_CONTACT_ID + "=?";
            selectionArgs = new String[]{String.valueOf(rawContactId)};
        }
        Cursor c = this.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL, ContactsContract.Contacts.PHOTO_ID, ContactsContract.Data.MIMETYPE},
                where,
                selectionArgs,
                null);
        CursorTemplate.each(c, new Closure<Cursor>() {
            @Override
            public void execute(Cursor c) {
                long rawContactId = CursorUtils.getLong(c, ContactsContract.Data.RAW_CONTACT_ID);
                ContactCacheItem currentItem = item;
                // With no item passed in, each row is routed to the cached item that has the row's
                // raw contact id. Rows for contacts that are not cached are ignored.
                if (item == null) {
                    currentItem = contactCaches.get(rawContactId);
                }
                if (currentItem != null){
                    String mimeType = CursorUtils.getString(c, ContactsContract.Data.MIMETYPE);
                    if (StringUtils.equals(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE, mimeType)) {
                        currentItem.setPhotoId(CursorUtils.getLong(c, "photo_id"));
                    } else if (StringUtils.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, mimeType)) {
                        String label = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Phone.LABEL);
                        String number = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Phone.NUMBER);
                        // A row with this exact label marks the contact as having a VPN phone; the
                        // number is still added as an ordinary phone number.
                        if (StringUtils.equals(label, "好友圈电话")) {
                            currentItem.setVpnPhone(true);
                        }
                        currentItem.getPhoneNumbers().add(number);
                        // The TYPE column is checked for null before reading it as an int. Every
                        // row that passes checkPreferPhone overwrites the prefer number, so the
                        // last qualifying row wins.
                        if (CursorUtils.getString(c,ContactsContract.CommonDataKinds.Phone.TYPE) != null
                                && definitionUtils.checkPreferPhone(CursorUtils.getInt(c,ContactsContract.CommonDataKinds.Phone.TYPE))){
                            currentItem.setPreferPhoneNumber(number);
                        }
                    } else if (StringUtils.equals("vnd.android.cursor.item/vnd.contact.sync.server_id", mimeType)) {
                        currentItem.setId(CursorUtils.getString(c, ContactsContract.Data.DATA1));
                        currentItem.setServerVersion(CursorUtils.getInt(c, ContactsContract.Data.DATA2));
                        currentItem.setPortraitVersion(CursorUtils.getInt(c,ContactsContract.Data.DATA3));
                    }
                    // The item is flagged as populated and put back into the map after each row.
                    // An item passed in is therefore stored even if its entry had been removed in
                    // the meantime.
                    currentItem.setPopulateFinish(true);
                    contactCaches.put(rawContactId, currentItem);
                }
            }
        });
    }

    @Override
    public void updateGroupCaches(Long groupId) {
        initalizeGroupSummary(groupId);
    }

    @Override
    public void updateContactCaches(Long rawContactId) {
        // A null id first runs a full summary refresh, which also prunes, and then reloads each
        // remaining contact one by one. Each of those reloads reports a create or modify to
        // cacheDataManager.
        if (rawContactId == null) {
            initalizeContactSummary(null);
            for (Long id : contactCaches.keySet()) {
                updateContactCache(id);
            }
        } else {
            updateContactCache(rawContactId);
        }
    }

    @Override
    public GroupCacheItem getGroupCacheItem(Long id) {
        GroupCacheItem item = groupCaches.get(id);
        // On a miss the single group is loaded, and the map is read again so the new entry is
        // returned, or null if the group does not exist.
        if (item == null) {
            initalizeGroupSummary(id);
        }
        return groupCaches.get(id);
    }

    @Override
    public GroupCacheItem getGroupCacheItem(Long id, int version) {
        GroupCacheItem item = getGroupCacheItem(id);
        if (item == null) return null;
        // A version mismatch forces that one group to be re-read, and the fresh entry is returned.
        if (version != item.getVersion()) {
            initalizeGroupSummary(id);
            item = groupCaches.get(id);
        }
        return item;
    }

    @Override
    public ContactCacheItem onlyGetContactCacheItem(Long rawContactId) {
        // Returns the cached entry without touching the provider, unlike getContactCacheItem.
        return contactCaches.get(rawContactId);
    }

    @Override
    public ContactCacheItem getContactCacheItem(Long rawContactId) {
        return getContactCacheItem(rawContactId, false);
    }

    @Override
    public ContactCacheItem getContactCacheItem(Long rawContactId, boolean populateAll) {
        // On a miss the summary is loaded, but item stays null, so the second pass is skipped. The
        // returned entry then has no phone numbers yet.
        ContactCacheItem item = contactCaches.get(rawContactId);
        if (item == null) {
            initalizeContactSummary(rawContactId);
        }
        // An existing item is populated when it has never been populated, or on every call when
        // populateAll is true.
        if(item != null && (!item.isPopulateFinish() || populateAll)){
            initalizeOther(rawContactId, item);
        }
        return contactCaches.get(rawContactId);
    }

    @Override
    public ContactCacheItem getContactCacheItem(Long rawContactId, int version) {
        ContactCacheItem item = getContactCacheItem(rawContactId);
        if (item == null) return null;
        // On a version mismatch the summary is rebuilt, and the second pass is then forced through
        // populateAll so the numbers match the new version.
        if (version != item.getVersion()) {
            initalizeContactSummary(rawContactId);
            item = getContactCacheItem(rawContactId, true);
        }
        return item;
    }

    @Override
    public Set<Long> findContactIdsByGroupId(Long groupId) {
        Set<Long> items = new HashSet<Long>();
        // Linear scan over all contacts; the result holds raw contact ids, not contact ids.
        for (ContactCacheItem item : contactCaches.values()) {
            if (item.getGroupIds().contains(groupId)) {
                items.add(item.getRawContactId());
            }
        }
        return items;
    }

    @Override
    public void removeGroupCache(Long groupId) {
        groupCaches.remove(groupId);
    }

    @Override
    public void removeContactCache(Long rawContactId) {
        // Unlike removeContactCacheItem, this also tells cacheDataManager that the contact is
        // gone.
        contactCaches.remove(rawContactId);
        cacheDataManager.removeContact(rawContactId);
    }

    /**
     * Reloads one contact from the provider and reconciles both the map and cacheDataManager. An
     * empty query result counts as a deletion.
     */
    private void updateContactCache(Long rawContactId) {
        Cursor cursor = syncAddressBookManager.findAllContacts(rawContactId);
        // createContactSyncItem reads the current row, so the cursor must be on the first row
        // before it is called.
        cursor.moveToFirst();
        ContactCacheItem item = createContactSyncItem(cursor);
        cursor.close();
        // Called before the null check, so the item passed to initalizeOther can be null.
        initalizeOther(rawContactId, item);
        // A contact that no longer exists but is still cached is removed from the map and from
        // cacheDataManager. If it was never cached, nothing happens.
        if (item == null && contactCaches.containsKey(rawContactId)) {
            contactCaches.remove(rawContactId);
            cacheDataManager.removeContact(rawContactId);
        } else if (item != null) {
            cacheDataManager.createOrModifyContact(rawContactId);
            contactCaches.put(rawContactId, item);
        }
    }

    @Override
    public void updateContactCacheByPimContactProto(PimContactProto.PimContact pimContactProto) {
        // The server id is parsed as a Long and used as the raw contact id key. A non-numeric id
        // makes Long.valueOf throw NumberFormatException.
        final ContactCacheItem item = getContactCacheItem(Long.valueOf(pimContactProto.getPlatformContact().getServerId()));
        if (item != null) {
            item.getPhoneNumbers().clear();
            ContactProto.Contact contact = pimContactProto.getPlatformContact();
            // Numbers are offered in a fixed order, mobile first and then work mobile, telephone
            // and the others, so the first non-blank one becomes the preferred number. For
            // example, a blank mobile and a non-blank work mobile make the work mobile preferred.
            PreferNumberTemplate preferNumberTemplate = new PreferNumberTemplate();
            preferNumberTemplate.add(contact.getMobilePhone().getPhoneValue(), new Closure<String>() {
                @Override
                public void execute(String phoneNumber) {
                    item.addPhoneNumber(phoneNumber);
                }
            });
            preferNumberTemplate.add(contact.getWorkMobilePhone().getPhoneValue(), new Closure<String>() {
                @Override
                public void execute(String phoneNumber) {
                    item.addPhoneNumber(phoneNumber);
                }
            });
            preferNumberTemplate.add(contact.getTelephone().getPhoneValue(), new Closure<String>() {
                @Override
                public void execute(String phoneNumber) {
                    item.addPhoneNumber(phoneNumber);
                }
            });
            preferNumberTemplate.add(contact.getWorkTelephone().getPhoneValue(),new Closure<String>() {
                @Override
                public void execute(String phoneNumber) {
                    item.addPhoneNumber(phoneNumber);
                }
            });
            preferNumberTemplate.add(contact.getHomeTelephone().getPhoneValue(),new Closure<String>() {
                @Override
                public void execute(String phoneNumber) {
                    item.addPhoneNumber(phoneNumber);
                }
            });
            preferNumberTemplate.add(contact.getFax().getPhoneValue(),new Closure<String>() {
                @Override
                public void execute(String phoneNumber) {
                    item.addPhoneNumber(phoneNumber);
                }
            });
            preferNumberTemplate.add(contact.getHomeFax().getPhoneValue(),new Closure<String>() {
                @Override
                public void execute(String phoneNumber) {
                    item.addPhoneNumber(phoneNumber);
                }
            });
            preferNumberTemplate.add(contact.getEPhone().getPhoneValue(),new Closure<String>() {
                @Override
                public void execute(String phoneNumber) {
                    item.addPhoneNumber(phoneNumber);
                }
            });
            item.setPreferPhoneNumber(preferNumberTemplate.getPreferNumber());
            item.setPhotoId(pimContactProto.getPhotoId());

            // The VPN flag is set from whether the proto's VPN phone value is non-blank, and that
            // number is not added to the phone list.
            item.setVpnPhone(StringUtils.isNotBlank(contact.getVpn().getPhoneValue()));
            item.setPopulateFinish(true);
        }
    }

    /**
     * Keeps the first non-blank number it is given, while every number, blank or not, is still
     * passed to the closure.
     */
    private class PreferNumberTemplate {
        private String preferNumber;

        public void add(String nubmer,Closure<String> closure){
            // Checked on every call, so a blank number taken earlier is replaced by the next
            // non-blank one.
            if (StringUtils.isBlank(this.preferNumber)) {
                this.preferNumber = nubmer;
            }
            closure.execute(nubmer);
        }

        private String getPreferNumber() {
            return preferNumber;
        }
    }

    @Override
    public Group getGroup(Long groupId) {
        return null;
    }

    @Override
    public Contact getContact(Long rawContactId) {
        return null;
    }

    @Override
    public void writeContacts() {

    }

    @Override
    public void readContacts() {

    }

    @Override
    public Map<Long, GroupCacheItem> getGroupCaches() {
        // Returns the live map itself, so callers' changes affect the cache directly.
        return groupCaches;
    }

    @Override
    public Map<Long, ContactCacheItem> getContactCaches() {
        return contactCaches;
    }

    @Override
    public Map<Long, ContactCacheItem> getSyncContactCaches() {
        // Keeps contacts whose account is not one of the SIM accounts. A contact that does match a
        // SIM account is kept only when its account name and type are both empty.
        Map<Long, ContactCacheItem> syncContactCaches = new HashMap<Long, ContactCacheItem>();
        List<Device.Account> simAccounts = Device.getCurrent().getAccountAccessor().getReader().getSimAccounts();
        for (ContactCacheItem item : contactCaches.values()) {
            if (!simAccounts.contains(new Device.Account(item.getAccountName(), item.getAccountType()))) {
                syncContactCaches.put(item.getRawContactId(), item);
            } else {
                if (StringUtils.isEmpty(item.getAccountName()) && StringUtils.isEmpty(item.getAccountType())) {
                    syncContactCaches.put(item.getRawContactId(), item);
                }
            }
        }
        return syncContactCaches;
    }

    /**
     * The span covers the characters from start up to end, not including end. Start 3 and end 6
     * colour characters 3, 4 and 5 with a fixed colour.
     */
    public SpannableStringBuilder highlight(String text,int start,int end) {
        SpannableStringBuilder highlighted = new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0f87ff"));
        highlighted.setSpan(span, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlighted;
    }

    @Override
    public List<ContactCacheItem> findMatchedItems(String glob) {
        List<ContactCacheItem> cacheItems = new ArrayList<ContactCacheItem>();
        int start;
        SpannableStringBuilder spannable;
        // Only the first character of each space-separated token is used. An empty result matches
        // at index 0 of every non-blank phone, because indexOf("") returns 0.
        String searchNumber = extractNumbers(glob);
        ContactCacheItem contactCacheItem;
        for (ContactCacheItem cacheItem : contactCaches.values()) {
            // Spans left over from an earlier search are cleared on every item before it is
            // tested.
            cacheItem.setDisplayNameSpannable(null);
            boolean fit = false;
            for (String phone : cacheItem.getPhoneNumbers()) {
                if (StringUtils.isNotBlank(phone)) {
                    start = phone.indexOf(searchNumber);
                    if (start > -1) {
                        // Each matching phone yields a fresh copy that holds only that phone, so
                        // one contact can appear several times and the cached item is left
                        // untouched.
                        contactCacheItem = new ContactCacheItem();
                        contactCacheItem.setDisplayName(cacheItem.getDisplayName());
                        contactCacheItem.setDisplayNameSpannable(highlight(phone,start,searchNumber.length() + start));
                        contactCacheItem.setContactId(cacheItem.getContactId());
                        contactCacheItem.setPhotoId(-100L);
                        contactCacheItem.setRawContactId(cacheItem.getRawContactId());
                        contactCacheItem.getPhoneNumbers().add(phone);
                        cacheItems.add(contactCacheItem);
                        fit = true;
                    }
                }
            }
            // The sort-key match is tried only when no phone matched. It highlights the cached
            // item itself and adds it to the results.
            if (!fit) {
                spannable = GlobSearchUtils.matchAndHighlight(cacheItem.getSortKey().toUpperCase(), glob);
                if (spannable != null) {
                    cacheItem.setDisplayNameSpannable(spannable);
                    cacheItems.add(cacheItem);
                }
            }
        }
        return cacheItems;
    }

    private String extractNumbers(String glob) {
        StringBuilder sb = new StringBuilder();
        // For example, "12 34  5" gives "135"; the empty tokens produced by the double space are
        // skipped.
        for (String s : glob.split(" ")) {
            if (s.length() > 0) {
                sb.append(s.charAt(0));
            }
        }
        return sb.toString();
    }

    @Override
    public ContactCacheItem findItemByPhone(String number) {
        synchronized (_lock) {
            ContactCacheItem target = null;
            try {
                final String PRE = "+86";
                // The loop never breaks, so when several contacts match, the last one scanned is
                // returned.
                for (ContactCacheItem cacheItem : contactCaches.values()) {
                    for (String phone : cacheItem.getPhoneNumbers()) {
                        if (StringUtils.equals(phone, number)) {
                            target = cacheItem;
                        } else if (number.length() >= 11 && StringUtils.equals(phone, PRE + number)) {
                            target = cacheItem;
                        } else if (number.length() >= 11 && StringUtils.endsWith(PRE + phone, number)) {
                            target = cacheItem;
                        }
                    }
                }
            } catch (ConcurrentModificationException e) {
                target = null;
                e.printStackTrace();
            }
            return target;
        }
    }

    @Override
    public ContactCacheItem findItemBySubPhone(String number) {
        ContactCacheItem target = null;
        synchronized (_lock) {
            try {
                for (ContactCacheItem cacheItem : contactCaches.values()) {
                    if (cacheItem == null || cacheItem.getPhoneNumbers() == null) continue;
                    for (int i = 0; i < cacheItem.getPhoneNumbers().size(); i++) {
                        if (cacheItem.getPhoneNumbers().get(i) == null) continue;
                        // Unlike findItemByPhone, the first contact that matches is returned at
                        // once.
                        if (cacheItem.getPhoneNumbers().get(i).equals(number)) {
                            return cacheItem;
                        } else if (number.length() >= 11 && cacheItem.getPhoneNumbers().get(i).endsWith(number.substring(number.length() - 11, number.length()))) {
                            return cacheItem;
                        }
                    }
                }
            } catch (ConcurrentModificationException e) {
                target = null;
                e.printStackTrace();
            }
            return target;
        }
    }

    @Override
    public boolean mergeContact(String name, String phone) {
        boolean result = false;
        // An empty name falls back to the phone, so a contact whose display name equals the phone
        // string can match.
        if (StringUtils.isEmpty(name)) {
            name = phone;
        }
        for (ContactCacheItem item : contactCaches.values()) {
            if(!item.isPopulateFinish()){
                // Unpopulated items are loaded first, so the contains check below sees the
                // contact's real phone list.
                initalizeOther(item.getRawContactId(), item);
            }
            // Only the first local-account contact with exactly this display name is merged. The
            // phone is written to the provider and to the cache only if it is missing, and true is
            // returned either way.
            if (item.isLocalAccount() && item != null && StringUtils.equals(name, item.getDisplayName())) {
                if (!item.getPhoneNumbers().contains(phone)) {
                    syncAddressBookManager.addContactPhone(item.getRawContactId(), phone);
                    item.addPhoneNumber(phone);
                }
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public List<Long> findMatchedIds(String search, List<Long> ids) {

        // A null list means every cached contact. getContactCacheItem may load a missing id from
        // the provider, and the flag list also skips duplicate ids.
        ids = (ids == null ? new ArrayList<Long>(contactCaches.keySet()) : ids);
        List<Long> flag = new ArrayList<Long>();
        int start;
        for (Long id : ids) {
            if (flag.contains(id)) {
                continue;
            }
            ContactCacheItem item = getContactCacheItem(id);
            if (item != null) {
                item.setDisplayNameSpannable(null);
                if (StringUtils.isEmpty(item.getDisplayName())) {
                    continue;
                }
                // Tests are tried in order: a case-insensitive name substring, then a plain
                // substring of the preferred phone, then a pinyin sort-key match. The first hit
                // adds the id, and later tests are skipped.
                start = StringUtils.indexOf(item.getDisplayName().toUpperCase(), search.toUpperCase());
                if (start > -1) {
                    flag.add(id);
                    item.setDisplayNameSpannable(highlight(item.getDisplayName(), start, search.length() + start));
                    continue;
                }

                // A phone match adds the id but sets no highlight span.
                if (StringUtils.indexOf(item.getPreferPhoneNumber(), search) > -1) {
                    flag.add(id);
                    continue;
                }

                SpannableStringBuilder sb = PySortFactory.matchAndHighlight(item.getSortKey(), search.toUpperCase());
                if (sb != null) {
                    item.setDisplayNameSpannable(sb);
                    flag.add(id);
                }
            }
        }
        return flag;
    }

    /**
     * True when any phone number contains the search string as a substring.
     */
    private boolean isHighLightPhone(ContactCacheItem item, String search) {
        for (String phone : item.getPhoneNumbers()) {
            if (StringUtils.indexOf(phone, search) > -1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Map.Entry<Long, GroupCacheItem> getGroupCacheItemEntryById(String clientId) {
        Iterator<Map.Entry<Long, GroupCacheItem>> iterator = groupCaches.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, GroupCacheItem> entry = iterator.next();
            if (entry.getValue() != null) {
                // The group id is compared in its decimal string form, so a group id of 42 matches
                // a clientId of "42".
                if (StringUtils.equals("" + entry.getValue().getGroupId(), clientId)) {
                    return entry;
                }
            }
        }
        return null;
    }

    @Override
    public void clearAllCaches() {
        // Empties both maps but leaves the initalize flags as they are, unlike clearCaches.
        groupCaches.clear();
        contactCaches.clear();
    }
}
