/*
 * Implements CacheStorageManager by forwarding each call unchanged to a CacheStorage. Lookups and
 * writes therefore follow CacheStorage's map rules.
 */
package com.evlevio.pim.cache.manager.impl;

import com.evlevio.pim.cache.manager.CacheStorageManager;
import com.evlevio.pim.cache.model.CacheStorage;
import com.britero.cache.model.ContactCacheItem;
import com.britero.cache.model.GroupCacheItem;

/**
 * Delegates every call to its own cacheStorage, made with the manager.
 */
public class CacheStorageManagerImpl implements CacheStorageManager {

    /**
     * Each manager instance gets a separate storage, so two managers never see each other's cached
     * items.
     */
    private CacheStorage cacheStorage = new CacheStorage();

    public void clearAllCaches() {
        cacheStorage.clearAllCaches();
    }

    public GroupCacheItem getGroupCacheItem(long groupId) {
        // Returns null when no group item is stored under groupId.
        return cacheStorage.getGroupCacheItem(groupId);
    }

    public ContactCacheItem getContactCacheItem(long contactId) {
        return cacheStorage.getContactCacheItem(contactId);
    }

    public void putToGroupCaches(long groupId, GroupCacheItem groupCacheItem) {
        // Replaces any item already stored under the same id.
        cacheStorage.putToGroupCaches(groupId, groupCacheItem);
    }

    public void putToContactCaches(long contactId, ContactCacheItem contactCacheItem) {
        cacheStorage.putToContactCaches(contactId, contactCacheItem);
    }

}
