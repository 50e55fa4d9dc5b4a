/*
 * Keeps a local sync_report table holding only the newest eight reports, and writes server groups
 * and contacts into the Android contacts provider. It also deletes groups and raw contacts in
 * batches of ContentProviderOperations and turns provider rows back into protobuf group and
 * contact messages. batchAddGroups returns a map from server group id to local row id.
 * batchAddContacts uses that map, falling back to the cache manager, to rewrite each contact's
 * group ids, so groups must be added before contacts. The SyncData getters group the cache
 * manager's marked items into same, create, modify and remove lists. A private transformer reads
 * every data row of one raw contact into fixed proto slots and places leftovers into empty slots
 * or the comment text.
 */
package com.evlevio.pim.proto.manager.impl;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;

import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.cache.model.GroupCacheItem;
import com.evlevio.pim.cache.model.SyncItem;
import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.core.SQLiteDatabaseCallback;
import com.evlevio.pim.core.utils.CursorUtils;
import com.evlevio.pim.manager.AndroidContactManager;
import com.evlevio.pim.manager.AndroidManagerFactory;
import com.evlevio.pim.manager.BasePimManager;
import com.evlevio.pim.manager.ContactQueryFactory;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.standard.AddressBookManager;
import com.evlevio.pim.manager.standard.impl.ContactBuilder;
import com.evlevio.pim.media.manager.MediaFileManager;
import com.evlevio.pim.model.Device;
import com.evlevio.pim.proto.CancelListener;
import com.evlevio.pim.proto.ProgressListener;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SplitPackageBuilder;
import com.evlevio.pim.proto.manager.SyncDataManager;
import com.evlevio.pim.proto.manager.SyncMappingManager;
import com.evlevio.pim.proto.model.AutoAdapterData;
import com.evlevio.pim.proto.model.Group;
import com.evlevio.pim.proto.model.Stat;
import com.evlevio.pim.proto.model.SyncData;
import com.evlevio.pim.proto.model.SyncReport;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.utils.ContactUtils;
import com.galdador.foundation.utils.ProtoContactUtils;
import com.galdador.pimserver.model.Contact;
import com.galdador.pimserver.share.model.SyncMetadata;
import com.galdador.pimserver.share.model.SyncProto;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncDownloadContactProto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * context and getSqliteTemplate come from BasePimManager. Every report method runs its SQL inside
 * a getSqliteTemplate().call callback, and every contacts write goes through contentResolver.
 */
public class SyncDataManagerImpl extends BasePimManager implements
		SyncDataManager {

	private Logger logger = LoggerFactory.getLogger(SyncDataManagerImpl.class.getSimpleName());
	/**
	 * Taken once from the constructor's Context. Every provider query, insert, update and
	 * applyBatch in this class goes through it.
	 */
	private ContentResolver contentResolver;
	@Inject
	private CacheManager cacheManager;
	/**
	 * Built from the constructor's Context. Only used to supply the account name and type written
	 * on new group rows.
	 */
	private ContactQueryFactory contactQueryFactory;
	@Inject
	protected SyncMappingManager syncMappingManager;
	/**
	 * Raw Transformer, so batchAddContacts casts its result to Contact. It turns each incoming
	 * proto contact into the Contact model that ContactBuilder expects.
	 */
	@Inject
	@Named("contact_transformer")
	private Transformer contactTransformer;
	@Inject
	private AddressBookManager addressBookManager;
	@Inject
	protected MediaFileManager mediaFileManager;
	/**
	 * Created once and reused by every createContactProtoById call. Each transform call replaces
	 * its builder and overflow fields before reading any rows.
	 */
	private ContactProtoTransformer contactProtoTransformer;

	@Inject
	public SyncDataManagerImpl(Context context) {
		contentResolver = context.getContentResolver();
		contactQueryFactory = new ContactQueryFactory(context);
		contactProtoTransformer = new ContactProtoTransformer();
	}

	/**
	 * Stores one row per finished sync, copying every server and client counter from the report.
	 * After the insert it trims the table back to eight rows. Example: if eight rows exist and a
	 * ninth is inserted, countOfSyncReport returns 9, which is more than 8, so
	 * removeBeforeSyncReport drops the row with the lowest _id.
	 */
	@Override
	public void createReport(final SyncReport report) {
		this.getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
			public Object doInSqlite(SQLiteDatabase database) {
				ContentValues values = new ContentValues();
				// The end time is taken when the callback runs, not from the report, so it marks
				// when the report was stored.
				final Date endTime = new Date();
				values.put("type", report.getSyncMode().name());
				values.put("state", report.getState().name());
				values.put("server_receive",
						report.getServerReceive());
				values.put("server_add", report.getServerAdd());
				values.put("server_update",
						report.getServerUpdate());
				values.put("server_delete",
						report.getServerDelete());
				values.put("server_error",
						report.getServerError());

				values.put("client_sent", report.getClientSent());
				values.put("client_add", report.getClientAdd());
				values.put("client_update",
						report.getClientUpdate());
				values.put("client_delete",
						report.getClientDelete());
				values.put("client_error",
						report.getClientError());
				// conflict is always written as 0; populateReport reads it back, so stored reports
				// never carry a conflict count.
				values.put("conflict", 0);

				// getSyncStartTime must be non-null, because getTime() is called on it directly.
				values.put("sync_start_time", report.getSyncStartTime()
						.getTime());
				values.put("sync_end_time", endTime.getTime());
				// The insert's return value is not checked, so the trim check below runs whether
				// or not a row was added.
				database.insert("sync_report", null, values);

				// The count and the trim each open their own template call, nested inside this
				// one, on the same table.
				if (SyncDataManagerImpl.this.countOfSyncReport() > 8) {
					SyncDataManagerImpl.this.removeBeforeSyncReport();
				}
				return null;
			}
		});
	}

	/**
	 * Walks ids from newest to oldest and deletes every row after the eighth one visited. Example:
	 * with ids 1 to 10, the rows with ids 10 down to 3 are kept, and ids 2 and 1 are deleted.
	 */
	private void removeBeforeSyncReport() {
		this.getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
			public Object doInSqlite(final SQLiteDatabase database) {
				Cursor cursor = database.query("sync_report",
						new String[] { "_id" }, null, null, null, null,
						"_id DESC");
				CursorTemplate.each(cursor, new CursorCallback() {
					// The counter is a field of the anonymous callback, so it keeps counting
					// across all rows of this one cursor walk and starts at zero on each trim.
					private int i = 0;

					@Override
					public Object doInCursor(CursorAdapter cursor) {
						i++;
						if (i > 8) {
							// Each delete is matched by the row's _id read as a string, so it
							// removes only the row the cursor is currently on.
							database.delete("sync_report",
									"_id=?",
									new String[] { cursor
											.getString("_id") });

						}
						return null;
					}
				});
				return null;
			}
		});
	}

	/**
	 * Returns every stored report, newest (highest _id) first. If the table is empty, the list is
	 * empty. The list is filled inside the callback, so it is complete by the time call returns.
	 */
	@Override
	public List<SyncReport> findSyncReport() {
		final List<SyncReport> reports = new ArrayList<SyncReport>();
		this.getSqliteTemplate().call(new SQLiteDatabaseCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase database) {
				// A null column list fetches every column, which populateReport needs because it
				// reads all of them by name.
				Cursor cursor = database.query("sync_report", null, null,
						null, null, null, "_id DESC");
				CursorTemplate.each(cursor, new CursorCallback() {
					public Object doInCursor(CursorAdapter cursor) {
						SyncReport report = populateReport(cursor);
						reports.add(report);
						return null;
					}
				});
				return null;
			}
		});
		return reports;
	}

	/**
	 * Rebuilds a SyncReport from the current cursor row. state and type are turned back into enums
	 * with valueOf, so a stored name that no longer matches a constant throws
	 * IllegalArgumentException. Both times are restored from the epoch milliseconds that
	 * createReport stored.
	 */
	private SyncReport populateReport(CursorAdapter cursor) {
		SyncReport report = new SyncReport();
		report.id = cursor.getInt("_id");
		report.state = SyncReport.State.valueOf(cursor
				.getString("state"));
		report.setSyncMode(Session.SyncMode.valueOf(CursorUtils.getString(cursor,
				"type")));
		report.serverReceive = cursor.getInt("server_receive");
		report.serverAdd = cursor.getInt("server_add");
		report.serverUpdate = cursor.getInt("server_update");
		report.serverDelete = cursor.getInt("server_delete");
		report.serverError = cursor.getInt("server_error");

		report.clientSent = cursor.getInt("client_sent");
		report.clientAdd = cursor.getInt("client_add");
		report.clientUpdate = cursor.getInt("client_update");
		report.clientDelete = cursor.getInt("client_delete");
		report.clientError = cursor.getInt("client_error");

		report.conflict = cursor.getInt("conflict");
		report.syncStartTime = new Date(
				cursor.getLong("sync_start_time"));
		report.syncEndTime = new Date(cursor.getLong("sync_end_time"));
		return report;
	}

	/**
	 * Looks up one report by primary key, passing the int id as a string bind argument. The result
	 * is whatever CursorTemplate.one returns for that cursor, cast to SyncReport.
	 */
	@Override
	public SyncReport findSyncReportById(final int id) {
		return this.getSqliteTemplate().call(
				new SQLiteDatabaseCallback<SyncReport>() {
					@Override
					public SyncReport doInSqlite(SQLiteDatabase database) {
						Cursor cursor = database
								.query("sync_report", null,
										"_id=?",
										new String[] { String.valueOf(id) }, null, null,
										null);
						return (SyncReport) CursorTemplate.one(cursor, new CursorCallback() {
							public Object doInCursor(CursorAdapter cursor) {
								return populateReport(cursor);
							}
						});
					}
				});
	}

	/**
	 * count(_id) always yields exactly one row, so the template returns a single Integer. That
	 * Integer is unboxed into the int here.
	 */
	private int countOfSyncReport() {
		int count = this.getSqliteTemplate().call(
				new SQLiteDatabaseCallback<Integer>() {
					@Override
					public Integer doInSqlite(SQLiteDatabase database) {
						Cursor cursor = database
								.rawQuery(
										"select count(_id) as _count from sync_report", null);
						return (Integer) CursorTemplate.one(cursor, new CursorCallback() {
							@Override
							public Object doInCursor(CursorAdapter cursor) {
								return cursor.getInt("_count");
							}
						});
					}
				});
		return count;
	}

	/**
	 * Copies the server id into both id and sync4, and the version into both version and sync3, as
	 * strings. Example: serverId 12 and version 3 give id 12, sync3 "3" and sync4 "12".
	 * createGroup later writes sync3 and sync4 into Groups.SYNC3 and SYNC4, and uses sync4 to find
	 * the cached entry.
	 */
	@Override
	public Group buildGroup(dalvavex.proto.ContactProto.Group group) {
		Group g = new Group();
		g.setId(Long.valueOf(group.getServerId()));
		g.setName(group.getName());
		g.setVersion(group.getVersion());
		g.setSync3(String.valueOf(group.getVersion()));
		g.setSync4(String.valueOf(group.getServerId()));
		return g;
	}

	/**
	 * Updates instead of inserting only when three things hold: the cache has an entry for sync4,
	 * that entry has a non-blank id, and a provider group row still exists with the entry's key as
	 * _id. Otherwise a new row is inserted and marked ADD in the cache. Either way, group.id ends
	 * up as the local row id.
	 */
	private void createGroup(Group group) {
		Map.Entry<Long, GroupCacheItem> entry = cacheManager
				.getGroupCacheItemEntryByServerId(group.getSync4());
		boolean isGroupUpdate = entry != null
				&& StringUtils.isNotBlank(entry.getValue().getId())
				&& groupIsExists(String.valueOf(entry.getKey()));

		// buildUpon().build() with no changes gives back the plain groups URI. It is used for both
		// the update and the insert.
		Uri mEntityUri = ContactsContract.Groups.CONTENT_URI.buildUpon().build();
		ContentValues values = returnGroupContentValues(group.getName());
		// TITLE is already set by returnGroupContentValues; this put writes the same name again.
		values.put(ContactsContract.Groups.TITLE, group.getName());
		values.put(ContactsContract.Groups.SYNC3, group.getSync3());
		values.put(ContactsContract.Groups.SYNC4, group.getSync4());
		if (isGroupUpdate) {
			// The update is matched by _id, which is the cache entry's key, so the group keeps its
			// existing local row.
			contentResolver.update(mEntityUri, values, ContactsContract.Groups._ID
					+ " = ?", new String[] { String.valueOf(entry.getKey()) });
			// The key goes through String and back to Long, so group.id becomes the same local row
			// id that was just updated.
			group.setId(Long.valueOf(String.valueOf(entry.getKey())));
			cacheManager.updateGroupCache(group.getId(), false);
		} else {
			Uri uri = contentResolver.insert(mEntityUri, values);
			// The new row id is the last path segment of the returned URI. A null URI leaves the
			// id at 0, and that 0 is still passed to the cache below.
			group.setId(uri == null ? 0L : Long.parseLong(uri.getLastPathSegment()));
			cacheManager.updateGroupCache(group.getId(), false);
			// Only newly inserted groups get the ADD mark; updated groups keep whatever mark the
			// cache already holds.
			cacheManager.updateCacheMark(group.getId(), SyncItem.Mark.ADD, SyncMetadata.DataType.GROUP);
		}
		// The version is set to 1 in both branches, replacing the server version that buildGroup
		// copied in.
		group.setVersion(1);
	}

	/**
	 * Returns true only when the cursor is non-null and has at least one row. The cursor is closed
	 * here in every case.
	 */
	private boolean groupIsExists(String groupId) {
		Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI,
				new String[] { ContactsContract.Groups._ID },
				ContactsContract.Groups._ID + " = ?", new String[] { groupId }, null);
		boolean exists = cursor != null && cursor.getCount() > 0;
		if (cursor != null) {
			cursor.close();
		}
		return exists;
	}

	/**
	 * Finds a group by exact title match. The matching row's id, title, version, sync3 and sync4
	 * are copied into a Group, and the foundation CursorTemplate.one decides what comes back.
	 */
	private Group findGroupByName(String groupName) {
		Cursor cursor = contentResolver.query(Groups.CONTENT_URI, null,
				ContactsContract.Groups.TITLE + "=?", new String[] { groupName }, null);
		return com.galdador.foundation.sqlite.CursorTemplate.one(cursor,
				new Transformer<Cursor, Group>() {
					@Override
					public Group transform(Cursor c) {
						Group group = new Group();
						group.setId(CursorUtils.getInt(c, Groups._ID));
						group.setName(CursorUtils.getString(c, Groups.TITLE));
						group.setVersion(CursorUtils.getInt(c, Groups.VERSION));
						group.setSync3(CursorUtils.getString(c, Groups.SYNC3));
						group.setSync4(CursorUtils.getString(c, Groups.SYNC4));
						return group;
					}
				});
	}

	/**
	 * Account columns are added only when the factory has both an account name and type; otherwise
	 * the group row is written without an account. Every group is written as syncable, visible,
	 * not deleted and dirty.
	 */
	private ContentValues returnGroupContentValues(String groupTitle) {
		ContentValues contentValues = new ContentValues();
		if (null != contactQueryFactory.getAccountName()
				&& null != contactQueryFactory.getAccountType()) {
			contentValues.put(ContactsContract.Groups.ACCOUNT_TYPE,
					contactQueryFactory.getAccountType());
			contentValues.put(ContactsContract.Groups.ACCOUNT_NAME,
					contactQueryFactory.getAccountName());
		}
		contentValues.put(ContactsContract.Groups.SHOULD_SYNC, "1");
		contentValues.put(ContactsContract.Groups.TITLE, groupTitle);
		contentValues.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
		contentValues.put(ContactsContract.Groups.DELETED, 0);
		contentValues.put(ContactsContract.Groups.DIRTY, 1);
		return contentValues;
	}

	/**
	 * Writes each server group with a separate insert or update, not in a batch. It returns server
	 * id to local id as strings. Example: server group 7 saved as row 45 maps "7" to "45". If a
	 * server id appears twice, the later entry overwrites the earlier one in the map.
	 */
	@Override
	public Map<String, String> batchAddGroups(List<dalvavex.proto.ContactProto.Group> lst) {
		this.logger.debug("step#batchAddGroups start");
		Map<String, String> maps = new HashMap<String, String>();
		for (dalvavex.proto.ContactProto.Group g : lst) {
			int oid = g.getServerId();
			g.getVersion();
			Group group = this.buildGroup(g);
			this.createGroup(group);
			long nid = group.getId();
			maps.put(String.valueOf(oid), String.valueOf(nid));
		}
		this.logger.debug("step#batchAddGroups end");
		return maps;
	}

	/**
	 * Turns each proto contact into insert operations and applies them in packages through
	 * SplitPackageBuilder. next() feeds one contact's operations at a time, and each() applies a
	 * finished package. The input list is copied into lstTmp, so the caller's list is not emptied.
	 */
	@Override
	public void batchAddContacts(List<dalvavex.proto.ContactProto.Contact> lst,
			final Map<String, String> maps, final ProgressListener listerner) {
		this.logger.debug("step#batchAddContacts start===================");
		// Collects contacts that have group ids. After each package is applied, their membership
		// rows are written by batchAddGroupOfContact, which empties this list as it goes.
		final List<Contact> contactGroupList = new ArrayList<Contact>();
		final List<dalvavex.proto.ContactProto.Contact> lstTmp = new ArrayList<dalvavex.proto.ContactProto.Contact>();
		lstTmp.addAll(lst);
		new SplitPackageBuilder(null) {
			// index is where the next contact's raw contact insert sits inside the current
			// package, and it is passed as rawIndex. Example: if the first contact yields 5
			// operations (positions 0 to 4), the second contact's raw insert is at 5.
			private int index = 0;
			// size counts the contacts in the current package; each() reports it to the listener.
			private int size = 0;

			@Override
			protected Object next() {
				if (lstTmp.size() > 0) {
					// Only the first element is taken and removed, so each call uses up exactly
					// one contact. null is returned once the copy is empty.
					Iterator<dalvavex.proto.ContactProto.Contact> iter = lstTmp.iterator();
					if (iter.hasNext()) {
						dalvavex.proto.ContactProto.Contact contactProto = iter.next();
						iter.remove();
						Contact contact = (Contact) contactTransformer.transform(contactProto);

						if (contact.getGroupIds() != null
								&& contact.getGroupIds().length > 0) {
							Long[] ids = contact.getGroupIds();
							for (int j = 0; j < ids.length; j++) {
								String oid = String.valueOf(ids[j]);
								// The local id is looked up in the maps argument first, then in
								// the cache. If neither has it, the server id is left in place.
								// Example: server id 7 with "7" to "45" in maps becomes 45.
								String nid = this.getGroupClientIdFromMapsOrMapping(oid);
								if (StringUtils.isNotBlank(nid)) {
									ids[j] = Long.valueOf(nid);
								}
								SyncDataManagerImpl.this.logger.debug(
										"step#batchAddContacts group - oid:{} nid:{}", oid,
										nid);
							}
							contact.setGroupIds(ids);
							contactGroupList.add(contact);
						}
						// The builder's operation list starts with the raw contact insert made in
						// createContactBuilder. Adding its size to index keeps the next contact's
						// rawIndex in line with its position in the package.
						ContactBuilder builder = createContactBuilder(contact, this.index);
						List list = builder.build();
						this.index += list.size();
						this.size++;
						return list;
					}
				}
				return null;
			}

			protected boolean forceChangePackage() {
				return false;
			}

			@Override
			protected void each(List lst) {
				try {
					SyncDataManagerImpl.this.logger.debug("step#applyBatchContact start");
					SyncDataManagerImpl.this.contentResolver.applyBatch(
							"com.android.contacts", (ArrayList) lst);
					if (contactGroupList.size() > 0) {
						SyncDataManagerImpl.this
								.batchAddGroupOfContact(contactGroupList);
					}
					// The first argument is the number of contacts in this package; -1 is passed
					// as the total.
					listerner.onProgress(this.size, -1);
					SyncDataManagerImpl.this.logger.debug("step#applyBatchContact end");
					// index and size are reset after each applied package, because positions count
					// from the start of the package being built.
					this.index = 0;
					this.size = 0;
				} catch (Exception e) {
					// Any failure stops the whole run with a RuntimeException; packages already
					// applied stay written.
					throw new RuntimeException("fail add android contact", e);
				}
			}

			// Resolves a server group id to a local id, using the ids just created by
			// batchAddGroups before the cached group entries.
			private String getGroupClientIdFromMapsOrMapping(String oid) {
				String cid = (String) maps.get(oid);
				if (cid == null) {
					Map.Entry<Long, GroupCacheItem> entry = SyncDataManagerImpl.this.cacheManager
							.getGroupCacheItemEntryByServerId(oid);
					cid = entry != null ? String.valueOf(entry.getKey()) : null;
				}
				return cid;
			}
		}.build(450);
		this.logger.debug("step#batchAddContacts end===================");
	}

	/**
	 * Deletes local group rows by id. A null or empty set returns at once without timing or
	 * logging.
	 */
	@Override
	public void batchDeleteGroups(Set<Long> sets) {
		if (sets == null || sets.isEmpty()) {
			return;
		}
		Stat.Time time = new Stat.Time();
		time.setStart();
		final Set<Long> temp = new HashSet<Long>();
		// Works on a copy, so the caller's set is not changed by the iter.remove() calls below.
		temp.addAll(sets);
		new SplitPackageBuilder(null) {
			@Override
			protected Object next() {
				Object operation = null;
				Iterator<Long> iter = temp.iterator();
				if(iter.hasNext()){
					Long l = iter.next();
					iter.remove();
					ContentProviderOperation.Builder rawContactBuilder = ContentProviderOperation
							.newDelete(ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, l));
					operation = rawContactBuilder.build();
				}
				return operation;
			}
				
			@Override
			protected boolean forceChangePackage() {
				return false;
			}
			
			@Override
			protected void each(List lst) {
				try {
					SyncDataManagerImpl.this.contentResolver.applyBatch(
							"com.android.contacts", (ArrayList) lst);
				} catch (Exception e) {
					e.printStackTrace();
					SyncDataManagerImpl.this.logger.debug("step#error - {}",
							e.getMessage());
				}
			}
		}.build(450);
		time.setEnd();
		this.logger.debug("step#batchDeleteGroups size:{} time:{}ms", sets.size(),
				time.getTimespan());
	}

	/**
	 * Deletes raw contacts by local id in packages. It can be stopped through cancelListener,
	 * which is handed to SplitPackageBuilder. A null or empty set returns before the listener
	 * hears anything.
	 */
	@Override
	public void batchDeleteContacts(final Set<Long> sets, final ProgressListener listener,
			CancelListener cancelListener) {
		if (sets == null || sets.isEmpty()) {
			return;
		}
		if(listener != null ){
			// The listener first gets 0 with the set size as total. Then, for each id taken, it
			// gets 1 with the same total.
			listener.onProgress(0, sets.size());
		}
		Stat.Time time = new Stat.Time();
		time.setStart();
		final Set<Long> temp = new HashSet<Long>();
		temp.addAll(sets);
		new SplitPackageBuilder(cancelListener) {
			@Override
			protected Object next() {
				Object operation = null;
				Iterator<Long> iter = temp.iterator();
				if(iter.hasNext()){
					if(listener != null){
						listener.onProgress(1, sets.size());
					}
					Long l = iter.next();
					iter.remove();
					ContentProviderOperation.Builder rawContactBuilder = ContentProviderOperation
							.newDelete(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, l));
					operation = rawContactBuilder.build();
				}
				return operation;
			}
				
			@Override
			protected boolean forceChangePackage() {
				return false;
			}
			
			@Override
			protected void each(List lst) {
				try {
					SyncDataManagerImpl.this.contentResolver.applyBatch(
							"com.android.contacts", (ArrayList) lst);
				} catch (Exception e) {
					e.printStackTrace();
					SyncDataManagerImpl.this.logger.debug("step#error - {}",
							e.getMessage());
				}
			}
		}.build(450);
		time.setEnd();
		this.logger.debug("step#batchDeleteContacts size:{} time:{}ms", sets.size(),
				time.getTimespan());	}

	/**
	 * Writes group membership rows for each contact, one insert per group id, in packages. The
	 * given list is used up: each contact is removed as it is read, so the caller's list is empty
	 * afterwards. Any apply failure is rethrown as a RuntimeException rather than as the declared
	 * checked exceptions.
	 */
	@Override
	public void batchAddGroupOfContact(final List<Contact> lst)
			throws OperationApplicationException, RemoteException {
		this.logger.debug("step#batchAddGroupOfContact start - {}", lst.size());
		new SplitPackageBuilder(null) {
			@Override
			protected Object next() {
				List<ContentProviderOperation> list = null;
				Iterator<Contact> iter = lst.iterator();
				if(iter.hasNext()){
					Contact contact = iter.next();
					iter.remove();
					list = createContentProviderOperationOfContactGroup(contact);
				}
				return list;
			}
				
			@Override
			protected boolean forceChangePackage() {
				return false;
			}
			
			@Override
			protected void each(List lst) {
				try {
					SyncDataManagerImpl.this.contentResolver.applyBatch(
							"com.android.contacts", (ArrayList) lst);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}.build(450);
		this.logger.debug("step#batchAddGroupOfContact end");
	}

	/**
	 * Reads the cursor's current row. The group's local _id goes into the proto's serverId field,
	 * and the title goes through ContactUtils.getGroupNameTranslate before it is set as the name.
	 */
	@Override
	public ContactProto.Group.Builder createGroupProto(Cursor cursor) {
		ContactProto.Group.Builder builder = ContactProto.Group.newBuilder();
		return builder
				.setServerId(CursorUtils.getInt(cursor, ContactsContract.Groups._ID))
				.setName(
						ContactUtils.getGroupNameTranslate(CursorUtils.getString(cursor,
								ContactsContract.Groups.TITLE)))
				.setVersion(
						CursorUtils.getInt(cursor, ContactsContract.Groups.VERSION));
	}

	/**
	 * Queries one group row by local _id and turns it into a group proto with createGroupProto.
	 */
	@Override
	public ContactProto.Group.Builder createGroupProtoById(Long groupId) {
		Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI,
				null, ContactsContract.Groups._ID + " = ?",
				new String[] { String.valueOf(groupId) }, null);
		return com.galdador.foundation.sqlite.CursorTemplate.one(cursor,
				new Transformer<Cursor, ContactProto.Group.Builder>() {
					@Override
					public ContactProto.Group.Builder transform(Cursor c) {
						return createGroupProto(c);
					}
				});
	}

	/**
	 * Delegates to the shared transformer, which returns null when the raw contact has no data
	 * rows.
	 */
	@Override
	public ContactProto.Contact.Builder createContactProtoById(Long id) {
		return this.contactProtoTransformer.transform(id);
	}

	/**
	 * Reads the cursor's "_id" column (the Data._ID constant) and treats it as a raw contact id.
	 */
	public dalvavex.proto.ContactProto.Contact.Builder createContactProto(
			Cursor cursor) {
		Long rawContactId = CursorUtils.getLong(cursor, ContactsContract.Data._ID);
		return this.createContactProtoById(rawContactId);
	}

	/**
	 * Builds the raw contact insert first, then lets ContactBuilder add the contact's data rows
	 * and sync server info after it, using rawIndex as this raw insert's position. The default
	 * account is used when one is set; otherwise the raw contact is inserted with no account
	 * values.
	 */
	private ContactBuilder createContactBuilder(Contact contact, int rawIndex) {
		/**
		 * 取默认账户
		 */
		Device.Account defaultAccount = PreferenceKeyManager.getDefaultAccount(context);
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		ContentProviderOperation.Builder builder = ContentProviderOperation
				.newInsert(ContactsContract.RawContacts.CONTENT_URI).withValue(
						ContactsContract.RawContacts.STARRED, contact.isFavorite()); // 是否收藏
		if (defaultAccount != null) {
			builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME,
					defaultAccount.getName());
			builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE,
					defaultAccount.getType());
		}
		operations.add(builder.build());
		ContactBuilder contactBuilder = ContactBuilder
				.newInsertBuilder(operations, rawIndex, contact).buildAll()
				.buildSyncServerInfo();
		return contactBuilder;
	}

	/**
	 * Adds a contact to each of its groups one insert at a time, through addContactToGroup.
	 */
	private void updateContactGroup(Contact contact) {
		Long[] groupIds = contact.getGroupIds();
		if (groupIds != null && groupIds.length > 0) {
			for (Long groupId : groupIds) {
				this.logger.debug("step#updateContactGroup id:{} groupId:{}",
						contact.getContactId(), groupId);
				this.addContactToGroup(groupId, new Long[] { contact.getContactId() });
			}
		}
	}

	/**
	 * Returns one GroupMembership insert per group id, each pointing at the raw contact found by
	 * the contact's server id. A contact with no group ids returns an empty list, which adds
	 * nothing to a package.
	 */
	@Override
	public List<ContentProviderOperation> createContentProviderOperationOfContactGroup(
			Contact contact) {
		List<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		Long[] groupIds = contact.getGroupIds();
		if (groupIds != null && groupIds.length > 0) {
			for (Long gid : groupIds) {
				// The raw contact lookup repeats for every group id but always uses the same
				// server id.
				long rawContactId = addressBookManager
						.getRawContactIdByServerId(String.valueOf(contact.getContactId()));
				ContentProviderOperation.Builder builder = ContentProviderOperation
						.newInsert(ContactsContract.Data.CONTENT_URI);
				builder.withValue(
						ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID,
						rawContactId)
						.withValue(
								ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,
								gid)
						.withValue(
								ContactsContract.Data.MIMETYPE,
								ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
				operations.add(builder.build());
			}
		}
		return operations;
	}

	/**
	 * Inserts a membership row only when both the looked-up raw contact id and the group id are
	 * positive. Other pairs are just logged.
	 */
	private void addContactToGroup(Long groupId, Long[] contactIds) {
		if (groupId != null && contactIds != null && contactIds.length != 0) {
			for (Long contactId : contactIds) {
				long rawContactId = addressBookManager
						.getRawContactIdByServerId(String.valueOf(contactId));
				if (rawContactId > 0 && groupId > 0) {
					logger.debug("step#addContactToGroup {}",
							String.format("cid:%s sid:%d gid:%d", rawContactId,
									contactId, groupId));
					ContentValues item = new ContentValues();
					item.put(
							ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID,
							rawContactId);
					item.put(
							ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,
							groupId);
					item.put(ContactsContract.Data.MIMETYPE,
							ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
					contentResolver.insert(ContactsContract.Data.CONTENT_URI, item);
				} else {
					logger.debug("step#addContactToGroup unfind:{}/{}", contactId,
							groupId);
				}
			}
		}
	}

	/**
	 * Wipes all groups and the default account's contacts, then fills the book with generated
	 * data: groupSize groups named group0, group1 and so on, and contactSize contacts, each with a
	 * nickname and a random mobile number.
	 */
	@Override
	public void makeGroupsAndContacts(int contactSize, int groupSize) {
		AndroidContactManager androidContactManager = AndroidManagerFactory
				.getContactManager(context);

		androidContactManager.deleteAllGroups();
		androidContactManager.deleteAllContacts(androidContactManager
				.getDefaultAccount());
		for (int i = 0; i < groupSize; i++) {
			Group group = new Group();
			group.setName(String.format("group%d", i));
			// Every generated group gets sync3 and sync4 set to "0", so createGroup looks each of
			// them up in the cache under server id "0".
			group.setSync3("0");
			group.setSync4("0");
			this.createGroup(group);
		}

		List<dalvavex.proto.ContactProto.Contact> contacts = new ArrayList<dalvavex.proto.ContactProto.Contact>();
		for (int i = 0; i < contactSize; i++) {
			dalvavex.proto.ContactProto.Contact.Builder builder = dalvavex.proto.ContactProto.Contact
					.newBuilder();
			builder.setName(BaseTypeProto.Name.newBuilder().setNickName(String.format("contact%d", i)));
			builder.setMobilePhone(
					BaseTypeProto.Phone.newBuilder()
							.setCategory(BaseTypeProto.Category.newBuilder().setType(Phone.TYPE_MOBILE))
							.setPhoneValue(this.randomValue()));
			contacts.add(builder.build());
			// Because 0 % 50 == 0, the first flush sends only contact0; later flushes at i = 50,
			// 100 and so on send 50 contacts each. Example: contactSize 120 gives flushes of 1, 50
			// and 50 here, and the last 19 are sent after the loop.
			if (i % 50 == 0) {
				// An empty map is passed, so group ids are resolved through the cache only; the
				// generated contacts carry no group ids anyway.
				this.batchAddContacts(contacts, new HashMap<String, String>(),
						new ProgressListener() {

							@Override
							public void onProgress(int size, int total) {
							}
						});
				contacts.clear();
			}
		}

		// Sends the contacts left over after the last multiple of 50.
		if (!contacts.isEmpty()) {
			this.batchAddContacts(contacts, new HashMap<String, String>(),
					new ProgressListener() {

						@Override
						public void onProgress(int size, int total) {
						}
					});
			contacts.clear();
		}
	}

	/**
	 * Math.random() * 100000 lies in [0, 100000). Adding 100 and truncating gives a value from 100
	 * to 100099, returned as text.
	 */
	private String randomValue() {
		return String.valueOf((int) ((Math.random() * 100000) + 100));
	}

	/**
	 * Builds the group SyncData from four cache queries, one for each mark: NONE for sames, ADD
	 * for create, UPDATE for modify and DELETE for remove.
	 */
	@Override
	public SyncData getGroupSyncData() {
		SyncData syncData = new SyncData();
		syncData.setSames(this.cacheManager.getSyncDatas(SyncItem.Mark.NONE, SyncMetadata.DataType.GROUP));
		syncData
				.setCreateList(this.cacheManager.getSyncDatas(SyncItem.Mark.ADD, SyncMetadata.DataType.GROUP));
		syncData.setModifyList(this.cacheManager.getSyncDatas(SyncItem.Mark.UPDATE,
				SyncMetadata.DataType.GROUP));
		syncData.setRemoveList(this.cacheManager.getSyncDatas(SyncItem.Mark.DELETE,
				SyncMetadata.DataType.GROUP));
		return syncData;
	}

	/**
	 * The same four mark queries as getGroupSyncData, run for contact items.
	 */
	@Override
	public SyncData getContactSyncData() {
		SyncData syncData = new SyncData();
		syncData.setSames(this.cacheManager
				.getSyncDatas(SyncItem.Mark.NONE, SyncMetadata.DataType.CONTACT));
		syncData.setCreateList(this.cacheManager.getSyncDatas(SyncItem.Mark.ADD,
				SyncMetadata.DataType.CONTACT));
		syncData.setModifyList(this.cacheManager.getSyncDatas(SyncItem.Mark.UPDATE,
				SyncMetadata.DataType.CONTACT));
		syncData.setRemoveList(this.cacheManager.getSyncDatas(SyncItem.Mark.DELETE,
				SyncMetadata.DataType.CONTACT));
		return syncData;
	}

	/**
	 * Always returns null; the listener is not used.
	 */
	@Override
	public SyncData getPortraitSyncData(ProgressListener progressListener) {
		return null;
	}

	/**
	 * Builds one message of each proto format from up to the first 100 contacts for which
	 * createContactProto returns a builder. It writes each message to bytes, then times how long
	 * parsing each set of bytes back takes and logs both times with the counts.
	 */
	@Override
	public void testProto(){
		
		Cursor cursor = this.addressBookManager.findAllContactCursor();
		final SyncDownloadContactProto.SyncDownloadContactResponse.Builder builderCtid = SyncDownloadContactProto.SyncDownloadContactResponse.newBuilder();
		final SyncProto.ContactSyncItems.Builder builderSnowway = SyncProto.ContactSyncItems.newBuilder();
		final int[] size = {0};
		
		com.galdador.foundation.sqlite.CursorTemplate.each(cursor, new Closure<Cursor>(){
			@Override
			public void execute(Cursor c) {
				// The cursor walk goes on over every contact, but once 100 have been added the
				// remaining rows do nothing.
				if(size[0] < 100){
					dalvavex.proto.ContactProto.Contact.Builder contactProto = createContactProto(c);
					// A contact with no data rows gives null, is skipped, and does not count
					// toward the 100.
					if(contactProto != null){
						builderCtid.addContact(contactProto);
						builderSnowway.addContacts(buildSnowwayProto(c));
						size[0]++;
					}
				}
			}
		});
		
		ByteArrayOutputStream outputStreamCtid = new ByteArrayOutputStream();
		ByteArrayOutputStream outputStreamSnowway = new ByteArrayOutputStream();
		try {
			builderCtid.build().writeTo(outputStreamCtid);
			builderSnowway.build().writeTo(outputStreamSnowway);
			byte[] citdDatas = outputStreamCtid.toByteArray();
			byte[] snowwayDatas = outputStreamSnowway.toByteArray();
			ByteArrayInputStream inputStreamCtid = new ByteArrayInputStream(citdDatas);
			ByteArrayInputStream inputStreamSnoway = new ByteArrayInputStream(snowwayDatas);
			
			// time2 measures the snowway parse and time1 the ctid parse. The snowway parse runs
			// first.
			Stat.Time time1 = new Stat.Time();
			Stat.Time time2 = new Stat.Time();
			time2.setStart();
			SyncProto.ContactSyncItems responseSnowway = SyncProto.ContactSyncItems.parseFrom(inputStreamSnoway);
			time2.setEnd();
			
			time1.setStart();
			SyncDownloadContactProto.SyncDownloadContactResponse responseCtid = SyncDownloadContactProto.SyncDownloadContactResponse.parseFrom(inputStreamCtid);
			time1.setEnd();
			this.logger.warn("stat#ctid deserialize:{}ms size:{}", time1.getTimespan(), responseCtid.getContactCount());
			this.logger.warn("stat#snowway deserialize:{}ms size:{}", time2.getTimespan(), responseSnowway.getContactsCount());
		} catch (IOException e) {
		}
	}
	
	/**
	 * Reads every data row of one raw contact and passes each row through all the populate
	 * methods; only the method whose mimetype matches the row acts on it. Phones, emails,
	 * addresses, websites, IMs and group ids are added to lists. Name, birthday, note, employer
	 * and the three enum fields are single values, so a later row of the same kind replaces an
	 * earlier one.
	 */
	private SyncProto.Contact buildSnowwayProto(Cursor cursor){
		long rawContactId = CursorUtils.getLong(cursor,
				ContactsContract.Data._ID);
		final SyncProto.Contact.Builder builder = SyncProto.Contact.newBuilder();
		builder.setClientId(rawContactId);
		CursorTemplate.each(
				contentResolver.query(Data.CONTENT_URI, null, Data.RAW_CONTACT_ID
						+ "=?", new String[] { String.valueOf(rawContactId) }, null ),
				new CursorCallback() {
					@Override
					public Object doInCursor(CursorAdapter cursor) {
						String mimeType = CursorUtils
								.getString(cursor, ContactsContract.Data.MIMETYPE);
						this.populateName(builder, mimeType, cursor);
						this.populatePhone(builder, mimeType, cursor);
						this.populateGroup(mimeType, cursor);
						this.populateGender(mimeType, cursor);
						this.populateBloodType(mimeType, cursor);
						this.populateConstellation(mimeType, cursor);
						this.populateEvent(mimeType, cursor);
						this.populateNote(mimeType, cursor);
						this.populateEmail(mimeType, cursor);
						this.populateAddress(mimeType, cursor);
						this.populateInstantMessage(mimeType, cursor);
						this.populateWebsite(mimeType, cursor);
						this.populateEmployed(mimeType, cursor);
						return null;
					}

					private void populatePhone(SyncProto.Contact.Builder builder,
							String mimeType, CursorAdapter c) {
						if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
								.equals(mimeType)) {
							int type = CursorUtils
									.getInt(
											c,
											ContactsContract.CommonDataKinds.Phone.TYPE);
							String label = CursorUtils.getString(c,
									ContactsContract.CommonDataKinds.Phone.LABEL);
							String number = CursorUtils.getString(c,
									ContactsContract.CommonDataKinds.Phone.NUMBER);
							SyncProto.Category category = SyncProto.Category.newBuilder()
									.setType(type).setLabel(label).build();
							builder.addPhones(SyncProto.Phone.newBuilder()
									.setCategory(category).setNumber(number).build());
						}
						
					}

					// Only non-blank name parts are set. A row where all three are blank still
					// sets an empty name.
					private void populateName(SyncProto.Contact.Builder builder,
							String mimeType, CursorAdapter c) {
						if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
								.equals(mimeType)) {
							SyncProto.Name.Builder nameBuilder = SyncProto.Name
									.newBuilder();
							String displayName = CursorUtils
									.getString(c,
											ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
							String familyName = CursorUtils
									.getString(c,
											ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
							String givenName = CursorUtils
									.getString(c,
											ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
							if (StringUtils.isNotBlank(displayName)) {
								nameBuilder.setDisplayName(displayName);
							}
							if (StringUtils.isNotBlank(familyName)) {
								nameBuilder.setFamilyName(familyName);
							}
							if (StringUtils.isNotBlank(givenName)) {
								nameBuilder.setGivenName(givenName);
							}
							builder.setName(nameBuilder.build());
						}
						
					}

					private void populateGroup(String mimeType, CursorAdapter c) {
						if (StringUtils
								.equals(
										mimeType,
										ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)) {
							Long groupId = CursorUtils.getLong(c,
									ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID);
							builder.addGroupIds(groupId);
						}
						
					}

					private void populateEvent(String mimeType, CursorAdapter c) {
						if (ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
								.equals(mimeType)) {
							builder.setBirthday(CursorUtils.getString(c,
									ContactsContract.CommonDataKinds.Event.START_DATE));
						}
						
					}

					private void populateNote(String mimeType, CursorAdapter c) {
						if (ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
								.equals(mimeType)) {
							builder.setNote(CursorUtils.getString(c,
									ContactsContract.CommonDataKinds.Note.NOTE));
						}
						
					}

					private void populateEmployed(String mimeType, CursorAdapter c) {
						if (ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
								.equals(mimeType)) {
							SyncProto.Employed.Builder employedBuilder = SyncProto.Employed
									.newBuilder();
							employedBuilder
									.setCompany(CursorUtils
											.getString(
													c,
													ContactsContract.CommonDataKinds.Organization.COMPANY));
							employedBuilder
									.setTitle(CursorUtils
											.getString(
													c,
													ContactsContract.CommonDataKinds.Organization.TITLE));
							employedBuilder
									.setDepartment(CursorUtils
											.getString(
													c,
													ContactsContract.CommonDataKinds.Organization.DEPARTMENT));
							builder.setEmployed(employedBuilder.build());
						}
						
					}

					// Only the website type and URL are copied; the label column is not read.
					private void populateWebsite(String mimeType, CursorAdapter c) {
						if (ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
								.equals(mimeType)) {
							int type = CursorUtils
									.getInt(
											c,
											ContactsContract.CommonDataKinds.Website.TYPE);
							String url = CursorUtils.getString(c,
									ContactsContract.CommonDataKinds.Website.URL);
							SyncProto.Category category = SyncProto.Category.newBuilder()
									.setType(type)
									.build();
							builder.addWebsites(SyncProto.Website.newBuilder()
									.setCategory(category).setUrl(url).build());
						}
						
					}

					private void populateInstantMessage(String mimeType, CursorAdapter c) {
						if (ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
								.equals(mimeType)) {
							String label = CursorUtils.getString(c,
									ContactsContract.CommonDataKinds.Im.LABEL);
							int protocol = CursorUtils
									.getInt(
											c,
											ContactsContract.CommonDataKinds.Im.PROTOCOL);
							String im = CursorUtils.getString(c,
									ContactsContract.CommonDataKinds.Im.DATA);
							SyncProto.Category category = SyncProto.Category.newBuilder()
									.setType(protocol).setLabel(label)
									.build();
							builder.addInstantMessages(SyncProto.InstantMessage
									.newBuilder().setCategory(category).setAccount(im)
									.build());
						}
						
					}

					// Only the type, street and postcode are copied; the label is not read.
					private void populateAddress(String mimeType, CursorAdapter c) {
						if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
								.equals(mimeType)) {
							int type = CursorUtils
									.getInt(
											c,
											ContactsContract.CommonDataKinds.StructuredPostal.TYPE);
							String street = CursorUtils
									.getString(
											c,
											ContactsContract.CommonDataKinds.StructuredPostal.STREET);
							String postalCode = CursorUtils
									.getString(
											c,
											ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);
							SyncProto.Category category = SyncProto.Category.newBuilder()
									.setType(type)
									.build();
							builder.addAddresses(SyncProto.Address.newBuilder()
									.setCategory(category).setPostalCode(postalCode)
									.setValue(street).build());
						}
						
					}

					// Only the email type and address are copied; the label is not read.
					private void populateEmail(String mimeType, CursorAdapter c) {
						if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
								.equals(mimeType)) {
							int type = CursorUtils
									.getInt(
											c,
											ContactsContract.CommonDataKinds.Email.TYPE);
							SyncProto.Category category = SyncProto.Category.newBuilder()
									.setType(type)
									.build();
							String email = CursorUtils.getString(c,
									ContactsContract.CommonDataKinds.Email.DATA);
							builder.addEmails(SyncProto.Email.newBuilder()
									.setCategory(category).setAddress(email).build());
						}
						
					}

					// The stored text must equal a Constellation constant's name. Any other value
					// makes valueOf throw, the exception is dropped, and the field stays unset.
					private void populateConstellation(String mimeType, CursorAdapter c) {
						if ("vnd.android.cursor.item/vnd.contact.constellation"
								.equals(mimeType)) {
							try {
								String constellation = CursorUtils.getString(c,
										ContactsContract.CommonDataKinds.Event.DATA1);
								if(StringUtils.isNotBlank(constellation)){
									SyncProto.Contact.Constellation cons = com.galdador.pimserver.share.model.SyncProto.Contact.Constellation.valueOf(constellation);
									builder.setConstellation(cons);
								}
							} catch (Exception e) {

							}
						}
						
					}

					// The blood type is matched against BloodType constant names the same way, and
					// a mismatch is silently ignored.
					private void populateBloodType(String mimeType, CursorAdapter c) {
						if ("vnd.android.cursor.item/vnd.contact.blood_type"
								.equals(mimeType)) {
							try {
								String bloodType = CursorUtils.getString(c,
										ContactsContract.CommonDataKinds.Event.DATA1);
								if(StringUtils.isNotBlank(bloodType)){
									SyncProto.Contact.BloodType b = com.galdador.pimserver.share.model.SyncProto.Contact.BloodType.valueOf(bloodType);
									builder.setBloodType(b);
								}
							} catch (Exception e) {

							}

						}
						
					}

					// The gender is matched against Gender constant names, and a failed match
					// leaves the field unset.
					private void populateGender(String mimeType, CursorAdapter c) {
						if ("vnd.android.cursor.item/vnd.contact.gender".equals(mimeType)) {
							try {
								String gender = CursorUtils.getString(c,
										ContactsContract.CommonDataKinds.Event.DATA1);
								if(StringUtils.isNotBlank(gender)){
									SyncProto.Contact.Gender g = com.galdador.pimserver.share.model.SyncProto.Contact.Gender.valueOf(gender);
									builder.setGender(g);
								}
							} catch (Exception e) {

							}

						}
						
					}
				});
		return builder.build();
	}

	/**
	 * Turns one raw contact's data rows into a ContactProto.Contact builder with fixed slots
	 * (mobile, work phone, fax, home email and so on). Each call starts with a new builder and a
	 * new AutoAdapterData. Known types go through AutoAdapterData.parse along with the slot's
	 * current value and a Template that fills the slot. Other values use the parse form without a
	 * template, and the items they leave are read back by type in populateUnkonwData after all
	 * rows are seen.
	 */
	private class ContactProtoTransformer implements
			Transformer<Long, dalvavex.proto.ContactProto.Contact.Builder> {

		private dalvavex.proto.ContactProto.Contact.Builder builder;
		private AutoAdapterData autoAdapterData;

		@Override
		public dalvavex.proto.ContactProto.Contact.Builder transform(Long rawContactId) {
			// The local builder stays null unless the query returned rows, so a raw contact with
			// no data rows, or a null cursor, gives null.
			dalvavex.proto.ContactProto.Contact.Builder builder = null;
			this.builder = ContactProto.Contact.newBuilder();
			this.autoAdapterData = new AutoAdapterData();
			// intValue keeps only the low 32 bits, so a raw contact id above Integer.MAX_VALUE
			// ends up as a different server id.
			this.builder.setServerId(rawContactId.intValue());
			Cursor cursor = contentResolver.query(Data.CONTENT_URI, null,
					Data.RAW_CONTACT_ID + "=?",
					new String[] { rawContactId.toString() }, null);
			if (cursor != null && cursor.getCount() != 0) {
				com.galdador.foundation.sqlite.CursorTemplate.each(cursor, new Closure<Cursor>() {
					@Override
					public void execute(Cursor cursor) {
						String mimeType = CursorUtils.getString(cursor,
								ContactsContract.Data.MIMETYPE);
						ContactProtoTransformer.this.populateName(
								ContactProtoTransformer.this.builder, mimeType, cursor);
						ContactProtoTransformer.this.populatePhone(
								ContactProtoTransformer.this.builder, mimeType, cursor);
						ContactProtoTransformer.this.populateGroup(mimeType, cursor);
						ContactProtoTransformer.this.populateGender(mimeType, cursor);
						ContactProtoTransformer.this
								.populateBloodType(mimeType, cursor);
						ContactProtoTransformer.this.populateConstellation(mimeType,
								cursor);
						ContactProtoTransformer.this.populateEvent(mimeType, cursor);
						ContactProtoTransformer.this.populateNote(mimeType, cursor);
						ContactProtoTransformer.this.populateEmail(mimeType, cursor);
						ContactProtoTransformer.this.populateAddress(mimeType, cursor);
						ContactProtoTransformer.this.populateInstantMessage(mimeType,
								cursor);
						ContactProtoTransformer.this.populateWebsite(mimeType, cursor);
						ContactProtoTransformer.this.populateEmployed(mimeType, cursor);
					}
				});
				// Leftover values are placed only after the whole walk, so they fill only the
				// slots no typed row took.
				this.populateUnkonwData(this.builder, this.autoAdapterData);
				this.autoAdapterData.destry();
				builder = this.builder;
			}
			return builder;
		}

		/**
		 * Only group row ids above 0 are added.
		 */
		private void populateGroup(String mimeType, Cursor c) {
			if (StringUtils.equals(mimeType, GroupMembership.CONTENT_ITEM_TYPE)) {
				int groupId = CursorUtils.getInt(c,
						GroupMembership.GROUP_ROW_ID);
				if(groupId > 0){
					this.builder.addGroupId(groupId);
				}
			}
		}

		private void populateEvent(String mimeType, Cursor c) {
			if(Event.CONTENT_ITEM_TYPE.equals(mimeType)){
				this.builder.setBirthday(CursorUtils.getString(c, Event.START_DATE));
			}
		}

		/**
		 * The note becomes the comment. populateUnkonwData later appends leftover data after it,
		 * separated by commas.
		 */
		private void populateNote(String mimeType, Cursor c) {
			if(Note.CONTENT_ITEM_TYPE.equals(mimeType)){
				this.builder.setComment(CursorUtils.getString(c, Note.NOTE));
			}
			
		}

		/**
		 * Company, title and department come from the same Organization row. A second Organization
		 * row replaces the first.
		 */
		private void populateEmployed(String mimeType, Cursor c) {
			if(Organization.CONTENT_ITEM_TYPE.equals(mimeType)){
				BaseTypeProto.Employed.Builder employedBuilder = BaseTypeProto.Employed.newBuilder();
				employedBuilder.setEmpCompany(CursorUtils.getString(c, Organization.COMPANY));
				employedBuilder.setEmpTitle(CursorUtils.getString(c, Organization.TITLE));
				employedBuilder.setEmpDept(CursorUtils.getString(c, Organization.DEPARTMENT));
				this.builder.setEmployed(employedBuilder.build());
			}
		}

		/**
		 * Fixed slots by phone type: work mobile to workMobilePhone, work to workTelephone, other
		 * to homeTelephone, work fax to fax, home fax to homeFax, home and main to telephone, and
		 * mobile to mobilePhone. Other types go to ePhone or vpn when the label equals one of the
		 * two label strings below; anything else goes to the leftover items.
		 */
		private void populatePhone(final dalvavex.proto.ContactProto.Contact.Builder builder,
				String mimeType, Cursor c) {
			if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
				// init is called with the PHONE type before this row is parsed, so the leftover
				// item is filed under phones.
				this.autoAdapterData.init(AutoAdapterData.DataType.PHONE);
				final int type = CursorUtils.getInt(c, Phone.TYPE);
				String label = CursorUtils.getString(c, Phone.LABEL);
				final String number = CursorUtils.getString(c, Phone.NUMBER);
				switch (type) {
				case Phone.TYPE_WORK_MOBILE:
					this.autoAdapterData.parse(
							this.builder.getWorkMobilePhone().getPhoneValue(), type,
							label, number, new AutoAdapterData.Template() {
								// The Template replaces the whole slot with a new Phone that holds
								// only values[0], so no category is kept.
								public void onData(int typ, String lab, String[] values) {
									builder.setWorkMobilePhone(BaseTypeProto.Phone.newBuilder()
											.setPhoneValue(values[0]).build());
								}
							});
					break;
				case Phone.TYPE_WORK:
					this.autoAdapterData.parse(
							this.builder.getWorkTelephone().getPhoneValue(), type, label,
							number, new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									builder.setWorkTelephone(BaseTypeProto.Phone.newBuilder()
											.setPhoneValue(values[0]).build());
								}
							});
					break;
				case Phone.TYPE_OTHER:
					this.autoAdapterData.parse(
							this.builder.getHomeTelephone().getPhoneValue(), type, label,
							number, new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									builder.setHomeTelephone(BaseTypeProto.Phone.newBuilder()
											.setPhoneValue(values[0]).build());
								}
							});
					break;
				case Phone.TYPE_FAX_WORK:
					this.autoAdapterData.parse(this.builder.getFax().getPhoneValue(),
							type, label, number, new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									builder.setFax(BaseTypeProto.Phone.newBuilder()
											.setPhoneValue(values[0]).build());
								}
							});
					break;
				case Phone.TYPE_FAX_HOME:
					this.autoAdapterData.parse(
							this.builder.getHomeFax().getPhoneValue(), type, label, number,
							new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									builder.setHomeFax(BaseTypeProto.Phone.newBuilder()
											.setPhoneValue(values[0]).build());
								}
							});
					break;
				case Phone.TYPE_HOME:
				case Phone.TYPE_MAIN:
					this.autoAdapterData.parse(
							this.builder.getTelephone().getPhoneValue(), type, label,
							number, new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									builder.setTelephone(BaseTypeProto.Phone.newBuilder()
											.setPhoneValue(values[0]).build());
								}
							});
					break;
				case Phone.TYPE_MOBILE:
					this.autoAdapterData.parse(
							this.builder.getMobilePhone().getPhoneValue(), type, label,
							number, new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									builder.setMobilePhone(BaseTypeProto.Phone.newBuilder()
											.setPhoneValue(values[0]).build());
								}
							});
					break;
				default:
					if (StringUtils.equals("E家电话", label)) {
						this.autoAdapterData.parse(
								this.builder.getEPhone().getPhoneValue(), type, label,
								number, new AutoAdapterData.Template() {
									public void onData(int typ, String lab, String[] values) {
										builder.setEPhone(BaseTypeProto.Phone.newBuilder()
												.setPhoneValue(values[0]).build());
									}
								});
					} else if (StringUtils.equals("好友圈电话", label)) {
						this.autoAdapterData.parse(this.builder.getVpn()
								.getPhoneValue(), type, label, number, new AutoAdapterData.Template() {
							public void onData(int typ, String lab, String[] values) {
								builder.setVpn(BaseTypeProto.Phone.newBuilder()
										.setPhoneValue(values[0]).build());
							}
						});
					} else {
						this.autoAdapterData.parse(type, label, number);
					}

					break;
				}
			}
		}

		/**
		 * Only the display name is carried over, and it goes into the proto's familyName field.
		 * Nickname rows set nickName on the nested builder returned by getNameBuilder, which is
		 * how protobuf builders change the parent's name without calling setName again.
		 */
		private void populateName(dalvavex.proto.ContactProto.Contact.Builder builder,
				String mimeType, Cursor c) {
			if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
				BaseTypeProto.Name.Builder nameBuilder = builder.getNameBuilder();
				String displayName = CursorUtils
						.getString(c, StructuredName.DISPLAY_NAME);
				String familyName = CursorUtils
						.getString(c, StructuredName.FAMILY_NAME);
				String givenName = CursorUtils
						.getString(c, StructuredName.GIVEN_NAME);
				if (StringUtils.isNotBlank(displayName)) {
					nameBuilder.setFamilyName(displayName);
				}
				builder.setName(nameBuilder.build());
			}
			if (Nickname.CONTENT_ITEM_TYPE.equals(mimeType)) {
				BaseTypeProto.Name.Builder nameBuilder = builder.getNameBuilder();
				String nickName = CursorUtils.getString(c, Nickname.NAME);
				if (StringUtils.isNotBlank(nickName)) {
					nameBuilder.setNickName(nickName);
				}
			}
		}

		/**
		 * Home websites go to personPage and work websites to comPage. Every other type becomes a
		 * WEBSITE leftover, which ends up in the comment.
		 */
		private void populateWebsite(String mimeType, Cursor c) {
			if (Website.CONTENT_ITEM_TYPE.equals(mimeType)) {
				this.autoAdapterData.init(AutoAdapterData.DataType.WEBSITE);
				int type = CursorUtils.getInt(c, Website.TYPE);
				String label = CursorUtils.getString(c, Website.LABEL);
				String url = CursorUtils.getString(c, Website.URL);
				switch (type) {
				case Website.TYPE_HOME:
					this.autoAdapterData.parse(this.builder.getPersonPage()
							.getPageValue(), type, label, url, new AutoAdapterData.Template() {
						public void onData(int typ, String lab, String[] values) {
							ContactProtoTransformer.this.builder.setPersonPage(BaseTypeProto.Website
									.newBuilder().setPageValue(values[0]).build());
						}
					});
					break;
				case Website.TYPE_WORK:
					this.autoAdapterData.parse(this.builder.getComPage().getPageValue(),
							type, label, url, new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									ContactProtoTransformer.this.builder.setComPage(BaseTypeProto.Website
											.newBuilder().setPageValue(values[0]).build());
								}
							});
					break;
				default:
					this.autoAdapterData.parse(type, label, url);
					break;
				}

			}
		}

		/**
		 * The protocol, not the type column, decides the slot. The two named protocol constants
		 * fill their own fields; every other protocol becomes an IM leftover, which always ends up
		 * in the comment.
		 */
		private void populateInstantMessage(String mimeType, Cursor c) {
			if (Im.CONTENT_ITEM_TYPE.equals(mimeType)) {
				this.autoAdapterData.init(AutoAdapterData.DataType.IM);
				String label = CursorUtils.getString(c, Im.LABEL);
				int protocol = CursorUtils.getInt(c, Im.PROTOCOL);
				final String im = CursorUtils.getString(c, Im.DATA);
				switch (protocol) {
				case Im.PROTOCOL_QQ:
					this.autoAdapterData.parse(this.builder.getQq().getImValue(),
							protocol, label, im, new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									ContactProtoTransformer.this.builder.setQq(BaseTypeProto.InstantMessage
											.newBuilder().setImValue(values[0]).build());
								}
							});
					break;
				case Im.PROTOCOL_MSN:
					this.autoAdapterData.parse(this.builder.getMsn().getImValue(),
							protocol, label, im, new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									ContactProtoTransformer.this.builder
											.setMsn(BaseTypeProto.InstantMessage.newBuilder()
													.setImValue(values[0]).build());
								}
							});
					break;
				default:
					this.autoAdapterData.parse(protocol, label, im);
					break;
				}
			}
		}

		/**
		 * The postcode and street are passed as a two-element array, postcode first. The Templates
		 * read values[0] as the postal code and values[1] as the street, and populateUnkonwData
		 * reads leftovers in the same order.
		 */
		private void populateAddress(String mimeType, Cursor c) {
			if (StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
				this.autoAdapterData.init(AutoAdapterData.DataType.ADDRESS);
				int type = CursorUtils.getInt(c, StructuredPostal.TYPE);
				String label = CursorUtils.getString(c, StructuredPostal.LABEL);
				String street = CursorUtils.getString(c, StructuredPostal.STREET);
				String postalCode = CursorUtils
						.getString(c, StructuredPostal.POSTCODE);
				switch (type) {
				case StructuredPostal.TYPE_HOME:
					this.autoAdapterData.parse(this.builder.getHomeAddr().getAddrValue(),
							type, label, new String[] { postalCode, street },
							new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									ContactProtoTransformer.this.builder
											.setHomeAddr(BaseTypeProto.Address.newBuilder()
													.setAddrPostal(values[0])
													.setAddrValue(values[1]).build());
								}
							});
					break;
				case StructuredPostal.TYPE_WORK:
					this.autoAdapterData.parse(this.builder.getWorkAddr().getAddrValue(),
							type, label, new String[] { postalCode, street },
							new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									ContactProtoTransformer.this.builder
											.setWorkAddr(BaseTypeProto.Address.newBuilder()
													.setAddrPostal(values[0])
													.setAddrValue(values[1]).build());
								}
							});
					break;
				default:
					this.autoAdapterData.parse(type, label, new String[] { postalCode,
							street });
					break;
				}
			}
		}

		/**
		 * Fixed slots by email type: home to email, work to comEmail and other to workEmail. Any
		 * other type becomes a MAIL leftover.
		 */
		private void populateEmail(String mimeType, Cursor c) {
			if (Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
				this.autoAdapterData.init(AutoAdapterData.DataType.MAIL);
				final int type = CursorUtils.getInt(c, Email.TYPE);
				String label = CursorUtils.getString(c, Email.LABEL);
				final String email = CursorUtils.getString(c, Email.DATA);
				switch (type) {
				case Email.TYPE_HOME:
					this.autoAdapterData.parse(
							this.builder.getEmail().getEmailValue(), type, label, email,
							new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									ContactProtoTransformer.this.builder.setEmail(BaseTypeProto.Email.newBuilder()
											.setEmailValue(values[0]).build());
								}
							});
					break;
				case Email.TYPE_WORK:
					this.autoAdapterData
							.parse(this.builder.getComEmail().getEmailValue(), type,
									label, email, new AutoAdapterData.Template() {
										public void onData(int typ, String lab,
												String[] values) {
											ContactProtoTransformer.this.builder.setComEmail(BaseTypeProto.Email.newBuilder()
													.setEmailValue(values[0]).build());
										}
									});
					break;
				case Email.TYPE_OTHER:
					this.autoAdapterData.parse(
							this.builder.getWorkEmail().getEmailValue(), type, label,
							email, new AutoAdapterData.Template() {
								public void onData(int typ, String lab, String[] values) {
									ContactProtoTransformer.this.builder.setWorkEmail(BaseTypeProto.Email.newBuilder()
											.setEmailValue(values[0]).build());
								}
							});
					break;
				default:
					this.autoAdapterData.parse(type, label, email);
					break;
				}
			}
		}

		/**
		 * The conversion is done by ProtoContactUtils. Any exception it throws is printed and
		 * skipped, leaving the field unset.
		 */
		private void populateConstellation(String mimeType, Cursor c) {
			if ("vnd.android.cursor.item/vnd.contact.constellation".equals(mimeType)) {
				try {
					String constellation = CursorUtils.getString(c, Event.DATA1);
					BaseTypeProto.Constellation type = ProtoContactUtils
							.convertToProtoConstellation(constellation);
					this.builder.setConstellation(type);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * A failed blood type conversion is dropped without any output.
		 */
		private void populateBloodType(String mimeType, Cursor c) {
			if ("vnd.android.cursor.item/vnd.contact.blood_type".equals(mimeType)) {
				try {
					String bloodType = CursorUtils.getString(c, Event.DATA1);
					BaseTypeProto.BloodType type = ProtoContactUtils
							.convertToProtoBloodtype(bloodType);
					this.builder.setBloodType(type);
				} catch (Exception e) {

				}

			}
		}

		/**
		 * A failed gender conversion is dropped the same way.
		 */
		private void populateGender(String mimeType, Cursor c) {
			if ("vnd.android.cursor.item/vnd.contact.gender".equals(mimeType)) {
				try {
					String gender = CursorUtils.getString(c, Event.DATA1);
					BaseTypeProto.Gender type = ProtoContactUtils
							.convertToProtoGender(gender);
					this.builder.setGender(type);
				} catch (Exception e) {

				}
			}
		}

		/**
		 * Places leftover values. Each phone goes into the first empty slot in this order: mobile,
		 * work mobile, telephone, work telephone, home telephone, fax, home fax. Each email goes
		 * into the first empty of email, work email and company email. Values that find no free
		 * slot, and every IM, address and website, are appended to the comment with a prefix,
		 * separated by commas. Example: with all phone slots full and a blank comment, two extra
		 * phones give the first phone with its prefix, then a comma, the prefix again and the
		 * second phone.
		 */
		private void populateUnkonwData(dalvavex.proto.ContactProto.Contact.Builder builder,
				AutoAdapterData autoAdapterData) {
			for (AutoAdapterData.Item item : autoAdapterData.getItems(AutoAdapterData.DataType.PHONE)) {
				String phone = item.getData().getData()[0];
				if (!builder.hasMobilePhone()) {
					builder.setMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone)
							.build());
				} else if (!builder.hasWorkMobilePhone()) {
					builder.setWorkMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone)
							.build());
				} else if (!builder.hasTelephone()) {
					builder.setTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone)
							.build());
				} else if (!builder.hasWorkTelephone()) {
					builder.setWorkTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone)
							.build());
				} else if (!builder.hasHomeTelephone()) {
					builder.setHomeTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone)
							.build());
				} else if (!builder.hasFax()) {
					builder.setFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone).build());
				} else if (!builder.hasHomeFax()) {
					builder.setHomeFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone).build());
				} else if (StringUtils.isBlank(builder.getComment())) {
					builder.setComment("电话:" + phone);
				} else {
					builder.setComment(builder.getComment() + ",电话:" + phone);
				}
			}

			for (AutoAdapterData.Item item : autoAdapterData.getItems(AutoAdapterData.DataType.MAIL)) {
				String mail = item.getData().getData()[0];
				if (!builder.hasEmail()) {
					builder.setEmail(BaseTypeProto.Email.newBuilder().setEmailValue(mail).build());
				} else if (!builder.hasWorkEmail()) {
					builder.setWorkEmail(BaseTypeProto.Email.newBuilder().setEmailValue(mail).build());
				} else if (!builder.hasComEmail()) {
					builder.setComEmail(BaseTypeProto.Email.newBuilder().setEmailValue(mail).build());
				} else if (StringUtils.isBlank(builder.getComment())) {
					builder.setComment("邮箱:" + mail);
				} else {
					builder.setComment(builder.getComment() + ",邮箱:" + mail);
				}
			}
			for (AutoAdapterData.Item item : autoAdapterData.getItems(AutoAdapterData.DataType.IM)) {
				String im = item.getData().getData()[0];
				if (StringUtils.isBlank(builder.getComment())) {
					builder.setComment("通讯:" + im);
				} else {
					builder.setComment(builder.getComment() + ",通讯:" + im);
				}
			}
			for (AutoAdapterData.Item item : autoAdapterData.getItems(AutoAdapterData.DataType.ADDRESS)) {
				String postCode = item.getData().getData()[0];
				String address = item.getData().getData()[1];
				// When the postcode is blank, only the street is used; otherwise the postcode and
				// street are joined with one space.
				String fullAddress = StringUtils.isNotBlank(postCode) ? postCode
						+ " " + address : "" + address;

				if (StringUtils.isBlank(builder.getComment())) {
					builder.setComment("地址:" + fullAddress);
				} else {
					builder.setComment(builder.getComment() + ",地址:" + fullAddress);
				}
			}
			for (AutoAdapterData.Item item : autoAdapterData.getItems(AutoAdapterData.DataType.WEBSITE)) {
				String url = item.getData().getData()[0];
				if (StringUtils.isBlank(builder.getComment())) {
					builder.setComment("网址:" + url);
				} else {
					builder.setComment(builder.getComment() + ",网址:" + url);
				}
			}
		}

	}

	private enum SyncType {
		DIFF, SAME, UNEXIST;
	}

}
