/*
 * Keeps the `mappings` SQLite table, which links each local client id (a contact raw id or a group
 * id) to a server id, versions, a photo and a sync MD5. It also compares that table with the local
 * address book to detect changes. Each write runs inside a `SqliteTemplate` callback in its own
 * transaction, and `clean` drops and recreates the table with its two indexes. The list helpers
 * search or reshape mappings already loaded by `find`. `updateNewestMappingList` refreshes
 * versions from current contacts and groups, then prunes stale and duplicate entries.
 * `isContactChanged` loads every mapping, splits them by type and checks groups before contacts.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.common.model.sync.Mapping.DataType;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DefaultMappingManager implements MappingManager {

    private static final Log logger = Log.build(DefaultMappingManager.class);

    /**
     * These are the columns of the table built in `clean`; `raw_contact_id` is its INTEGER PRIMARY
     * KEY and is read back as the mapping id.
     */
    public static final String[] MAPPING_FULL_COLUMNS = new String[] {
            "raw_contact_id",
            "client_id",
            "client_version",
            "client_photo_id",
            "server_id",
            "server_version",
            "server_portrait_version",
            "data_type",
            "LAST_SYNC_MD5",
            "PHOTO_SIZE"
    };

    /**
     * Injected rather than built here, so it must be set before any method that touches the
     * database is called.
     */
    @Dependency
    private SqliteTemplate sqliteTemplate;

    @Override
    public void batchSave(final List<Mapping> mappings) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.beginTransaction();
                // Rows are only inserted, never updated, and `raw_contact_id` is left for SQLite
                // to assign, so saving the same client id twice produces two rows.
                for (Mapping mapping : mappings) {
                    // A mapping missing either its client id or its server id is skipped without
                    // any log entry.
                    if (mapping.getClientId() != null && mapping.getServerId() != null) {
                        ContentValues values = new ContentValues();
                        values.put("client_id", mapping.getClientId());
                        values.put("client_version", mapping.getVersion());
                        values.put("client_photo_id", mapping.getPhotoId());
                        values.put("server_id", mapping.getServerId());
                        values.put("server_version", mapping.getServerVersion());
                        values.put("server_portrait_version", mapping.getServerPortraitVersion());
                        values.put("data_type", mapping.getDataType().name());
                        values.put("LAST_SYNC_MD5", mapping.getLastSyncMd5());
                        values.put("PHOTO_SIZE", mapping.getPhotoSize());

                        database.insert("mappings", null, values);
                        logger.debug("mapping insert dataType:%s clientId:%d clientVersion:%d serverId:%d serverVersion:%d",
                                mapping.getDataType(), mapping.getClientId(), mapping.getVersion(), mapping.getServerId(),
                                mapping.getServerVersion());
                    }
                }
                // All inserts of the batch are committed together here, once the loop has
                // finished.
                database.setTransactionSuccessful();
                database.endTransaction();
                return null;
            }
        });
    }

    /**
     * Filters in two passes and rewrites the caller's list in place. The first pass drops a
     * mapping when its client id is absent from the contact or group map of its own type; a null
     * client id is kept. The second pass keeps one mapping per server id, the one with the highest
     * client version. For example, server id 7 held at versions 2 and 5 keeps only version 5, and
     * on a tie the earlier one stays. Mappings with a null server id are dropped entirely, and the
     * result follows HashMap order, not input order.
     */
    private void filterMappings(List<Mapping> mappings, Map<Long, Contact> contactMap, Map<Long, Group> groupMap) {
        List<Mapping> toRemoveMappings = new ArrayList<Mapping>();
        // remove mappings whose contact or group no longer exists locally
        Iterator<Mapping> iterator = mappings.iterator();
        while (iterator.hasNext()) {
            Mapping mapping = iterator.next();
            if (mapping.getClientId() != null) {
                if (mapping.getDataType() == DataType.GROUP && groupMap.get(mapping.getClientId()) == null) {
                    iterator.remove();
                }
                if (mapping.getDataType() == DataType.CONTACT && contactMap.get(mapping.getClientId()) == null) {
                    iterator.remove();
                }
            }
        }
        // filter server id conflict
        Map<Long, Mapping> mappingMap = new HashMap<Long, Mapping>();
        for (Mapping mapping : mappings) {
            if (mapping.getServerId() != null) {
                Mapping temp = mappingMap.get(mapping.getServerId());
                if (temp == null) {
                    mappingMap.put(mapping.getServerId(),mapping);
                } else if (temp != null && temp.getVersion() < mapping.getVersion()) {
                    mappingMap.put(mapping.getServerId(), mapping);
                }
            }
        }

        // Clearing and refilling the same list object is what lets `updateNewestMappingList` hand
        // the filtered result back through its argument.
        mappings.clear();
        mappings.addAll(mappingMap.values());

    }

    @Override
	public void updateNewestMappingList(
			List<Mapping> mappings) {

        Map<Long, Contact> contactMaps = CoreManagerFactory.getInstance().getAddressBookManager().findSimpleContactMaps();
        // update version
        Map<Long, Group> groupMaps = CoreManagerFactory.getInstance().getGroupManager().findGroupMaps();
        // Versions are copied from the current local contact or group before filtering, so the
        // server-id conflict pass compares up-to-date local versions. A mapping with no local
        // match keeps its old version and is then removed by the filter.
        for (Mapping m : mappings) {
            Long clientId = m.getClientId();
            if (m.getDataType() == DataType.CONTACT) {
                Contact contact = contactMaps.get(clientId);
                if (contact != null) {
                    m.setVersion(contact.getVersion());
                }
            } else if (m.getDataType() == DataType.GROUP) {
                Group group = groupMaps.get(clientId);
                if (group != null) {
                    m.setVersion(group.getVersion());
                }
            }
        }
        filterMappings(mappings, contactMaps, groupMaps);
	}

    @Override
    public void batchRemoveByClientId(final DataType dataType, final List<Long> ids) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.beginTransaction();
                // Each delete is limited to the given data type, so a client id shared by a
                // contact and a group removes only one of them; ids that match no row do nothing.
                for (Long id : ids) {
                    database.delete("mappings", "data_type= ? AND client_id= ?",
                            new String[] {
                                    dataType.name(), String.valueOf(id)
                            });
                    logger.debug("mapping removeByClientId dataType:%s clientId:%d", dataType, id);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
                return null;
            }
        });
    }

    @Override
    public void batchRemoveByServerId(final DataType dataType, final List<Long> serverIds) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.beginTransaction();
                // This works like the client-id removal, but it matches rows on `server_id`.
                for (Long id : serverIds) {
                    database.delete("mappings", "data_type= ? AND server_id= ?",
                            new String[] {
                                    dataType.name(), String.valueOf(id)
                            });
                logger.debug("mapping removeByServerId dataType:%s serverId:%d", dataType, id);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
                return null;
            }
        });
    }

    @Override
    public void clean() {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                // The indexes are dropped before the table they belong to.
                StringBuilder builder = new StringBuilder();
                builder.append("DROP INDEX IF EXISTS idx_clientid;");
                builder.append("DROP INDEX IF EXISTS idx_serverid;");
                database.execSQL(builder.toString());
                // Dropping and recreating the table discards every stored mapping, so after
                // `clean` the table is empty.
                database.execSQL("DROP TABLE IF EXISTS mappings");
                database.execSQL("CREATE TABLE IF NOT EXISTS mappings(raw_contact_id INTEGER PRIMARY KEY," +
                        "client_id INTEGER," +
                        "client_version INTEGER," +
                        "client_photo_id INTEGER," +
                        "server_id INTEGER," +
                        "server_version INTEGER," +
                        "server_portrait_version INTEGER," +
                        "data_type varchar," +
                        "LAST_SYNC_MD5 varchar," +
                        "PHOTO_SIZE INTEGER)");
                // The indexes on `client_id` and `server_id` serve the lookups and deletes that
                // filter by those columns.
                StringBuilder indexBuilder = new StringBuilder();
                indexBuilder.append("CREATE INDEX IF NOT EXISTS idx_clientid ON mappings (client_id);");
                indexBuilder.append("CREATE INDEX IF NOT EXISTS idx_serverid ON mappings (server_id);");
                database.execSQL(indexBuilder.toString());
                return null;
            }
        });
        logger.debug("mapping clean");
    }

    @Override
    public Mapping getByClientId(final DataType dataType, final Long clientId) {
        return sqliteTemplate.execute(new SqliteCallback<Mapping>() {
            @Override
            public Mapping doInSqlite(SQLiteDatabase database) {
                // Matching rows are ordered by `client_id` ascending before `CursorTemplate.one`
                // turns them into a `Mapping`.
                return CursorTemplate.one(database.query("mappings", MAPPING_FULL_COLUMNS, "data_type= ? AND " +
                        "client_id= ?", new String[] {
                        dataType.name(), String.valueOf(clientId)
                },
                        null,
                        null,
                        "client_id ASC"), new Transformer<Cursor, Mapping>() {

                    @Override
                    public Mapping transform(Cursor cursor) {
                        return createMappingWithCursor(cursor);
                    }
                });
            }
        });

    }

    @Override
    public Mapping getByServerId(final DataType dataType, final Long serverId) {
        return sqliteTemplate.execute(new SqliteCallback<Mapping>() {
            @Override
            public Mapping doInSqlite(SQLiteDatabase database) {
                // The rows are filtered by server id but still ordered by `client_id`, the same
                // order used by the client-id lookup.
                return CursorTemplate.one(database.query("mappings", MAPPING_FULL_COLUMNS, "data_type= ? AND " +
                        "server_id= ?", new String[] {
                        dataType.name(), String.valueOf(serverId)
                },
                        null,
                        null,
                        "client_id ASC"), new Transformer<Cursor, Mapping>() {

                    @Override
                    public Mapping transform(Cursor cursor) {
                        return createMappingWithCursor(cursor);
                    }
                });
            }
        });
    }

    /**
     * Searches the given list in memory and returns the first match or null. Ids are compared
     * through `intValue`, so only their low 32 bits count, and every mapping checked must have a
     * non-null client id.
     */
    @Override
    public Mapping getByClientId(DataType dataType, Long clientId, List<Mapping> mappings) {
        for (Mapping mapping : mappings) {
            if (mapping.getDataType() == dataType && mapping.getClientId().intValue() == clientId.intValue()) {
                return mapping;
            }
        }
        return null;
    }

    @Override
    public Mapping getByServerId(DataType dataType, Long serverId, List<Mapping> mappings) {
        for (Mapping mapping : mappings) {
            if (mapping.getDataType() == dataType && mapping.getServerId().intValue() == serverId.intValue()) {
                return mapping;
            }
        }
        return null;
    }

    /**
     * Only the first matching mapping is removed; the break right after `remove` keeps the
     * for-each from going on over a changed list, which would throw
     * ConcurrentModificationException.
     */
    @Override
    public void removeByClientId(DataType dataType, Long clientId, List<Mapping> mappings) {
        for (Mapping mapping : mappings) {
            if (mapping.getDataType() == dataType && mapping.getClientId().intValue() == clientId.intValue()) {
                mappings.remove(mapping);
                break;
            }
        }
    }

    @Override
	public List<Mapping> find() {
        // Loads every row, ordered by `client_id`, and logs diagnostics about duplicates before
        // returning the list.
        List<Mapping> result = sqliteTemplate.execute(new SqliteCallback<List<Mapping>>() {
            @Override
            public List<Mapping> doInSqlite(SQLiteDatabase database) {
                final List<Mapping> mappingList = new ArrayList<Mapping>();
                CursorTemplate.each(database.query("mappings", MAPPING_FULL_COLUMNS,
                        null,
                        null,
                        null,
                        null,
                        "client_id ASC"), new Closure<Cursor>() {
                    @Override
                    public boolean execute(Cursor param) {
                        mappingList.add(createMappingWithCursor(param));
                        return true;
                    }
                });

                mappingLogs(mappingList);
                return mappingList;
            }
        });
        return result;
    }

    /**
     * Prints the row count, then each server id seen a second time, then each client id seen a
     * second time. A key whose first stored value was null is not caught: if server id 7 first
     * maps to a null client id, `get` returns null again and a second row with server id 7 is not
     * printed.
     */
    private void mappingLogs (List<Mapping> mappingList) {
        FileUtils.printStack(mappingList.size()+ "");
        Map<Long, Long> maps = new HashMap<Long, Long>();
        for (Mapping mapping : mappingList) {
            if (maps.get(mapping.getServerId()) == null) {
                maps.put(mapping.getServerId(), mapping.getClientId());
            } else {
                FileUtils.printStack(mapping.getServerId()+ ",cliendid is :"+mapping.getClientId());
            }
        }
        // The map is emptied so the client-id pass starts fresh.
        maps.clear();
        for (Mapping mapping : mappingList) {
            if (maps.get(mapping.getClientId()) == null) {
                maps.put(mapping.getClientId(), mapping.getServerId());
            } else {
                FileUtils.printStack(mapping.getClientId()+ ",getServerId is :"+mapping.getServerId());
            }
        }
    }

    /**
     * Keyed by server id, so a later group mapping with the same server id replaces an earlier
     * one.
     */
    @Override
	public Map<Long, Mapping> transMappingToGroupMaps (List<Mapping> mappings) {
        Map<Long, Mapping> mappingMap = new HashMap<Long, Mapping>();
        for (Mapping mapping : mappings) {
            if (mapping.getDataType() == DataType.GROUP) {
                mappingMap.put(mapping.getServerId(), mapping);
            }
        }
        return mappingMap;
    }

    /**
     * The same as the group version, but it keeps only CONTACT mappings, keyed by server id.
     */
    @Override
	public Map<Long, Mapping> transMappingToContactMaps(List<Mapping> mappings) {
        Map<Long, Mapping> mappingMap = new HashMap<Long, Mapping>();
        for (Mapping mapping : mappings) {
            if (mapping.getDataType() == DataType.CONTACT) {
                mappingMap.put(mapping.getServerId(), mapping);
            }
        }
        return mappingMap;
    }

    /**
     * Columns are read by name. `data_type` must hold an enum constant name, as `batchSave` writes
     * with `name()`, or `valueOf` throws.
     */
    private Mapping createMappingWithCursor(Cursor cursor) {
        Mapping mapping = new Mapping();
        mapping.setId(CursorUtils.getLong(cursor, "raw_contact_id"));
        mapping.setClientId(CursorUtils.getLong(cursor, "client_id"));
        mapping.setVersion(CursorUtils.getInt(cursor, "client_version"));
        mapping.setPhotoId(CursorUtils.getLong(cursor, "client_photo_id"));
        mapping.setServerId(CursorUtils.getLong(cursor, "server_id"));
        mapping.setServerVersion(CursorUtils.getInt(cursor, "server_version"));
        mapping.setServerPortraitVersion(CursorUtils.getInt(cursor, "server_portrait_version"));
        mapping.setDataType(DataType.valueOf(CursorUtils.getString(cursor, "data_type")));
        mapping.setLastSyncMd5(CursorUtils.getString(cursor, "LAST_SYNC_MD5"));
        mapping.setPhotoSize(CursorUtils.getInt(cursor, "PHOTO_SIZE"));

        return mapping;
    }

	/**
	 * 获取同步联系人列表的差异信息
	 */
	private Changed getContactChanged(
			Map<Long, Mapping> contactMappingsMaps) {
		// Takes over the given map. Each local contact with no mapping is an add, one with an
		// equal version is not changed, and any other is an update. Matched entries are removed,
		// so whatever is left becomes a delete. For example, mappings {1, 2} and local contacts {1
		// at the same version, 3} give 1 not changed, 3 added and 2 deleted.
		Changed changed = new Changed();
		List<Contact> contacts = CoreManagerFactory.getInstance()
				.getAddressBookManager().findContactsInSqlite();// 获取联系人列表
		for (Contact contact : contacts) {

			Long clientId = contact.getRawContactId();
			Mapping mapping = contactMappingsMaps.get(clientId);
			if (mapping != null) { // 非新增

				if (mapping.getVersion() == contact.getVersion())//校验版本号
					changed.putToNotChanged(clientId);
				else
					changed.putToUpdates(clientId);

				contactMappingsMaps.remove(clientId);
			} else { // 新增
				changed.putToAdds(clientId);
			}
		}

		for (Long clientId : contactMappingsMaps.keySet()) { // 删除
			changed.putToDeletes(clientId);
		}

		return changed;

	}


	@Override
	public boolean isContactChanged() {
		List<Mapping> mappings = find();
		Map<Long, Mapping> groupMappingsMaps = new HashMap<Long, Mapping>();
		Map<Long, Mapping> contactMappingsMaps = new HashMap<Long, Mapping>();

		// The maps are keyed by client id, and any type other than GROUP goes into the contact
		// map.
		for (Mapping mapping : mappings) {
			if (DataType.GROUP == mapping.getDataType()) {
				groupMappingsMaps.put(mapping.getClientId(), mapping);
			} else {
				contactMappingsMaps.put(mapping.getClientId(), mapping);
			}
		}
		// 如果有群组变化则直接退出
		// The sizes are taken before the comparisons, which remove every matched mapping.
		boolean hasGroupMappings = groupMappingsMaps.size() > 0;
		boolean hasContactMappings = contactMappingsMaps.size() > 0;
		// Groups are checked first, so contacts are compared only when groups show no change. With
		// no group mappings, group changes are ignored; an empty mapping table therefore returns
		// false even when local contacts and groups exist.
		Changed groupChanged = getGroupChanged(groupMappingsMaps);
		if (hasGroupMappings && groupChanged.isChanged())
			return true;
		
		Changed contactChanged = getContactChanged(contactMappingsMaps);
	
		if (hasContactMappings && contactChanged.isChanged()) 
			return true;

		return false;
	}


	/**
	 * 获取联系人组群的变化
	 */
	private Changed getGroupChanged(Map<Long, Mapping> groupMappingsMaps) {
		// Uses the same add, update, not-changed and delete classification as contacts, keyed by
		// group id. It also consumes the given map.
		Changed changed = new Changed();
		List<Group> groups = CoreManagerFactory.getInstance().getGroupManager()
				.findGroupsInSqlite();
		logger.debug("开始比对群组变化");
		for (Iterator<Group> iterator = groups.iterator(); iterator.hasNext();) {
			Group group = iterator.next();
			Long clientId = group.getGroupId();
			Mapping mapping = groupMappingsMaps.get(clientId);
			if (mapping != null) { // 非新增
				if (mapping.getVersion() == group.getVersion())//校验版本号
					changed.putToNotChanged(clientId);
				else {
					changed.putToUpdates(clientId);
					logger.debug("群组 %d 已被分入需要更新群组", clientId);
				}
				groupMappingsMaps.remove(clientId);
			} else { // 新增
				changed.putToAdds(clientId);
			}
			// Each group is removed from the fetched list as it is handled, so the list returned
			// by `findGroupsInSqlite` must support removal and ends up empty.
			iterator.remove();
		}

		for (Long clientId : groupMappingsMaps.keySet()) { // 删除
			changed.putToDeletes(clientId);
		}

		return changed;
	}
}
