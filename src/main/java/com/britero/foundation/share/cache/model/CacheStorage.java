/*
 * Keeps two in-memory lookup tables, one of GroupCacheItem keyed by group id and one of
 * ContactCacheItem keyed by raw contact id. Callers fill them with the put methods, read single
 * items or whole maps, and empty both with clearAllCaches.
 */
package com.britero.foundation.share.cache.model;

import java.util.HashMap;
import java.util.Map;

public class CacheStorage {
    /**
     * Putting an id that is already present replaces the earlier item, and getting an absent id
     * returns null.
     */
    private Map<Long, GroupCacheItem> groupCaches = new HashMap<>();
    private Map<Long, ContactCacheItem> contactCaches = new HashMap<>();


    public void clearAllCaches() {
        groupCaches.clear();
        contactCaches.clear();
    }

    public GroupCacheItem getGroupCacheItem(long groupId) {
        return groupCaches.get(groupId);
    }

    public ContactCacheItem getContactCacheItem(long rawContactId) {
        return contactCaches.get(rawContactId);
    }

    public void putToGroupCaches(long groupId, GroupCacheItem groupCacheItem) {
        groupCaches.put(groupId, groupCacheItem);
    }

    public void putToContactCaches(long rawContactId, ContactCacheItem contactCacheItem) {
        contactCaches.put(rawContactId, contactCacheItem);
    }

    /**
     * Returns the field itself, so changes a caller makes to this map change the storage.
     */
    public Map<Long, GroupCacheItem> getGroupCaches() {
        return groupCaches;
    }

    public Map<Long, ContactCacheItem> getContactCaches() {
        return contactCaches;
    }
}
