/*
 * Keeps mappings between client ids and server ids for each data type. It supports batch add and
 * update, each with an optional progress listener, removal of all mappings or one by client id,
 * lookup by client id, and batch deletion by server ids. findMappingCursor returns a cursor whose
 * rows cursorToSyncMapping turns into SyncMapping objects.
 */
package com.britero.synclib.proto.manager;

import android.database.Cursor;

import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.model.SyncMapping;

import java.util.List;
import java.util.Map;

public interface SyncMappingManager {

	void batchAddMapping(List<SyncMapping> mappings);

	void batchAddMapping(List<SyncMapping> mappings, ProgressListener progressListener);

	void batchUpdMapping(List<SyncMapping> mappings);

	void batchUpdMapping(List<SyncMapping> mappings, ProgressListener progressListener);

	void removeAllMappings();

	void removeSyncMappingByClientId(String clientId, SyncMapping.DataType dataType);

	Map<Long, Integer> findContactSyncMappings();

	SyncMapping getSyncMappingByClientId(String clientId, SyncMapping.DataType dataType);

	Cursor findMappingCursor(Long syncMetadataId, SyncMapping.DataType createdBy);

	SyncMapping cursorToSyncMapping(Cursor cursor);
	
	void batchDeleteSyncMappings(List<Long> serverIds, SyncMapping.DataType dataType);

	void batchDeleteSyncMappings(List<Long> serverIds, SyncMapping.DataType dataType, ProgressListener progressListener);
	
}
