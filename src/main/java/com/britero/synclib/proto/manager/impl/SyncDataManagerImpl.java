/*
 * Moves address-book data between the Android Contacts provider and the sync protocol. Server
 * groups and contacts are written to the device in size-limited ContentProviderOperation packages,
 * groups and raw contacts are deleted the same way, and local rows and the user's name card are
 * turned into protocol builders. batchAddGroups returns a map from server group id to client group
 * id, and batchAddContacts reads that map first when rewriting each contact's group ids, then
 * falls back to the mapping cache. Each batched method pairs next(), which removes one item from
 * its queue and returns its operations, with each(), which applies a package through applyBatch. A
 * sync_report table holds run summaries and is cut back to the newest 15 rows after each insert.
 */
package com.britero.synclib.proto.manager.impl;

import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;

import com.britero.IConstant;
import com.britero.cache.LocalCacheManager;
import com.britero.cache.model.GroupCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.injection.Dependency;
import com.britero.foundation.share.cache.model.ContactCacheItem.PortraitMark;
import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.InstantMessage;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.SyncItem;
import com.britero.foundation.share.contact.model.Website;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.ContactUtils;
import com.britero.foundation.utils.ProtoContactUtils;
import com.britero.pim.share.listener.SyncAdapter;
import com.britero.pim.share.model.NameAndValue;
import com.britero.pim.share.model.SyncMetadata.DataType;
import com.britero.synclib.cache.manager.CacheManager;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.builder.ContactBuilder;
import com.britero.synclib.proto.exception.StepException;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.manager.SyncMappingManager;
import com.britero.synclib.proto.manager.SyncMediaFileManager;
import com.britero.synclib.proto.model.Group;
import com.britero.synclib.proto.model.Stat;
import com.britero.synclib.proto.model.SyncData;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.proto.transformer.ContactToProtocolTransformer;
import com.britero.synclib.proto.transformer.ContactTransformer;
import com.britero.synclib.proto.transformer.PimContactProtoTransformer;
import com.britero.synclib.share.content.schema.Reports;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.manager.SyncMappingCacheManager;
import com.britero.synclib.sync.model.MappingCache;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SyncDataManagerImpl
		extends BaseManager
		implements SyncDataManager {
	
	@Dependency
	private SyncAddressBookManager addressBookManager;
	@Dependency
	protected SyncMappingManager syncMappingManager;
	@Dependency
	private SyncMappingCacheManager syncMappingCacheManager;
	@Dependency
	private CacheManager cacheManager;
	@Dependency
	private SyncContactQueryFactory syncContactQueryFactory;
	
	/**
	 * The fields below are fetched from the SyncManagerFactory singleton, or created, once in the
	 * constructor and reused for every call on this instance.
	 */
	private SyncMediaFileManager syncMediaFileManager;
	private SyncAdapter syncAdapter;
	private Transformer contactTransformer;
	private LocalCacheManager localCacheManager;
	private ContactToProtocolTransformer contactProtoTransformer;
	private PimContactProtoTransformer pimContactProtoTransformer;
	
	/**
	 * Takes the media file manager, sync adapter and local cache manager from the factory
	 * singleton, and creates private transformer instances that belong to this manager.
	 */
	public SyncDataManagerImpl() {
		this.syncMediaFileManager = SyncManagerFactory.getInstance()
				.getSyncMediaFileManager();
		this.syncAdapter = SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class);
		this.contactTransformer = new ContactTransformer();
		this.localCacheManager = SyncManagerFactory.getInstance().getLocalCacheManager();
		this.contactProtoTransformer = new ContactToProtocolTransformer();
		this.pimContactProtoTransformer = new PimContactProtoTransformer();
	}
	
	private enum SyncType {
		DIFF, SAME, UNEXIST
	}

	/**
	 * 新增同步报告
	 * 
	 * @param report - 同步报告
	 */
	@Override
	public void createReport(SyncReport report) {
		// Builds one sync_report row from the report counters. The end time is taken here, when
		// the row is written, not from the report.
		ContentValues values = new ContentValues();
		Date endTime = new Date();
		values.put("type", report.getSyncMode().name());
		values.put("state", report.getState().name());
		values.put("server_receive", report.getServerReceive());
		values.put("server_add", report.getServerAdd());
		values.put("server_update", report.getServerUpdate());
		values.put("server_delete", report.getServerDelete());
		values.put("server_error", report.getServerError());
		values.put("client_sent", report.getClientSent());
		values.put("client_add", report.getClientAdd());
		values.put("client_update", report.getClientUpdate());
		values.put("client_delete", report.getClientDelete());
		values.put("client_error", report.getClientError());
		// Conflicts are always stored as 0 on insert, whatever the report holds.
		values.put("conflict", 0);
		values.put("sync_start_time", report.getSyncStartTime().getTime());
		values.put("sync_end_time", endTime.getTime());
		sqliteChoiceFactory.insert("sync_report", Reports.Report.CONTENT_URI, values);

		// The count covers every row, so once a 16th report exists the oldest ones are removed.
		// For example, 17 rows lead to deleting the two with the lowest _id.
		if (countOfSyncReport() > 15)
			removeBeforeSyncReport();
	}
	
	/**
	 * Keeps the 15 newest reports. The query passes no selection, so rows of every type are
	 * ordered by _id descending and any row after the 15th is deleted one at a time.
	 */
	private void removeBeforeSyncReport() {
		String s = "(" + "type = '" + Session.SyncMode.SYNC.name() + "'"
				+ " or type = '" + Session.SyncMode.SLOW_SYNC.name() + "'"
				+ " or type = '" + Session.SyncMode.UPLOAD.name() + "'"
				+ " or type = '" + Session.SyncMode.INCREMENT_UPLOAD.name()
				+ "'" + " or type = '"
				+ Session.SyncMode.INCREMENT_DOWNLOAD.name() + "'"
				+ " or type = '" + Session.SyncMode.DOWNLOAD.name() + "'" + ")";
		Cursor cursor = sqliteChoiceFactory.query("sync_report", Reports.Report.CONTENT_URI,new String[]{"_id"},null,
				null, "_id DESC");
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			// Row counter kept in the closure. It starts at 0, so the first 15 rows, which are the
			// highest ids, survive.
			private int index = 0;

			@Override
			public void execute(Cursor cursor) {
				index++;
				// Each surplus row is deleted by its own _id as the cursor passes it, so the
				// number of deletes equals the row count minus 15.
				if (index > 15)
					sqliteChoiceFactory.delete("sync_report", Reports.Report.CONTENT_URI,
							"_id=?",
							new String[] { CursorUtils
									.getString(cursor, "_id") });
			}
		});
	}

	/**
	 * Same trimming as the method above, but the selection limits it to SMS upload and download
	 * reports, so up to 15 SMS reports are kept apart from the others.
	 */
	private void removeBeforeSyncReportSms() {
		String s =  "(" + "type = '" + Session.SyncMode.UPLOAD_SMS.name() + "'"
				+" or type = '" + Session.SyncMode.DOWNLOAD_SMS.name() + "'"+")";
		Cursor cursor = sqliteChoiceFactory.query("sync_report", Reports.Report.CONTENT_URI,new String[]{"_id"},s,null,
				"_id DESC");
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			private int index = 0;

			@Override
			public void execute(Cursor cursor) {
				index++;
				if (index > 15)
					sqliteChoiceFactory.delete("sync_report", Reports.Report.CONTENT_URI,
							"_id=?",
							new String[] { CursorUtils
									.getString(cursor, "_id") });
			}
		});
	}
	
	
	/**
	 * 查找同步报告
	 * 
	 * @return List<SyncReport>
	 */
	@Override
	public List<SyncReport> findSyncReport() {
		// Returns every stored report, newest first, because the query orders by _id descending
		// and passes no selection.
		final List<SyncReport> reports = new ArrayList<SyncReport>();
		String s = "(" + "type = '" + Session.SyncMode.SYNC.name() + "'"
				+ " or type = '" + Session.SyncMode.SLOW_SYNC.name() + "'"
				+ " or type = '" + Session.SyncMode.UPLOAD.name() + "'"
				+ " or type = '" + Session.SyncMode.INCREMENT_UPLOAD.name()
				+ "'" + " or type = '"
				+ Session.SyncMode.INCREMENT_DOWNLOAD.name() + "'"
				+ " or type = '" + Session.SyncMode.DOWNLOAD.name() + "'" + ")";
		Cursor cursor = sqliteChoiceFactory.query("sync_report", Reports.Report.CONTENT_URI, null,
				null, null, "_id DESC");
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			@Override
            public void execute(Cursor cursor) {
				SyncReport report = populateReport(cursor);
				reports.add(report);
			}
		});
		return reports;
	}

	/**
	 * Maps the current cursor row onto a SyncReport. The cursor must already be positioned on a
	 * row. Enum.valueOf throws IllegalArgumentException if a stored state or type name matches no
	 * enum constant.
	 */
	private SyncReport populateReport(Cursor cursor) {
		SyncReport report = new SyncReport();
		report.id = CursorUtils.getInt(cursor, "_id");
		report.state = SyncReport.State.valueOf(CursorUtils.getString(cursor,
				"state"));
		report.setSyncMode(Session.SyncMode.valueOf(CursorUtils.getString(
				cursor, "type")));
		report.serverReceive = CursorUtils.getInt(cursor, "server_receive");
		report.serverAdd = CursorUtils.getInt(cursor, "server_add");
		report.serverUpdate = CursorUtils.getInt(cursor, "server_update");
		report.serverDelete = CursorUtils.getInt(cursor, "server_delete");
		report.serverError = CursorUtils.getInt(cursor, "server_error");
		report.clientSent = CursorUtils.getInt(cursor, "client_sent");
		report.clientAdd = CursorUtils.getInt(cursor, "client_add");
		report.clientUpdate = CursorUtils.getInt(cursor, "client_update");
		report.clientDelete = CursorUtils.getInt(cursor, "client_delete");
		report.clientError = CursorUtils.getInt(cursor, "client_error");
		report.conflict = CursorUtils.getInt(cursor, "conflict");
		// Times are stored as epoch milliseconds, as written by createReport, and are rebuilt into
		// Date objects here.
		report.syncStartTime = new Date(CursorUtils.getLong(cursor,
				"sync_start_time"));
		report.syncEndTime = new Date(CursorUtils.getLong(cursor,
				"sync_end_time"));
		return report;
	}

	/**
	 * 根据主Id查找同步报告
	 * 
	 * @param id - 主Id
	 * @return SyncReport
	 */
	@Override
	public SyncReport findSyncReportById(int id) {
		// Selects the row by its _id bind value, and CursorTemplate.one turns the single match
		// into a report through populateReport.
		Cursor cursor = sqliteChoiceFactory.query("sync_report", Reports.Report.CONTENT_URI, null, "_id=?",
				new String[] { String.valueOf(id)}, null);
		SyncReport report = CursorTemplate.one(cursor,
                new Transformer<Cursor, SyncReport>() {
                    @Override
                    public SyncReport transform(Cursor cursor) {
                        return populateReport(cursor);
                    }
                });
		return report;
	}

	/**
	 * Counts all rows in sync_report. The query has no selection, so reports of every type are
	 * included. A null cursor counts as 0, and the cursor is closed before returning.
	 */
	private int countOfSyncReport() {
		String s = "type = '"
				+ Session.SyncMode.SYNC.name()
				+ "' or type = '"
				+ Session.SyncMode.SLOW_SYNC.name()
				+ "' or type = '"
				+ Session.SyncMode.UPLOAD.name()
				+ "' or type = '"
				+ Session.SyncMode.INCREMENT_UPLOAD.name()
				+ "' or type = '"
				+ Session.SyncMode.INCREMENT_DOWNLOAD.name()
				+ "' or type = '"
				+ Session.SyncMode.DOWNLOAD.name() + "'";
		Cursor cursor = sqliteChoiceFactory.query("sync_report", Reports.Report.CONTENT_URI, null, null,
				null, null);

		int count = cursor == null ? 0 : cursor.getCount();
		if (cursor != null) {
			cursor.close();
		}
		return count;
	}
			
	/**
	 * Counts only SMS upload and download reports by applying the type filter as the selection.
	 */
	private int countOfSyncReportSms() {
		String s =	 "type = '" + Session.SyncMode.UPLOAD_SMS.name() + "'" + " or type = '" + Session.SyncMode.DOWNLOAD_SMS.name()+"'";
		Cursor cursor = sqliteChoiceFactory.query("sync_report", Reports.Report.CONTENT_URI, null,
				s, null, null);
		return cursor == null ? 0 : cursor.getCount();
	}

	@Override
	public Group buildGroup(ContactProto.Group group) {
		// The server id is stored twice, as the group id and as SYNC4, and the version is also
		// stored as text in SYNC3. createGroup later parses SYNC4 back to an int to find the
		// mapping.
		Group g = new Group();
		g.setId(String.valueOf(group.getServerId()));
		g.setName(group.getName());
		g.setVersion(group.getVersion());
		g.setSync3(String.valueOf(group.getVersion()));
		g.setSync4(String.valueOf(group.getServerId()));
		return g;
	}

	/**
	 * Writes one server group into the Contacts provider, either as an update or as an insert. It
	 * sets the group's local id and refreshes the local group cache. Any provider failure becomes
	 * a StepException.
	 */
	private void createGroup(Group group) {
		// Server id, from SYNC4, to mapping, then to the client id, then to the local cache entry.
		// Each lookup can miss, and a miss leads to an insert.
		MappingCache mappingCache  = syncMappingCacheManager.getGroupCacheByServerId(Integer.parseInt(group.getSync4()));
		Map.Entry<Long, GroupCacheItem> itemEntry = null;
		if(mappingCache!= null){
			itemEntry  = localCacheManager.getGroupCacheItemEntryById(mappingCache.getClientId());
		}
		boolean result = false;
		// An update is chosen only when the cache entry has a non-blank id and the row with that
		// key is still in Groups. A stale mapping to a deleted row therefore produces a new
		// insert, not a failed update.
		if (itemEntry!=null&&StringUtils.isNotBlank(itemEntry.getValue().getId()) 
				&& groupIsExists(String.valueOf(itemEntry.getKey()))) {
			result = true;
		} else {
			result = false;
		}
		Uri mEntityUri = ContactsContract.Groups.CONTENT_URI.buildUpon()
				.build();
		ContentValues values = returnGroupContentValues(group.getName());
		values.put(Groups.TITLE, group.getName());
		values.put(Groups.SYNC3, group.getSync3());
		values.put(Groups.SYNC4, group.getSync4());
		try {
			if (result) {
				contentResolver.update(mEntityUri, values, Groups._ID + " = ?",
						new String[] {String.valueOf(itemEntry.getKey())});
				// On update the existing client id is kept as the group id, so any contact group
				// references that point to it stay valid.
				group.setGroupId(Long.valueOf(String.valueOf(itemEntry.getKey())));
				localCacheManager.updateGroupCaches(group
						.getGroupId());
			} else {
				Uri uri = contentResolver.insert(mEntityUri, values);

				// The new row id is taken from the last path segment of the returned URI. If
				// insert returns null, the group id becomes 0 and the cache is refreshed with 0.
				group.setGroupId(uri == null ? 0 : Long.parseLong(uri
						.getLastPathSegment()));
				localCacheManager.updateGroupCaches(group
						.getGroupId());
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new StepException(0, "群组添加失败,请稍候再试!");
		}
		// The version is reset to 1 after every successful write, whatever version the server
		// sent.
		group.setVersion(1);
	}

	/**
	 * Checks whether a Groups row with this _id exists. A null cursor is treated as not found, and
	 * the cursor is always closed.
	 */
	private boolean groupIsExists(String groupId) {
		Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI,
				new String[] { ContactsContract.Groups._ID }, ContactsContract.Groups._ID
						+ " = ?", new String[] { groupId }, null);
		boolean result = cursor != null && cursor.getCount() > 0;
		if (cursor != null) {
			cursor.close();
		}
		return result;
	}

	/**
	 * Base values for a group row: the current account's name and type, visible, not deleted and
	 * marked dirty. Calls getAccount() and then uses its result with no null check.
	 */
	private ContentValues returnGroupContentValues(String groupTitle) {
		ContentValues cv = new ContentValues();
		Device.Account account = syncContactQueryFactory.getAccount();
		cv.put(Groups.ACCOUNT_NAME, account.getName());
		cv.put(Groups.ACCOUNT_TYPE, account.getType());
		cv.put(Groups.SHOULD_SYNC, "1");
		cv.put(Groups.TITLE, groupTitle);
		cv.put(Groups.GROUP_VISIBLE, 1);
		cv.put(Groups.DELETED, 0);
		cv.put(Groups.DIRTY, 1);
		return cv;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public Map<String, String> batchAddGroups(List<ContactProto.Group> lst) {
		// Calls the listener variant with no progress listener.
		return batchAddGroups(lst, null);
	}

	@Override
	public Map<String, String> batchAddGroups(
			final List<ContactProto.Group> lst, ProgressListener listener) {
		// The returned map goes from server id to client id, both as strings. batchAddContacts
		// reads it as its maps argument to rewrite contact group ids.
		Map<String, String> maps = new HashMap<String, String>();
		for (ContactProto.Group g : lst) {
			int oid = g.getServerId();
			int sver = g.getVersion();
			Group group = buildGroup(g);
			// createGroup sets the group's local id, which is read right after this call. It
			// throws StepException on failure, which stops the loop and loses the map built so
			// far.
			createGroup(group);
			long nid = group.getGroupId();
			maps.put(String.valueOf(oid), String.valueOf(nid));
			// Stores the mapping as client id, server id, -1 and the server version. The client id
			// is narrowed from long to int by a cast.
			syncMappingCacheManager.updateGroupMapping((int) nid, oid, -1,
					sver);
			if (listener != null) {
				// Progress is reported as one step out of the list size for each group.
				listener.onProgress(1, lst.size());
			}

		}
		return maps;
	}

	@Override
	public Map<Long, IdAndVersion> batchAddContacts(
			final List<ContactProto.Contact> lst,
            final Map<String, String> maps,
            final ProgressListener listerner,
            final CancelListener cancelListener) {
		// Keys are raw contact ids on the device and values are the server id and version. The map
		// is filled for updates in next() and for inserts in each(), after the provider has
		// assigned the new ids.
		final Map<Long, IdAndVersion> idMaps = new HashMap<Long, IdAndVersion>();
		final List<Contact> contactGroupList = new ArrayList<Contact>();
		// Works on a copy, so removing items as they are consumed leaves the caller's list
		// unchanged.
		final List<ContactProto.Contact> lstTmp = new ArrayList<ContactProto.Contact>();
		lstTmp.addAll(lst);
		SplitPackageBuilder builder = new SplitPackageBuilder(null) {
			// index counts the operations already queued in the current package. It is passed as
			// rawIndex to the insert builder and reset to 0 after each package is applied.
			private int index = 0;
			private int size = 0;
			private int contactIndex = 0;
			// Inserted contacts are kept in the order they were queued, so each() can give raw
			// contact ids from the batch results back to the right server ids.
			private List<ContactProto.Contact> insertedContacts = new ArrayList<ContactProto.Contact>();

			@SuppressWarnings("unchecked")
			@Override
			protected Object next() {
				// Takes the first remaining contact on each call and returns null once the copy is
				// empty, which ends the build.
				if (lstTmp.size() > 0) {
					Iterator<ContactProto.Contact> iter = lstTmp.iterator();
					if (iter.hasNext()) {
						ContactProto.Contact contactProto = iter.next();

						iter.remove();
						Contact contact = (Contact) contactTransformer
								.transform(contactProto);
						// 群组 ID 变换
						if (contact.getGroupIds() != null
								&& contact.getGroupIds().length > 0) {
							Long[] ids = contact.getGroupIds();
							for (int j = 0; j < ids.length; j++) {
								// 根据服务器 ID 获取本地 ID  
								String oid = String.valueOf(ids[j]);
								// Rewrites each server group id to its client id. An id with no
								// mapping in either source is left as the server id.
								String nid = getGroupClientIdFromMapsOrMapping(oid) ;
								if (StringUtils.isNotBlank(nid)) {
									ids[j] = Long.valueOf(nid);
								}
							}
							contact.setGroupIds(ids);
							contactGroupList.add(contact);
						}
						// Integer.valueOf throws NumberFormatException if the contact id is not
						// numeric. A null or empty clientId, or one whose contact no longer
						// exists, leads to an insert.
						String clientId = syncMappingCacheManager.getContactClientIdByServerId(Integer.valueOf(contact.getId()));
						ContactBuilder contactBuilder = null;
						if(StringUtils.isNotEmpty(clientId) 
								&& addressBookManager.contactIsExists(
										Long.valueOf(clientId))){
							contact.setContactId(Long.valueOf(clientId));
							// For a contact that already exists, removeContactByClientId is called
							// with false before the update operations are built.
							addressBookManager.removeContactByClientId(String.valueOf(contact.getContactId()), false);
							contactBuilder = createUpdateContactBuilder(contact);
							// Updated contacts are recorded right away under their existing client
							// id, because their raw contact id is already known.
							idMaps.put(contact.getContactId(),new IdAndVersion(String.valueOf(contactProto.getServerId()),contactProto.getVersion()));
							// This counts the updated contacts. each() pairs insert results with
							// insertedContacts instead, so updates do not shift that pairing.
							contactIndex++;
						}else{
							// The contact is an insert, so it is queued in insertedContacts and
							// gets its id later from the batch results.
							contactBuilder = createInsertContactBuilder(contact,index);
							insertedContacts.add(contactProto);
						}
						// One contact's operations are returned as a unit, so the package builder
						// can keep them together. index then moves forward by that many
						// operations.
						List list = contactBuilder.build();
						index += list.size();
						size++;
						if (listerner != null) {
							listerner.onProgress(1, lst.size());
						}
						return list;
					}
				}
				return null;
			}
			
			
			@Override
			protected boolean forceChangePackage() {
				return false;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void each(List list) {
				// When cancelled, the package is skipped without being applied, so none of its
				// contacts are written or recorded in idMaps.
				if (cancelListener != null && cancelListener.cancel()) {
					return;
				}
				ContentProviderResult[] results;
				try {
					   results = contentResolver.applyBatch(ContactsContract.AUTHORITY,
								(ArrayList) list);							
					   // Only results whose URI lies under RawContacts are raw contact inserts.
					   // Each one takes the next queued inserted contact, so this pairing
					   // depends on results arriving in the same order as the contacts were
					   // queued.
					   for(ContentProviderResult result:results){
						   if(result.uri != null && 
								   StringUtils.contains(result.uri.toString(),
										   ContactsContract.RawContacts.CONTENT_URI.toString())){
							   // The new raw contact id is the numeric tail of the result URI. For
							   // example, a result URI ending in /42 maps 42 to the server id and
							   // version of the contact queued first.
							   long rawContactId = ContentUris.parseId(result.uri);
							   ContactProto.Contact contact = insertedContacts.remove(0);			 
							   idMaps.put(rawContactId,new IdAndVersion(String.valueOf(contact.getServerId()),contact.getVersion()));
						   }
					   }					
						// 插入群组的联系人
						if (contactGroupList.size() > 0) {
							for (Contact c : contactGroupList) {
								// Finds the raw contact id whose IdAndVersion holds this contact's
								// server id, through ContactUtils.getIdByValueId.
								Long rawContactId = ContactUtils.getIdByValueId(idMaps, c.getId());
								c.setContactId(rawContactId);
							}
							// batchAddGroupOfContact removes each contact from the list as it
							// goes, so contactGroupList is empty afterwards and later packages do
							// not add the same memberships again.
							batchAddGroupOfContact(contactGroupList);
						}
				
					index = 0;
					size = 0;
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure while applying the package or adding memberships is rethrown as
					// a SyncException with the add-contact status code.
					throw new SyncException(SyncException.STATUS_CODE_ERROR_ADD_CONTACT);
				}
			}
			
			// Looks in the map from batchAddGroups first, then asks the mapping cache by server
			// id. Integer.valueOf requires oid to be numeric.
			private String getGroupClientIdFromMapsOrMapping(String oid){
				String cid = maps.get(oid);
				if(cid == null){
					String clientId = syncMappingCacheManager.getGroupClientIdByServerId(Integer.valueOf(oid));
					cid = clientId;
				}
				return cid;
			}

		};
		// Starts the next()/each() loop with DATABASE_BATCH_MAX_SIZE as the package limit. idMaps
		// is complete only after this returns.
		builder.build(IConstant.PimServer.DATABASE_BATCH_MAX_SIZE);
		return idMaps;
	}

	@Override
	public Set<Long> getAllDefaultGroupIds() {
		// The selection only excludes rows flagged deleted and does not filter by account, so
		// groups of every account are returned.
		String sql = Groups.DELETED +" =0 ";
		final Set<Long> ids = new HashSet<Long>();
		Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI, 
				   new String[]{Groups._ID}, sql, null, null);
		CursorTemplate.each(cursor,
				new Closure<Cursor>() {
					@Override
					public void execute(Cursor cursor) {						
						Long id = CursorUtils.getLong(cursor, Groups._ID);
						ids.add(id);
					}
				});
		return ids;
	}

	@Override
	public Set<Long> getAllDefaultContactIds() {
		// Unlike the group query, the contact query uses the factory's where clause for the
		// default account.
		String sql = syncContactQueryFactory.getContactWhereClauseFromDefaultAccount();
		final Set<Long> ids = new HashSet<Long>();
		Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, 
				   new String[]{ContactsContract.RawContacts._ID}, sql, null, null);
		CursorTemplate.each(cursor,
				new Closure<Cursor>() {
					@Override
					public void execute(Cursor cursor) {						
						Long id = CursorUtils.getLong(cursor,ContactsContract.RawContacts._ID);
						ids.add(id);
					}
				});
		return ids;
	}

	
	@Override
	public void batchDeleteGroupsFromDefaultAccount() {
		batchDeleteGroupsFromDefaultAccount(null);	
	}
	
	@Override
	public void batchDeleteGroupsFromDefaultAccount(ProgressListener listener) {	
		// Example: for account name "a" and a null type, the selection becomes "deleted =0 and
		// account_name=? and account_type is null" with arguments ["a"]. The bind values stay in
		// the same order as the placeholders.
		String sql =  Groups.DELETED +" =0 ";
		List<String> selectionArgs = new ArrayList<String>();
		Device.Account account = syncContactQueryFactory.getAccount();
		// Devices that write contacts without an account give null name and type, matched with
		// "is null" as a null bind value is refused.
		if (account != null) {
			// With a null account no account filter is added, so every non-deleted group is
			// selected for deletion.
			sql += " and " + Groups.ACCOUNT_NAME + (account.getName() == null ? " is null" : "=?");
			sql += " and " + Groups.ACCOUNT_TYPE + (account.getType() == null ? " is null" : "=?");
			if (account.getName() != null) {
				selectionArgs.add(account.getName());
			}
			if (account.getType() != null) {
				selectionArgs.add(account.getType());
			}
		}
		final Set<Long> ids = new HashSet<Long>();
		Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI, 
				   new String[]{Groups._ID}, sql, selectionArgs.toArray(new String[0]), null);
		CursorTemplate.each(cursor,
				new Closure<Cursor>() {
					@Override
					public void execute(Cursor cursor) {						
						Long id = CursorUtils.getLong(cursor, Groups._ID);
						ids.add(id);
					}
				});
		// The collected ids are deleted in packages through batchDeleteGroups, which reports
		// progress for each package.
		batchDeleteGroups(ids, listener);
	}

	
	@Override
	public void batchDeleteContacts(final NameAndValue<String> account) {
		batchDeleteContacts(account, null);	
	}

        
    @Override
    public void batchDeleteContacts(final NameAndValue<String> account,
			ProgressListener listener) {
		String sql = null;
		String[] selectionArgs = null;
		// With no account, or no account name, the selection matches raw contacts whose account
		// name is null and does not check the account type.
		if (account == null || account.getName() == null) {
			sql = RawContacts.ACCOUNT_NAME + " is null  and " + RawContacts.DELETED + "=0";

		} else {
			sql = RawContacts.ACCOUNT_NAME + "=? and " + RawContacts.ACCOUNT_TYPE
					+ "=? and " + RawContacts.DELETED
					+ "=0";
			// The account's value is used as the account type.
			selectionArgs = new String[] { account.getName(), String.valueOf(account.getValue()) };
		}
		final Set<Long> ids = new HashSet<Long>();
		Cursor cursor = contentResolver.query(
				ContactsContract.RawContacts.CONTENT_URI,
				new String[] { RawContacts._ID }, sql, selectionArgs, null);
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			@Override
			public void execute(Cursor cursor) {
				Long id = CursorUtils.getLong(cursor, RawContacts._ID);
				ids.add(id);
			}
		});
		// Deletes the matched raw contacts through the private batch method, which reports
		// progress for each contact.
		batchDeleteContacts(ids,listener);
		
	}
    
	@Override
	public void batchDeleteGroups(Set<Long> sets) {
		batchDeleteGroups(sets, null);	
	}
	
	@Override
	public void batchDeleteGroups(final Set<Long> sets, final ProgressListener listener) {
		// A null or empty set returns at once, before any package is built.
		if (sets == null || sets.isEmpty()) {
			return;
		}
		final Set<Long> temp = new HashSet<Long>();
		// The ids are copied so the caller's set is left unchanged while next() removes them one
		// by one.
		temp.addAll(sets);
		SplitPackageBuilder builder = new SplitPackageBuilder(null) {
			@Override
			protected Object next() {
				ContentProviderOperation operation = null;
				Iterator<Long> iter = temp.iterator();
				if (iter.hasNext()) {					
					Long l = iter.next();
					iter.remove();
					// CALLER_IS_SYNCADAPTER=true makes the Contacts provider remove the row
					// itself, not just set its DELETED flag as it does for ordinary callers.
					Uri polyUri = Groups.CONTENT_URI.buildUpon().
							appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").
							build();						
					operation = ContentProviderOperation
							.newDelete(ContentUris.withAppendedId(polyUri, l)).	
							withYieldAllowed(true).
							build();						
				}
				// Returns null once every id has been taken, which ends the package loop.
				return operation;
			}

			@Override
			protected boolean forceChangePackage() {
				return false;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void each(List lst) {
				try {	
					if (listener != null) {
						// Progress moves forward by the package size, measured against the size of
						// the original set.
						listener.onProgress(lst.size(), sets.size());
					}	
					Stat.Time time = new Stat.Time();
					time.setStart();
					contentResolver.applyBatch(ContactsContract.AUTHORITY, (ArrayList) lst);
					time.setEnd();
				} catch (Exception e) {
					e.printStackTrace();
					// A failed package stops the delete with a StepException. Packages applied
					// before it stay deleted.
					throw new StepException(0, "群组删除失败,请稍候再试!");
				}					
			}

		};
		builder.build(IConstant.PimServer.DATABASE_BATCH_MAX_SIZE);
	}

	
	@Override
	public void batchDeleteContacts(Set<Long> sets) {
		batchDeleteContacts(sets, null);
	}
	
	/**
	 * Same package pattern as batchDeleteGroups, but progress is reported for each id as its
	 * operation is built, before the package is applied.
	 */
	private void batchDeleteContacts(final Set<Long> sets, final ProgressListener listener) {
		if (sets == null || sets.isEmpty()) {
			return;
		}
		
		final Set<Long> temp = new HashSet<Long>();
		temp.addAll(sets);
		SplitPackageBuilder builder = new SplitPackageBuilder(null) {
			@Override
			protected Object next() {
				ContentProviderOperation operation = null;
				Iterator<Long> iter = temp.iterator();
				if (iter.hasNext()) {
					
					if (listener != null) {
						listener.onProgress(1, sets.size());
					}
					Long l = iter.next();
					iter.remove();
					// The sync adapter flag makes the provider remove the raw contact itself, not
					// just flag it as deleted.
					Builder rawContactBuilder = ContentProviderOperation.newDelete(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI
							.buildUpon().
							appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").
							build(), l));
					operation = rawContactBuilder
							.withYieldAllowed(true).
							build();	
				}
				return operation;
			}

			

			@Override
			protected boolean forceChangePackage() {
				return false;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void each(List lst) {
				try {
					Stat.Time time = new Stat.Time();
					time.setStart();
					contentResolver.applyBatch(ContactsContract.AUTHORITY, (ArrayList) lst);					
					time.setEnd();
				} catch (Exception e) {
					e.printStackTrace();
					// Any batch failure becomes a StepException, and packages already applied are
					// not rolled back.
					throw new StepException(0, "联系人删除失败,请稍候再试!");
				}					
			}

		};

		builder.build(IConstant.PimServer.DATABASE_BATCH_MAX_SIZE);
	}
	
	
	@Override
	public void batchDeleteContacts(final Set<Long> sets,final ProgressListener listener,final CancelListener cancelListener) {
		if (sets == null || sets.isEmpty()) {
			return;
		}
		if(listener != null) {
			// Reports 0 of the total before any work starts, so the listener knows the size in
			// advance.
			listener.onProgress(0, sets.size());
		}
		final Set<Long> temp = new HashSet<Long>();
		temp.addAll(sets);
		// The cancel listener goes to SplitPackageBuilder here, unlike the other delete variants,
		// which pass null.
		SplitPackageBuilder builder = new SplitPackageBuilder(cancelListener) {
			@Override
			protected Object next() {
				ContentProviderOperation operation = null;
				Iterator<Long> iter = temp.iterator();
				if (iter.hasNext()) {
					if (listener != null) {
						listener.onProgress(1, sets.size());
					}
					Long l = iter.next();
					iter.remove();

					Builder rawContactBuilder = ContentProviderOperation.newDelete(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI
							.buildUpon().
							appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").
							build(), l));
					// Built without withYieldAllowed, unlike the other delete methods.
					operation = rawContactBuilder
							.build();	
				}
				return operation;
			}

			@Override
			protected boolean forceChangePackage() {
				return false;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void each(List lst) {
				try {
					Stat.Time time = new Stat.Time();
					time.setStart();
					contentResolver.applyBatch(ContactsContract.AUTHORITY, (ArrayList) lst);
					time.setEnd();
				} catch (Exception e) {
					e.printStackTrace();
				}					
			}

		};
		builder.build(IConstant.PimServer.DATABASE_BATCH_MAX_SIZE);
	}
	

	@Override
	public void batchAddGroupOfContact(final List<Contact> lst)
			throws OperationApplicationException,
			RemoteException {
		// Works directly on the caller's list and removes each contact as it is consumed, so the
		// list is empty when the build finishes.
		SplitPackageBuilder builder = new SplitPackageBuilder(null) {

			@Override
			protected Object next() {
				List<ContentProviderOperation> list = null;
				Iterator<Contact> iter = lst.iterator();
				if (iter.hasNext()) {
					Contact contact = iter.next();
					iter.remove();
					// Each contact must already have its raw contact id set. A contact with no
					// group ids gives an empty operation list.
					list = createContentProviderOperationOfContactGroup(contact);
				}
				return list;
			}

			@Override
			protected boolean forceChangePackage() {
				return false;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void each(List lst) {
				try {
					contentResolver.applyBatch(ContactsContract.AUTHORITY, (ArrayList) lst);
				} catch (Exception e) {
					e.printStackTrace();
					// A failed membership batch becomes a StepException. Callers such as
					// batchAddContacts turn that into their own exception.
					throw new StepException(0, "群组添加失败,请稍候再试!");
				}									
			}
			
		};
		builder.build(IConstant.PimServer.DATABASE_BATCH_MAX_SIZE);
	}

	@Override
	public ContactProto.Group.Builder createGroupProto(Cursor cursor) {
		// Reads from the current row of a Groups cursor. The local _ID is put in the proto's
		// serverId field, and the title goes through ContactUtils.getGroupNameTranslate.
		ContactProto.Group.Builder groupProtoBuilder = ContactProto.Group.newBuilder();
		groupProtoBuilder.setServerId(CursorUtils.getInt(cursor,
				ContactsContract.Groups._ID)).setName(
                ContactUtils.getGroupNameTranslate(CursorUtils.getString(cursor,
						ContactsContract.Groups.TITLE))).setVersion(
				CursorUtils.getInt(cursor, ContactsContract.Groups.VERSION));

		return groupProtoBuilder;
	}

	@Override
	public ContactProto.Group.Builder createGroupProtoById(Long groupId) {
		// Reads every column of the one group with this _ID and turns the row into a proto through
		// createGroupProto.
		Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI, 
				null, Groups._ID + " = ?", new String[]{String.valueOf(groupId)}, null);
		ContactProto.Group.Builder builder = CursorTemplate.one(cursor, new Transformer<Cursor, ContactProto.Group.Builder>() {
			@Override
			public ContactProto.Group.Builder transform(Cursor cursor) {
				return createGroupProto(cursor);
			}			
		});
		return builder;
	}

	@Override
	public ContactProto.Contact.Builder createContactProtoById(
			Long id) {
		// The next four methods hand off to the transformers created in the constructor and add no
		// logic of their own.
		return contactProtoTransformer.transform(id);
	}
	
	
	@Override
	public ContactProto.Contact.Builder createContactProto(
			Cursor cursor) {
		return contactProtoTransformer.transform(cursor);
	}
	
	
	@Override
	public PimContactProto.PimContact.Builder createPimContactProto(
			Cursor cursor) {
		return pimContactProtoTransformer.transform(cursor);
	}
	
	
	@Override
	public PimContactProto.PimContact.Builder createPimContactProtoById(
			Long id) {
		return pimContactProtoTransformer.transform(id);
	}

	

	/**
	 * The first operation inserts the raw contact with its starred flag and, when there is an
	 * account, its name and type. ContactBuilder adds the data rows, with rawIndex giving this
	 * contact's position within the current package.
	 */
	private ContactBuilder createInsertContactBuilder(Contact contact, int rawIndex) {
		Device.Account account = syncContactQueryFactory.getAccount();
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		Builder builder = (ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
				.withValue(ContactsContract.RawContacts.STARRED, contact.isFavorite() ? 1: 0));
		
		// With a null account, no account columns are written and the raw contact is inserted
		// without an account.
		if (account != null) {
			builder.withValue(
					ContactsContract.RawContacts.ACCOUNT_NAME,
					account.getName());
			builder.withValue(
					ContactsContract.RawContacts.ACCOUNT_TYPE,
					account.getType());
		}					

		operations.add(builder.build());
		
		return ContactBuilder.newInsertBuilder(operations, rawIndex, contact).buildAll();
	}
	
	/**
	 * Updates only the starred flag on the existing raw contact. contact.getContactId() must
	 * already be set, as batchAddContacts does before it calls this method.
	 */
	private ContactBuilder createUpdateContactBuilder(Contact contact) {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		operations.add(
				ContentProviderOperation.newUpdate(
						ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, contact.getContactId())
						)
						.withValue(ContactsContract.RawContacts.STARRED, contact.isFavorite() ? 1: 0)
				.build());
		
		return ContactBuilder.newUpdateBuilder(operations, contact).buildAll();
	}
	
	
	@Override
	public List<ContentProviderOperation> createContentProviderOperationOfContactGroup(
			Contact contact) {
		// One Data insert per group id. Each links RAW_CONTACT_ID to the group id stored in DATA1
		// under the group membership MIME type.
		List<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		Long[] groupIds = contact.getGroupIds();
		if (groupIds != null && groupIds.length > 0) {			
			for (final Long gid : groupIds) {
				Builder builder = ContentProviderOperation.newInsert(Data.CONTENT_URI);
				builder.withValue(
						ContactsContract.Data.RAW_CONTACT_ID,
						contact.getContactId()).withValue(Data.DATA1,
						gid).withValue(Data.MIMETYPE,
						GroupMembership.CONTENT_ITEM_TYPE);
				operations.add(builder.build());
			}
		}
		return operations;
	}

	@Override
	public SyncData getGroupSyncData() {
		// Splits cached group items by mark: NONE goes to sames, ADD to created, UPDATE to
		// modified and DELETE to removed.
		SyncData syncData = new SyncData();
		syncData.setSames(cacheManager.getSyncDatas(SyncItem.Mark.NONE,
				DataType.GROUP));
		syncData.setCreateList(cacheManager.getSyncDatas(SyncItem.Mark.ADD,
				DataType.GROUP));
		syncData.setModifyList(cacheManager.getSyncDatas(SyncItem.Mark.UPDATE,DataType.GROUP));
		syncData.setRemoveList(cacheManager.getSyncDatas(SyncItem.Mark.DELETE,DataType.GROUP));
		return syncData;
	}

	@Override
	public SyncData getContactSyncData() {
		// Same split as for groups, applied to cached contact items.
		SyncData syncData = new SyncData();
		syncData.setSames(cacheManager.getSyncDatas(SyncItem.Mark.NONE,DataType.CONTACT));
		syncData.setCreateList(cacheManager.getSyncDatas(SyncItem.Mark.ADD,DataType.CONTACT));
		syncData.setModifyList(cacheManager.getSyncDatas(SyncItem.Mark.UPDATE,DataType.CONTACT));
		syncData.setRemoveList(cacheManager.getSyncDatas(SyncItem.Mark.DELETE,DataType.CONTACT));
		return syncData;
	}

	@Override
	public SyncData getPortraitSyncData(
			ProgressListener progressListener) {
		// Portrait items use their own marks. ADD goes to the modify list, and no create list is
		// set.
		SyncData syncData = new SyncData();
		syncData.setSames(cacheManager.getSyncPortraitDatas(PortraitMark.NONE,DataType.CONTACT));
		syncData.setModifyList(cacheManager.getSyncPortraitDatas(PortraitMark.ADD,DataType.CONTACT));
		syncData.setRemoveList(cacheManager.getSyncPortraitDatas(PortraitMark.DELETE,DataType.CONTACT));
		return syncData;
	}

	@Override
	public ContactProto.Contact.Builder getMyNameCard() {
		// Returns null when there is no stored name card or the card holds no contact.
		NameCard nameCard = syncMediaFileManager.findNameCard();
		if (nameCard == null)
			return null;

		Contact contact = nameCard.getContact();
		if (contact == null)
			return null;
		
		ContactProto.Contact.Builder builder = ContactProto.Contact.newBuilder();
		builder.setVersion(contact.getVersion());

		if (contact.getBirthday() != null) {
			builder.setBirthday(contact.getBirthday());
		}

		// Each phone is matched by its label text or its numeric type. A later match for the same
		// field replaces an earlier one, so with two phones of type 2 the second number is kept.
		if (!contact.getPhones().isEmpty()) {
			for (Phone phone : contact.getPhones()) {
				if (StringUtils.equals(phone.getCategory().getLabel(),
						"常用手机")
						|| phone.getCategory().getType() == 2) {
					builder.setMobilePhone(BaseTypeProto.Phone.newBuilder()
							.setPhoneValue(phone.getNumber()));
				} else if (StringUtils.equals(phone.getCategory().getLabel(),
						"商务手机")
						|| phone.getCategory().getType() == 17) {
					builder.setWorkMobilePhone(BaseTypeProto.Phone
							.newBuilder().setPhoneValue(phone.getNumber()));
				} else if (StringUtils.equals(phone.getCategory().getLabel(),
						"商务固话")
						|| phone.getCategory().getType() == 3) {
					builder.setWorkTelephone(BaseTypeProto.Phone
							.newBuilder().setPhoneValue(phone.getNumber()));
				} else if (StringUtils.equals(phone.getCategory().getLabel(),
						"家庭固话")
						|| phone.getCategory().getType() == 7) {
					builder.setHomeTelephone(BaseTypeProto.Phone
							.newBuilder().setPhoneValue(phone.getNumber()));
				} else if (StringUtils.equals(phone.getCategory().getLabel(),
						"常用传真")
						|| phone.getCategory().getType() == 4) {
					builder.setFax(BaseTypeProto.Phone.newBuilder()
							.setPhoneValue(phone.getNumber()));
				} else if (StringUtils.equals(phone.getCategory().getLabel(),
						"家庭传真")
						|| phone.getCategory().getType() == 5) {
					builder.setHomeFax(BaseTypeProto.Phone.newBuilder()
							.setPhoneValue(phone.getNumber()));
				}
			}
		}

		if (!contact.getEmails().isEmpty()) {
			for (Email email : contact.getEmails()) {
				// Emails follow the same label-or-type rule. Only two kinds are mapped, and others
				// are ignored.
				if (StringUtils.equals(email.getCategory().getLabel(),
						"常用邮箱") || email.getCategory().getType() == 1) {
					builder.setEmail(BaseTypeProto.Email.newBuilder()
							.setEmailValue(email.getAddress()));
				} else if (StringUtils.equals(email.getCategory().getLabel(),
						"商务邮箱") || email.getCategory().getType() == 3) {
					builder.setWorkEmail(BaseTypeProto.Email.newBuilder()
							.setEmailValue(email.getAddress()));
				}
			}
		}

		if (!contact.getWebsites().isEmpty()) {
			for (Website website : contact.getWebsites()) {
				// Websites are matched by type only. Types 4 and 5 fill the company and personal
				// pages, and the last match wins.
				if (website.getCategory().getType() == 4) {
					builder.setComPage(BaseTypeProto.Website.newBuilder()
							.setPageValue(website.getUrl()));
				} else if (website.getCategory().getType() == 5) {
					builder.setPersonPage(BaseTypeProto.Website.newBuilder()
							.setPageValue(website.getUrl()));
				}
			}
		}

		if (contact.getNote() != null) {
			builder.setComment(contact.getNote());
		}

		if (contact.getEmployed() != null) {
			// Employment fields are copied only when non-null, since the proto setters are not
			// given nulls here.
			BaseTypeProto.Employed.Builder employed = BaseTypeProto.Employed.newBuilder();
			if (contact.getEmployed().getCompany() != null) {
				employed.setEmpCompany(contact.getEmployed().getCompany());
			}
			if (contact.getEmployed().getDepartment() != null) {
				employed.setEmpDept(contact.getEmployed().getDepartment());
			}
			if (contact.getEmployed().getTitle() != null) {
				employed.setEmpTitle(contact.getEmployed().getTitle());
			}
			builder.setEmployed(employed);
		}

		if (contact.getGender() != null && contact.getGender().name() != null) {
			builder.setGender(ProtoContactUtils.convertToProtoGender(contact
					.getGender()));
		}

		if (!contact.getInstantMessages().isEmpty()) {
			for (InstantMessage instantMessage : contact.getInstantMessages()) {
				// 类型 4 转为 QQ, 类型 1 转为 MSN
				if (instantMessage.getCategory().getType() == 4) {
					builder.setQq(BaseTypeProto.InstantMessage.newBuilder()
							.setImValue(instantMessage.getAccount()));
				} else if (instantMessage.getCategory().getType() == 1) {
					builder.setMsn(BaseTypeProto.InstantMessage.newBuilder()
							.setImValue(instantMessage.getAccount()));
				}

			}
		}

        // The display name is stored in the proto name's familyName. Each step rebuilds from
        // builder.getName(), so the family, given and nick fields add up instead of replacing each
        // other.
        if (contact.getDisplayName() != null) {
            builder.setName(builder.getName().toBuilder().setFamilyName(contact
                                    .getDisplayName()).build());
        }
        
        // Calls contact.getName() with no null check.
        if (contact.getName().getGivenName() != null) {
            builder.setName(builder.getName().toBuilder().setGivenName(contact.getName()
                                    .getGivenName()).build());
        }
        
        if (contact.getName().getNickName() != null) {
            builder.setName(builder.getName().toBuilder().setNickName(contact.getName()
                                    .getNickName()).build());
        }

		if (!contact.getAddresses().isEmpty()) {
			for (Address addresses : contact.getAddresses()) {
				// Home and work addresses are matched against the StructuredPostal type constants.
				// The postal code is optional, and a later address of the same type replaces an
				// earlier one.
				if (addresses.getCategory().getType() == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME) {
					BaseTypeProto.Address.Builder home = BaseTypeProto.Address
							.newBuilder()
							.setAddrValue(addresses.getValue());
					if (addresses.getPostalCode() != null) {
						home.setAddrPostal(addresses.getPostalCode());
					}
					builder.setHomeAddr(home);

				} else if (addresses.getCategory().getType() == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK) {
					BaseTypeProto.Address.Builder work = BaseTypeProto.Address.
							newBuilder().setAddrValue(addresses.getValue());
					if (addresses.getPostalCode() != null) {
						work.setAddrPostal(addresses.getPostalCode());
					}
					builder.setWorkAddr(work);
				}
			}
		}

		return builder;
	}

	@Override
	public Contact transformNamecard(ContactProto.Contact contactProto) {
		// Uses the same transformer as batchAddContacts to turn a proto contact into a Contact,
		// and casts the result.
		return (Contact) contactTransformer.transform(contactProto);
	}
	
}
