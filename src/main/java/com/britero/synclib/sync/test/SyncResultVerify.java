/*
 * Checks after a sync that local data, the server summary and the mapping table agree. Callers
 * feed the object through the listener from getListener: local groups and contacts keyed by id,
 * the platform summary, and mappings keyed by client id. verify() must run after those callbacks.
 * It compares counts, indexes server versions by server id, checks each mapping's client version,
 * photo id for contacts, and server version, then logs each failure and a count summary. Every
 * error() call turns the result false.
 */
package com.britero.synclib.sync.test;

import com.britero.cache.model.ContactCacheItem;
import com.britero.cache.model.GroupCacheItem;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.sync.listener.TestListener;
import com.britero.synclib.sync.model.MappingCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.GetContactListSummaryProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SyncResultVerify {
	
	private PimLogger logger = new PimLogger(SyncResultVerify.class);
	
	/**
	 * This stays null until populatePlatformData is called, and verify() reads it without a null
	 * check.
	 */
	private SyncResponse<GetContactListSummaryProto.ContactListSummaryResponse> platformSummary;
	
	/**
	 * Local groups are keyed by group id and matched against mapping client ids. A later item with
	 * the same id replaces the earlier one.
	 */
	private Map<Long, GroupCacheItem> groups = new HashMap<Long, GroupCacheItem>();
	
	private Map<Long, ContactCacheItem> contacts = new HashMap<Long, ContactCacheItem>();
	
	/**
	 * This maps server id to server version, filled from the platform summary during verify().
	 */
	private Map<Long, Integer> groupPlatformSummary = new HashMap<Long, Integer>();
	
	private Map<Long, Integer> contactPlatformSummary = new HashMap<Long, Integer>();
	
	/**
	 * Mappings are keyed by client id. verifyResult removes the passing ones, so afterwards only
	 * failures remain.
	 */
	private Map<Long, MappingCache> groupMappings = new HashMap<Long, MappingCache>();
	
	private Map<Long, MappingCache> contactMappings = new HashMap<Long, MappingCache>();

	/**
	 * Holds ids whose mapping passed every check, used to prune the mapping maps and in the report
	 * counts.
	 */
	private List<Long> verifyPassedGroups = new ArrayList<Long>();

	private List<Long> verifyPassedContacts = new ArrayList<Long>();
	
	/**
	 * Starts true and is only ever set to false, by error(). Once set false, later verify() calls
	 * on this instance also return false.
	 */
	private boolean result = true;
	
	private TestListener listener = new TestListener() {
		@Override
		public void populateLocalData(List<GroupCacheItem> groupList, List<ContactCacheItem> contactList) {
			for (GroupCacheItem g : groupList) {
				groups.put(g.getGroupId(), g);
			}
			for (ContactCacheItem c : contactList) {
				contacts.put(c.getRawContactId(), c);
			}
		}
		
		@Override
		public void populatePlatformData(SyncResponse<GetContactListSummaryProto.ContactListSummaryResponse> data) {
			platformSummary = data;
		}
		
		@Override
		public void populateMappingData(List<MappingCache> groups, List<MappingCache> contacts) {
			for (MappingCache m : groups) {
				SyncResultVerify.this.groupMappings.put(Long.valueOf(m.getClientId()), m);
			}
			for (MappingCache m : contacts) {
				SyncResultVerify.this.contactMappings.put(Long.valueOf(m.getClientId()), m);
			}
		}
	};

	public boolean verify() {
		if (platformSummary.isOk()) {
			// clientCount only appears in the log message. Only the platform and mapping counts
			// decide. For example, 3 server groups plus 10 contacts against 13 mappings goes on to
			// verifyData, while 12 mappings logs COUNT INVALID.
			int clientCount = groups.size() + contacts.size();
			int platformCount = platformSummary.getBody().getGroupSummaryCount() + platformSummary.getBody().getContactSummaryCount();
			int mappingCount = groupMappings.size() + contactMappings.size();
			if (platformCount == mappingCount) {
				for (int i = 0; i < platformSummary.getBody().getGroupSummaryCount(); i++) {
					// The summary holds parallel lists: the i-th id pairs with the i-th version.
					Long id = (long)platformSummary.getBody().getGroupSummary(i);
					groupPlatformSummary.put(id, platformSummary.getBody().getGroupVersion(i));
				}
				
				for (int i = 0; i < platformSummary.getBody().getContactSummaryCount(); i++) {
					Long id = (long)platformSummary.getBody().getContactSummary(i);
					contactPlatformSummary.put(id, platformSummary.getBody().getContactVersion(i));
				}
				verifyData();
			} else {
				error("COUNT INVALID client:%0 platform:%1 mapping:%2", clientCount, platformCount, mappingCount);
			}
		} else {
			error("GET SUMMARY FAILTURE");
		}
		return result;
	}

	private void verifyData() {
		info("VERIFY START");
		Iterator<Map.Entry<Long, MappingCache>> iterator = groupMappings.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Long, MappingCache> entry = iterator.next();
			boolean pass = true;
			
			Long id = entry.getKey();
			MappingCache mappingCache = entry.getValue();
			Long serverId = Long.valueOf(mappingCache.getServerId());
			// A mapping without a local item or server version is logged as not passing.
			GroupCacheItem groupCacheItem = groups.get(id);
			
			// All checks run even after one fails, so a single mapping can log several errors
			// before it is left out of the passed list.
			if (groupCacheItem == null || groupCacheItem.getVersion() != mappingCache.getClientVersion()) {
				pass = false;
				error("CLIENT VERSION VALID NOT PASS groupId:%0 versionInSqlite:%1 versionInMapping:%2",id, groupCacheItem == null ? null : groupCacheItem.getVersion(), mappingCache.getClientVersion());
			}
			
			// The server version is looked up by the mapping's server id, not its client id.
			Integer serverVersion = groupPlatformSummary.get(serverId);
			if (serverVersion == null || serverVersion.intValue() != mappingCache.getServerVersion()) {
				pass = false;
				error("SERVER VERSION VALID NOT PASS groupId:%0 versionInPlatform:%1 versionInMapping:%2",id, serverVersion, mappingCache.getServerVersion());
			}
			if (pass) {
				verifyPassedGroups.add(id);
			}
		}
		iterator = contactMappings.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Long, MappingCache> entry = iterator.next();
			boolean pass = true;
			
			Long id = entry.getKey();
			MappingCache mappingCache = entry.getValue();
			Long serverId = Long.valueOf(mappingCache.getServerId());
			ContactCacheItem contactCacheItem = contacts.get(id);

			if (contactCacheItem == null || contactCacheItem.getVersion() != mappingCache.getClientVersion()) {
				pass = false;
				error("CLIENT VERSION VALID NOT PASS rawContactId:%0 versionInSqlite:%1 versionInMapping:%2",id, contactCacheItem == null ? null : contactCacheItem.getVersion(), mappingCache.getClientVersion());
			}
			
			// The photo id comes from the address book manager for each contact, not from the
			// cached contact item.
			long photoId = SyncManagerFactory.getInstance().getSyncAddressBookManager().getPhotoIdByRawContactId(id);
			if (photoId != Long.valueOf(mappingCache.getPhotoId()).longValue()) {
				pass = false;
				error("CLIENT PHOTO VALID NOT PASS rawContactId:%0 photoIdInSqlite:%1 photoIdInMapping:%2",id, photoId, mappingCache.getPhotoId());
			}

			Integer serverVersion = contactPlatformSummary.get(serverId);
			if (serverVersion == null || serverVersion.intValue() != mappingCache.getServerVersion()) {
				pass = false;
				error("SERVER VERSION VALID NOT PASS rawContactId:%0 versionInPlatform:%1 versionInMapping:%2",id, serverVersion, mappingCache.getServerVersion());
			}
			if (pass) {
				verifyPassedContacts.add(id);
			}
		}
		verifyResult();
		info("VERIFY FINISH");
	}


	private void verifyResult() {
		// Removing passed ids leaves only failed mappings to print. This empties the maps in
		// place, so the mapping data is consumed by one verify.
		for (Long id : verifyPassedGroups) {
			groupMappings.remove(id);
		}
		for (Long id : verifyPassedContacts) {
			contactMappings.remove(id);
		}
		if (!groupMappings.isEmpty() || !contactMappings.isEmpty()) {
			error("VERIFY NOT PASS PRINT START");
			for (MappingCache mappingCache : groupMappings.values()) {
				error("VERIFY NOT PASS GROUP - clientId:%0 serverId:%1 clientVersion:%2 serverVersion:%3",
					mappingCache.getClientId(), mappingCache.getServerId(), mappingCache.getClientVersion(), mappingCache.getServerVersion());
			}
			for (MappingCache mappingCache : contactMappings.values()) {
				error("VERIFY NOT PASS CONTACT - clientId:%0 serverId:%1 clientVersion:%2 serverVersion:%3 photoId:%4 serverPortraitVersion:%5",
					mappingCache.getClientId(), mappingCache.getServerId(), mappingCache.getClientVersion(), mappingCache.getServerVersion(), mappingCache.getPhotoId(), mappingCache.getServerPortraitVersion());
			}
			error("VERIFY NOT PASS PRINT FINISH");
		}
		// Pass counts come from the passed lists, and fail counts from what is left in the maps.
		// For example, 12 mappings with 10 passing reports 10 passed and 2 not passed across
		// groups and contacts.
		info("VERIFY REPORT GROUP_PASS_COUNT:%0 CONTACT_PASS_COUNT:%1 GROUP_NOT_PASS_COUNT:%2 CONTACT_NOT_PASS_COUNT:%3", verifyPassedGroups.size(), verifyPassedContacts.size(), groupMappings.size(), contactMappings.size());
	}
	
	/**
	 * The RESULT# prefix tags every line this class logs.
	 */
	private void info(String template, Object... objs) {
		logger.info("RESULT#" + template, objs);
	}

	private void warn(String template, Object... objs) {
		logger.warn("RESULT#" + template, objs);
	}

	/**
	 * Every error both logs and marks the whole verification as failed.
	 */
	private void error(String template, Object... objs) {
		logger.error("RESULT#" + template, objs);
		result = false;
	}

	public TestListener getListener() {
		return listener;
	}
}
