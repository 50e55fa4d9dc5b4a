/*
 * Groups the per-session settings of a sync run: the chosen SyncMode, an Environment of endpoint
 * addresses, and an Authentication record of user and session credentials. The constructor creates
 * one Environment and one Authentication and the getters hand out those same objects, so callers
 * fill and read them in place. Both are inner classes tied to their SyncSession;
 * Environment.getSyncMode reads the outer session's mode on each call, so it follows any later
 * setSyncMode. The mode is null until setSyncMode is called.
 */
package com.britero.synclib.sync.model;

import java.util.Date;

public class SyncSession {

	/**
	 * 上传、下载、同步模式
	 */
	public static enum SyncMode {
		UPLOAD("上传"),
		DOWNLOAD("下载"),
		SYNC("同步"),
		SLOW_SYNC("同步"),
		UPLOAD_SMS("短信备份"),
		DOWNLOAD_SMS("短信恢复"),
		UPLOAD_CALLLOG("通话记录备份"),
		DOWNLOAD_CALLLOG("通话记录恢复"),
		INCREMENT_UPLOAD("上传"),  //增量上传
		INCREMENT_DOWNLOAD("下载"),  //增量下载
		STAT("统计");
		private String desc;

		SyncMode(String desc) {
			this.desc = desc;
		}

		/**
		 * With toString overridden, concatenation and logging show the description, while valueOf
		 * still expects the constant name, so toString output cannot be fed back into valueOf.
		 */
		public String toString() {
			return this.desc;
		}
	}

	/**
	 * 同步接入点信息
	 */
	public class Environment {
		private String clientReportUrl; // 客户端上报接口(设置，统计)
		private String uploadContactUrl;
		private String authUrl;
		private String getConfigUrl;
		private String contactListVersionUrl; // 联系人列表版本
		private String queryClientVersionUrl;//客户端版本升级
		private String syncUploadContactUrl;  //增量上传
		private String syncDownloadContactUrl;   //增量下载
		private String downloadAllUrl;   //全量下载
		private String contactListUrl;    //客户端按需加载的方式获取服务器的联系人列表
		private String tpnoolUrl; // tpnool地址
		private int tpnoolVersion; //当前的tpnool地址版本号
		private String slowSyncUrl; //慢同步
		private String uploadPortraitUrl; //上传头像
		private String syncPortraitUrl; // 同步头像
		private String downloadPortraitUrl; //下载头像
		private String uploadSmsUrl;//上传短信息
		private String downloadSmsUrl;//下载短信息
		private String uploadCalllogUrl;//上传通话记录
		private String downloadCalllogUrl;//下载通话记录
		private String syncSmsUrl;//sms同步
		private String getUserCloudSummaryUrl;//名片夹摘要
		
		private String deviceSignUrl;
		
		public String getQueryClientVersionUrl() {
			return queryClientVersionUrl;
		}

		public void setQueryClientVersionUrl(String queryClientVersionUrl) {
			this.queryClientVersionUrl = queryClientVersionUrl;
		}

		public String getGetUserCloudSummaryUrl() {
			return getUserCloudSummaryUrl;
		}

		public void setGetUserCloudSummaryUrl(String getUserCloudSummaryUrl) {
			this.getUserCloudSummaryUrl = getUserCloudSummaryUrl;
		}

		public String getClientReportUrl() {
			return clientReportUrl;
		}

		public void setClientReportUrl(String clientReportUrl) {
			this.clientReportUrl = clientReportUrl;
		}

		/**
		 * Not a stored field: reads the enclosing SyncSession's mode on every call, so it is null
		 * before SyncSession.setSyncMode and tracks later changes; there is no setter here.
		 */
		public SyncMode getSyncMode() {
			return SyncSession.this.syncMode;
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

		public String getDownloadAllUrl() {
			return downloadAllUrl;
		}

		public void setDownloadAllUrl(String downloadAllUrl) {
			this.downloadAllUrl = downloadAllUrl;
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
			
	}
	
	/**
	 * 用户信息、认证信息
	 */
	public class Authentication {
		private String sessionId;
		private String token;
		private String userId;
		private String number; // 绑定的手机号
		/**
		 * Kept as the Date reference passed to setLastAuthTime, so changing that Date afterwards
		 * changes this value too.
		 */
		private Date lastAuthTime; // 上一次认证时间

		/**
		 * Resets all five fields to null in one call, so a cleared record reads like a freshly
		 * built one while remaining the same object the session holds.
		 */
		public void clear() {
			userId = null;
			token = null;
			sessionId = null;
			number = null;
			lastAuthTime = null;
		}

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

		public Date getLastAuthTime() {
			return lastAuthTime;
		}

		public void setLastAuthTime(Date lastAuthTime) {
			this.lastAuthTime = lastAuthTime;
		}
	}
	
	/**
	 * Null until setSyncMode is called; the constructor sets no default.
	 */
	private SyncMode syncMode;
	private Environment environment;
	private Authentication authentication;

	/**
	 * Creates the Environment and Authentication once; no setter replaces them, so their getters
	 * return these same instances for the session's lifetime.
	 */
	public SyncSession() {
		environment = new Environment();
		authentication = new Authentication();
	}

	public void setSyncMode(SyncMode syncMode) {
		this.syncMode = syncMode;
	}
	
	public SyncMode getSyncMode(){
		return this.syncMode;
	}

	public Environment getEnvironment() {
		return environment;
	}

	public Authentication getAuthentication() {
		return authentication;
	}
}
