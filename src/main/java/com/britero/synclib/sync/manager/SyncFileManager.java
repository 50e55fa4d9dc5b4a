/*
 * Contract for a sync file store. It persists the pending upload request and a map from raw
 * contact id to version, registers snapshot listeners, and updates local contacts. Local updates
 * run in full, by sets of raw, changed and deleted ids, or with a photo map, and every variant
 * takes a CancelListener. Two lookups search a given contact list by raw contact id for a photo id
 * or a contact.
 */
package com.britero.synclib.sync.manager;

import com.britero.foundation.share.model.PimContactProto;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.sync.listener.SyncSnapshotListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public interface SyncFileManager {
    void writeUploadRequest(PimContactProto.PimContactList request);

    PimContactProto.PimContactList findUploadRequest();

    /**
     * Returns a boolean about local state; its meaning is defined by the implementation.
     */
    boolean checkLocal();

    void registerSyncSnapshotListener(SyncSnapshotListener listener);

    void unregisterSyncSnapshotListener(SyncSnapshotListener listener);

    void updateLocalContacts(CancelListener cancelListener);

    void updateLocalContacts(CancelListener cancelListener, Set<Long> rawIds, Set<Long> needUpdateIds, Set<Long> needDeleteIds);

    void updateLocalContacts(CancelListener cancelListener, Map<Long, Integer> photoMap);

    /**
     * Maps raw contact id to its stored version, as saved by saveIdAndVersion.
     */
    HashMap<Long, Integer> findIdAndVersion();

    void saveIdAndVersion(HashMap<Long, Integer> sclMap);

    //按rawContactId获取本地记录的photoid
    long getPhotoIdByRawContactIdFromLocal(PimContactProto.PimContactList contacts, Long rawContactId);

    //按rawContactId获取本地记录的联系人
    PimContactProto.PimContact getPimContactByRawContactIdFromLocal(PimContactProto.PimContactList contacts, Long rawContactId);
}
