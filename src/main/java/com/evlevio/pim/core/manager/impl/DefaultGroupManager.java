/*
 * Reads, counts, creates, renames and deletes contact groups through the Android contacts
 * provider, and converts group rows and protobuf groups into Group objects. The group queries take
 * their base filter from the injected ContactQueryManager; findGroups and findAllGroups create a
 * default one if injection left the field null. Group rows go through groupCursorToGroup.
 * Membership counts come from a second query on group-membership data rows, filtered to the ids
 * found by the group query. Bulk create and delete send ContentProviderOperation lists through
 * applyBatch and wrap any failure in SqliteApplyBatchException.
 */
package com.evlevio.pim.core.manager.impl;

import android.annotation.TargetApi;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.ContactQueryManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.exception.SqliteApplyBatchException;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.ContactProto;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultGroupManager extends BaseManager implements GroupManager {
	@Dependency
	private ContactQueryManager contactQueryManager;

	@Override
	public Cursor findGroups(Long groupId) {
		// Builds the selection from the shared group where-clause. When an id is given, it is
		// appended as a literal number, e.g. groupId 7 adds " AND _id = 7".
		StringBuilder select = new StringBuilder();
		// Falls back to a default query manager when injection has not set one. Later calls in
		// this class then reuse it.
		if (contactQueryManager == null) {
			contactQueryManager = new DefaultContactQueryManager();
		}
		select.append(contactQueryManager.getGroupWhereClause());
		if (groupId != null) {
			select.append(" AND " + Groups._ID + " = " + groupId);
		}

		Cursor cursor = null;
		// A query failure is printed and swallowed, so callers get null and must check the cursor
		// before use.
		try {
			String[] projection = new String[] { Groups._ID, Groups.VERSION, Groups.TITLE, Groups.ACCOUNT_TYPE, Groups.ACCOUNT_NAME };
			cursor = contentResolver.query(Groups.CONTENT_SUMMARY_URI, projection, select.toString(), null, "title ASC");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;

	}

	@Override
	public Cursor findAllGroups(HashMap<Long, Integer> groupIdAndContactCount) {
		StringBuilder select = new StringBuilder();
		if (contactQueryManager == null) {
			contactQueryManager = new DefaultContactQueryManager();
		}
		select.append(contactQueryManager.getGroupWhereClause());
		String[] projection = new String[] { Groups._ID, Groups.VERSION, Groups.TITLE, Groups.ACCOUNT_NAME };
		Cursor cursor = contentResolver.query(Groups.CONTENT_SUMMARY_URI, projection, select.toString(), null, null);
		// The map is cleared and seeded with 0 for each titled group before counting. Groups with
		// no members therefore stay in the map with 0, instead of being absent. After this loop
		// the returned cursor sits after its last row.
		if (groupIdAndContactCount != null) {
			groupIdAndContactCount.clear();
			if (groupIdAndContactCount != null && cursor != null && cursor.getCount() > 0) {
				for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
					String title = CursorUtils.getString(cursor, Groups.TITLE);
					if (StringUtils.isNotBlank(title)) {
						groupIdAndContactCount.put(CursorUtils.getLong(cursor, Groups._ID), 0);
					}
				}
			}
		}
		// With a null map this helper returns at once, so findGroupsInSqlite gets only the cursor.
		findGroupContactsCountMap(groupIdAndContactCount);
		return cursor;
	}

	@Override
	public List<Group> findGroupsInSqlite() {
		final List<Group> groups = new ArrayList<Group>();
		// Passing null skips the counting query entirely.
		Cursor cursor = findAllGroups(null);
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			@Override
			public boolean execute(Cursor cursor) {
				groups.add(groupCursorToGroup(cursor));
				return true;
			}
		});
		return groups;
	}

	@Override
	public void findContactsCountInGroup(Map<Long, Integer> data) {
		if (data == null) {
			return;
		}
		data.clear();

		// Both lookups bound the count: a membership row counts only if its group is in
		// findGroupMaps and its raw contact id is a key of the simple-contact map.
		final Map<Long, ?> simpleContacts = CoreManagerFactory.getInstance().getAddressBookManager().findSimpleContactMaps();
		final Map<Long, Group> groupMap = findGroupMaps();
		Cursor cursor = contentResolver.query(Data.CONTENT_URI, new String[] { Data.RAW_CONTACT_ID, GroupMembership.GROUP_ROW_ID }, Data.MIMETYPE + "=? ", new String[] { GroupMembership.CONTENT_ITEM_TYPE }, null);

		CursorTemplate.each(cursor, new Closure<Cursor>() {
			@Override
			public boolean execute(Cursor cursor) {
				Long groupId = CursorUtils.getLong(cursor, GroupMembership.GROUP_ROW_ID);
				Long contactId = CursorUtils.getLong(cursor, GroupMembership.RAW_CONTACT_ID);
				// Rows for unknown groups or contacts are skipped. Returning true keeps the
				// iteration going.
				if (groupMap.get(groupId) == null || simpleContacts.get(contactId) == null) {
					return true;
				}
				Integer count = data.get(groupId);
				if (count != null) {
					data.put(groupId, count + 1);
				} else {
					data.put(groupId, 1);
				}
				return true;
			}
		});
	}

	/**
	 * Adds membership counts onto the seeded values in groupIdAndContactCount and returns the same
	 * map.
	 */
	private HashMap<Long, Integer> findGroupContactsCountMap(final HashMap<Long, Integer> groupIdAndContactCount) {
		if (groupIdAndContactCount == null) {
			return null;
		}
		// Restricts rows to group-membership data for the seeded ids. For example, keys {3, 5}
		// give "mimetype=? and data1 in(3,5)".
		String select = Data.MIMETYPE + "=? and " + GroupMembership.GROUP_ROW_ID + " in(" + StringUtils.join(toArray(groupIdAndContactCount.keySet(), Long.class, false), ',') + ")";
		// This relies on contactQueryManager already being set. The public caller findAllGroups
		// sets it before calling.
		String groupWhereClause = contactQueryManager.getGroupWhereClause2();
		if (StringUtils.isNotBlank(groupWhereClause)) {
			select += " and " + groupWhereClause;
		}
		select += " and " + RawContacts.DISPLAY_NAME_PRIMARY + "<>''";
		// Removes this exact "deleted=0" fragment from the combined clause, so rows are not
		// filtered on that column through it.
		select = select.replace("and " + RawContacts.DELETED + "=0", "");
		logger.error("#####------sql" + select);
		Cursor cursor = contentResolver.query(Data.CONTENT_URI, new String[] { Data.RAW_CONTACT_ID, GroupMembership.GROUP_ROW_ID }, select, new String[] { GroupMembership.CONTENT_ITEM_TYPE }, null);
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			@Override
			public boolean execute(Cursor cursor) {
				Long groupId = CursorUtils.getLong(cursor, GroupMembership.GROUP_ROW_ID);
				Integer count = groupIdAndContactCount.get(groupId);
				// Since the query only returns ids that are in the key set, seeded keys are
				// incremented. For example, group 5 seeded with 0 and three membership rows ends
				// at 3.
				if (groupIdAndContactCount.containsKey(groupId)) {
					groupIdAndContactCount.put(groupId, count + 1);
				} else {
					groupIdAndContactCount.put(groupId, 1);
				}
				return true;
			}
		});

		return groupIdAndContactCount;
	}

	/**
	 * Copies a collection into an array of elementType, optionally sorted by natural order.
	 * Returns null instead of an empty array when the collection is null or empty.
	 */
	private static <E> E[] toArray(Collection<?> collection, Class<E> elementType, boolean sorted) {
		if (collection == null || collection.isEmpty()) {
			return null;
		}
		List<E> list = new ArrayList<E>((Collection<E>) collection);
		if (sorted) {
			Collections.sort((List) list);
		}
		@SuppressWarnings("unchecked")
		E[] ret = (E[]) Array.newInstance(elementType, list.size());
		list.toArray(ret);
		return ret;
	}

	@Override
	public Group groupCursorToGroup(Cursor cursor) {
		Group group = new Group();
		group.setGroupId(CursorUtils.getLong(cursor, Groups._ID));
		group.setVersion(CursorUtils.getInt(cursor, Groups.VERSION));
		group.setName(CursorUtils.getString(cursor, Groups.TITLE));
		group.setAccountType(CursorUtils.getString(cursor, Groups.ACCOUNT_TYPE));
		group.setAccountName(CursorUtils.getString(cursor, Groups.ACCOUNT_NAME));
		return group;
	}

	@Override
	public Map<Long, Group> findGroupMaps() {
		final Map<Long, Group> maps = new HashMap<Long, Group>();
		Cursor cursor = findGroups(null);
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			@Override
			public boolean execute(Cursor cursor) {
				Group group = groupCursorToGroup(cursor);
				maps.put(group.getGroupId(), group);
				return true;
			}
		});
		return maps;
	}

	@Override
	public Map<Long, Group> transProtoGroupList(List<ContactProto.Group> groupList) {
		Map<Long, Group> pgMap = new HashMap<Long, Group>();
		Group ag = null;
		if (groupList != null && groupList.size() > 0) {
			for (ContactProto.Group pg : groupList) {
				ag = new Group();
				ag.setGroupId(Long.valueOf(pg.getServerId()));
				ag.setName(pg.getName());
				pgMap.put(ag.getGroupId(), ag);
			}
		}
		return pgMap;
	}

	@Override
	public List<Group> findAllGroupList() {
		final List<Group> groups = new ArrayList<Group>();
		Cursor cursor = findGroups(null);
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			@Override
			public boolean execute(Cursor cursor) {
				groups.add(groupCursorToGroup(cursor));
				return true;
			}
		});
		return groups;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public Group getGroupById(long groupId) {
		// Looks up one group by id through a bound parameter, with no shared where-clause.
		// CursorTemplate.one turns the first row into the result.
		Cursor cursor = contentResolver.query(Groups.CONTENT_SUMMARY_URI, new String[] { Groups._ID, Groups.VERSION, Groups.TITLE, Groups.ACCOUNT_NAME }, Groups._ID + "=?", new String[] { String.valueOf(groupId) }, null);
		return CursorTemplate.one(cursor, new Transformer<Cursor, Group>() {

			@Override
			public Group transform(Cursor cursor) {
				return groupCursorToGroup(cursor);
			}
		});
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public String getGroupNameById(long groupId) {
		// Reads only the title column of the group with this id.
		Cursor cursor = contentResolver.query(Groups.CONTENT_SUMMARY_URI, new String[] { Groups._ID, Groups.TITLE }, Groups._ID + "=?", new String[] { String.valueOf(groupId) }, null);
		return CursorTemplate.one(cursor, new Transformer<Cursor, String>() {

			@Override
			public String transform(Cursor cursor) {
				return CursorUtils.getString(cursor, Groups.TITLE);
			}
		});
	}

	@Override
	public void batchRemoveGroups(List<Long> groupIds) throws SqliteApplyBatchException {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		// operations are applied in batches of at most 450
		int batchCount = 450;

		for (long id : groupIds) {
			operations.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(Groups.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build(), id)).build());
			batchCount--;
			// The counter counts down per operation and flushes at zero. For example, 1000 ids
			// give batches of 450, 450 and then 100 after the loop. If a later batch fails,
			// earlier batches stay applied.
			if (batchCount == 0) {
				try {
					contentResolver.applyBatch(ContactsContract.AUTHORITY, operations);
				} catch (Exception e) {
					logger.exception(e);
					throw new SqliteApplyBatchException();
				}
				operations.clear();
				batchCount = 450;
			}
		}
		if (operations.size() > 0) {
			try {
				contentResolver.applyBatch(ContactsContract.AUTHORITY, operations);
			} catch (Exception e) {
				logger.exception(e);
				throw new SqliteApplyBatchException();
			}
		}
	}

	@Override
	public List<Long> batchCreateGroups(List<Group> groups) throws SqliteApplyBatchException {

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		for (Group group : groups) {
			operations.add(ContentProviderOperation.newInsert(Groups.CONTENT_URI).withValue(Groups.TITLE, group.getName()).withYieldAllowed(true).build());
		}
		try {
			List<Long> ids = new ArrayList<Long>();
			ContentProviderResult[] results = contentResolver.applyBatch(ContactsContract.AUTHORITY, operations);
			// Takes ids from result URIs under the groups URI, in operation order. Results without
			// a URI are skipped, so the list can be shorter than the input.
			for (ContentProviderResult spr : results) {
				if (spr.uri != null) {
					if (StringUtils.contains(spr.uri.toString(), Groups.CONTENT_URI.toString())) {
						ids.add(ContentUris.parseId(spr.uri));
					}
				}
			}
			return ids;
		} catch (Exception e) {
			logger.exception(e);
			throw new SqliteApplyBatchException();
		}
	}

	/**
	 * 添加子分组
	 */
	@Override
	public long addMinimizeGroup(String groupName) {
		ContentValues values = new ContentValues();
		// The account is attached only when both its name and type are non-null; otherwise the
		// group is inserted with no account columns.
		if (contactQueryManager.getAccount().getName() != null && contactQueryManager.getAccount().getType() != null) {
			values.put(Groups.ACCOUNT_TYPE, contactQueryManager.getAccount().getType());
			values.put(Groups.ACCOUNT_NAME, contactQueryManager.getAccount().getName());
		}
		values.put(Groups.SHOULD_SYNC, "1");
		values.put(Groups.TITLE, groupName);
		values.put(Groups.GROUP_VISIBLE, 1);
		values.put(Groups.DELETED, 0);
		// DIRTY=1 flags the new row as changed for the sync side.
		values.put(Groups.DIRTY, 1);
		Uri result = contentResolver.insert(Groups.CONTENT_URI.buildUpon().build(), values);
		// Returns 0 if the insert returns no URI or its id cannot be parsed.
		long groupId = 0;
		if (result != null) {
			try {
				groupId = ContentUris.parseId(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return groupId;
	}

	/**
	 * 修改分组名称
	 */
	@Override
	public void updateGroupName(Long groupId, String name) {		
		ContentValues values = new ContentValues();
		values.put(Groups.TITLE, name);
		// The id is concatenated into the where-clause, so exactly the row with that _id is
		// renamed.
		contentResolver.update(Groups.CONTENT_URI, values, Groups._ID + "=" + groupId, null);
	}

	/**
	 * 删除分组
	 */
	@Override
	public void deleteGroupById(Long groupId) {
		// The sync-adapter flag makes this a removal of the row, as in batchRemoveGroups.
		Uri uri = Groups.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
		contentResolver.delete(uri, Groups._ID + "=" + groupId, null);
	}

	/**
	 * 根据分组名获取分组ID
	 */
	private Long getGroupIdByName(String groupName) {
		// Matches only groups whose title equals groupName and that are not flagged deleted.
		// Returns null when nothing matches.
		Cursor groupCursor = contentResolver.query(Groups.CONTENT_URI, new String[] { Groups._ID }, Groups.TITLE + " = ? and " + Groups.DELETED + " = ?", new String[] { groupName, "0" }, null);
		if (groupCursor == null || groupCursor.getCount() == 0) {
			return null;
		}
		return CursorTemplate.one(groupCursor, new Transformer<Cursor, Long>() {
			@Override
			public Long transform(Cursor cursor) {
				return CursorUtils.getLong(cursor, Groups._ID);
			}
		});
	}

	@Override
	public Group getOneGroupFromCursor(Cursor cursor) {
		// Converts the row given by CursorTemplate.one on the caller's cursor into a Group.
		return CursorTemplate.one(cursor, new Transformer<Cursor, Group>() {
			@Override
			public Group transform(Cursor cursor) {
				return groupCursorToGroup(cursor);
			}
		});
	}

	@Override
	public String[] getGroupNames(List<Group> groups) {
		// Names keep the order of the input list, so index i matches getGroupIds at i.
		List<String> names = new ArrayList<String>();
		for (Group group : groups) {
			names.add(group.getName());
		}
		return names.toArray(new String[names.size()]);
	}

	@Override
	public String[] getGroupIds(List<Group> groups) {
		List<String> ids = new ArrayList<String>();
		for (Group group : groups) {
			ids.add(group.getGroupId().toString());
		}
		return ids.toArray(new String[ids.size()]);
	}

	@Override
	public KeyValuePare[] toKeyValuePairArray(List<Group> groups) {
		// Pairs group name as key with the id string as value, in list order.
		KeyValuePare[] pairs = new KeyValuePare[groups.size()];
		for (int i = 0; i < groups.size(); i++) {
			pairs[i] = new KeyValuePare();
			pairs[i].key = groups.get(i).getName();
			pairs[i].value = groups.get(i).getGroupId().toString();
		}
		return pairs;
	}

	@Override
	public boolean containContact(Contact contact, long groupId) {
		// Linear scan of the contact's group ids. The Long is unboxed for the comparison with the
		// primitive groupId.
		Long[] gids = contact.getGroupIds();
		for (Long id : gids) {
			if (groupId == id) {
				return true;
			}
		}
		return false;
	}

	@Override
	public List<String> getGroupNameList(List<Group> groups) {
		List<String> names = new ArrayList<String>();
		for (Group group : groups) {
			names.add(group.getName());
		}
		return names;
	}

}
