/*
 * Holds per-sync scratch state for contact and group mapping: sets of mapping infos, sets of
 * integer ids marked for update or delete, and string-to-string client mappings, each kept
 * separately for groups and contacts. The getters hand out the live collections, so callers fill
 * and read them in place. initialize() empties all eight before the session is reused.
 */
package com.britero.synclib.proto.executer.model;

import dalvavex.proto.message.SyncUploadContactProto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MappingSession {

    /**
     * These are hash sets, so a mapping info equal to one already present is dropped and each
     * distinct mapping is recorded once.
     */
    private Set<SyncUploadContactProto.SyncMappingInfo> groupMappings = new HashSet<SyncUploadContactProto.SyncMappingInfo>();
    private Set<SyncUploadContactProto.SyncMappingInfo> contactMappings = new HashSet<SyncUploadContactProto.SyncMappingInfo>();

    private Set<Integer> updateGroup = new HashSet<Integer>();
    private Set<Integer> updateContact = new HashSet<Integer>();

    private Set<Integer> deleteGroup = new HashSet<Integer>();
    private Set<Integer> deleteContact = new HashSet<Integer>();

    private Map<String, String> clientGroupMapping = new HashMap<String, String>();
    private Map<String, String> clientContactMapping = new HashMap<String, String>();

    /**
     * The collections are cleared rather than replaced, so references obtained earlier from the
     * getters stay valid and see the empty state.
     */
    public void initialize() {
        this.groupMappings.clear();
        this.contactMappings.clear();

        this.updateGroup.clear();
        this.updateContact.clear();

        this.deleteGroup.clear();
        this.deleteContact.clear();

        this.clientGroupMapping.clear();
        this.clientContactMapping.clear();
    }

    public Set<SyncUploadContactProto.SyncMappingInfo> getGroupMappings() {
        return groupMappings;
    }

    public Set<SyncUploadContactProto.SyncMappingInfo> getContactMappings() {
        return contactMappings;
    }

    public Set<Integer> getUpdateGroup() {
        return updateGroup;
    }

    public Set<Integer> getUpdateContact() {
        return updateContact;
    }

    public Set<Integer> getDeleteGroup() {
        return deleteGroup;
    }

    public Set<Integer> getDeleteContact() {
        return deleteContact;
    }

    public Map<String, String> getClientGroupMapping() {
        return clientGroupMapping;
    }

    public Map<String, String> getClientContactMapping() {
        return clientContactMapping;
    }

}
