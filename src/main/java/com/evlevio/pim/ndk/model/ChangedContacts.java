/*
 * Collects a batch of contact changes: ContactCache entries keyed by id, plus the ids updated or
 * removed in the local DB. Getters return the fields themselves, so a caller that edits a returned
 * set changes this object. Setters replace a collection outright.
 */
package com.evlevio.pim.ndk.model;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ChangedContacts {
    /**
     * Package-private and concurrent, unlike the two id sets, which are plain HashSets.
     */
    Map<Long, ContactCache> caches = new ConcurrentHashMap<Long, ContactCache>();

    // update local DB's contact id
    private Set<Long> updateIds = new HashSet<Long>();

    // removed local DB's contact id
    private Set<Long> removeIds = new HashSet<Long>();

    public void clear() {
        caches.clear();
        updateIds.clear();
        removeIds.clear();
    }

    /**
     * Only the two id sets count, so entries in caches alone leave this false.
     */
    public boolean isChanged() {
        return !updateIds.isEmpty() || !removeIds.isEmpty();
    }

    public Map<Long, ContactCache> getCaches() {
        return caches;
    }

    public void setCaches(Map<Long, ContactCache> caches) {
        this.caches = caches;
    }

    public Set<Long> getUpdateIds() {
        return updateIds;
    }

    public Set<Long> getRemoveIds() {
        return removeIds;
    }

    public void setUpdateIds(Set<Long> updateIds) {
        this.updateIds = updateIds;
    }

    public void setRemoveIds(Set<Long> removeIds) {
        this.removeIds = removeIds;
    }
}
