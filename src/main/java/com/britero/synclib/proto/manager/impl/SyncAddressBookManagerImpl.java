/*
 * Reads and writes the Android contacts provider for the sync layer: it counts groups, call-log
 * rows, SMS rows and cached contacts, builds group and raw-contact cursors from shared where
 * clauses, maps cursor rows to Group and Contact models, and inserts, updates or deletes groups,
 * memberships, phone rows and raw contacts. Contact queries join the default-account clause from
 * the injected query factory with a deleted flag, an optional display-name test and the filter
 * terms built by contactOtherFilter. Keyword searches go through the inner ContactMatcher, which
 * scans the local contact cache for matching raw-contact ids and then queries the provider for
 * just those ids. Contact writes are ContentProviderOperation lists completed by ContactBuilder
 * and applied in one applyBatch call.
 */
package com.britero.synclib.proto.manager.impl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;

import com.britero.cache.LocalCacheManager;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.injection.Dependency;
import com.britero.foundation.model.ContactCursor;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.share.contact.model.Category;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Group;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.transformer.CursorToContactTransformer;
import com.britero.foundation.utils.DefinitionUtils;
import com.britero.pim.share.model.NameAndValue;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.builder.ContactBuilder;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.manager.SyncMappingManager;
import com.britero.synclib.sync.SyncStat;
import com.galdador.foundation.apache.lang.ArrayUtils;
import com.galdador.foundation.apache.lang.CharsUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.lang.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SyncAddressBookManagerImpl extends BaseManager implements SyncAddressBookManager {

	/**
	 * Projection for findAllGroups; createGroup reads VERSION, _ID, TITLE and SUMMARY_COUNT by
	 * name from rows of this shape, so those four must stay in the list.
	 */
	private static final String[] GROUP_COLUMNS = new String[] { Groups._ID, Groups.TITLE, Groups.NOTES,
			Groups.SUMMARY_COUNT, Groups.VERSION, Groups.ACCOUNT_TYPE, Groups.ACCOUNT_NAME,
			Groups.SYNC3, Groups.SYNC4 };
	/**
	 * Base raw-contact projection; createContact reads _ID, CONTACT_ID, STARRED and VERSION by
	 * name, and the sort-key and display-name columns are appended after these when the query
	 * factory offers them.
	 */
	public static final String[] CONTACT_COLUMNS = new String[] { ContactsContract.RawContacts._ID, ContactsContract.RawContacts.CONTACT_ID,
			ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.RawContacts.VERSION,
			ContactsContract.RawContacts.STARRED };
	/**
	 * Filled by String.format with a name and type that contactAccountFilter first passes through
	 * escapeSqlLiteral, so a name such as O'Neil becomes account_name= 'O''Neil'.
	 */
	private static final String CONTACT_ACCOUNT_FORMAT = "(account_name= '%s' AND account_type= '%s')";
	/**
	 * Used when both name and type are null, because formatting null into the quoted pattern would
	 * give the text null rather than a test for SQL NULL.
	 */
	private static final String CONTACT_ACCOUNT_FORMAT1 = "(account_name is null AND account_type is null)";
	private static final String COLUMN_SORT_KEY = "sort_key";
	/**
	 * Excludes raw contacts flagged as deleted; findAllContacts and contactAccountFilter append it
	 * with a leading AND.
	 */
	private static final String APPEND_SQL = "deleted=0";

	@Dependency
	private SyncDataManager syncDataManager;
	@Dependency
	private SyncContactQueryFactory syncContactQueryFactory;
	@Dependency
	private SyncMappingManager syncMappingManager;
	@Dependency
	private LocalCacheManager localCacheManager;

	/**
	 * Taken from the factory singleton when the object is built rather than injected;
	 * createContact hands row mapping to it.
	 */
	protected CursorToContactTransformer contactTransformer = SyncManagerFactory.getInstance().getCursorToContactTransformer();

	@Override
	public String getSyncGroupWhereClause() {
		// Both findAllGroups and getAllGroupLength start from this clause, so changing it changes
		// which groups are counted and listed.
		return "deleted =0 ";
	}

	@Override
	public String getSyncContactWhereClause() {
		// The two parts are joined with no separator, so the device clause must carry its own
		// leading connector and spacing; callers append further terms directly after the result.
		return syncContactQueryFactory.getContactWhereClauseFromDefaultAccount() + Device.notSelectUIMContact();
	}

	@Override
	public int getAllContactLength() {
		// Counts entries in the local cache's sync-contact map instead of querying the provider.
		return localCacheManager.getSyncContactCaches().size();
	}

	@Override
	public int getAllGroupLength() {
		int count = 0;
		// A null cursor counts as 0; otherwise only the row count is read before the cursor is
		// closed.
		Cursor query = contentResolver.query(Groups.CONTENT_URI, null, getSyncGroupWhereClause(), null, null);
		if (query == null) {
			count = 0;
		} else {
			count = query.getCount();
			query.close();
		}
		return count;
	}

	@Override
	public int getAllCallLogLength() {
		int count = 0;
		// Only _id is projected because just the row count is needed; a null cursor leaves the
		// count at 0.
		Cursor c = contentResolver.query(CallLog.Calls.CONTENT_URI, new String[] { "_id" }, null, null, null);
		if (c != null) {
			count = c.getCount();
			c.close();
		}
		return count;
	}

	@Override
	public int getAllMessageLength() {
		int count = 0;
		// The SMS provider is read through its content URI string; the sort order has no effect on
		// the count.
		Cursor c = contentResolver.query(Uri.parse("content://sms/"), new String[] { "_id" }, null, null, "date asc");
		if (c != null) {
			count = c.getCount();
			c.close();
		}
		return count;
	}

	@Override
	public Cursor findAllGroups(Long groupId) {
		StringBuilder sb = new StringBuilder();

		sb = sb.append(getSyncGroupWhereClause());
		// A null groupId lists every non-deleted group; otherwise the id is appended as a literal,
		// e.g. 7 gives the clause "deleted =0  AND _id = 7".
		if (groupId != null) {
			sb.append(" AND _id = " + groupId);
		}
		// The summary URI is what supplies SUMMARY_COUNT; the open cursor is returned and the
		// caller must close it.
		return contentResolver.query(Groups.CONTENT_SUMMARY_URI, GROUP_COLUMNS, sb.toString(), null, null);
	}

	@Override
	public Cursor findAllContacts(Long rawContactId) {
		StringBuilder whereBuilder = new StringBuilder();
		// When getDisplayName() returns null nothing is appended, so the display-name test is
		// added only when a name column exists.
		whereBuilder.append((syncContactQueryFactory.getDisplayName() == null) ? "" : " and display_name<>''");
		whereBuilder.append(" AND " + APPEND_SQL);
		// A raw-contact id narrows the result to that one row; null returns every raw contact
		// passing the other terms.
		if (rawContactId != null) {
			whereBuilder.append(" AND _id = " + rawContactId);
		}
		String where = whereBuilder.toString();
		// Column order is the fixed CONTACT_COLUMNS, then the sort key when supported, then the
		// display-name column when there is one; transform(c) reads this shape, so keep the
		// column order of the three builders in findAllContacts, contactFilter and match the same.
		String[] columns = (String[]) ((syncContactQueryFactory.supportSortKey()) ? ArrayUtils.add(CONTACT_COLUMNS,
				syncContactQueryFactory.getSortKey()) : CONTACT_COLUMNS);
		if (syncContactQueryFactory.getDisplayName() != null) {
			columns = (String[]) ArrayUtils.add(columns, syncContactQueryFactory.getDisplayName());
		}
		String orderBy = createOrderBy();
		// The fragment already starts with its own connector, so it is appended straight after the
		// sync clause; with a display-name column and id 5 the tail is " and display_name<>'' AND
		// deleted=0 AND _id = 5".
		return contentResolver.query(RawContacts.CONTENT_URI, columns, getSyncContactWhereClause() + where, null, orderBy);
	}

	private String createOrderBy() {
		String sortKey = syncContactQueryFactory.getSortKey();
		// A blank or null sort key yields a null order, leaving row order to the provider; a key k
		// yields "k ASC".
		return StringUtils.isBlank(sortKey) ? null : sortKey + " ASC";
	}

	@Override
	public Group createGroup(Cursor c) {
		Group group = null;
		// Maps the cursor's current row without moving it; a null cursor gives null.
		if (c != null) {
			group = new Group();
			group.setVersion(CursorUtils.getInt(c, Groups.VERSION));
			group.setGroupId(CursorUtils.getLong(c, Groups._ID));
			group.setName(CursorUtils.getString(c, Groups.TITLE));
			group.setCountOfMembers(CursorUtils.getInt(c, Groups.SUMMARY_COUNT));
		}
		return group;
	}

	@Override
	public Contact createContact(Cursor c, boolean populateMinimize) {
		Contact contact = null;
		if (c != null) {
			contact = new Contact();
			Long rawContactId = CursorUtils.getLong(c, RawContacts._ID);
			contact.setRawContactId(rawContactId);
			contact.setContactId(CursorUtils.getLong(c, RawContacts.CONTACT_ID));
			// STARRED is read as an int and only the value 1 counts as favorite.
			contact.setFavorite((CursorUtils.getInt(c, RawContacts.STARRED)) == 1);
			contact.setVersion(CursorUtils.getInt(c, RawContacts.VERSION));
			// In the minimal path the ids, favorite flag and version set above are kept and the
			// transformer fills the same object; otherwise the transformer builds a new Contact
			// from the row, replacing the one set up above.
			if (populateMinimize) {
				contactTransformer.populateMinimize(contact);
			} else {
				contact = contactTransformer.transform(c);
			}
		}
		return contact;
	}

	@Override
	public String findGroupNameById(Long groupId) {
		// The id is bound as an argument; a null groupId is bound as the text null, which matches
		// no row.
		Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_SUMMARY_URI, new String[] { Groups._ID,
				Groups.TITLE }, Groups._ID + "=?", new String[] { String.valueOf(groupId) }, null);

		return CursorTemplate.one(cursor, new Transformer<Cursor, String>() {
			@Override
			public String transform(Cursor cursor) {
				return CursorUtils.getString(cursor, Groups.TITLE);
			}
		});
	}

	@Override
	public long getPhotoIdByRawContactId(Long rawContactId) {
		Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[] { ContactsContract.Data.PHOTO_ID },
				ContactsContract.Data.RAW_CONTACT_ID + " = ?", new String[] { String.valueOf(rawContactId) }, null);
		long photoId = 0;
		// Null and empty cursors are closed here and give 0; a non-empty cursor is handed to
		// CursorTemplate.one, and a null photo id also maps to 0, so callers cannot tell no rows
		// from no photo.
		if (cursor == null || cursor.getCount() == 0) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			Long pId = CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
				@Override
				public Long transform(Cursor cursor) {
					return CursorUtils.getLong(cursor, ContactsContract.Data.PHOTO_ID);
				}
			});
			photoId = (pId == null) ? 0 : pId;
		}
		return photoId;
	}

	@Override
	public long getContactIdByRawContactId(Long rawContactId) {
		Cursor cursor = contentResolver.query(RawContacts.CONTENT_URI, new String[] { RawContacts.CONTACT_ID }, RawContacts._ID + "=?",
				new String[] { String.valueOf(rawContactId) }, null);
		Long contactId = CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
			@Override
			public Long transform(Cursor cursor) {
				return CursorUtils.getLong(cursor, RawContacts.CONTACT_ID);
			}
		});
		// The null check keeps a missing row from being unboxed into the long result; 0 therefore
		// stands for not found.
		return contactId == null ? 0 : contactId;
	}

	@Override
	public Cursor findGroupCursorById(String groupId) {
		// The open cursor is returned to the caller, who owns it and must close it.
		return contentResolver.query(ContactsContract.Groups.CONTENT_SUMMARY_URI, new String[] { Groups._ID,
				Groups.TITLE, Groups.NOTES, Groups.SUMMARY_COUNT }, Groups._ID + "=?",
				new String[] { String.valueOf(groupId) }, null);
	}

	@Override
	public void removeGroupByClientId(String cid) {
		// The sync-adapter flag makes the provider remove the group row outright instead of only
		// marking it deleted.
		Uri mEntityUri = ContactsContract.Groups.CONTENT_URI.buildUpon().appendQueryParameter(Groups._ID, "" + cid)
				.appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();

		// The Device check decides whether the selection column must be qualified with the groups
		// table name; both branches bind cid the same way.
		if (Device.isDeleteGroupErr()) {
			contentResolver.delete(mEntityUri, "groups." + Groups._ID + "=?", new String[] { cid });
		} else {
			contentResolver.delete(mEntityUri, Groups._ID + "=?", new String[] { cid });
		}
	}

	@Override
	public void removeContactByClientId(String cid, boolean deletePortrait) {
		if (deletePortrait) { // 删除联系人所有数据（包括图像）
			// As a sync adapter the delete removes the raw contact row itself along with its data
			// rows.
			Uri.Builder builder = RawContacts.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true");
			contentResolver.delete(builder.build(), RawContacts._ID + "=?", new String[] { cid });
		} else { // 删除的不是图像（所有Data表）的数据
			Uri.Builder builder = ContactsContract.Data.CONTENT_URI.buildUpon();
			// Without the sync-adapter flag and without touching the raw contact, only its data
			// rows whose mimetype is not the photo type are deleted.
			contentResolver.delete(builder.build(), Data.RAW_CONTACT_ID + "=?" + " and " + Data.MIMETYPE + "<> ?", new String[] { cid,
					Photo.CONTENT_ITEM_TYPE });
		}
	}

	@Override
	public void removeGroupByServerId(String sid) {
	}

	@Override
	public void removeContactByServerId(String sid, boolean deletePortrait) {
	}

	@Override
	public Cursor findAllContactCursor() {
		// Like findAllContacts, a null display-name column appends nothing to the where clause.
		String displayNameClause = (syncContactQueryFactory.getDisplayName() == null) ? "" : " AND display_name<>''";
		// Projects only _id and VERSION; unlike findAllContacts it adds no deleted=0 term and no
		// sort order.
		return contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { ContactsContract.RawContacts._ID,
				ContactsContract.RawContacts.VERSION }, getSyncContactWhereClause() + displayNameClause, null, null);
	}

	@Override
	public long getVersionByGroupId(Long groupId) {
		Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI, new String[] { Groups.VERSION },
				Groups._ID + " = ?", new String[] { String.valueOf(groupId) }, null);
		Long version = CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
			@Override
			public Long transform(Cursor c) {
				return CursorUtils.getLong(c, Groups.VERSION);
			}
		});
		// Same pattern as getVersionByRawContactId: a missing row or null version returns 0.
		return version == null ? 0 : version;
	}

	@Override
	public long getVersionByRawContactId(Long rawContactId) {
		Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { ContactsContract.RawContacts.VERSION },
				ContactsContract.RawContacts._ID + " = ? ", new String[] { String.valueOf(rawContactId) }, null);
		Long version = CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
			@Override
			public Long transform(Cursor cursor) {
				return CursorUtils.getLong(cursor, RawContacts.VERSION);
			}
		});
		return version == null ? 0 : version;
	}

	@Override
	public boolean contactIsExists(Long rawContactId) {
		boolean result = false;
		Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { ContactsContract.RawContacts._ID },
				ContactsContract.RawContacts._ID + " = ?", new String[] { String.valueOf(rawContactId) }, null);
		// True only when a raw contact row with that id exists; a row flagged deleted still
		// counts, since no deleted filter is applied. Any non-null cursor is closed on both
		// branches.
		if (cursor != null && cursor.getCount() > 0) {
			result = true;
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	@Override
	public void updateContactAccount(NameAndValue<String> oldAccount, NameAndValue<String> newAccount) {
		ContentValues values = new ContentValues();
		// The pair's name maps to ACCOUNT_NAME and its value to ACCOUNT_TYPE; one update moves
		// every raw contact of the old account to the new one.
		values.put(RawContacts.ACCOUNT_NAME, newAccount.getName());
		values.put(RawContacts.ACCOUNT_TYPE, newAccount.getValue());
		contentResolver.update(ContactsContract.RawContacts.CONTENT_URI, values, RawContacts.ACCOUNT_NAME + " = ? AND "
				+ RawContacts.ACCOUNT_TYPE + " = ?", new String[] { oldAccount.getName(), oldAccount.getValue() });
	}

	@Override
	public Account getAndroidAccount(String type) {
		Account account = null;
		AccountManager accountManager = AccountManager.get(context);
		Account[] accounts = accountManager.getAccounts();
		// Returns the first device account whose type equals type, or null when none does.
		for (Account a : accounts) {
			if (StringUtils.equals(type, a.type)) {
				account = a;
				break;
			}
		}
		return account;
	}

	@Override
	public void addContactPhone(long rawContactId, String phone) {
		// A blank number is ignored. The type and label come from the first PHONE category in the
		// definitions, so that category list must not be empty.
		if (!StringUtils.isBlank(phone)) {
			Category category = DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.PHONE).get(0);
			ContentValues contentValues = new ContentValues();
			contentValues.put(Phone.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
			contentValues.put(Phone.RAW_CONTACT_ID, rawContactId);
			contentValues.put(Phone.TYPE, category.getType());
			contentValues.put(Phone.LABEL, category.getLabel());
			contentValues.put(Phone.NUMBER, phone);
			contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues);
		}
	}

	@Override
	public Long getUniqueRawConatctIdByPhoneNumber(String number) {
		// The number is compared as stored text, so "123 456" does not match "123456".
		Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[] { Phone.RAW_CONTACT_ID }, Data.MIMETYPE
				+ " = ? and " + Phone.NUMBER + " = ?", new String[] { Phone.CONTENT_ITEM_TYPE, number }, null);
		return CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
			@Override
			public Long transform(Cursor cursor) {
				return CursorUtils.getLong(cursor, Phone.RAW_CONTACT_ID);
			}
		});
	}

	@Override
	public Long getUniqueRawConatctIdLikePhoneNumber(String number) {
		// The argument is used as the LIKE pattern itself, so any % or _ wildcards must come from
		// the caller; without them it behaves like the exact lookup above.
		Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[] { Phone.RAW_CONTACT_ID }, Data.MIMETYPE
				+ " = ? and " + Phone.NUMBER + " like ?", new String[] { Phone.CONTENT_ITEM_TYPE, number }, null);
		return CursorTemplate.one(cursor, new Transformer<Cursor, Long>() {
			@Override
			public Long transform(Cursor cursor) {
				return CursorUtils.getLong(cursor, Phone.RAW_CONTACT_ID);
			}
		});
	}

	@Override
	public void saveOrUpdateGroup(Group group) {
		// Passes isAdd false, so a group whose id is 0 is still inserted rather than updated.
		saveOrUpdateGroupTemplate(group, false);
	}

	private void saveOrUpdateGroupTemplate(Group group, boolean isAdd) {
		Device.Account account = syncContactQueryFactory.getAccount();
		ContentValues contentValues = new ContentValues();
		// Every write marks the group undeleted, dirty and visible and sets its version column to
		// 1; account name and type are set only when the factory has an account.
		contentValues.put(Groups.DELETED, 0);
		contentValues.put(Groups.DIRTY, 1);
		contentValues.put(Groups.VERSION, 1);
		contentValues.put(Groups.GROUP_VISIBLE, 1);
		contentValues.put(Groups.TITLE, group.getName());
		if (account != null) {
			contentValues.put(Groups.ACCOUNT_NAME, account.getName());
			contentValues.put(Groups.ACCOUNT_TYPE, account.getType());
		}
		// An insert writes the new row id from the returned URI back to the group and sets its
		// version to 1; an update matches by id and leaves the group object's version field as it
		// was.
		if (isAdd || group.getGroupId() == 0) { // 增加
			Uri uri = contentResolver.insert(ContactsContract.Groups.CONTENT_URI, contentValues);
			group.setGroupId(ContentUris.parseId(uri));
			group.setVersion(1);
		} else { // 更新
			contentResolver.update(ContactsContract.Groups.CONTENT_URI, contentValues, Groups._ID + "=?",
					new String[] { String.valueOf(group.getGroupId()) });
		}
	}

	@Override
	public void addContactToGroup(Long groupId, Long[] rawContactIds) {
		// Each id gets its own membership data row through a separate insert call rather than a
		// batch; a null group or a null or empty id array does nothing.
		if (groupId == null || rawContactIds == null || rawContactIds.length == 0)
			return;
		for (Long rawContactId : rawContactIds) {
			ContentValues contentValues = new ContentValues();
			contentValues.put(Data.RAW_CONTACT_ID, rawContactId);
			contentValues.put(GroupMembership.GROUP_ROW_ID, groupId);
			contentValues.put(GroupMembership.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
			contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues);
		}
	}

	@Override
	public void removeContactsFromGroup(long groupId, Long[] contacts) {
		// The ids are joined into the IN list as literals, e.g. group 3 with ids 10 and 11 deletes
		// membership rows where group_row_id=3, raw_contact_id is in(10,11) and the mimetype is
		// the membership type.
		String sqlWhere = GroupMembership.GROUP_ROW_ID + "=? and " + GroupMembership.RAW_CONTACT_ID + " in("
				+ StringUtils.join(contacts, ",") + ") and " + GroupMembership.MIMETYPE + "=?";
		contentResolver.delete(ContactsContract.Data.CONTENT_URI, sqlWhere, new String[] { String.valueOf(groupId),
				GroupMembership.CONTENT_ITEM_TYPE });
	}

	@Override
	public void saveOrUpdateContact(Contact contact) {
		// A positive raw-contact id means the contact already exists and is updated; a null or
		// non-positive id inserts, and addContact then stores the new id on the contact.
		if (contact.getRawContactId() != null && contact.getRawContactId() > 0) {
			updateContact(contact);
		} else {
			addContact(contact);
		}
	}

	@Override
	public ContactCursor findContacts(ContactFilter contactFilter, String search) {
		// The cursor is wrapped together with the filter and keyword that produced it.
		Cursor cursor = contactFilter(contactFilter, search);
		return new ContactCursor(contactFilter, search, cursor);
	}

	@Override
	public Cursor contactFilter(ContactFilter contactFilter, String keyword) {
		Cursor cursor = null;
		// A search runs only with both a filter and a non-blank keyword; otherwise every raw
		// contact is listed, and contactOtherFilter is applied only when a filter is given.
		if (contactFilter != null && StringUtils.isNotBlank(keyword)) {
			if (StringUtils.isNotBlank(keyword)) {
				// SyncStat marks the span around the match and ends it with a label naming the
				// keyword.
				SyncStat syncStat = new SyncStat();
				cursor = new ContactMatcher(contactFilter, keyword).match();
				syncStat.end("search:" + keyword);
			}
		} else {
			StringBuilder sb = new StringBuilder();
			// "1=1 " gives the filter terms, which all start with AND, something to follow; with
			// no filter this lists every raw contact, deleted ones included.
			sb.append("1=1 ");
			if (contactFilter != null) {
				sb.append(contactOtherFilter(contactFilter));
			}
			pimLogger.debug("contactFilter all:\n%0", sb.toString());
			String[] columns = (String[]) ((syncContactQueryFactory.supportSortKey()) ? ArrayUtils.add(CONTACT_COLUMNS,
					syncContactQueryFactory.getSortKey()) : CONTACT_COLUMNS);
			if (syncContactQueryFactory.getDisplayName() != null) {
				columns = (String[]) ArrayUtils.add(columns, syncContactQueryFactory.getDisplayName());
			}
			String orderBy = createOrderBy();
			cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, columns, sb.toString(), null, orderBy);
		}
		return cursor;
	}

	public void addContact(Contact contact) {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		// Starred and ringtone go on the raw-contact insert; a contact with no ring stores an
		// empty string.
		ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(RawContacts.CONTENT_URI);
		builder.withValue(ContactsContract.RawContacts.STARRED, contact.isFavorite() ? 1 : 0);
		builder.withValue(ContactsContract.RawContacts.CUSTOM_RINGTONE, contact.getRing() == null ? "" : contact.getRing().getUri());
		// Without an account from the factory no account columns are set on the new raw contact.
		Device.Account account = syncContactQueryFactory.getAccount();
		if (account != null) {
			builder.withValue(RawContacts.ACCOUNT_NAME, account.getName());
			builder.withValue(RawContacts.ACCOUNT_TYPE, account.getType());
		}
		// The raw contact insert is added first; index 0 is the back-reference base for the
		// inserted raw contact.
		operations.add(builder.build());
		ContactBuilder contactBuilder = ContactBuilder.newInsertBuilder(operations, 0, contact).buildAll();
		ContentProviderResult[] results;
		try {
			results = contentResolver.applyBatch(ContactsContract.AUTHORITY, contactBuilder.build());
			// results[0] belongs to the raw-contact insert, so its URI carries the new id written
			// back to the contact. Any failure, including the provider's checked exceptions, is
			// rethrown unchecked and leaves the contact's id unchanged.
			Uri uri = results[0].uri;
			long rawContactId = ContentUris.parseId(uri);
			contact.setRawContactId(rawContactId);
			logger.info("add android contact with rawContactId: " + rawContactId);
		} catch (Exception e) {
			throw new RuntimeException("fail add android contact", e);
		}
	}

	public void updateContact(Contact contact) {
		logger.info("update android contact,rawContactId: {}", contact.getRawContactId());
		// 先删除除图像和服务器ID以外的数据，然后重新添加
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		// The order is fixed: update the starred flag, delete the old data rows, then let
		// ContactBuilder append inserts that re-add the contact's data; putting the inserts before
		// the delete would let the delete remove them.
		ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContentUris.withAppendedId(
				ContactsContract.RawContacts.CONTENT_URI, contact.getRawContactId()));
		builder.withValue(ContactsContract.RawContacts.STARRED, contact.isFavorite() ? 1 : 0);
		operations.add(builder.build());
		// Photo rows and rows of the sync server-id mimetype survive the delete, so the portrait
		// and that id stay attached to the raw contact.
		operations.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection(
				RawContacts.Data.RAW_CONTACT_ID + "=? AND " + RawContacts.Data.MIMETYPE + "!= ? AND " + RawContacts.Data.MIMETYPE
						+ " != ?",
				new String[] { String.valueOf(contact.getRawContactId()), Photo.CONTENT_ITEM_TYPE,
						"vnd.android.cursor.item/vnd.contact.sync.server_id" }).build());
		ContactBuilder contactBuilder = ContactBuilder.newUpdateBuilder(operations, contact).buildAll();
		try {
			// All operations run in one batch; any exception is rethrown unchecked.
			contentResolver.applyBatch(ContactsContract.AUTHORITY, contactBuilder.build());
		} catch (Exception e) {
			throw new RuntimeException("fail update android contact", e);
		}

	}

	/**
	 * Returns raw-contact ids from membership rows; a null group id collects members of any group,
	 * and a contact in several groups appears once per membership.
	 */
	private List<Long> findContactsByGroupId(Long groupId) {
		final List<Long> contactIds = new ArrayList<Long>();
		String sqlWhere = GroupMembership.MIMETYPE + " = '" + GroupMembership.CONTENT_ITEM_TYPE + "'";
		if (groupId != null) {
			sqlWhere = sqlWhere + " AND " + GroupMembership.GROUP_ROW_ID + "=" + groupId;
		} else {
			sqlWhere = sqlWhere + " AND " + GroupMembership.GROUP_ROW_ID + " is not null ";
		}
		Cursor query = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[] { GroupMembership.RAW_CONTACT_ID }, sqlWhere,
				null, null);
		CursorTemplate.each(query, new Closure<Cursor>() {

			@Override
			public void execute(Cursor cursor) {
				Long contactId = cursor.getLong(cursor.getColumnIndex(GroupMembership.RAW_CONTACT_ID));
				contactIds.add(contactId);
			}
		});
		return contactIds;
	}

	private String contactOtherFilter(ContactFilter filter) {

		StringBuilder sb = new StringBuilder();
		// Every term returned begins with " AND ", so the result can follow any base clause; the
		// account term is added only for a non-empty selection.
		if (filter.getSelectedAccounts() != null && !filter.getSelectedAccounts().isEmpty()) {
			sb.append(contactAccountFilter(filter.getSelectedAccounts()));
		}
		List<Long> contactsInGroupId = null;
		if (filter.getGroupId() != null && filter.getGroupId() > 0) {
			contactsInGroupId = findContactsByGroupId(filter.getGroupId());
			// A group with no members becomes the list (-1), so the IN term below matches no row
			// instead of listing nothing.
			if (contactsInGroupId.size() == 0) {
				contactsInGroupId.add(-1l);
			}
		}
		// For NOT_IN with a group selected, exclusive-group members are removed from that group's
		// list in memory, e.g. [4,5,6] minus [5] gives IN (4,6); with no group selected they
		// become an _id NOT IN term instead. A null exclusive id pulls members of every group.
		if (filter.getType() == ContactFilter.Type.NOT_IN) {
			final List<Long> contactsInExclusiveGroup = findContactsByGroupId(filter.getExclusiveGroupId());
			if (contactsInGroupId != null) {
				for (Long contactId : contactsInExclusiveGroup) {
					int index = contactsInGroupId.indexOf(contactId);
					if (index > -1) {
						contactsInGroupId.remove(contactId);
					}
				}
			} else if (contactsInExclusiveGroup.size() > 0) {
				String join = ListUtils.join(contactsInExclusiveGroup, ",");
				sb.append(" AND _id NOT IN ").append("(").append(join).append(") ");
			}
		}

		// When both flags are set, favorite wins and removeFavorite is ignored.
		if (filter.isFavorite()) {
			sb.append(" AND starred!=0 ");
		} else if (filter.isRemoveFavorite()) {
			sb.append(" AND starred=0 ");
		}

		if (contactsInGroupId != null) {
			String join = ListUtils.join(contactsInGroupId, ",");
			sb.append(" AND _id IN ").append("(").append(join).append(") ");
		}

		// Added for every filter; rows with an empty or null display name are dropped, since
		// comparing NULL with '' is not true in SQL.
		sb.append(Device.notSelectUIMContact());
		sb.append(" AND display_name<>''");
		return sb.toString();
	}

	private String contactAccountFilter(List<Device.Account> selectedAccounts) {
		StringBuilder sb = new StringBuilder();
		// Produces " AND deleted=0 AND (L OR ((account_name= 'a' AND account_type= 't')))" for one
		// account a of type t, where L is the getReadLocalSql text; further accounts are joined
		// inside the inner brackets with OR.
		sb.append(" AND " + APPEND_SQL + " AND ");
		sb.append("(").append(syncContactQueryFactory.getReadLocalSql());

		if (selectedAccounts != null && selectedAccounts.size() > 0) {
			sb.append(" OR (");
			for (int i = 0; i < selectedAccounts.size(); i++) {
				sb.append(String.format((selectedAccounts.get(i).getName() == null && selectedAccounts.get(i).getType() == null) ? CONTACT_ACCOUNT_FORMAT1
						: CONTACT_ACCOUNT_FORMAT, escapeSqlLiteral(selectedAccounts.get(i).getName()),
						escapeSqlLiteral(selectedAccounts.get(i).getType())));
				if (i != selectedAccounts.size() - 1) {
					sb.append(" OR ");
				}
			}
			sb.append(")");
		}
		sb.append(")");
		return sb.toString();
	}

	// 转义单引号，使其可安全放入SQL字符串常量中
	private static String escapeSqlLiteral(String value) {
		// Doubling each quote lets the value sit inside a quoted SQL literal, e.g. O'Neil becomes
		// O''Neil; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Holds one search: the keyword upper-cased once and whether it is an integer, which switches
	 * match() from name and sort-key matching to name and phone-number matching. It takes the
	 * cache manager from the factory singleton, not from the outer class's injected field.
	 */
	private class ContactMatcher {
		private ContactFilter contactFilter;
		private String keyword;
		/**
		 * Never changed after initialization, so match always falls back to the item's other sort
		 * keys.
		 */
		private boolean enableMultiPinyinSearch = true;
		private boolean keywordIsNumber = false;
		private LocalCacheManager localCacheManager = SyncManagerFactory.getInstance().getLocalCacheManager();

		public ContactMatcher(ContactFilter contactFilter, String keyword) {
			this.contactFilter = contactFilter;
			this.keyword = keyword.toUpperCase();
			// The integer test uses the original keyword; upper-casing only changes letters, so
			// "li" is stored as "LI" and compared with upper-cased display names.
			if (CharsUtils.isInteger(keyword)) {
				keywordIsNumber = true;
			}
		}

		public Cursor match() {
			SyncStat s = new SyncStat();
			// The cache is initialized on demand before its items are scanned, and each item's
			// previous match data is cleared so only this search's results remain on it.
			localCacheManager.autoInitalize();
			final List<Long> matchIds = new ArrayList<Long>();
			final DefinitionUtils definitionUtils = new DefinitionUtils();
			Collection<ContactCacheItem> values = localCacheManager.getContactCaches().values();
			for (final ContactCacheItem item : values) {
				item.setMatchNumber(null);
				item.setMatchs(null);

				// 先在缓存中遍历，得到要查询的contactId，然后再到数据库中去查
				if (StringUtils.isBlank(keyword)) {
					matchIds.add(item.getRawContactId());
				}
				// 从号码搜索，这时就不进行拼音匹配
				if (keywordIsNumber) {
					// An integer keyword first tries the display name; failing that, an item with
					// no cached numbers that was never fully populated loads its numbers from the
					// Data table, caching each number and the preferred one, while other items are
					// checked against their cached numbers.
					if (match(item, keyword, keywordIsNumber)) {
						matchIds.add(item.getRawContactId());
					} else {
						if (item.getPhoneNumbers().isEmpty() && !item.isPopulateFinish()) { // 没有初始化过，查一下数据库
							// Numbers are looked up by aggregate contact id, so numbers of other
							// raw contacts joined into the same contact are loaded and cached too.
							Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[] { Phone.NUMBER },
									Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "='" + Phone.CONTENT_ITEM_TYPE + "'",
									new String[] { String.valueOf(item.getContactId()) }, null);
							CursorTemplate.each(cursor, new Closure<Cursor>() {
								@Override
								public void execute(Cursor input) {
									String number = CursorUtils.getString(input, Phone.NUMBER);
									if (StringUtils.isNotBlank(number)) {
										if (!item.getPhoneNumbers().contains(number)) {
											item.getPhoneNumbers().add(number);
										}
										String type = CursorUtils.getString(input, Phone.TYPE);
										if (type != null) {
											boolean checkPreferPhone = definitionUtils.checkPreferPhone(CursorUtils.getInt(input,
													Phone.TYPE));
											if (checkPreferPhone) {
												item.setPreferPhoneNumber(number);
											}
										}
										// A hit adds the raw-contact id and records the keyword
										// and the matching number on the item.
										if (StringUtils.indexOf(number, keyword) > -1) {
											matchIds.add(item.getRawContactId());
											input.close();
											item.setMatchs(new String[] { keyword });
											item.setMatchNumber(number);
										}
									}
								}
							});
						} else {
							// Only the first cached number containing the keyword is recorded,
							// e.g. 138 inside 13800001111 matches and stops the loop.
							for (String number : item.getPhoneNumbers()) {
								if (StringUtils.isNotBlank(number) && StringUtils.indexOf(number, keyword) > -1) {
									matchIds.add(item.getRawContactId());
									item.setMatchs(new String[] { keyword });
									item.setMatchNumber(number);
									break;
								}
							}
						}
					}
				} else {
					// Non-integer keywords are tested only against the display name and sort keys,
					// never against numbers.
					boolean match = match(item, keyword, keywordIsNumber);
					if (match) {
						matchIds.add(item.getRawContactId());
					}
				}
			}
			s.end("match ready ids");
			// Matched ids form an IN list after the sync clause, followed by the shared filter
			// terms, so cache hits the filter excludes are dropped by the provider query; an id
			// added twice still yields one row.
			final StringBuilder sb = new StringBuilder();
			sb.append(getSyncContactWhereClause());
			String join = ListUtils.join(matchIds, ",");
			sb.append(" AND _id IN ").append("(").append(join).append(") ");
			sb.append(contactOtherFilter(contactFilter));
			pimLogger.debug("contactFilter search:\n%0", sb.toString());
			String[] columns = (String[]) ((syncContactQueryFactory.supportSortKey()) ? ArrayUtils.add(CONTACT_COLUMNS,
					syncContactQueryFactory.getSortKey()) : CONTACT_COLUMNS);
			if (syncContactQueryFactory.getDisplayName() != null) {
				columns = (String[]) ArrayUtils.add(columns, syncContactQueryFactory.getDisplayName());
			}
			String orderBy = createOrderBy();
			// A fresh SyncStat times the provider query apart from the cache scan.
			s = new SyncStat();
			Cursor query = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, columns, sb.toString(), null, orderBy);
			s.end("match query");
			return query;
		}

		public boolean match(ContactCacheItem item, String keyword, boolean keywordIsNumber) {
			boolean result = false;
			// Tests run in turn and stop at the first hit: substring of the upper-cased display
			// name, then for non-integer keywords the main sort key, then each other sort key. A
			// hit stores the matched parts with setMatchs; a miss leaves the item untouched.
			if (StringUtils.indexOf(item.getDisplayName().toUpperCase(), keyword) > -1) {
				item.setMatchs(new String[] { keyword });
				result = true;
			} else if (keywordIsNumber) { // 从号码搜索，这时就不进行拼音匹配
				result = false;
			} else {
				String[] matchLetters = CharsUtils.getMatchLetters(item.getSortKey(), keyword);
				if (matchLetters != null) {
					item.setMatchs(matchLetters);
					result = true;
				} else {
					if (enableMultiPinyinSearch) {
						for (String sortKey : item.getSortKeys()) {
							// The main sort key was already tried above, so it is skipped here.
							if (!StringUtils.equals(item.getSortKey(), sortKey)) {
								matchLetters = CharsUtils.getMatchLetters(sortKey, keyword);
								if (matchLetters != null) {
									item.setMatchs(matchLetters);
									result = true;
									break;
								}
							}
						}
					}
				}
			}
			return result;
		}
	}

}
