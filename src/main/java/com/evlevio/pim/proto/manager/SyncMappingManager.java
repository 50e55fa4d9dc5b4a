/*
 * Declares lookups and bulk changes for sync mappings, which pair a server id with a client id
 * under a data type. Mappings are found by either id, read as cursors, added or updated in
 * batches, and removed by id, by id lists or all at once; cursorToSyncMapping turns a cursor row
 * into the model.
 */
package com.evlevio.pim.proto.manager;

import android.database.Cursor;

import com.evlevio.pim.proto.model.SyncMapping;

import java.util.List;

public interface SyncMappingManager {

    SyncMapping getSyncMappingByServerId(String serverId, SyncMapping.DataType ScopeType);

    SyncMapping getSyncMappingByClientId(String clientId, SyncMapping.DataType ScopeType);

    Cursor findMappingCursor(Long userId, SyncMapping.DataType scopeType);

    Cursor findMappingCursorByDataType(SyncMapping.DataType scopeType);

    void batchAddMapping(List<SyncMapping> syncMappings);

    void batchUpdMapping(List<SyncMapping> syncMappings);

    void removeSyncMappingByServerId(String serverId, SyncMapping.DataType corpScope);

    void removeSyncMappingByClientIds(String[] clientIdsStr, SyncMapping.DataType corpScope);

    void batchDeleteSyncMappings(List<Long> rawContactIds, SyncMapping.DataType scopeType);

    void removeAllMappings();

    void removeSyncMappingByClientId(String clientId, SyncMapping.DataType corpScope);

    SyncMapping cursorToSyncMapping(Cursor cursor);

}
