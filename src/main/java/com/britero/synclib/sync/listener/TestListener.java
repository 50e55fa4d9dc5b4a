/*
 * Receives three data sets: local group and contact cache items, the group and contact mapping
 * tables, and the platform's contact list summary response.
 */
package com.britero.synclib.sync.listener;

import com.britero.cache.model.ContactCacheItem;
import com.britero.cache.model.GroupCacheItem;
import com.britero.synclib.sync.model.MappingCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.GetContactListSummaryProto;

import java.util.List;

public interface TestListener {
    void populateLocalData(List<GroupCacheItem> groups, List<ContactCacheItem> contacts);

    void populateMappingData(List<MappingCache> groupMappings, List<MappingCache> contactMappings);

    void populatePlatformData(SyncResponse<GetContactListSummaryProto.ContactListSummaryResponse> summaryResponse);
}
