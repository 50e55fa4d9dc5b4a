/*
 * Keeps a local SQLite table, sync_mapping, that pairs a client id with a server id for each data
 * type, along with client, server and portrait versions and a photo id. It also reads raw
 * contacts, groups and contact data rows from the Android contacts provider. The batch add and
 * update methods take items off the caller's list through SplitPackageBuilder and write each list
 * handed to each() in one transaction. The single-row methods each run one statement through
 * getSqliteTemplate(). Lookups either return an open Cursor to the caller or turn one row into a
 * SyncMapping with cursorToSyncMapping through CursorTemplate.one.
 */
package com.evlevio.pim.proto.manager.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;

import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.core.SQLiteDatabaseCallback;
import com.evlevio.pim.core.utils.CursorUtils;
import com.evlevio.pim.manager.BasePimManager;
import com.evlevio.pim.manager.ContactQueryFactory;
import com.evlevio.pim.proto.SplitPackageBuilder;
import com.evlevio.pim.proto.SyncListener;
import com.evlevio.pim.proto.manager.SyncMappingManager;
import com.evlevio.pim.proto.model.IdAndVersion;
import com.evlevio.pim.proto.model.SyncMapping;
import com.evlevio.pim.proto.model.SyncMapping.DataType;
import com.google.inject.Inject;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.sqlite.CursorTemplate;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncMappingManagerImpl extends BasePimManager implements SyncMappingManager {
	
	private static final Logger logger = LoggerFactory.getLogger(SyncMappingManagerImpl.class.getSimpleName());
	
	@Inject
	private CacheManager cacheManager;
	
	/**
	 * Taken from the context in the constructor and used only for contacts provider queries, never
	 * for the sync_mapping table.
	 */
	private ContentResolver contentResolver;
	
	/**
	 * Supplies the base where clause that getContactCursorBydId extends with a raw contact id.
	 */
	private ContactQueryFactory contactQueryFactory;
	/**
	 * Guice calls this constructor before it injects fields, so cacheManager is still unset while
	 * this body runs.
	 */
	@Inject
	public SyncMappingManagerImpl(Context context) {
		this.contentResolver = context.getContentResolver();
		this.contactQueryFactory = new ContactQueryFactory(context);
	}

	@Override
	public void batchAddMapping(final List<SyncMapping> lst) {
		logger.debug("step#mappingAdd start");
		new SplitPackageBuilder<SyncMapping>(null) {
			@Override
			protected SyncMapping next() {
				// A new iterator is made on each call, so the item returned is always the current
				// head of lst. Null is returned once lst is empty.
				SyncMapping mapping = null;
				Iterator<SyncMapping> iter = lst.iterator();
				if (iter.hasNext()) {
					mapping = iter.next();
					iter.remove();
				}
				return mapping;
			}
			
			protected boolean forceChangePackage() {
				return false;
			};
			
			@Override
			protected void each(final List<SyncMapping> lst) {
				getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
					@Override
					public Object doInSqlite(SQLiteDatabase database) {
						// Every insert in this list commits together, because
						// setTransactionSuccessful is reached only after the loop finishes.
						database.beginTransaction();
						
						for (SyncMapping m : lst) {
							ContentValues contentValues = new ContentValues();
							contentValues.put("client_id", m.getClientId());
							contentValues.put("server_id", m.getServerId());
							contentValues.put("photo_id", m.getPhotoId());
							contentValues.put("client_version", m.getClientVersion());
							contentValues.put("server_version", m.getServerVersion());
							contentValues.put("server_portrait_version", m.getServerPortraitVersion());
							// The enum constant's name is stored as text, and cursorToSyncMapping
							// reads it back with valueOf. Renaming a constant makes rows already
							// stored with the old name unreadable.
							contentValues.put("data_type", m.getDataType().name());
							
							// No stored row is looked up first. Changes to an existing pair should
							// go through batchUpdMapping or modifyOrCreateSyncMapping.
							database.insert("sync_mapping", null, contentValues);
							logger.debug("step#batchAddMapping - {}", String.format("cid:%s sid:%s cver:%d sver:%d", m.getClientId(), m.getServerId(), m.getClientVersion(), m.getServerVersion()));
						}
						
						database.setTransactionSuccessful();
						database.endTransaction();
						return null;
					}
				});
			}
		}.build(500);
		logger.debug("step#mappingAdd end");
	}
	
	@Override
	public void batchUpdMapping(final List<SyncMapping> lst) {
		logger.debug("step#mappingUpd start");
		
		new SplitPackageBuilder<SyncMapping>(null) {
			@Override
			protected SyncMapping next() {
				SyncMapping mapping = null;
				Iterator<SyncMapping> iter = lst.iterator();
				if (iter.hasNext()) {
					mapping = iter.next();
					iter.remove();
				}
				return mapping;
			}
			
			protected boolean forceChangePackage() {
				return false;
			};
			
			@Override
			protected void each(final List<SyncMapping> lst) {
				getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
					@Override
					public Object doInSqlite(SQLiteDatabase database) {
						database.beginTransaction();
						
						// An item with no stored row for its server id and data type updates
						// nothing; unlike modifyOrCreateSyncMapping, no row is inserted. When
						// several rows share that key, all of them are overwritten.
						for (SyncMapping syncMapping : lst) {
							ContentValues contentValues = new ContentValues();
							contentValues.put("client_id", syncMapping.getClientId());
							contentValues.put("server_id", syncMapping.getServerId());
							contentValues.put("photo_id", syncMapping.getPhotoId());
							contentValues.put("client_version", syncMapping.getClientVersion());
							contentValues.put("server_version", syncMapping.getServerVersion());
							contentValues.put("server_portrait_version", syncMapping.getServerPortraitVersion());
							contentValues.put("data_type", syncMapping.getDataType().name());
							// Rows are matched on server_id and data_type, and client_id is
							// rewritten too.
							database.update("sync_mapping", contentValues, "server_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(syncMapping.getServerId())) + " and data_type = " + DatabaseUtils.sqlEscapeString(syncMapping.getDataType().name()), null);
							
							logger.debug("step#batchUpdMapping - {}", String.format("cid:%s sid:%s cver:%d sver:%d", syncMapping.getClientId(), syncMapping.getServerId(), syncMapping.getClientVersion(), syncMapping.getServerVersion()));
						}
						
						database.setTransactionSuccessful();
						database.endTransaction();
						return null;
					}
				});
			}
		}.build(500);
		
		logger.debug("step#mappingUpd end");
	}
	
	@Override
	public void batchDeleteSyncMappings(final List<Long> lst, final DataType dataType) {
		getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.beginTransaction();
				for (Long id : lst) {
					database.delete("sync_mapping", "client_id = ? and data_type = ?", new String[] {String.valueOf(id), dataType.name()});
					
					logger.debug("step#batchDeleteSyncMappings dataType:{} cid:{}", dataType.name(), id);
				}
				database.setTransactionSuccessful();
				database.endTransaction();
				return null;
			}
		});
	}
	
	/**
	 * A single insert, with no transaction and no log line, and no check for an existing row with
	 * the same ids.
	 */
	public void createSyncMapping(final SyncMapping syncMapping) {
		getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("client_id", syncMapping.getClientId());
				contentValues.put("server_id", syncMapping.getServerId());
				contentValues.put("photo_id", syncMapping.getPhotoId());
				contentValues.put("client_version", syncMapping.getClientVersion());
				contentValues.put("server_version", syncMapping.getServerVersion());
				contentValues.put("server_portrait_version", syncMapping.getServerPortraitVersion());
				contentValues.put("data_type", syncMapping.getDataType().name());
				database.insert("sync_mapping", null, contentValues);
				
				return null;
			}
		});
	}
	
	/**
	 * The lookup and the update that follows both match server id and data type.
	 */
	public void modifyOrCreateSyncMapping(final SyncMapping syncMapping) {
		final SyncMapping find = getSyncMappingByServerId(syncMapping.getServerId(), syncMapping.getDataType());
		// A null result from getSyncMappingByServerId means no stored row, so the mapping is
		// inserted. Otherwise every row with that server id and data type gets all seven columns
		// replaced, client_id included.
		if (find == null) {
			createSyncMapping(syncMapping);
		}
		else {
			getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
				@Override
				public Object doInSqlite(SQLiteDatabase database) {
					ContentValues contentValues = new ContentValues();
					contentValues.put("client_id", syncMapping.getClientId());
					contentValues.put("server_id", syncMapping.getServerId());
					contentValues.put("photo_id", syncMapping.getPhotoId());
					contentValues.put("client_version", syncMapping.getClientVersion());
					contentValues.put("server_version", syncMapping.getServerVersion());
					contentValues.put("server_portrait_version", syncMapping.getServerPortraitVersion());
					contentValues.put("data_type", syncMapping.getDataType().name());
					
					database.update("sync_mapping", contentValues, "server_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(syncMapping.getServerId())) + " and data_type = " + DatabaseUtils.sqlEscapeString(syncMapping.getDataType().name()), null);
					return null;
				}
			});	
		}
	}
	
	@Override
	public void removeSyncMappingByClientIds(String[] cids, final SyncMapping.DataType dataType) {
		StringBuilder builder = new StringBuilder();
		for (String cid : cids) {
			// Every appended element is quoted, so even an empty cid adds '' and makes the builder
			// non-blank. A comma therefore goes before every element except the first.
			if (StringUtils.isNotBlank(builder.toString())) {
				builder.append(",");
			}
			
			// A null element becomes the quoted text 'null' through String.valueOf.
			builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(cid)));
		}
		
		String sql;
		{
			sql = "client_id IN (" + builder.toString() + ") AND ";
			// The enum name is written straight into the quotes instead of being escaped or bound.
			sql += "data_type = '" + dataType.name() + "'";
		}
		
		final String finalSql = sql; 
		
		getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.delete("sync_mapping", finalSql, null);
				return null;
			}
		});
		
		logger.debug("step#removeSyncMappingByClientIds sql:{}", sql);
	}
	
	@Override
	public void removeSyncMappingByClientId(final String id, final DataType dataType) {
		getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.delete("sync_mapping", "client_id = ? and data_type = ?", new String[] {id, dataType.name()});
				return null;
			}
		});
		
		logger.debug("step#removeSyncMappingByClientId:{}", id);
	}
	
	@Override
	public void removeSyncMappingByServerId(final String id, final DataType dataType) {
		getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				database.delete("sync_mapping", "server_id = ? and data_type = ?", new String[] {id, dataType.name()});
				return null;
			}
		});
		
		logger.debug("step#removeSyncMappingByServerId:{}", id);
	}
	
	@Override
	public void removeAllMappings() {
		getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				// The clause matches every row with a positive _id. Nothing else filters the rows,
				// so all data types are cleared.
				database.delete("sync_mapping", "_id > 0", null);
				return null;
			}
		});
	}
	
	@Override
	public Cursor findMappingCursor(Long clientId, final DataType dataType) {
		String where = null;
		String [] whereArgs = null;
	
		if (clientId != null) {
			where = "client_id = ?" + " AND " + "data_type = ?";
			whereArgs = new String[] {String.valueOf(clientId), dataType.name()};
		}

		final String finalSql = where;
		final String[] finalArgs = whereArgs;
		
		return getSqliteTemplate().call(new SQLiteDatabaseCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase database) {
				return database.query("sync_mapping",
                        new String[] {"_id", "client_id", "photo_id", "server_id", "client_version", "server_version", "server_portrait_version", "data_type"},
                        finalSql, finalArgs,
                        null, null, null);	
            }
		});
	}
	
	@Override
	public Cursor findMappingCursorByDataType(final DataType dataType) {
		return getSqliteTemplate().call(new SQLiteDatabaseCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase database) {
				return database.query("sync_mapping",
	                    new String[] {"_id", "client_id", "photo_id", "server_id", "client_version", "server_version", "server_portrait_version", "data_type"},
	                    "data_type = '" + dataType.name() + "'",
	                    null, null, null, null);	
			}
		});
	}
	
	@Override
	public SyncMapping getSyncMappingByServerId(final String serverId, final DataType dataType) {
		Cursor cursor = getSqliteTemplate().call(new SQLiteDatabaseCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase database) {
				return database.query("sync_mapping",
	                    new String[] {"_id", "client_id", "photo_id", "server_id", "client_version", "server_version", "server_portrait_version", "data_type"},
	                    "server_id = ? and data_type = ?",
	                    new String[] {serverId, dataType.name()},
	                    null, null, null);	
			}
		});
		return CursorTemplate.one(cursor, new Transformer<Cursor, SyncMapping>() {
			@Override
			public SyncMapping transform(Cursor cursor) {
				return cursorToSyncMapping(cursor);
			}
		});
	}
	
	@Override
	public SyncMapping getSyncMappingByClientId(final String clientId, final DataType dataType) {
		Cursor cursor = getSqliteTemplate().call(new SQLiteDatabaseCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase database) {
				return database.query("sync_mapping",
	                    new String[] {"_id", "client_id", "photo_id", "server_id", "client_version", "server_version", "server_portrait_version", "data_type"},
	                    "client_id = ? and data_type = ?",
	                    new String[] {clientId, dataType.name()},
	                    null, null, null);	
			}
		});
		return CursorTemplate.one(cursor, new Transformer<Cursor, SyncMapping>() {
			@Override
			public SyncMapping transform(Cursor cursor) {
				return cursorToSyncMapping(cursor);
			}
		});
	}
	
	@Override
	public SyncMapping cursorToSyncMapping(Cursor cursor) {
		SyncMapping syncMapping = null;
		if (cursor != null) {
			syncMapping = new SyncMapping();
			syncMapping.setId(CursorUtils.getInt(cursor, "_id"));
			syncMapping.setClientId(CursorUtils.getString(cursor, "client_id"));
			syncMapping.setServerId(CursorUtils.getString(cursor, "server_id"));
			syncMapping.setPhotoId(CursorUtils.getString(cursor, "photo_id"));
			syncMapping.setClientVersion(CursorUtils.getInt(cursor, "client_version"));
			syncMapping.setServerVersion(CursorUtils.getInt(cursor, "server_version"));
			syncMapping.setServerPortraitVersion(CursorUtils.getInt(cursor, "server_portrait_version"));
			syncMapping.setDataType(SyncMapping.DataType.valueOf(CursorUtils.getString(cursor, "data_type")));
		}
		return syncMapping;
	}
	
	public Cursor getContactCursorBydId(String id) {
		// The raw contact id is appended unquoted after the factory's clause, so it must be
		// numeric text for the where clause to parse. Only _ID and VERSION are returned.
		String where = contactQueryFactory.getAppendWhereClause();
        
        where += " and " + RawContacts._ID + " = " + id;
        
        Cursor cursor = contentResolver.query(RawContacts.CONTENT_URI, new String[] {RawContacts._ID, RawContacts.VERSION}, where, null, null);
		return cursor;
	}
	
	public Cursor getGroupCursorById(String id) {
		// Unlike getContactCursorBydId, this query is not narrowed by the factory's clause. The id
		// is again concatenated unquoted. The returned cursor also carries SYNC3 and SYNC4.
		return contentResolver.query(Groups.CONTENT_URI, new String[] {Groups._ID, Groups.VERSION, Groups.SYNC3, Groups.SYNC4}, Groups._ID + " = " + id, null, null);
	}
	
	/**
	 * Server ids are kept in contact data rows of a custom mime type, with the server id in DATA1.
	 * Returns 0 when no data row holds the server id.
	 */
	public long getContactIdByServerId(String sid) {
		Cursor cursor = contentResolver.query(Data.CONTENT_URI,
				new String[] {
					ContactsContract.Data.CONTACT_ID
				}, 
				Data.MIMETYPE + " = ? and " + Data.DATA1 + " = ?",
				new String[] {
					"vnd.android.cursor.item/vnd.contact.sync.proto.server_id_and_version",
					sid,
				},
				null);
		Long contactId = CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
			@Override
			public Long transform(Cursor c) {
				return CursorUtils.getLong(c, ContactsContract.Data.CONTACT_ID);
			}
		});
		return contactId == null ? 0 : contactId;
	}
	
	/**
	 * Maps a raw contact id to the aggregate contact id that holds it, or 0 when no raw contact
	 * has that id.
	 */
	public long getContactIdByRawContactId(String id) {
        Cursor cursor = contentResolver.query(RawContacts.CONTENT_URI,
			new String[] {
				ContactsContract.RawContacts.CONTACT_ID
			}, 
			ContactsContract.RawContacts._ID + " = ?",
			new String[] { id },
			null);
		Long contactId = CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
			@Override
			public Long transform(Cursor c) {
				return CursorUtils.getLong(c, ContactsContract.RawContacts.CONTACT_ID);
			}
		});
		return contactId == null ? 0 : contactId;
	}

	/**
	 * Reads the same custom mime type row that getContactIdByServerId uses, but keys it by raw
	 * contact id: DATA1 gives the server id and DATA2 the server version. No default is
	 * substituted when nothing matches, unlike the two id lookups above.
	 */
	public IdAndVersion getServerIdAndVersionByClientId(String cid) {
		Cursor cursor = contentResolver.query(Data.CONTENT_URI, new String[] {Data.DATA1, Data.DATA2}, Data.MIMETYPE + " = ? and " + Data.RAW_CONTACT_ID + " = ?",
				new String[] {"vnd.android.cursor.item/vnd.contact.sync.proto.server_id_and_version", cid},
				null);
		return CursorTemplate.one(cursor, new Transformer<Cursor, IdAndVersion>() {
			@Override
			public IdAndVersion transform(Cursor c) {
				String sid = CursorUtils.getString(c, Data.DATA1);
				int sver = CursorUtils.getInt(c, Data.DATA2);
				return new IdAndVersion(sid, sver);
			}
		});
	}

	/**
	 * Reuses getContactCursorBydId, so only raw contacts that also pass the factory's clause give
	 * a version. The result is the boxed value from CursorTemplate.one, with no 0 default.
	 */
	public Integer getContactVersionById(String id) {
		Cursor cursor = getContactCursorBydId(id);
		return CursorTemplate.one(cursor, new Transformer<Cursor, Integer>() {
			@Override
			public Integer transform(Cursor c) {
				return CursorUtils.getInt(c, RawContacts.VERSION);
			}
		});
	}

	public void updateMapping(SyncListener listener, int totalCount) {
	}
}
