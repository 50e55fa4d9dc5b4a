/*
 * Reads and writes contacts and groups in the Android contacts provider for a sync engine, linking
 * local rows to server ids. Queries are scoped by where clauses from ContactQueryFactory, and
 * cursors that are returned stay open for the caller to close. A group's server version and id go
 * in its sync3 and sync4 columns. A contact's server id and version go in a Data row of a custom
 * MIME type, with the id in DATA1 and the version in DATA2. getGroupCursorBySync4 and
 * getRawContactIdByServerId read back what updateGroupServerInfo and updateContactServerInfo
 * write. Removal by server id first resolves the local id through CacheManager and marks that
 * cache entry DELETE, then deletes the provider row as a sync adapter.
 */
package com.evlevio.pim.manager.standard.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.cache.model.ContactCacheItem;
import com.evlevio.pim.cache.model.GroupCacheItem;
import com.evlevio.pim.cache.model.SyncItem;
import com.evlevio.pim.manager.AndroidContactManager;
import com.evlevio.pim.manager.AndroidManagerFactory;
import com.evlevio.pim.manager.BasePimManager;
import com.evlevio.pim.manager.ContactQueryFactory;
import com.evlevio.pim.manager.standard.AddressBookManager;
import com.evlevio.pim.model.Device;
import com.evlevio.pim.proto.manager.SyncMappingManager;
import com.google.inject.Inject;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;
import com.galdador.pimserver.share.model.SyncMetadata;

import java.util.List;
import java.util.Map;

public class AddressBookManagerImpl extends BasePimManager implements AddressBookManager {

    private static final String LOG_TAG = AddressBookManagerImpl.class.getName();
    /**
     * Column name whose presence on the raw contacts table supportSortKey checks; getSortKeyColumn
     * returns it as-is.
     */
    private static final String COLUMN_SORT_KEY = "sort_key";
    /**
     * Supplies the where clauses that scope contact and group queries and deletes; the constructor
     * builds it from the context.
     */
    private ContactQueryFactory contactQueryFactory;

    /**
     * Maps server ids to local ids for the remove-by-server-id methods and records their DELETE
     * marks.
     */
    @Inject
    private CacheManager cacheManager;
    @Inject
    private SyncMappingManager syncMappingManager;
    private ContentResolver contentResolver;
    /**
     * Used only by deleteAllContacts, to fall back to the default account.
     */
    private AndroidContactManager androidContactManager;

    @Inject
    public AddressBookManagerImpl(Context context) {
        this.contentResolver = context.getContentResolver();
        this.contactQueryFactory = new ContactQueryFactory(context);
        androidContactManager = AndroidManagerFactory.getContactManager(context);
    }

    public boolean supportSortKey() {
        final Uri contactUri = ContactsContract.RawContacts.CONTENT_URI;
        // A null projection returns every column. The cursor is opened just to read the column
        // names and is closed right away; none of its rows are used.
        Cursor cursor = this.contentResolver.query(contactUri, null, null, null, null);
        String[] names = cursor.getColumnNames();
        cursor.close();
        return ArrayUtils.contains(names, COLUMN_SORT_KEY);
    }

    public String getSortKeyColumn() {
        return COLUMN_SORT_KEY;
    }

    public int getAllContactLength() {
        Uri contactUri = ContactsContract.RawContacts.CONTENT_URI;
        // Counts raw contacts that match the factory's contact clause, the same clause that scopes
        // findAllContactCursor and findContactCursorById.
        Cursor cursor = this.contentResolver.query(contactUri, null, this.contactQueryFactory.getAppendWhereClause(), null, null);
        return cursor.getCount();
    }

    @Override
    public int getAllGroupLength() {
        Uri groupUri = ContactsContract.Groups.CONTENT_URI;
        Cursor cursor = this.contentResolver.query(groupUri, null, this.contactQueryFactory.getGroupWhereClause(), null, null);
        return cursor.getCount();
    }

    public Cursor findAllGroups(Long groupId) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.contactQueryFactory.getGroupWhereClause());
        // A null groupId lists every group matching the clause. Otherwise the id is appended as a
        // number: clause C and id 5 give "C AND _id = 5".
        if (groupId != null) {
            builder.append(" AND _id = " + groupId);
        }
        this.logger.debug("abm#findAllGroups sql:{}", builder.toString());
        // The summary URI is used so that SUMMARY_COUNT, the group's member count, can be
        // projected alongside the sync3 and sync4 server info.
        return this.contentResolver.query(
                ContactsContract.Groups.CONTENT_SUMMARY_URI,
                new String[]{
                        ContactsContract.Groups._ID,
                        ContactsContract.Groups.TITLE,
                        ContactsContract.Groups.NOTES,
                        ContactsContract.Groups.SUMMARY_COUNT,
                        ContactsContract.Groups.VERSION,
                        ContactsContract.Groups.SYNC3,
                        ContactsContract.Groups.SYNC4
                },
                builder.toString(),
                null,
                null
        );
    }

    public long getPhotoIdByRawContactId(final Long rawContactId) {
        // Looks at the raw contact's Data rows and takes PHOTO_ID from the row that
        // CursorTemplate.one yields, unboxed to a primitive long.
        Cursor cursor = this.contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[]{
                ContactsContract.Data.PHOTO_ID
        }, "raw_contact_id = ?", new String[]{String.valueOf(rawContactId)}, null);
        return CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
            @Override
            public Long transform(Cursor cursor1) {
                return CursorUtils.getLong(cursor1, ContactsContract.Data.PHOTO_ID);
            }
        }).longValue();
    }

    public Cursor findGroupCursorById(String groupId) {
        // Unlike findAllGroups, the lookup is by _id alone, with no account clause, and the
        // server-info columns are not projected.
        Cursor cursor = this.contentResolver.query(ContactsContract.Groups.CONTENT_SUMMARY_URI,
                new String[]{
                        ContactsContract.Groups._ID,
                        ContactsContract.Groups.TITLE,
                        ContactsContract.Groups.NOTES,
                        ContactsContract.Groups.SUMMARY_COUNT
                },
                ContactsContract.Groups._ID + "=?",
                new String[]{
                        String.valueOf(groupId)
                },
                null
        );
        return cursor;
    }

    public Cursor findContactCursorById(String contactId) {
        Log.v(LOG_TAG, "find contacts cursor start!");
        String sql = this.contactQueryFactory.getAppendWhereClause();
        // The id test is joined to the factory clause with "and", and the id is bound as a
        // parameter rather than concatenated into the SQL.
        sql += " and " + ContactsContract.RawContacts._ID + " = ?";
        Log.v(LOG_TAG, "find contacts cursor start for sql:" + sql);
        String[] COLUMNS = new String[2];
        COLUMNS[0] = ContactsContract.RawContacts._ID;
        COLUMNS[1] = ContactsContract.RawContacts.VERSION;
        Cursor cursor = this.contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,
                COLUMNS,
                sql, new String[]{contactId}, null);
        Log.v(LOG_TAG, "find contact cursor end!");
        return cursor;
    }

    public Cursor getGroupCursorBySync4(String id) {
        // SYNC4 holds the group's server id as written by updateGroupServerInfo, so this finds the
        // local group for a server id. The sync3 and sync4 projection constants come from
        // RawContacts but name the same columns as on Groups.
        return this.contentResolver.query(
                ContactsContract.Groups.CONTENT_URI,
                new String[]{
                        ContactsContract.Groups._ID,
                        ContactsContract.Groups.VERSION,
                        ContactsContract.RawContacts.SYNC3,
                        ContactsContract.RawContacts.SYNC4
                },
                ContactsContract.Groups.SYNC4 + " = ?",
                new String[]{
                        id
                },
                null
        );
    }

    public Long getRawContactIdByServerId(String sid) {
        // Matches the Data row that updateContactServerInfo writes, with the server id in DATA1.
        Cursor cursor = this.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.RAW_CONTACT_ID
                },
                ContactsContract.Data.MIMETYPE + " = ? and " + ContactsContract.Data.DATA1 + " = ?",
                new String[]{
                        "vnd.android.cursor.item/vnd.contact.sync.proto.server_id_and_version",
                        sid
                }, null);
        // Stays null when the cursor is null or no row matches.
        Long rawContactId = null;
        if (cursor != null) {
            // With exactly one row, CursorTemplate.one maps it. Any other count, including zero,
            // walks the cursor with CursorTemplate.each, which on zero rows leaves the result
            // null.
            if (1 == cursor.getCount()) {
                rawContactId = CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
                    @Override
                    public Long transform(Cursor cursor) {
                        long rawContactId = CursorUtils.getLong(cursor, ContactsContract.Data.RAW_CONTACT_ID);
                        logger.debug("step#getRawContactIdByServerId single {}", rawContactId);
                        return rawContactId;
                    }
                });
            } else {
                // several rows map to the same server id: the last one wins
                final Long[] flag = new Long[] { null };
                CursorTemplate.each(cursor, new Closure<Cursor>() {
                    @Override
                    public void execute(Cursor cursor) {
                        // isLast is true only on the final row, so one pass keeps the last id:
                        // rows 7, 9, 12 give 12.
                        if (cursor.isLast()) {
                            flag[0] = CursorUtils.getLong(cursor, ContactsContract.Data.RAW_CONTACT_ID);
                            logger.debug("step#getRawContactIdByServerId multi {}", flag[0]);
                        }
                    }
                });
                rawContactId = flag[0];
            }
        }
        return rawContactId;
    }

    public void removeGroupByClientId(String cid) {
        // CALLER_IS_SYNCADAPTER=true makes the provider delete the group row outright instead of
        // only flagging it deleted for a later sync.
        Uri mEntityUri = ContactsContract.Groups.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.Groups._ID, cid + "")
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .build();
        // The row is chosen by the _id selection, with cid bound as its argument.
        this.contentResolver.delete(mEntityUri, ContactsContract.Groups._ID + "=?", new String[]{cid});
        this.logger.debug("sync#removeGroupByClientId cid:{}", cid);
    }

    public void removeContactByClientId(String cid) {
        final Uri.Builder rawContactsBuilder = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true");
        // Deletes the raw contact whose _id equals cid, again as a sync adapter, so the row is
        // removed rather than flagged.
        this.contentResolver.delete(rawContactsBuilder.build(), ContactsContract.Groups._ID + "=?", new String[]{cid});
        this.logger.debug("sync#removeContactByClientId cid:{}", cid);
    }

    public void removeGroupByServerId(String sid) {
        // The entry key is the local group id that the cache holds for this server id.
        Map.Entry<Long, GroupCacheItem> entry = this.cacheManager.getGroupCacheItemEntryByServerId(sid);
        if (entry != null) {
            // The cache entry is marked DELETE before the provider row goes. The delete then
            // reuses removeGroupByClientId, passing the key as text.
            this.cacheManager.updateCacheMark(entry.getKey(), SyncItem.Mark.DELETE, SyncMetadata.DataType.GROUP);
            this.removeGroupByClientId(entry.getKey().toString());
            this.logger.debug("sync#removeGroupByServerId sid:{}", sid);
        } else {
            // An unknown server id is only logged, and nothing is deleted.
            this.logger.error("step#syncServerMappingRemove unfind groupCache {}", sid);
        }
    }

    public void removeContactByServerId(String sid) {
        Map.Entry<Long, ContactCacheItem> entry = this.cacheManager.getContactCacheItemEntryByServerId(sid);
        if (entry != null) {
            // Same order as removeGroupByServerId: mark the contact cache entry DELETE, then
            // delete the raw contact by its local id. This path writes no debug log.
            this.cacheManager.updateCacheMark(entry.getKey(), SyncItem.Mark.DELETE, SyncMetadata.DataType.CONTACT);
            this.removeContactByClientId(entry.getKey().toString());
        } else {
            this.logger.error("step#syncServerMappingRemove unfind contactCache {}", sid);
        }
    }

    public Cursor findAllContactCursor() {
        // Returns only _id and version for every raw contact in scope, and the caller owns the
        // cursor.
        return this.contentResolver.query(
                ContactsContract.RawContacts.CONTENT_URI,
                new String[]{
                        ContactsContract.RawContacts._ID,
                        ContactsContract.RawContacts.VERSION
                },
                this.contactQueryFactory.getAppendWhereClause(), null, null);
    }

    public Cursor findAllGroupCursor() {
        // Projection matches getGroupCursorBySync4, so both cursors can be read the same way.
        return this.contentResolver.query(
                ContactsContract.Groups.CONTENT_URI,
                new String[]{
                        ContactsContract.Groups._ID,
                        ContactsContract.Groups.VERSION,
                        ContactsContract.RawContacts.SYNC3,
                        ContactsContract.RawContacts.SYNC4
                },
                this.contactQueryFactory.getGroupWhereClause(), null, null);
    }

    public void deleteAllGroupsFromDefaultAccount() {
        Uri mEntityUri = ContactsContract.Groups.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .build();
        // Deletes, as a sync adapter, every group that matches the factory's default-account
        // clause.
        this.contentResolver.delete(mEntityUri, this.contactQueryFactory.getGroupWhereClauseFromDefaultAccount(), null);
    }

    public void deleteAllContacts(Device.Account account, List<Long> lst) {
        // A null account is replaced by the contact manager's default account before the clause is
        // chosen.
        if (account == null) {
            account = this.androidContactManager.getDefaultAccount();
        }
        final Uri.Builder rawContactsBuilder = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true");
        String sql;
        // There are three cases. A named account gives an escaped name-and-type test. No name, but
        // a factory account name, gives an "account_name is null" test. Otherwise the factory's
        // contact clause is used. The first two also skip rows already flagged deleted: name a and
        // type t give account_name='a' and account_type='t' and deleted=0.
        if ((account != null && account.getName() != null) || this.contactQueryFactory.getAccountName() != null) {
            if (account != null && account.getName() != null) {
                // Name and type are escaped as SQL string literals before being added to the
                // clause.
                sql = ContactsContract.RawContacts.ACCOUNT_NAME + "=" + DatabaseUtils.sqlEscapeString(account.getName()) + " and " + ContactsContract.RawContacts.ACCOUNT_TYPE + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(account.getType())) + " and " + ContactsContract.RawContacts.DELETED + "=0";
            } else {
                sql = ContactsContract.RawContacts.ACCOUNT_NAME + " is null " + " and " + ContactsContract.RawContacts.DELETED + "=0";
            }
        } else {
            sql = this.contactQueryFactory.getAppendWhereClause();
        }

        // A non-null list narrows the delete to those raw contact ids: [3, 8] appends "_id in
        // (3,8)". It is preceded by AND only when the clause so far is not blank.
        if (lst != null) {
            if (StringUtils.isNotBlank(sql)) {
                sql += " AND ";
            }
            sql += ContactsContract.RawContacts._ID + " in (" + com.evlevio.pim.core.utils.StringUtils.join(com.evlevio.pim.core.utils.ArrayUtils.toArray(lst, Long.class), ',') + ")";
        }
        // The sync adapter flag makes the provider remove the rows instead of only marking them
        // deleted.
        this.contentResolver.delete(rawContactsBuilder.build(), sql, null);
    }

    public void updateGroupServerInfo(Long groupId, String serverId, int serverVersion) {
        ContentValues values = new ContentValues();
        // The version goes to sync3 and the server id to sync4, the column that
        // getGroupCursorBySync4 searches.
        values.put(ContactsContract.Groups.SYNC3, serverVersion);
        values.put(ContactsContract.Groups.SYNC4, serverId);
        this.contentResolver.update(ContactsContract.Groups.CONTENT_URI, values, ContactsContract.Groups._ID + " = ?",
                new String[]{
                        String.valueOf(groupId)
                });
        this.logger.debug("step#updateGroupServerInfo sid:{} sver:{}", serverId, serverVersion);
    }

    public void updateContactServerInfo(Long rawContactId, String serverId, int serverVersion) {
        ContentValues values = new ContentValues();
        // The row ties the raw contact to its server id (DATA1) and version (DATA2) under the
        // custom MIME type that getRawContactIdByServerId matches.
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/vnd.contact.sync.proto.server_id_and_version");
        values.put(ContactsContract.Data.DATA1, serverId);
        values.put(ContactsContract.Data.DATA2, serverVersion);
        // Any existing server-info row for this raw contact is deleted first, so the insert leaves
        // it with one. The insert runs in both cases.
        if (this.contactServerInfoIsExists(rawContactId)) {
            this.contentResolver.delete(ContactsContract.Data.CONTENT_URI,
                    ContactsContract.Data.MIMETYPE + " = ? and " + ContactsContract.Data.RAW_CONTACT_ID + " = ?",
                    new String[]{
                            "vnd.android.cursor.item/vnd.contact.sync.proto.server_id_and_version",
                            String.valueOf(rawContactId)
                    });
            this.logger.debug("step#updateContactServerInfo isExists sid:{} sver:{}", serverId, serverVersion);
        }

        this.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values);
        this.logger.debug("step#updateContactServerInfo sid:{} sver:{}", serverId, serverVersion);
    }

    /**
     * True when the raw contact already has a server id Data row; the cursor is closed before
     * returning.
     */
    private boolean contactServerInfoIsExists(Long rawContactId) {
        Cursor cursor = this.contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[]{
                ContactsContract.Data.RAW_CONTACT_ID
        },
                ContactsContract.Data.MIMETYPE + " = ? and " + ContactsContract.Data.RAW_CONTACT_ID + " = ?",
                new String[]{
                        "vnd.android.cursor.item/vnd.contact.sync.proto.server_id_and_version",
                        String.valueOf(rawContactId)
                },
                null
        );
        // A null cursor counts as no row.
        boolean exists = cursor != null && cursor.getCount() != 0;
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }
}
