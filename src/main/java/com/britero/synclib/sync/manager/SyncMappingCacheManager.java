/*
 * Declares a cache that ties local record ids and versions to server ids and versions for contacts
 * and groups, with id lookups in both directions, a mark per contact, and views of the whole
 * cache. Callers initialise and analyse it with a progress listener, and persist it through
 * storage, which reports progress on a separate listener.
 */
package com.britero.synclib.sync.manager;

import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.sync.model.MappingCache;

import java.util.Set;

public interface SyncMappingCacheManager {

    static final String MAPPING_DATA_FILE_NAME = "mappings_data";

    void initalize(ProgressListener progressListener);

    void storage(StorageListener storageListener);

    /**
     * Storage callbacks: one reports progress across files by index and count, the other across
     * written records by count and total.
     */
    static interface StorageListener {

        void onDispatchProgress(int fileIndex, int fileNum);

        void onWriteProgress(int recordCount, int recordTotal);
    }


    void analysis(ProgressListener progressListener);

    void updateContactMapMark(Integer recordId, MappingCache.Mark mark);

    void updateContactPortraitMapping(int recordId, int recordVersion);

    void updateContactMapping(int recordId, int recordVersion, int serverId, int serverVersion);

    void updateGroupMapping(int groupId, int groupVersion, int serverId, int serverVersion);

    void removeContactCachByClientId(long rawContactId);

    void removeGroupCachByClientId(long groupId);

    String getContactServerIdByClientId(int recordId);

    String getContactClientIdByServerId(int recordId);

    String getGroupClientIdByServerId(int recordId);

    String getGroupServerIdByClientId(int recordId);

    MappingCache getGroupCacheByServerId(int id);

    Set<MappingCache> getContactCacheList();

    Set<MappingCache> getGroupCacheList();

    boolean isAnalysisPhotoOfContact();

    void setAnalysisPhotoOfContact(boolean analysisPhotoOfContact);

    void clear();
}
