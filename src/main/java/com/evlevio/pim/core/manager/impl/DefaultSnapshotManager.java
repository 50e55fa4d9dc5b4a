/*
 * Keeps a SQLite "snapshot" table of contacts in step with the address book. Each row holds a raw
 * contact's version, favorite flag, serialized proto data and an MD5 summary. doUpdateSnapshot
 * does the syncing under a lock: it waits until the cache manager stops reporting contact changes,
 * then either rebuilds every row from the full address book (empty table) or compares a light
 * contact list with the stored rows and writes adds, updates and deletes in one transaction.
 * queryAllContacts, queryAllProtoContacts and doUpdateSnapshotAndQureySimpleSnapshots run that
 * refresh on the caller's thread before reading, and updateSnapshots runs it on a background
 * Runner. The other queries and deletes touch the table directly without refreshing.
 */
package com.evlevio.pim.core.manager.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.AutoContactSyncManager;
import com.evlevio.pim.core.manager.PhotoDataManager;
import com.evlevio.pim.core.manager.SnapshotManager;
import com.evlevio.pim.core.model.ContactSnapshot;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.transformer.ContactToProtoTransformer;
import com.evlevio.pim.core.transformer.ProtoContactToMd5Transformer;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import dalvavex.proto.ContactProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultSnapshotManager implements SnapshotManager {
	
	/**
	 * Every table read and write in this class goes through this template's execute callback; the
	 * callbacks return null and pass results out through final local collections.
	 */
	@Dependency
	private SqliteTemplate sqliteTemplate;

	@Dependency
	private AddressBookManager addressBookManager;
	
	@Dependency
	private AutoContactSyncManager autoContactSyncManager;
	
	/**
	 * True only while the background job started by updateSnapshots is inside doUpdateSnapshot;
	 * refreshes triggered by the query methods leave it false.
	 */
	private boolean updateSnapshotRunning = false;
	
	private PhotoDataManager photoDataManager;
	
	/**
	 * Taken from the factory rather than injected; its need-update flag is switched on only around
	 * the address book loads in doUpdateSnapshot.
	 */
	public DefaultSnapshotManager(){
		photoDataManager = CoreManagerFactory.getInstance().getPhotoDataManager();
	}

	@Override
	public boolean isUpdateSnapshotRunning(){
		return updateSnapshotRunning;
	}
	
	private void setUpdateSnapshotRunning(boolean updateSnapshotRunning){
		this.updateSnapshotRunning = updateSnapshotRunning;
	}
	
	/**
	 * A single insert-or-replace with no explicit transaction, so a row that conflicts on the
	 * table's key is overwritten rather than duplicated.
	 */
	@Override
	public void saveOrUpdate(final ContactSnapshot contactSnapshot) {
		sqliteTemplate.execute(new SqliteCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase db) {
				sqliteInsertOrUpdate(db, contactSnapshot);
				return null;
			}
		});		
	}

	@Override
	public void batchInsert(final List<ContactSnapshot> contactSnapshots) {
		sqliteTemplate.execute(new SqliteCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase db) {

				// All rows go into one transaction, so the loop commits once instead of once per
				// row.
				db.beginTransaction();

				for(int i = 0; i < contactSnapshots.size(); i++) {
					sqliteInsertOrUpdate(db, contactSnapshots.get(i));
				}

				// endTransaction commits only because setTransactionSuccessful was called first;
				// without it the whole batch would be rolled back.
				db.setTransactionSuccessful();
				db.endTransaction();
				
				return null;
				
			}
		});				
	}
	
	@Override
	public void updateSnapshots(final Callback callback) {
		// The callback argument is not passed to the job; completion is signalled only through
		// autoContactSyncManager in onComplete.
		new Runner(new BackgroundJob() {

			@Override
			public void prepare(Runner.Info info) {
			}

			@Override
			public Object run(Runner.Info info) {
				
				// Set and cleared around the refresh so isUpdateSnapshotRunning reports true for
				// as long as this background diff is working.
				updateSnapshotRunning = true;
				doUpdateSnapshot();
				updateSnapshotRunning = false;
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				// Runs after run() returns and sets the auto-sync manager's
				// setWaiteForNextByUpdate flag to true.
				autoContactSyncManager.setWaiteForNextByUpdate(true);
			}
		}){}.execute();
	}

	
	
	/**
	 * Serializes doUpdateSnapshot between the background job and the query methods that call it on
	 * their own threads, so two diffs never read and rewrite the table at once.
	 */
	private Object _lock = new Object();
	
	private void doUpdateSnapshot() {
		FileUtils.appendMethod("snapshotManager#doUpdateSnapshot  time =1====");
		
			synchronized(_lock){
				
				// Waits while contacts are changing; only the first 100 waits are logged.
				int time = 0;
				// Polls every 5 seconds with no upper bound; a stack is printed on polls 10, 20, …
				// 100 (after 50 s, 100 s, … 500 s), and after that the wait continues without
				// logging.
				while (CoreManagerFactory.getInstance().getCacheManager().isContactChanged()) {
					try {
						Thread.sleep(5000);
						time++;
						if (time <= 100) {
							if (time % 10 == 0)
								FileUtils.printStack("snapshotManager#doUpdateSnapshot is in whilling");
						}
					} catch (InterruptedException e) {
						// An interrupt is only printed; the loop goes back to checking the changed
						// flag.
						e.printStackTrace();
					}
				}
				
				// Stored rows keyed by raw contact id; in the diff branch filtChanged removes
				// entries from this map as it matches them.
				Map<Long, ContactSnapshot> caches =  qureySimpleSnapshots();
				FileUtils.appendMethod("snapshotManager#doUpdateSnapshot  caches.size()===="+caches.size());
				
				// An empty table means nothing to compare against, so old photo data is removed
				// and every contact is loaded in full; the empty Changed passed on below has no
				// deletes.
				if (caches.size() == 0) {
					photoDataManager.batchRemoves();
					photoDataManager.setNeedUpdate(true);
					List<Contact> contacts = addressBookManager.contactsToListCursorFull();
					photoDataManager.setNeedUpdate(false);
					List<ContactSnapshot> snapshots = transChangedContacts(contacts);
					saveChangedData(snapshots, new Changed()); 	
					
					FileUtils.appendMethod("snapshotManager#doUpdateSnapshot  caches.size()=0==finish=");
				} else {
					FileUtils.appendMethod("snapshotManager#doUpdateSnapshot  caches.size()=>0=");
					// Compare the light contact list with the stored rows first, so that only
					// added and updated contacts are loaded in full.
					List<Contact> contacts = addressBookManager.findSimpleContacts();
					Changed changed = filtChanged(contacts, caches);
					photoDataManager.setNeedUpdate(true);
					contacts = populateChanged(changed);
					photoDataManager.setNeedUpdate(false);
					List<ContactSnapshot> snapshots = transChangedContacts(contacts);
					saveChangedData(snapshots, changed);
		
					FileUtils.appendMethod("snapshotManager#doUpdateSnapshot  caches.size()=>0=finish====");
				}	
		}
		
		
	}

	/**
	 * Converts full contacts into snapshot rows. A null list yields an empty list. The group map
	 * is loaded once and shared by the MD5 transformer. Each contact gets a fresh proto
	 * transformer, and its MD5 is computed from that proto.
	 */
	private List<ContactSnapshot> transChangedContacts(List<Contact> contacts) {

		List<ContactSnapshot> snapshots = new ArrayList<ContactSnapshot>();
		
		if (contacts != null) {
			Contact contact;
			String md5Summary;
			ContactSnapshot contactSnapshot = null;
			ContactToProtoTransformer contactToProtoTransformer;
			ContactProto.Contact protoContact = null;
			
			FileUtils.appendMethod("ProtoContactToMd5Transformer start==1======"+System.currentTimeMillis());
			Map<Long, Group> groupMaps = CoreManagerFactory.getInstance().getGroupManager().findGroupMaps();
			ProtoContactToMd5Transformer transformer = new ProtoContactToMd5Transformer(groupMaps);
			
			Iterator<Contact> iterator = contacts.iterator();
			while (iterator.hasNext()) {
				contact = iterator.next();
				
				contactToProtoTransformer = new ContactToProtoTransformer();
				protoContact = contactToProtoTransformer.transform(contact);
				md5Summary = transformer.transform(protoContact);

				contactSnapshot = new ContactSnapshot();
				contactSnapshot.setRawContactId(contact.getRawContactId());
				// The stored blob is the proto's serialized bytes; queryAllContacts parses this
				// column back with ContactProto.Contact.parseFrom.
				contactSnapshot.setData(protoContact.toBuilder().build().toByteArray());
				contactSnapshot.setFavorite(contact.isFavorite());
				contactSnapshot.setName(contact.getDisplayName());
				contactSnapshot.setVersion(contact.getVersion());
				contactSnapshot.setContactId(contact.getContactId());
				contactSnapshot.setPhotoId(contact.getPhotoId());
				contactSnapshot.setMd5Summary(md5Summary);
				
				snapshots.add(contactSnapshot);
			}
			
			FileUtils.appendMethod("ProtoContactToMd5Transformer end========"+System.currentTimeMillis());
		}

		return snapshots;
	}

	/**
	 * Classifies each raw id by comparing the light contact list with the stored rows. Example:
	 * stored {1 v3, 2 v5, 4}, current {1 v3, 2 v6, 3} gives 1 not changed, 2 update, 3 add, 4
	 * delete. Matched entries are removed from caches, so the caller's map is changed by this
	 * call.
	 */
	private Changed filtChanged(List<Contact> contacts, Map<Long, ContactSnapshot> caches) {
		Changed changed = new Changed();

		Map<Long, Contact> updateContacts = new HashMap<Long, Contact>();
		Contact contact;
		ContactSnapshot snapshot ;
		Long rawContactId;
		// Iterates over a copy of the list, so the caller's list is never touched through this
		// iterator.
		Iterator<Contact> iterator = new ArrayList<Contact>(contacts).iterator();
		while(iterator.hasNext()) {
			contact = iterator.next();
			rawContactId = contact.getRawContactId();
			snapshot = caches.get(rawContactId);
			if (snapshot != null) {
				// A change in either version or favorite flag counts as an update; any other field
				// difference goes unnoticed here.
				if (snapshot.getVersion() != contact.getVersion() || snapshot.isFavorite() != contact.isFavorite()) {
					changed.putToUpdates(rawContactId);
					updateContacts.put(rawContactId, contact);
				} else {
					changed.putToNotChanged(rawContactId);
				}
				
				// Removing the match leaves caches holding only ids no longer present in the
				// address book, which become the deletes below.
				caches.remove(rawContactId);
			} else {
				changed.putToAdds(rawContactId);
			}
		}
		
		Iterator<Long> interator = caches.keySet().iterator();
		while(interator.hasNext()) {
			rawContactId = interator.next();
			changed.putToDeletes(rawContactId);
		}
		
		return changed;
	}
	
	/**
	 * Loads full contacts for the added and updated ids, adds first, then updates. Above 50 ids in
	 * total (e.g. 30 adds + 25 updates = 55) the whole address book is loaded once and looked up
	 * by id. At 50 or fewer, each id is fetched with its own getContactByRawId call.
	 */
	private List<Contact> populateChanged(Changed changed) {
		List<Contact> contacts = new ArrayList<Contact>();
		
	    boolean allFlag = false;
		int count = changed.getAdds().size() + changed.getUpdates().size();

		Contact contact;
		
		Map<Long, Contact> allMaps = new HashMap<Long, Contact>();
		if(count > 50){
		    allFlag = true;
			List<Contact> fullContacts = addressBookManager.contactsToListCursorFull();
			for(int i = 0; i < fullContacts.size(); i++){
			    contact = fullContacts.get(i);
				// Entries without a raw id cannot be looked up, so they are left out of the map.
				if(contact != null && contact.getRawContactId() != null){
					allMaps.put(contact.getRawContactId(), contact);
				}
			}
		}

		Iterator<Long> iterator;
		Long rawContactId = null;
		iterator = changed.getAdds().iterator();
		while(iterator.hasNext()) {
			rawContactId = iterator.next();
			if (rawContactId != null) {
				if (allFlag) {
					contact = allMaps.get(rawContactId);
					// In the full-load path an id missing from the map is skipped; in the per-id
					// path the fetched contact is added as returned.
					if (contact != null) {
						contacts.add(contact);
					}
				} else {
					contact = addressBookManager.getContactByRawId(rawContactId, false);
					contacts.add(contact);
				}
			}
		}
		
		iterator = changed.getUpdates().iterator();
		while(iterator.hasNext()) {
			rawContactId = iterator.next();
			if (rawContactId != null) {
				if (allFlag) {
					contact = allMaps.get(rawContactId);
					if (contact != null) {
						contacts.add(contact);
					}
				} else {
					contact = addressBookManager.getContactByRawId(rawContactId, false);
					contacts.add(contact);
				}
			}
		}
		
		return contacts;
	}
	
	/**
	 * Writes upserts and deletes in one transaction so a refresh lands as a whole. With the empty
	 * Changed of a full rebuild, only the upserts run.
	 */
	private void saveChangedData(final List<ContactSnapshot> changedSnapshots, final Changed changed) {
		sqliteTemplate.execute(new SqliteCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase db) {
				db.beginTransaction();
				
				for(int i = 0; i < changedSnapshots.size(); i++) {
					sqliteInsertOrUpdate(db, changedSnapshots.get(i));
				}
				
				Iterator<Long> iterator = changed.getDeletes().iterator();
				while (iterator.hasNext()) {
					// Rows whose raw id the diff found gone from the address book are removed
					// here.
					db.execSQL("delete from snapshot where raw_contact_id=?", new Object[] { iterator.next() });
				}
				
				db.setTransactionSuccessful();
				db.endTransaction();
				
				return null;
			}
		});
	}
	
	
	
	/**
	 * Refreshes the table, then rebuilds each contact by parsing the stored proto blob. The raw
	 * id, version, favorite, photo id and contact id columns are then set on top of the parsed
	 * contact.
	 */
	@Override
	public List<Contact> queryAllContacts() {
		
		final List<Contact> contacts = new ArrayList<Contact>();
		
		FileUtils.appendMethod("snapshotManager#queryAllContacts  time =1====");
		doUpdateSnapshot();
		FileUtils.appendMethod("snapshotManager#queryAllContacts  time =2====");
		
		sqliteTemplate.execute(new SqliteCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase db) {

				Cursor cursor = null;
				try {
                    
					cursor = db.rawQuery("select raw_contact_id,display_name,version,contact_data,favorite,PHOTOID,CONTACTID,MD5SUMMARY from snapshot order by raw_contact_id asc", new String[] {});
					// On an empty result moveToFirst leaves the cursor after the last row, so the
					// loop body never runs and an empty list is returned.
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						ContactProto.Contact protoContact = ContactProto.Contact.parseFrom(cursor.getBlob(3));
						
						Contact contact = new ProtoToContactTransformer().transform(protoContact);
						contact.setRawContactId(cursor.getLong(0));
						contact.setVersion(cursor.getInt(2));
						contact.setFavorite(cursor.getInt(4) == 1);
						contact.setPhotoId(cursor.getInt(5));
						contact.setContactId(cursor.getLong(6));
						contacts.add(contact);
						cursor.moveToNext();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				return null;
			}
		});	
		
		FileUtils.appendMethod("snapshotManager#queryAllContacts  time =3====");
		
		return contacts;
	}

	
	/**
	 * Built from queryAllContacts, so it also triggers a refresh first; if two contacts share a
	 * raw id, the later one wins.
	 */
	@Override
	public Map<Long, Contact> queryAllContactMaps() {
		Map<Long, Contact> contactMap = new HashMap<Long, Contact>();
		List<Contact> contactList = queryAllContacts();
		if(contactList != null && contactList.size() > 0){
			for(Contact contact : contactList){
				contactMap.put(contact.getRawContactId(), contact);
			}
		}
		return contactMap;
	}

	
	/**
	 * Same refresh and query as queryAllContacts, but the blob and MD5 are kept as stored instead
	 * of being parsed into a Contact.
	 */
	@Override
	public List<ContactSnapshot> queryAllProtoContacts() {
		
		final List<ContactSnapshot> contacts = new ArrayList<ContactSnapshot>();
		
		doUpdateSnapshot();
		
		
		sqliteTemplate.execute(new SqliteCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase db) {

				Cursor cursor = null;
				try {
                    
					cursor = db.rawQuery("select raw_contact_id,display_name,version,contact_data,favorite,PHOTOID,CONTACTID,MD5SUMMARY from snapshot order by raw_contact_id asc", new String[] {});
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						
						ContactSnapshot contactSnapshot = new ContactSnapshot();
						contactSnapshot.setRawContactId(cursor.getLong(0));
						contactSnapshot.setName(cursor.getString(1));
						contactSnapshot.setVersion(cursor.getInt(2));
						contactSnapshot.setData(cursor.getBlob(3));
						contactSnapshot.setFavorite(cursor.getInt(4) == 1);
						contactSnapshot.setPhotoId(cursor.getInt(5));
						contactSnapshot.setContactId(cursor.getInt(6));
						contactSnapshot.setMd5Summary(cursor.getString(7));
						
						contacts.add(contactSnapshot);
						cursor.moveToNext();
					}
					
					
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				return null;
			}
		});
		
		return contacts;
	}

	/**
	 * Refreshes first, then returns the light columns in a concurrent map keyed by raw id. Unlike
	 * qureySimpleSnapshots, this one also fills in the contact id.
	 */
	@Override
	public Map<Long, ContactSnapshot> doUpdateSnapshotAndQureySimpleSnapshots(){
		
		final Map<Long, ContactSnapshot> caches = new ConcurrentHashMap<Long, ContactSnapshot>();
		doUpdateSnapshot();
		
		sqliteTemplate.execute(new SqliteCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase db) {
				Cursor cursor = null;
				try {
					cursor = db.rawQuery("select raw_contact_id,display_name,version,favorite,MD5SUMMARY,CONTACTID from snapshot order by raw_contact_id asc", new String[] {});
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						ContactSnapshot snapshot = new ContactSnapshot();
						snapshot.setRawContactId(cursor.getLong(0));
						snapshot.setName(cursor.getString(1));
						snapshot.setVersion(cursor.getInt(2));
						snapshot.setFavorite(cursor.getInt(3) == 1);
						snapshot.setMd5Summary(cursor.getString(4));
						snapshot.setContactId(cursor.getInt(5));
						
						caches.put(snapshot.getRawContactId(), snapshot);
						cursor.moveToNext();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				return null;
			}
		});		
		
		return caches;
		
	}
	
	
	/**
	 * Reads the stored rows without refreshing; doUpdateSnapshot calls it while holding the lock,
	 * and filtChanged then removes entries from the returned map.
	 */
	private Map<Long, ContactSnapshot> qureySimpleSnapshots() {
		final Map<Long, ContactSnapshot> caches = new HashMap<Long, ContactSnapshot>();
		sqliteTemplate.execute(new SqliteCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase db) {
				Cursor cursor = null;
				try {
					cursor = db.rawQuery("select raw_contact_id,display_name,version,favorite,MD5SUMMARY,CONTACTID from snapshot order by raw_contact_id asc", new String[] {});
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						ContactSnapshot snapshot = new ContactSnapshot();
						snapshot.setRawContactId(cursor.getLong(0));
						snapshot.setName(cursor.getString(1));
						snapshot.setVersion(cursor.getInt(2));
						snapshot.setFavorite(cursor.getInt(3) == 1);
						snapshot.setMd5Summary(cursor.getString(4));
						
						caches.put(snapshot.getRawContactId(), snapshot);
						cursor.moveToNext();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				return null;
			}
		});
		return caches;
	}
	
	/**
	 * Keyed by MD5 summary with no refresh; rows with a blank summary are skipped. Rows are read
	 * in ascending raw id order, so when two share a summary the one with the higher raw id is
	 * kept.
	 */
	@Override
	public Map<String, ContactSnapshot> qureyMd5Snapshots() {
		final Map<String, ContactSnapshot> caches = new ConcurrentHashMap<String, ContactSnapshot>(); 
		sqliteTemplate.execute(new SqliteCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase db) {
				Cursor cursor = null;
				try {
					cursor = db.rawQuery("select raw_contact_id,display_name,version,favorite,MD5SUMMARY,CONTACTID from snapshot order by raw_contact_id asc", new String[] {});
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						ContactSnapshot snapshot = new ContactSnapshot();
						snapshot.setRawContactId(cursor.getLong(0));
						snapshot.setName(cursor.getString(1));
						snapshot.setVersion(cursor.getInt(2));
						snapshot.setFavorite(cursor.getInt(3) == 1);
						snapshot.setMd5Summary(cursor.getString(4));
						
						if (StringUtils.isNotBlank(snapshot.getMd5Summary())) {
							caches.put(snapshot.getMd5Summary(), snapshot);
						}
						
						cursor.moveToNext();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				return null;
			}
		});
		return caches;  
	}

	/**
	 * Exact match on display_name, no refresh, and only five columns are read, so photo id,
	 * contact id and MD5 stay unset.
	 */
	@Override
	public List<ContactSnapshot> qureyByDisplayName(final String displayName) {
		final List<ContactSnapshot> contacts = new ArrayList<ContactSnapshot>();
		sqliteTemplate.execute(new SqliteCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase db) {
				Cursor cursor = null;
				try {
					cursor = db.rawQuery("select raw_contact_id,display_name,version,contact_data,favorite from snapshot where display_name=?", new String[] { displayName });
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						ContactSnapshot contactSnapshot = new ContactSnapshot();
						contactSnapshot.setRawContactId(cursor.getLong(0));
						contactSnapshot.setName(cursor.getString(1));
						contactSnapshot.setVersion(cursor.getInt(2));
						contactSnapshot.setData(cursor.getBlob(3));
						contactSnapshot.setFavorite(cursor.getInt(4) == 1);
						
						contacts.add(contactSnapshot);
						cursor.moveToNext();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				return null;
			}
		});
		return contacts;
	}

	/**
	 * Always returns a snapshot object; when no row matches, its fields keep the values of a newly
	 * constructed ContactSnapshot.
	 */
	@Override
	public ContactSnapshot qureyByRawContactId(final Long rawContactId) {
		final ContactSnapshot contactSnapshot = new ContactSnapshot();
		sqliteTemplate.execute(new SqliteCallback<Cursor>() {
			@Override
			public Cursor doInSqlite(SQLiteDatabase db) {
				Cursor cursor = null;
				try {
					cursor = db.rawQuery("select raw_contact_id,display_name,version,contact_data,favorite from snapshot where raw_contact_id=?", new String[] {rawContactId+""});
					cursor.moveToFirst();
					if (!cursor.isAfterLast()) {
						contactSnapshot.setRawContactId(cursor.getLong(0));
						contactSnapshot.setName(cursor.getString(1));
						contactSnapshot.setVersion(cursor.getInt(2));
						contactSnapshot.setData(cursor.getBlob(3));
						contactSnapshot.setFavorite(cursor.getInt(4) == 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				return null;
			}
		});
		return contactSnapshot;
	}

	/**
	 * Returns null when the stored data is absent or fails to parse; otherwise converts the proto
	 * with ProtoToContactTransformer.
	 */
	@Override
	public Contact queryContactByRawContactId(Long rawContactId) {
		ContactProto.Contact protoContact = null;
		ContactSnapshot contactSnapshot = qureyByRawContactId(rawContactId);
		if(contactSnapshot != null && contactSnapshot.getData() != null) {
			try {
				protoContact = ContactProto.Contact.parseFrom(contactSnapshot.getData());
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
		
		Contact contact = null;
		if(protoContact != null) {
			contact = new ProtoToContactTransformer().transform(protoContact);
		}

		return contact;
	}
	
	private void sqliteInsertOrUpdate(SQLiteDatabase db, ContactSnapshot contactSnapshot) {
		// Stored as 1 or 0 because the readers treat only 1 as favorite.
		int favorite = (contactSnapshot.isFavorite()) ? 1 : 0; 
		
		db.execSQL("insert or replace into snapshot(raw_contact_id,display_name,version,contact_data,favorite,PHOTOID,CONTACTID,MD5SUMMARY) " +
				"values (?,?,?,?,?,?,?,?)", new Object[] { contactSnapshot.getRawContactId(),contactSnapshot.getName(),contactSnapshot.getVersion(), 
				contactSnapshot.getData(),favorite,contactSnapshot.getPhotoId(),contactSnapshot.getContactId(),contactSnapshot.getMd5Summary() });
	}
	
	/**
	 * Removes every row with exactly this display name, possibly several.
	 */
	@Override
	public void deleteByDisplayName(final String displayName) {
		sqliteTemplate.execute(new SqliteCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase db) {
				db.execSQL("delete from snapshot where display_name=?", new Object[] { displayName });
				return null;
			}
		});		
	}

	/**
	 * Removes the row with this raw id without refreshing; the next diff will add it back as new
	 * if the contact still exists in the address book.
	 */
	@Override
	public void deleteByRawContactId(final Long rawContactId) {
		sqliteTemplate.execute(new SqliteCallback<Object>() {
			@Override
			public Object doInSqlite(SQLiteDatabase db) {
				db.execSQL("delete from snapshot where raw_contact_id=?", new Object[] { rawContactId });
				return null;
			}
		});
	}

}
