/*
 * Contract for a sync session's lifecycle: cache, fetch and drop a session's SyncPhase by id, save
 * a phase's uploaded groups or contacts, and build the next downloaded package of groups or
 * contacts.
 */
package com.galdador.pimserver.sync.service;

import com.galdador.pimserver.share.model.SyncProto;
import com.galdador.pimserver.sync.model.SyncPhase;

public interface SyncService {

    public void cacheSyncPhase(SyncPhase syncPhase);
    public SyncPhase retrieveSyncPhase(String syncSessionId);
    public void removeCachedSyncPhase(String sesionId);

    public void uploadGroups(SyncPhase syncPhase);
    public void uploadContacts(SyncPhase syncPhase);

    public  SyncProto.GroupSyncItems downloadGroups(SyncPhase syncPhase);
    public SyncProto.ContactSyncItems downloadContacts(SyncPhase syncPhase);
}
