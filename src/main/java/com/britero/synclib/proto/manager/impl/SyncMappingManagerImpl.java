/*
 * Stores and queries the links between local client records and server records, with their
 * versions and photo id, in a "mappings" table scoped by data type. Bulk inserts and updates feed
 * the caller's list through a SplitPackageBuilder, which passes rows to each() in batches written
 * inside a transaction and reported to an optional ProgressListener one row at a time. Deletes
 * match on client_id plus data type, while batch updates match on server_id plus data type. Reads
 * turn rows back into SyncMapping objects through cursorToSyncMapping, which parses data_type from
 * the stored enum name.
 */
package com.britero.synclib.proto.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;

import com.britero.foundation.injection.Dependency;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.cache.manager.CacheManager;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncMappingManager;
import com.britero.synclib.proto.model.SyncMapping;
import com.britero.synclib.share.content.schema.Mappings;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncMappingManagerImpl extends BaseManager implements
        SyncMappingManager {

    private static final Logger logger = LoggerFactory
            .getLogger(SyncMappingManagerImpl.class.getSimpleName());

    @Dependency
    private SyncAddressBookManager addressBookManager;

    @Dependency
    private CacheManager cacheManager;

    @Override
    public Map<Long, Integer> findContactSyncMappings() {
        // Maps each contact's client_id to its stored client_version; if two rows share a
        // client_id, the one read last wins, and an empty table gives an empty map.
        final Map<Long, Integer> map = new HashMap<Long, Integer>();
        Cursor cursor = sqliteChoiceFactory.query("mappings",
                Mappings.Mapping.CONTENT_URI, new String[] { "_id", "client_id",
                        "client_version" }, "data_type = ?",
                new String[] { SyncMetadata.DataType.CONTACT.name() }, null);
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                map.put(CursorUtils.getLong(cursor, "client_id"),
                        CursorUtils.getInt(cursor, "client_version"));
            }
        });
        return map;
    }

    @Override
    public void batchAddMapping(List<SyncMapping> lst) {
        // Same as the listener version, with no progress reported.
        this.batchAddMapping(lst, null);
    }

    @Override
    public void batchAddMapping(final List<SyncMapping> mappings,
            final ProgressListener listener) {
        // total is read before building because next() removes elements, so mappings.size() falls
        // to zero during the build; the caller's list must be mutable and is empty afterwards.
        final int total = mappings.size();
        // build(500) below starts the builder, which pulls rows through next() and hands them to
        // each() in batches.
        new SplitPackageBuilder<SyncMapping>(null) {
            protected SyncMapping next() {
                // A fresh iterator each call yields the current first element, which is then
                // removed so the next call gets the one after; once the list is empty null is
                // returned. Example: [a, b] gives a, then b, then null.
                Iterator<SyncMapping> iter = mappings.iterator();
                SyncMapping mapping = null;

                if (iter.hasNext()) {
                    mapping = iter.next();
                    iter.remove();
                }

                return mapping;
            }

            // Returning false leaves batch boundaries to the builder and the size passed to build.
            protected boolean forceChangePackage() {
                return false;
            }

            protected void each(List<SyncMapping> lst) {
                // All rows of one batch are inserted between beginTransaction and endTransaction.
                sqliteChoiceFactory.beginTransaction();

                for (SyncMapping m : lst) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("client_id", m.getClientId());
                    contentValues.put("server_id", m.getServerId());
                    contentValues.put("photo_id", m.getPhotoId());
                    contentValues.put("client_version", m.getClientVersion());
                    contentValues.put("server_version", m.getServerVersion());
                    contentValues.put("server_portrait_version",
                            m.getServerPortraitVersion());
                    // data_type is stored as the enum name, the form the queries and valueOf in
                    // cursorToSyncMapping expect.
                    contentValues.put("data_type", m.getDataType().name());
                    sqliteChoiceFactory.insert("mappings",
                            Mappings.Mapping.CONTENT_URI, contentValues);
                    if (listener != null) {
                        // Progress is a step of 1 against the total taken before draining, once
                        // per row, so the steps add up to that total.
                        listener.onProgress(1, total);
                    }
                }

                sqliteChoiceFactory.endTransaction();
            }
        }.build(500);
    }

    @Override
    public void batchUpdMapping(List<SyncMapping> lst) {
        this.batchUpdMapping(lst, null);
    }

    @Override
    public void batchUpdMapping(final List<SyncMapping> mappings,
            final ProgressListener listener) {
        final int total = mappings.size();
        // Same batching as batchAddMapping: total is taken first for the same reason, and the
        // caller's list is emptied as rows are pulled.
        new SplitPackageBuilder<SyncMapping>(null) {
            protected SyncMapping next() {
                Iterator<SyncMapping> iter = mappings.iterator();
                SyncMapping mapping = null;

                if (iter.hasNext()) {
                    mapping = iter.next();
                    iter.remove();
                }

                return mapping;
            }

            protected boolean forceChangePackage() {
                return false;
            }

            protected void each(List<SyncMapping> lst) {
                // Each batch runs in one transaction, and every column, client_id and versions
                // included, is overwritten on the matched row.
                sqliteChoiceFactory.beginTransaction();
                ContentValues contentValues;
                for (SyncMapping mapping : lst) {
                    contentValues = new ContentValues();
                    contentValues.put("client_id", mapping.getClientId());
                    contentValues.put("server_id", mapping.getServerId());
                    contentValues.put("photo_id", mapping.getPhotoId());
                    contentValues.put("client_version",
                            mapping.getClientVersion());
                    contentValues.put("server_version",
                            mapping.getServerVersion());
                    contentValues.put("server_portrait_version",
                            mapping.getServerPortraitVersion());
                    contentValues.put("data_type", mapping.getDataType().name());

                    // Rows are matched by server_id and data_type. A mapping whose server_id is
                    // not stored updates nothing, and no row is inserted for it.
                    sqliteChoiceFactory.update(
                            "mappings",
                            Mappings.Mapping.CONTENT_URI,
                            contentValues,
                            "server_id = ? and data_type = ?",
                            new String[] { String.valueOf(mapping.getServerId()), mapping.getDataType().name() });
                    if (listener != null) {
                        listener.onProgress(1, total);
                    }
                }

                sqliteChoiceFactory.endTransaction();
            }
        }.build(500);
    }

    @Override
    public void batchDeleteSyncMappings(List<Long> lst, SyncMapping.DataType dataType) {
        this.batchDeleteSyncMappings(lst, dataType, null);
    }

    @Override
    public void batchDeleteSyncMappings(List<Long> lst, SyncMapping.DataType dataType,
            ProgressListener listener) {
        // All deletes run in one transaction, one statement per client id; an id with no row
        // deletes nothing. Progress uses lst.size() as the total because this list is not drained.
        sqliteChoiceFactory.beginTransaction();
        for (Long id : lst) {
            sqliteChoiceFactory.delete("mappings",
                    Mappings.Mapping.CONTENT_URI, "client_id = ? and data_type = ?",
                    new String[] { String.valueOf(id), dataType.name() });

            if (listener != null) {
                listener.onProgress(1, lst.size());
            }

        }
        sqliteChoiceFactory.endTransaction();
    }

    @Override
    public void removeSyncMappingByClientId(String id, SyncMapping.DataType dataType) {
        sqliteChoiceFactory.delete("mappings",
                Mappings.Mapping.CONTENT_URI, "client_id = ? and data_type = ?",
                new String[] { id, dataType.name() });
    }

    @Override
    public void removeAllMappings() {
        // The condition "_id > 0" selects every row with a positive id, across all data types.
        sqliteChoiceFactory.delete("mappings",
                Mappings.Mapping.CONTENT_URI, "_id > 0", null);
    }

    @Override
    public Cursor findMappingCursor(Long clientId, SyncMapping.DataType dataType) {
        String whereClause = null;
        String[] whereArgs = null;
        // Without a clientId no filter is applied, so the cursor covers every mapping of every
        // data type and dataType is ignored; with one, dataType must be non-null since name() is
        // called on it. The caller must close the returned cursor.
        if (clientId != null) {
            whereClause = "client_id = ? AND data_type = ?";
            whereArgs = new String[] { String.valueOf(clientId),
                    dataType.name() };
        }
        return sqliteChoiceFactory.query("mappings",
                Mappings.Mapping.CONTENT_URI, new String[] { "_id", "client_id",
                        "photo_id", "server_id", "client_version",
                        "server_version", "server_portrait_version",
                        "data_type" }, whereClause, whereArgs, null);
    }

    @Override
    public SyncMapping getSyncMappingByClientId(String clientId,
            SyncMapping.DataType dataType) {
        Cursor cursor = sqliteChoiceFactory.query("mappings",
                Mappings.Mapping.CONTENT_URI, new String[] { "_id", "client_id",
                        "photo_id", "server_id", "client_version",
                        "server_version", "server_portrait_version",
                        "data_type" }, "client_id = ? and data_type = ?",
                new String[] { clientId, dataType.name() }, null);
        // Maps one matching row to a SyncMapping through cursorToSyncMapping.
        return CursorTemplate.one(cursor, new Transformer<Cursor, SyncMapping>() {
            @Override
            public SyncMapping transform(Cursor cursor) {
                return cursorToSyncMapping(cursor);
            }
        });
    }

    @Override
    public SyncMapping cursorToSyncMapping(Cursor cursor) {
        SyncMapping mapping = null;
        // Reads the cursor's current row, so the cursor must already be positioned on one; a null
        // cursor gives null.
        if (cursor != null) {
            mapping = new SyncMapping();
            mapping.setId(CursorUtils.getInt(cursor, "_id"));
            mapping.setClientId(CursorUtils.getString(cursor, "client_id"));
            mapping.setServerId(CursorUtils.getString(cursor, "server_id"));
            mapping.setPhotoId(CursorUtils.getString(cursor, "photo_id"));
            mapping.setClientVersion(CursorUtils
                    .getInt(cursor, "client_version"));
            mapping.setServerVersion(CursorUtils
                    .getInt(cursor, "server_version"));
            mapping.setServerPortraitVersion(CursorUtils.getInt(cursor,
                    "server_portrait_version"));
            // valueOf throws IllegalArgumentException if data_type holds text that is not a
            // DataType constant name.
            mapping.setDataType(SyncMapping.DataType.valueOf(CursorUtils.getString(cursor,
                    "data_type")));
        }
        return mapping;
    }
}
