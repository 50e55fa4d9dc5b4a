/*
 * Keeps an in-memory map from local group and contact ids to their server ids and versions, so a
 * sync can tell which records are new, changed, unchanged or gone. initalize loads both maps from
 * a gzip-compressed private file named "mappings_data". analysis then compares each entry with the
 * local cache versions and sets a mark on it. The update methods record server results during the
 * sync, and storage writes every entry not marked DELETE back to the same file. Most reads and
 * writes of the two maps are serialized on _lock, and the expected order is initalize, then
 * analysis, then updates, then storage.
 */
package com.britero.synclib.sync.manager.impl;

import android.content.Context;
import android.os.Environment;

import com.britero.cache.LocalCacheManager;
import com.britero.foundation.xml.Unmarshaller;
import com.britero.foundation.xml.mapping.MappingMarshaller;
import com.britero.foundation.xml.mapping.MappingUnmarshaller;
import com.britero.pim.share.listener.SyncAdapter;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.model.SyncMapping;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.manager.SyncFileManager;
import com.britero.synclib.sync.manager.SyncMappingCacheManager;
import com.britero.synclib.sync.model.MappingCache;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 同步映射缓存管理
 */
public class SyncMappingCacheManagerImpl extends BaseManager implements SyncMappingCacheManager {

	private PimLogger pimLogger = new PimLogger(SyncMappingCacheManagerImpl.class);

	/**
	 * Group entries are keyed by the numeric local group id. initalize replaces this map with a
	 * new HashMap when the unmarshaller reports a total count.
	 */
	private Map<Integer, MappingCache> groupMappings = new ConcurrentHashMap<Integer, MappingCache>();
	/**
	 * Contact entries are keyed by the numeric raw contact id. initalize replaces this map in the
	 * same way as the group map.
	 */
	private Map<Integer, MappingCache> contactMappings = new ConcurrentHashMap<Integer, MappingCache>();
	private boolean analysisPhotoOfContact = true;
	private SyncAddressBookManager syncAddressBookManager;
	private LocalCacheManager localCacheManager;
	protected SyncFileManager syncFileManager;
	private SyncAdapter syncAdapter;
	/**
	 * Monitor shared by loading, analysis, updates, storage and lookups, so none of them sees the
	 * maps half-rebuilt by another.
	 */
	private Object _lock = new Object();

	public boolean isAnalysisPhotoOfContact() {
		return analysisPhotoOfContact;
	}

	public void setAnalysisPhotoOfContact(boolean analysisPhotoOfContact) {
		this.analysisPhotoOfContact = analysisPhotoOfContact;
	}

	/**
	 * Collaborators are fetched once from the SyncManagerFactory singleton and kept for the life
	 * of this object.
	 */
	public SyncMappingCacheManagerImpl() {
		syncAddressBookManager = SyncManagerFactory.getInstance().getSyncAddressBookManager();
		localCacheManager = SyncManagerFactory.getInstance().getLocalCacheManager();
		syncFileManager = SyncManagerFactory.getInstance().getSyncFileManager();
		syncAdapter = SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class);
	}

	@Override
	public void initalize(final ProgressListener listener) {
		// Any exception is printed and swallowed, so a missing mappings file on first run leaves
		// the maps as they were. On Android, openFileInput throws FileNotFoundException when the
		// file is absent.
		try {
			synchronized (_lock) {
				// Timing is started here and ended after unmarshalling, with the label
				// "initalize".
				final com.britero.synclib.sync.SyncStat syncStat = new com.britero.synclib.sync.SyncStat();
				com.britero.foundation.xml.Unmarshaller unmarshaller = new MappingUnmarshaller(context);
				unmarshaller.unmarshal(getMappingInputStream(), new Unmarshaller.Listener<com.britero.synclib.proto.model.SyncMapping>() {
					private int totalCount;

					@Override
					public void onAnalysis() {
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onTotalCount(int totalCount) {
						// New maps are created only when a total count arrives, so a reload drops
						// entries from any earlier load rather than merging with them.
						groupMappings = new HashMap<Integer, MappingCache>();
						contactMappings = new HashMap<Integer, MappingCache>();
						this.totalCount = totalCount;
					}

					@Override
					public void onDeleteContacts() {
					}

					@Override
					public void onUnmarshal(com.britero.synclib.proto.model.SyncMapping item) {
						// Each persisted SyncMapping is copied field by field into a MappingCache.
						// Items whose type is neither GROUP nor CONTACT are dropped, but they
						// still count toward progress.
						MappingCache mappingCache = new MappingCache();
						mappingCache.setClientId(item.getClientId());
						mappingCache.setServerId(item.getServerId());
						mappingCache.setClientVersion(item.getClientVersion());
						mappingCache.setServerVersion(item.getServerVersion());
						mappingCache.setPhotoId(item.getPhotoId());
						mappingCache.setServerPortraitVersion(item.getServerPortraitVersion());
						if (item.getDataType() == SyncMapping.DataType.GROUP) {
							mappingCache.setDataType(SyncMapping.DataType.GROUP);
							// The key is parsed from the string client id. A non-numeric id throws
							// here, and the outer catch ends the load with the maps only partly
							// filled.
							groupMappings.put(Integer.valueOf(item.getClientId()), mappingCache);
						} else if (item.getDataType() == SyncMapping.DataType.CONTACT) {
							mappingCache.setDataType(SyncMapping.DataType.CONTACT);
							contactMappings.put(Integer.valueOf(item.getClientId()), mappingCache);
						}
						// Progress is reported as one more step out of the total the unmarshaller
						// announced.
						if (listener != null)
							listener.onProgress(1, totalCount);
					}

					@Override
					public void onFinish() {
					}
				});
				syncStat.end("initalize");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void analysis(ProgressListener listener) {
		// The local cache is initialized outside the lock before it is read below.
		localCacheManager.autoInitalize();
		synchronized (_lock) {

			com.britero.synclib.sync.SyncStat groupsStat = new com.britero.synclib.sync.SyncStat();
			// Progress total covers both passes. For example, 4 groups plus 96 contacts gives 100
			// single-step callbacks.
			int totalCount = localCacheManager.getGroupCaches().size() + localCacheManager.getSyncContactCaches().size();
			for (com.britero.cache.model.GroupCacheItem group : localCacheManager.getGroupCaches().values()) {
				// The long group id is narrowed to int to match the map keys.
				int clientId = (int) group.getGroupId();
				int clietnVersion = group.getVersion();
				updateGroupCacheMark(clientId, clietnVersion);
				if (listener != null) {
					listener.onProgress(1, totalCount);
				}
			}
			groupsStat.end("analysis groups");
			com.britero.synclib.sync.SyncStat contactsStat = new com.britero.synclib.sync.SyncStat();
			for (com.britero.cache.model.ContactCacheItem contact : localCacheManager.getSyncContactCaches().values()) {
				int clientId = (int) contact.getRawContactId();
				int clientVersion = contact.getVersion();
				updateContactCacheMark(clientId, clientVersion);
				if (listener != null) {
					listener.onProgress(1, totalCount);
				}
			}
			contactsStat.end("analysis contacts");
			SyncStat groupsDeleteStat = new SyncStat();
			// An entry that neither pass touched has no local counterpart. If its mark is still
			// UNKNOW, it becomes DELETE.
			for (MappingCache mappingCache : groupMappings.values()) {
				if (mappingCache.getMark() == MappingCache.Mark.UNKNOW) {
					mappingCache.setMark(MappingCache.Mark.DELETE);
				}
			}
			groupsDeleteStat.end("analysis groupsDeleteList");
			SyncStat contactsDeleteStat = new SyncStat();
			for (MappingCache mappingCache : contactMappings.values()) {
				if (mappingCache.getMark() == MappingCache.Mark.UNKNOW) {
					mappingCache.setMark(MappingCache.Mark.DELETE);
				}
			}
			contactsDeleteStat.end("analysis contactDeleteList");
		}
	}

	/**
	 * Example: a loaded entry with client version 3 against a local version 5 becomes UPDATE, and
	 * one with version 5 becomes NONE. An id with no entry gets a new GROUP entry marked ADD.
	 * Existing entries are changed in place, so the final put only replaces the entry with itself.
	 */
	private void updateGroupCacheMark(int clientId, int clientVersion) {
		MappingCache mappingCache = groupMappings.get(clientId);
		if (mappingCache != null) {
			if (mappingCache.getClientVersion() != clientVersion) {
				mappingCache.setMark(MappingCache.Mark.UPDATE);
			} else {
				mappingCache.setMark(MappingCache.Mark.NONE);
			}
		} else {
			mappingCache = new MappingCache();
			mappingCache.setClientId(String.valueOf(clientId));
			mappingCache.setClientVersion(clientVersion);
			mappingCache.setMark(MappingCache.Mark.ADD);
			mappingCache.setDataType(SyncMapping.DataType.GROUP);
		}
		this.groupMappings.put(clientId, mappingCache);
	}

	/**
	 * Follows the same ADD, UPDATE and NONE rules as groups. A new contact entry is created
	 * without setting a data type or server fields.
	 */
	private void updateContactCacheMark(int clientId, int clientVersion) {
		MappingCache tempMappingCache = contactMappings.get(clientId);
		if (tempMappingCache != null) {
			if (tempMappingCache.getClientVersion() != clientVersion) {
				tempMappingCache.setMark(MappingCache.Mark.UPDATE);
			} else {
				tempMappingCache.setMark(MappingCache.Mark.NONE);
			}
		} else {
			MappingCache newMappingCache = new MappingCache();
			newMappingCache.setClientId(String.valueOf(clientId));
			newMappingCache.setClientVersion(clientVersion);
			newMappingCache.setMark(MappingCache.Mark.ADD);
			contactMappings.put(clientId, newMappingCache);
		}
	}

	@Override
	public void clear() {
		synchronized (_lock) {
			groupMappings.clear();
			contactMappings.clear();
		}
	}

	/**
	 * Removes the private mappings file from the app's internal storage.
	 */
	private void deleteMappingsFile() {
		context.deleteFile("mappings_data");
	}

	@Override
	public void updateGroupMapping(int clientId, int serverId, int clientVersion, int serverVersion) {
		// A non-positive client id is ignored without any error.
		if (clientId > 0) {
			synchronized (_lock) {
				MappingCache mappingCache = null;
				// Reusing an existing entry keeps its mark, photo id and portrait version, while
				// the ids and versions are overwritten.
				if (groupMappings.containsKey(clientId)) {
					mappingCache = groupMappings.get(clientId);
				} else {
					mappingCache = new MappingCache();
				}
				mappingCache.setDataType(SyncMapping.DataType.GROUP);
				mappingCache.setClientId(String.valueOf(clientId));
				mappingCache.setServerId(String.valueOf(serverId));

				// A client version of zero or less means the caller doesn't know it. The current
				// version is read from the address book and narrowed to int.
				if(clientVersion>0){
					mappingCache.setClientVersion(clientVersion);		
				} else {
					long version = syncAddressBookManager.getVersionByGroupId((long) clientId);
					mappingCache.setClientVersion((int) version);
				}
				mappingCache.setServerVersion(serverVersion);
				groupMappings.put(clientId, mappingCache);
			}
		}

	}

	@Override
	public void updateContactMapping(int clientId, int serverId, int clientVersion, int serverVersion) {
		if (clientId > 0) {
			synchronized (_lock) {

				MappingCache mappingCache = null;
				if (contactMappings.containsKey(clientId)) {
					mappingCache = contactMappings.get(clientId);
				} else {
					mappingCache = new MappingCache();
					// A new contact starts with no photo id. updateContactPortraitMapping fills it
					// in later.
					mappingCache.setPhotoId(null);
				}

				mappingCache.setDataType(SyncMapping.DataType.CONTACT);
				mappingCache.setClientId(String.valueOf(clientId));
				mappingCache.setServerId(String.valueOf(serverId));
				if(clientVersion>0){
					mappingCache.setClientVersion(clientVersion);		
				} else {
					long version = syncAddressBookManager.getVersionByRawContactId((long) clientId);
					mappingCache.setClientVersion((int) version);
				}
				
				mappingCache.setServerVersion(serverVersion);
				contactMappings.put(clientId, mappingCache);
			}
		}
	}

	/**
	 * Only contacts that already have an entry are updated. Both the client version and the photo
	 * id are re-read from the address book, because saving a portrait changes the local record.
	 */
	@Override
	public void updateContactPortraitMapping(int clientId, int serverPortraitVersion) {
		synchronized (_lock) {
			if (clientId > 0) {
				if (contactMappings.containsKey(clientId)) {
					int clientVersion = 0, photoId = 0;

					MappingCache mappingCache = contactMappings.get(clientId);
					clientVersion = (int) syncAddressBookManager.getVersionByRawContactId((long) clientId);
					photoId = (int) syncAddressBookManager.getPhotoIdByRawContactId((long) clientId);
					mappingCache.setClientVersion(clientVersion);
					mappingCache.setServerPortraitVersion(serverPortraitVersion);
					mappingCache.setPhotoId(String.valueOf(photoId));
					contactMappings.put(clientId, mappingCache);
				}
			}
		}
	}

	/**
	 * Unlike the other update methods, this one does not take _lock. An id with no entry is
	 * ignored.
	 */
	@Override
	public void updateContactMapMark(Integer clientId, MappingCache.Mark mark) {
		if (contactMappings.containsKey(clientId)) {
			MappingCache mappingCache = contactMappings.get(clientId);
			if (mappingCache != null) {
				mappingCache.setMark(mark);
				contactMappings.put(clientId, mappingCache);
			}
		}
	}

	@Override
	public void storage(final StorageListener listener) {
		synchronized (_lock) {
			final List<SyncMapping> stroageMappings = new ArrayList<SyncMapping>();
			int totalCount = groupMappings.size() + contactMappings.size();
			// The previous file is deleted first. getMappingOutputStream then creates it again
			// from scratch.
			deleteMappingsFile();
			for (Map.Entry<Integer, MappingCache> e : groupMappings.entrySet()) {
				MappingCache mappingCache = e.getValue();
				// DELETE entries are left out of the file but stay in memory until clear or
				// removal.
				if (mappingCache.getMark() != MappingCache.Mark.DELETE) {
					stroageMappings.add(mappingCache);
				}
				if (listener != null)
					listener.onDispatchProgress(1, totalCount);
			}
			// Counts only the contact entries being persisted. For example, 10 contacts with 2
			// marked DELETE gives 8, which is passed to numberOfServerChanges.
			int contactMappingSize = 0;
			for (Map.Entry<Integer, MappingCache> e : contactMappings.entrySet()) {
				MappingCache mappingCache = e.getValue();
				if (mappingCache.getMark() != MappingCache.Mark.DELETE) {
					stroageMappings.add(mappingCache);
					contactMappingSize++;
				}
				if (listener != null)
					listener.onDispatchProgress(1, totalCount);
			}
			syncAdapter.numberOfServerChanges(contactMappingSize);
			try {
				com.britero.foundation.xml.Marshaller<List<SyncMapping>> marshaller = new MappingMarshaller(context);
				// MappingCache objects go straight into the SyncMapping list. The marshaller
				// reports each written index against the size of that list.
				marshaller.push(stroageMappings);
				OutputStream outputStream = getMappingOutputStream();
				marshaller.marshal(outputStream, new com.britero.foundation.xml.Marshaller.Listener() {
					@Override
					public void onTotalCount(int totalCount) {
					}

					@Override
					public void onMarshal(int index) {
						if (listener != null) {
							listener.onWriteProgress(index, stroageMappings.size());
						}
					}
				});

			} catch (Exception e) {
				// A write failure is printed and swallowed, and the caller gets no signal.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns a new set, so callers can iterate without holding the lock. The MappingCache
	 * elements are the same objects stored in the map.
	 */
	@Override
	public Set<MappingCache> getGroupCacheList() {
		Set<MappingCache> sets = new HashSet<MappingCache>();
		synchronized (_lock) {
			sets.addAll(groupMappings.values());
		}
		return sets;
	}

	@Override
	public Set<MappingCache> getContactCacheList() {
		Set<MappingCache> sets = new HashSet<MappingCache>();
		synchronized (_lock) {
			sets.addAll(contactMappings.values());
		}
		return sets;
	}

	/**
	 * Finds the entry by a linear scan that compares server ids as strings, and returns the first
	 * match. Returns null when nothing matches.
	 */
	@Override
	public String getGroupClientIdByServerId(int serverId) {
		synchronized (_lock) {
			for (MappingCache mappingCache : groupMappings.values()) {
				if (StringUtils.equals(mappingCache.getServerId(), String.valueOf(serverId))) {
					return mappingCache.getClientId();
				}
			}
		}
		return null;
	}

	@Override
	public String getContactClientIdByServerId(int serverId) {
		synchronized (_lock) {
			for (MappingCache mappingCache : contactMappings.values()) {
				if (StringUtils.equals(mappingCache.getServerId(), String.valueOf(serverId))) {
					return mappingCache.getClientId();
				}
			}
		}
		return null;
	}

	/**
	 * Same scan as getGroupClientIdByServerId, but returns the live entry itself.
	 */
	@Override
	public MappingCache getGroupCacheByServerId(int serverId) {
		synchronized (_lock) {

			for (MappingCache mappingCache : groupMappings.values()) {
				if (StringUtils.equals(mappingCache.getServerId(), String.valueOf(serverId))) {
					return mappingCache;
				}
			}
		}
		return null;
	}

	/**
	 * Looks up the entry directly by client id. Returns null if there is no entry or if the entry
	 * has no server id.
	 */
	@Override
	public String getGroupServerIdByClientId(int groupId) {
		synchronized (_lock) {
			MappingCache mappingCache = groupMappings.get(groupId);
			if (mappingCache != null) {
				return mappingCache.getServerId();
			}
			return null;
		}
	}

	@Override
	public String getContactServerIdByClientId(int rawContactId) {
		synchronized (_lock) {
			MappingCache mappingCache = contactMappings.get(rawContactId);
			if (mappingCache != null) {
				return mappingCache.getServerId();
			}
			return null;
		}
	}

	@Override
	public void removeGroupCachByClientId(long clientId) {
		synchronized (_lock) {
			groupMappings.remove(Integer.valueOf((int) clientId));
		}
	}

	@Override
	public void removeContactCachByClientId(long clientId) {
		synchronized (_lock) {
			contactMappings.remove(Integer.valueOf((int) clientId));
		}
	}

	/**
	 * Reads go through gzip, matching the format getMappingOutputStream writes.
	 */
	private InputStream getMappingInputStream() throws Exception {
		return new GZIPInputStream(context.openFileInput("mappings_data"));
	}

	private OutputStream getMappingOutputStream() throws Exception {
		// MODE_PRIVATE truncates or creates the file in the app's internal storage.
		return new GZIPOutputStream(context.openFileOutput("mappings_data", Context.MODE_PRIVATE));
	}

	/**
	 * Builds a pim/mappings_data path under external storage when the state check against
	 * MEDIA_MOUNTED passes. Otherwise it returns null.
	 */
	private String getSdcardPath() {
		String sdcardPath = null;
		if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
			File file = Environment.getExternalStorageDirectory();
			sdcardPath = file.getPath();
			return sdcardPath + "/pim/mappings_data";
		} else {
			return null;
		}
	}

}
