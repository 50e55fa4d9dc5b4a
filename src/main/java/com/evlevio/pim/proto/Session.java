/*
 * Holds the per-sync state: a cancel flag, server endpoints and sync mode, credentials, the ids to
 * download, and the report and statistics. The constructor creates every part, so getters without
 * a matching setter never return null, and only syncReport can be swapped out. Nested classes are
 * plain holders; their fields stay null or zero until a caller sets them.
 */
package com.evlevio.pim.proto;

import com.evlevio.pim.proto.model.Stat;
import com.evlevio.pim.proto.model.SyncReport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 会话
 */
public class Session {

	private Control control;

	/**
	 * 环境
	 */
	private Environment environment;

	private Authentication authentication;

	// 下载名单
	private DownloadList downloadList;

	private SyncReport syncReport;

	private Stat stat;

	/**
	 * Delegates to Control, so setting getControl().setCancel(true) is what makes this return
	 * true.
	 */
	public boolean isCancel() {
		return control.isCancel();
	}

	public Session() {
		control = new Control();
		environment = new Environment();
		authentication = new Authentication();
		downloadList = new DownloadList();
		syncReport = new SyncReport();
		stat = new Stat();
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

	public void setSyncReport(SyncReport syncReport) {
		this.syncReport = syncReport;
	}

	public Stat getStat() {
		return stat;
	}

	/**
	 * Id sets collapse duplicates; for example, adding contact id 7 twice still counts once.
	 */
	public static class DownloadList {

		int version;

		Set<Integer> contactIds;

		Set<Integer> groupIds;

		Set<Integer> portraitIds;
		
		/**
		 * Kept apart from portraitIds; nothing here keeps the two in step.
		 */
		Map<Integer, Integer> portraitIdVersionMaps;

		public DownloadList() {
			contactIds = new HashSet<Integer>();
			groupIds = new HashSet<Integer>();
			portraitIds = new HashSet<Integer>();
			portraitIdVersionMaps = new HashMap<Integer, Integer>();
		}

		public Set<Integer> getContactIds() {
			return contactIds;
		}

		/**
		 * Replaces the set itself, so a set obtained earlier from getContactIds no longer reflects
		 * later changes.
		 */
		public void setContactIds(Set<Integer> contactIds) {
			this.contactIds = contactIds;
		}

		/**
		 * get group ids
		 * 
		 * @return the groupIds
		 */
		public Set<Integer> getGroupIds() {
			return groupIds;
		}

		/**
		 * set group ids
		 * 
		 * @param groupIds
		 *            the groupIds to set
		 */
		public void setGroupIds(Set<Integer> groupIds) {
			this.groupIds = groupIds;
		}

		/**
		 * get portraitIds
		 * 
		 * @return the portraitIds
		 */
		public Set<Integer> getPortraitIds() {
			return portraitIds;
		}

		/**
		 * set portraitIds
		 * 
		 * @param portraitIds
		 *            the portraitIds to set
		 */
		public void setPortraitIds(Set<Integer> portraitIds) {
			this.portraitIds = portraitIds;
		}

		/**
		 * get version
		 * 
		 * @return the version
		 */
		public int getVersion() {
			return version;
		}

		/**
		 * set version
		 * 
		 * @param version
		 *            the version to set
		 */
		public void setVersion(int version) {
			this.version = version;
		}

		/**
		 * Counts groups and contacts only, leaving portraits out: 3 groups, 10 contacts and 5
		 * portraits give 13, and a null set from a setter makes this throw NullPointerException.
		 */
		public int getTotalCount() {
			return groupIds.size() + contactIds.size();
		}

		public Map<Integer, Integer> getPortraitIdVersionMaps() {
			return portraitIdVersionMaps;
		}

		public void setPortraitIdVersionMaps(Map<Integer, Integer> portraitIdVersionMaps) {
			this.portraitIdVersionMaps = portraitIdVersionMaps;
		}
		
	}

	/**
	 * All three values stay null until set; sessionId is the one filled in after authentication.
	 */
	public static class Authentication {

		/**
		 * 用户id
		 */
		private String userId;

		/**
		 * token
		 */
		private String token;

		/**
		 * 认证成功后获取的sessionId
		 */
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

	}

	/**
	 * Every URL is null and tpnoolVersion is 0 until set, and syncMode stays null until a caller
	 * chooses one.
	 */
	public static class Environment {

		/**
		 * 认证地址
		 */
		private String authUrl;

		/**
		 * 获取配置信息地址
		 */
		private String getConfigUrl;

		/**
		 * 联系人列表版本接口
		 */
		private String contactListVersionUrl;

		/**
		 * 上传组或联系人数据包
		 */
		private String uploadContactUrl;

		/**
		 * 同步上传接口
		 */
		private String syncUploadContactUrl;

		/**
		 * 同步下载接口
		 */
		private String syncDownloadContactUrl;

		/**
		 * 联系人列表接口
		 */
		private String contactListUrl;

		/**
		 * tpnool 接口
		 */
		private String tpnoolUrl;

		/**
		 * 慢同步接口
		 */
		private String slowSyncUrl;
		
		/**
		 * 上传联系人头像
		 */
		private String uploadPortraitUrl;
		
		/**
		 * 同步联系人头像
		 */
		private String syncPortraitUrl;

		/**
		 * 下载联系人头像
		 */
		private String downloadPortraitUrl;

		/**
		 * tpnool getVersion
		 */
		private int tpnoolVersion;

		/**
		 * 同步模式
		 */
		private SyncMode syncMode;

		public SyncMode getSyncMode() {
			return syncMode;
		}

		public void setSyncMode(SyncMode syncMode) {
			this.syncMode = syncMode;
		}

		public String getUploadContactUrl() {
			return uploadContactUrl;
		}

		public void setUploadContactUrl(String uploadContactUrl) {
			this.uploadContactUrl = uploadContactUrl;
		}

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
		
	}

	/**
	 * 同步模式<br>
	 * 全量上传<br>
	 * 全量下载<br>
	 * 同步<br>
	 * 慢同步
	 */
	public enum SyncMode {
		/**
		 * The four constants parallel the four flows that SyncFlowFactory can create.
		 */
		UPLOAD, DOWNLOAD, SYNC, SLOW_SYNC
	}

	/**
	 * Holds one plain flag, false by default, that Session.isCancel reads.
	 */
	public static class Control {

		boolean cancel;

		public boolean isCancel() {
			return cancel;
		}

		public void setCancel(boolean cancel) {
			this.cancel = cancel;
		}

	}

}
