package com.britero.foundation.share.cache.model;

import com.britero.foundation.share.contact.model.SyncItem;

import java.io.Serializable;

/**
 * Cached view of one group. Entries in CacheStorage are keyed by group id.
 */
public class GroupCacheItem extends SyncItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private int version;
    private int mappingVersion;
    private int countOfMembers;
    private String notes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getMappingVersion() {
        return mappingVersion;
    }

    public void setMappingVersion(int mappingVersion) {
        this.mappingVersion = mappingVersion;
    }

    public int getCountOfMembers() {
        return countOfMembers;
    }

    public void setCountOfMembers(int countOfMembers) {
        this.countOfMembers = countOfMembers;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
