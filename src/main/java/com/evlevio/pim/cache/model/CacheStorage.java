package com.evlevio.pim.cache.model;

import com.britero.cache.model.ContactCacheItem;
import com.britero.cache.model.GroupCacheItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds two in-memory maps, contact items and group items, each keyed by a boxed Long id. Puts
 * overwrite, gets return null on a miss, and removes of an absent id do nothing. The two getters
 * return the live maps, so caller changes go straight into this storage.
 */
public class CacheStorage {
    private Map<Long, GroupCacheItem> groupCaches;

    private Map<Long, ContactCacheItem> contactCaches;

    public CacheStorage() {
        // Both maps are created here and never reassigned, so they are non-null for the object's
        // life.
        groupCaches = new HashMap<Long, GroupCacheItem>();
        contactCaches = new HashMap<Long, ContactCacheItem>();
    }

    public void clearAllCaches() {
        groupCaches.clear();
        contactCaches.clear();
    }

    public GroupCacheItem getGroupCacheItem(long groupId) {
        // The long argument autoboxes to Long, so it matches keys stored through putToGroupCaches.
        // Example: put(5, item) then get(5) returns that item.
        return groupCaches.get(groupId);
    }

    public ContactCacheItem getContactCacheItem(long contactId) {
        return contactCaches.get(contactId);
    }

    public void putToGroupCaches(long groupId, GroupCacheItem groupCacheItem) {
        groupCaches.put(groupId, groupCacheItem);
    }

    public void putToContactCaches(long contactId, ContactCacheItem contactCacheItem) {
        contactCaches.put(contactId, contactCacheItem);
    }

    public Map<Long, GroupCacheItem> getGroupCaches() {
        // Returns the field itself, not a copy.
        return groupCaches;
    }

    public Map<Long, ContactCacheItem> getContactCaches() {
        return contactCaches;
    }

    public void deleteContactCachById(Long contactId) {
        if (contactCaches != null) {
            // Removing an id that is not present leaves the map unchanged.
            contactCaches.remove(contactId);
        }
    }

    public void deletGroupCachById(Long groupId) {
        if (groupCaches != null) {
            groupCaches.remove(groupId);
        }
    }
}
