/*
 * Holds the mutable state of one sync run, grouped into four inner holders plus a report and a
 * stat object, all created eagerly when the Session is built. Control carries the cancel flag and
 * two recording switches, Environment the server endpoints and sync type, Authentication the
 * credentials, and DownloadList the ids gathered for download or removal. Getters hand out the
 * same live instances, so any code holding a Session reads and writes this shared state in place,
 * and none of it is synchronized.
 */
package com.evlevio.pim.core.sync;

import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.foundation.lang.model.Stat;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Session {
	
	/**
	 * Named by the simple class name, so log output shows "Session" rather than the
	 * package-qualified name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(Session.class.getSimpleName());
	/**
	 * Written fully qualified but the same type as Control below; each of these holders is created
	 * once per Session and never replaced, since no setter exists for them.
	 */
	private com.evlevio.pim.core.sync.Session.Control control = new Control();
	private com.evlevio.pim.core.sync.Session.Environment environment = new Environment();
	private com.evlevio.pim.core.sync.Session.Authentication authentication = new Authentication();
	private com.evlevio.pim.core.sync.Session.DownloadList downloadList = new DownloadList();
	private SyncReport syncReport = new SyncReport();
	private Stat stat = new Stat();
	
	
	/**
	 * Inner, non-static class, so an instance made outside Session needs an enclosing Session; all
	 * three flags start false.
	 */
	public class Control {
		private boolean cacnelRecordEnabled = false;
		private boolean errorRecordEnabled = false;
		/**
		 * Read through Session.isCancel; the setter only stores the value, so code that polls
		 * isCancel must react to it.
		 */
		private boolean cancel = false;
		
		public boolean isCancel() {
			return cancel;
		}
		public void setCancel(boolean cancel) {
			this.cancel = cancel;
		}
		public boolean isCacnelRecordEnabled() {
			return cacnelRecordEnabled;
		}
		public void setCacnelRecordEnabled(boolean cacnelRecordEnabled) {
			this.cacnelRecordEnabled = cacnelRecordEnabled;
		}
		public boolean isErrorRecordEnabled() {
			return errorRecordEnabled;
		}
		public void setErrorRecordEnabled(boolean errorRecordEnabled) {
			this.errorRecordEnabled = errorRecordEnabled;
		}
	}
	
	/**
	 * Endpoint settings for the run; every URL starts null and tpnoolVersion starts at 0 until a
	 * caller sets them, so getters may return null before configuration.
	 */
	public class Environment {

		private String clientReportUrl;
		public String getClientReportUrl() {
			return clientReportUrl;
		}
		public void setClientReportUrl(String clientReportUrl) {
			this.clientReportUrl = clientReportUrl;
		}
		
		/**
		 * This sync type is separate from SyncReport's own syncType field; setting one does not
		 * update the other.
		 */
		private com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType syncType;
		public SyncMetadata.SyncType getSyncType() {
			return syncType;
		}
		public void setSyncType(SyncMetadata.SyncType syncType) {
			this.syncType = syncType;
		}
		private String uploadContactUrl;
		
		public String getUploadContactUrl() {
			return uploadContactUrl;
		}
		public void setUploadContactUrl(String uploadContactUrl) {
			this.uploadContactUrl = uploadContactUrl;
		}
		/**
		 * 鉴权url
		 */
		private String authUrl;
		/**
		 * 获取配置文件url
		 */
		private String getConfigUrl;
		
		private String contactListVersionUrl;
		
		private String syncUploadContactUrl;
		private String syncDownloadContactUrl;
		
		private String contactListUrl;
		
		private String tpnoolUrl;
		
		private String slowSyncUrl;
		
		private String uploadPortraitUrl;
		private String downloadPortraitUrl;
		
		/**
		 * The only non-String setting here; an unset value reads as 0.
		 */
		private int tpnoolVersion;
		
		
		private String syncPortraitUrl;
		
		private String uploadSmsUrl;
		private String downloadSmsUrl;
		
		private String uploadCalllogUrl;
		private String downloadCalllogUrl;
		
		private String syncSmsUrl;
		
		private String deviceSignUrl;
		private String newDeviceSignUrl;
		
		public String getAuthUrl() {
			return authUrl;
		}
		public void setAuthUrl(String authUrl) {
			this.authUrl = authUrl;
		}
		public String getGetConfigUrl() {
			return getConfigUrl;
		}
		public void setGetConfigUrl(String getConfigUrl) {
			this.getConfigUrl = getConfigUrl;
		}
		public String getContactListVersionUrl() {
			return contactListVersionUrl;
		}
		public void setContactListVersionUrl(String contactListVersionUrl) {
			this.contactListVersionUrl = contactListVersionUrl;
		}
		public String getSyncUploadContactUrl() {
			return syncUploadContactUrl;
		}
		public void setSyncUploadContactUrl(String syncUploadContactUrl) {
			this.syncUploadContactUrl = syncUploadContactUrl;
		}
		public String getSyncDownloadContactUrl() {
			return syncDownloadContactUrl;
		}
		public void setSyncDownloadContactUrl(String syncDownloadContactUrl) {
			this.syncDownloadContactUrl = syncDownloadContactUrl;
		}
		
		
		public String getContactListUrl() {
			return contactListUrl;
		}
		public void setContactListUrl(String contactListUrl) {
			this.contactListUrl = contactListUrl;
		}
		public String getTpnoolUrl() {
			return tpnoolUrl;
		}
		public void setTpnoolUrl(String tpnoolUrl) {
			this.tpnoolUrl = tpnoolUrl;
		}
		public String getSlowSyncUrl() {
			return slowSyncUrl;
		}
		public void setSlowSyncUrl(String slowSyncUrl) {
			this.slowSyncUrl = slowSyncUrl;
		}
		
		
		public String getUploadPortraitUrl() {
			return uploadPortraitUrl;
		}
		public void setUploadPortraitUrl(String uploadPortraitUrl) {
			this.uploadPortraitUrl = uploadPortraitUrl;
		}
		public String getDownloadPortraitUrl() {
			return downloadPortraitUrl;
		}
		public void setDownloadPortraitUrl(String downloadPortraitUrl) {
			this.downloadPortraitUrl = downloadPortraitUrl;
		}
		
		public int getTpnoolVersion() {
			return tpnoolVersion;
		}
		public void setTpnoolVersion(int tpnoolVersion) {
			this.tpnoolVersion = tpnoolVersion;
		}
		
		public String getSyncPortraitUrl() {
			return syncPortraitUrl;
		}
		public void setSyncPortraitUrl(String syncPortraitUrl) {
			this.syncPortraitUrl = syncPortraitUrl;
		}
		
		public String getUploadSmsUrl() {
			return uploadSmsUrl;
		}
		public void setUploadSmsUrl(String uploadSmsUrl) {
			this.uploadSmsUrl = uploadSmsUrl;
		}
		public String getDownloadSmsUrl() {
			return downloadSmsUrl;
		}
		public void setDownloadSmsUrl(String downloadSmsUrl) {
			this.downloadSmsUrl = downloadSmsUrl;
		}
		
		public String getUploadCalllogUrl() {
			return uploadCalllogUrl;
		}
		public void setUploadCalllogUrl(String uploadCalllogUrl) {
			this.uploadCalllogUrl = uploadCalllogUrl;
		}
		public String getDownloadCalllogUrl() {
			return downloadCalllogUrl;
		}
		public void setDownloadCalllogUrl(String downloadCalllogUrl) {
			this.downloadCalllogUrl = downloadCalllogUrl;
		}
		public String getSyncSmsUrl() {
			return syncSmsUrl;
		}
		public void setSyncSmsUrl(String syncSmsUrl) {
			this.syncSmsUrl = syncSmsUrl;
		}
		public String getDeviceSignUrl() {
			return deviceSignUrl;
		}
		public void setDeviceSignUrl(String deviceSignUrl) {
			this.deviceSignUrl = deviceSignUrl;
		}
		public String getNewDeviceSignUrl() {
			return newDeviceSignUrl;
		}
		public void setNewDeviceSignUrl(String newDeviceSignUrl) {
			this.newDeviceSignUrl = newDeviceSignUrl;
		}
		
		
	}
	/**
	 * Credentials for the run; all four fields start null, and nothing here checks that they are
	 * set before use.
	 */
	public class Authentication {
		private String userId;
		private String token;
		private String sessionId;
		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public String getSessionId() {
			return sessionId;
		}

		public void setSessionId(String sessionId) {
			this.sessionId = sessionId;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		/**
		 * Declared after its accessors but behaves like the other fields and starts null.
		 */
		private String number;
		
	}
	
	/**
	 * Collects ids found during the run. The two remove sets have no setters, so callers fill them
	 * through the returned live set, while contactIds and groupIds can also be replaced wholesale.
	 * Being HashSets, adding the same id twice keeps one entry.
	 */
	public class DownloadList {
		Set<Long> groupRemove = new HashSet<Long>();
		Set<Long> contactRemove = new HashSet<Long>();

		Set<Integer> contactIds = new HashSet<Integer>();
		Set<Integer> groupIds = new HashSet<Integer>();
		Set<Integer> portraitIds = new HashSet<Integer>();
		/**
		 * Like the remove sets, smsGuids and portraitIds have getters only, so the Session keeps
		 * the same instances for its whole life.
		 */
		Set<String> smsGuids = new HashSet<String>();
		
		/**
		 * Maps a portrait id to its version; after setPortraitIdVersionMaps swaps the map, writes
		 * go to the new map and holders of the old one no longer see them.
		 */
		Map<Integer, Integer> portraitIdVersionMaps = new HashMap<Integer, Integer>();
		
		//名片，我的名片
		private boolean downloadMycardP;
		/**
		 * Starts false, as do downloadMycardP and hasNamecard; nothing here ties the three flags
		 * to each other.
		 */
		private boolean hasDownloadMycard;
		private boolean hasNamecard;
		
		public boolean isDownloadMycardP() {
			return downloadMycardP;
		}
		public void setDownloadMycardP(boolean downloadMycardP) {
			this.downloadMycardP = downloadMycardP;
		}
		public boolean isHasDownloadMycard() {
			return hasDownloadMycard;
		}
		public void setHasDownloadMycard(boolean hasDownloadMycard) {
			this.hasDownloadMycard = hasDownloadMycard;
		}
		public boolean isHasNamecard() {
			return hasNamecard;
		}
		public void setHasNamecard(boolean hasNamecard) {
			this.hasNamecard = hasNamecard;
		}
		public Set<Long> getGroupRemove() {
			return groupRemove;
		}
		public Set<Long> getContactRemove() {
			return contactRemove;
		}
		public Set<Integer> getContactIds() {
			return contactIds;
		}
		public void setContactIds(Set<Integer> contactIds) {
			this.contactIds = contactIds;
		}
		public Set<Integer> getGroupIds() {
			return groupIds;
		}
		public void setGroupIds(Set<Integer> groupIds) {
			this.groupIds = groupIds;
		}
		public Set<Integer> getPortraitIds() {
			return portraitIds;
		}

		public Set<String> getSmsGuids() {
			return smsGuids;
		}
		/**
		 * Package-private like the collections above, so sync code in this package can read it
		 * directly; starts at 0.
		 */
		int version;
		public int getVersion() {
			return version;
		}
		public void setVersion(int version) {
			this.version = version;
		}
		
		/**
		 * Counts distinct group ids plus distinct contact ids, e.g. 3 groups and 10 contacts give
		 * 13; portraits, sms guids and removals are not included. A null set passed to
		 * setContactIds or setGroupIds makes this throw NullPointerException.
		 */
		public int getTotalCount() {
			return groupIds.size() + contactIds.size();
		}
		public Map<Integer, Integer> getPortraitIdVersionMaps() {
			return portraitIdVersionMaps;
		}
		public void setPortraitIdVersionMaps(
				Map<Integer, Integer> portraitIdVersionMaps) {
			this.portraitIdVersionMaps = portraitIdVersionMaps;
		}
	
	}
	
	/**
	 * Delegates to Control, so Session.isCancel and getControl().isCancel always agree.
	 */
	public boolean isCancel() {
		return control.isCancel();
	}
	
	public Environment getEnvironment() {
		return environment;
	}
	public Authentication getAuthentication() {
		return authentication;
	}
	public DownloadList getDownloadList() {
		return downloadList;
	}
	public Control getControl() {
		return control;
	}
	
	public SyncReport getSyncReport() {
		return syncReport;
	}

	public Stat getStat() {
		return stat;
	}

	


	/**
	 * Prefixes the name of the thread calling toString, which may differ from the thread that
	 * created the Session, followed by the default class-and-hash text.
	 */
	@Override
	public String toString() {
		return Thread.currentThread().getName() + ":" +super.toString();
	}

}
