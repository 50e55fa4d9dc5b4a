/*
 * Collects search results as a list of contact ids and a list of ContactCache objects, each kept
 * in insertion order.
 */
package com.evlevio.pim.ndk.model;

import java.util.ArrayList;
import java.util.List;

public class ContactCacheContainer {
    private List<Long> ids = new ArrayList<Long>();
    private List<ContactCache> caches = new ArrayList<ContactCache>();

    public void putToIds(Long id) {
        this.ids.add(id);
    }

    public void putToCaches(ContactCache contactCache) {
        this.caches.add(contactCache);
    }

    /**
     * Returns a copy, unlike getCaches, so edits to it leave the container unchanged.
     */
    public List<Long> getIds() {
        List<Long> idsCopy = new ArrayList<Long>();
        idsCopy.addAll(ids);
        return idsCopy;
    }

    public List<ContactCache> getCaches() {
        return caches;
    }
}
