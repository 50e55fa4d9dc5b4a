/*
 * Contract for the contact and group caches: clear both, read one item by id, or store one item by
 * id.
 */
package com.evlevio.pim.cache.manager;

import com.britero.cache.model.ContactCacheItem;
import com.britero.cache.model.GroupCacheItem;

public interface CacheStorageManager {
    void clearAllCaches();

    GroupCacheItem getGroupCacheItem(long rawGroupId);

    ContactCacheItem getContactCacheItem(long contactId);

    void putToGroupCaches(long groupId, GroupCacheItem groupCacheItem);

    void putToContactCaches(long contactId, ContactCacheItem contactCacheItem);
}
