/*
 * Holds the working state of one sync run in one place: the Auth, server-side summaries of groups,
 * contacts and portraits, a DataMap linking temporary client IDs to real ones, name-card flags, a
 * LocalStorage, a cancel flag, a report and progress reporting. The summary objects are inner
 * classes created with the cache, and their getters return the live collections, so callers fill
 * and read them in place. Progress goes through notify to an optional SyncNotification listener
 * and is dropped when none is set. Creating a SyncCache calls
 * SyncManagerFactory.getInstance().getContext() to build its LocalStorage, so the factory must
 * already supply a context.
 */
package com.britero.synclib.sync.model;

import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.manager.LocalStorage;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SyncCache {

	/** 
	 * 全局的缓存类
	 */
	private static final PimLogger logger = new PimLogger(SyncCache.class);
	private Auth auth;
	private ServerDataSummary serverDataSummary = new ServerDataSummary();
	private PortraitSummary portraitSummary = new PortraitSummary();
	private DataMap dataMap = new DataMap();
	private NameCardSummary nameCardSummary = new NameCardSummary();  //名片夹信息
	private SyncNotification notification;
	private LocalStorage localStorage  = new LocalStorage(SyncManagerFactory.getInstance().getContext());
	/**
	 * Only stored and read back here; setting it halts nothing by itself, so stopping a sync
	 * depends on code that checks isCancel.
	 */
	private boolean cancel; // 是否取消，终止本次同步
	private SyncReport syncReport; //本次同步完再统计
	private boolean isIncrementUploadTask = false; //是否增量上传
	
	private boolean isAccountChange = false;
	
	
	public boolean isAccountChange() {
        return isAccountChange;
    }
    public void setAccountChange(boolean isAccountChange) {
        this.isAccountChange = isAccountChange;
    }
    public boolean isIncrementUploadTask() {
		return isIncrementUploadTask;
	}
	public void setIncrementUploadTask(boolean isIncrementUploadTask) {
		this.isIncrementUploadTask = isIncrementUploadTask;
	}
	public SyncReport getSyncReport() {
		return syncReport;
	}
	public void setSyncReport(SyncReport syncReport) {
		this.syncReport = syncReport;
	}
	/**
	 * 通知客户端同步的过程
	 * @param event
	 */
	public void notify(SyncNotification.Event event){
		// Shorthand for events with no progress amount: passes 0.0 for both value and maximum.
		notify(event, 0.0, 0.0);
	}
	
	/**
	 * value and maximum reach the listener unchanged, with no check that value stays within
	 * 0..maximum; with no listener set, the call does nothing.
	 */
	public void notify(SyncNotification.Event event, double value, double maximum) {
		if (this.notification != null) {
			this.notification.onProgress(event, value, maximum);
		}
	}

	
	public ServerDataSummary getServerDataSummary() {
		return serverDataSummary;
	}

	public PortraitSummary getPortraitSummary() {
		return portraitSummary;
	}

	public NameCardSummary getNameCardSummary() {
		return nameCardSummary;
	}
	
	public DataMap getDataMap() {  
		return dataMap;
	}

	public void setNotification(SyncNotification notification) {
		this.notification = notification;
	}
	
	public LocalStorage getLocalStorage() {
		return localStorage ;
	}
	
	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	/**
	 * 服务器返回的所有分组和联系人的摘要信息
	 */
	public class ServerDataSummary {
		private int totalVersion; //总版本号（服务器）
		private int cardVersion; //名片夹版本号
		private Set<Integer> groups;
		private Set<Integer> contacts;
		
		public ServerDataSummary() {
			this.groups = new HashSet<Integer>();
			this.contacts = new HashSet<Integer>();
		}

        /**
         * After clear the versions read -1, not the 0 of a new instance; the sets are emptied
         * rather than replaced, so references obtained earlier through getGroups or getContacts
         * see the change.
         */
        public void clear() {
            totalVersion = -1;
            cardVersion = -1;
            groups.clear();
            contacts.clear();
        }

		/**
		 * 服务器ID列表中的所有Id的总数
		 * @return
		 */
		public int getTotalCount(){
	        // Sums the two set sizes without merging them, so an ID present in both is counted
	        // twice: groups {1,2} and contacts {2,5,7} give 2+3 = 5.
	        return this.groups.size()+this.contacts.size();
        }

		public int getTotalVersion() {
			return totalVersion;
		}
		
		

		public void setTotalVersion(int totalVersion) {
			this.totalVersion = totalVersion;
		}

		public int getCardVersion() {
			return cardVersion;
		}

		public void setCardVersion(int cardVersion) {
			this.cardVersion = cardVersion;
		}

		public Set<Integer> getGroups() {
			return groups;
		}

		/**
		 * Stores the caller's set itself, so later changes to it show here and references from
		 * earlier getGroups calls no longer track this summary.
		 */
		public void setGroups(Set<Integer> groups) {
			this.groups = groups;
		}

		public Set<Integer> getContacts() {
			return contacts;
		}

		public void setContacts(Set<Integer> contacts) {
			this.contacts = contacts;
		}

	}
	
	/**
	 * 服务器返回的头像摘要信息， 客户端返回的头像的ID列表
	 *
	 */
	public class PortraitSummary {
		private Map<Integer,Integer> havePortraitContacts; //服务器某个联系人是否有头像
		private Set<Integer> uploadList; //需要上传的联系人的头像
		private Set<Integer> downloadList;//需要下载的联系人的头像
		private Set<Integer> deleteList;//需要删除的联系人的头像
		private Map<Integer,Integer> portraitSummarys;//服务器返回上传下载后的头像ID和版本号

		
		public PortraitSummary() {
			this.havePortraitContacts = new HashMap<Integer, Integer>();
			this.uploadList = new HashSet<Integer>();
			this.downloadList = new HashSet<Integer>();
			this.deleteList = new HashSet<Integer>();
			this.portraitSummarys = new HashMap<Integer, Integer>();
		}

		public Map<Integer, Integer> getHavePortraitContacts() {
			return havePortraitContacts;
		}

		public void setHavePortraitContacts(Map<Integer, Integer> havePortraitContacts) {
			this.havePortraitContacts = havePortraitContacts;
		}

		public Set<Integer> getUploadList() {
			return uploadList;
		}

		public void setUploadList(Set<Integer> uploadList) {
			this.uploadList = uploadList;
		}

		public Set<Integer> getDownloadList() {
			return downloadList;
		}

		public void setDownloadList(Set<Integer> downloadList) {
			this.downloadList = downloadList;
		}

		public Set<Integer> getDeleteList() {
			return deleteList;
		}

		public void setDeleteList(Set<Integer> deleteList) {
			this.deleteList = deleteList;
		}

		public Map<Integer, Integer> getPortraitSummarys() {
			return portraitSummarys;
		}

		public void setPortraitSummarys(Map<Integer, Integer> portraitSummarys) {
			this.portraitSummarys = portraitSummarys;
		}

	}
	

	/**
	 * Maps client-generated temporary IDs (negative numbers as strings) to real group and contact
	 * IDs, and keeps the client's ID-to-version tables. Group and contact temporary IDs are drawn
	 * separately, so the same value can appear in both groupMaps and contactMaps.
	 */
	public class DataMap{
		private Map<String, String> groupMapping; //当客户端在上传分组时可能会产生替代ID
		
		/**
		 *  <客户端临时分组Id, 服务器分组Id>
		 *  替代表，仅在一次同步过程中使用，作用是在上传时服务器返回了其他一些分组Id，但是这些分组Id客户端不存在，
		 *  在下载分组时，服务器返回的替代分组或者联系人分组ID在客户端中需要映射到这张表
		 */
		private Map<String, String> groupMaps; 
		
		private Map<String, String> contactMaps ; //<客户端临时Id, 联系人Id>
		
		private Map<String, Integer> clientGroupIdAndVersions; //客户端的所有分组和版本号的表  <分组ID，版本号>
		
		private Map<String, Integer> clientContactIdAndVersions; //客户端的所有联系人和版本号的表  <联系人ID，版本号>
		
		private Map<String, Integer> clientHavePortraitContacts;  //客户端有头像的联系人
		
		private Set<String> clientNoPortraitContacts; //客户端没有头像的联系人
		
		
		public DataMap() {
			 groupMapping = new HashMap<String, String>();
			 groupMaps = new HashMap<String, String>();
			 contactMaps = new HashMap<String, String>();
			 
			 clientGroupIdAndVersions = new HashMap<String, Integer>();
			 clientContactIdAndVersions = new HashMap<String, Integer>();
			 clientHavePortraitContacts = new HashMap<String, Integer>();
			 clientNoPortraitContacts = new HashSet<String>();
		}
		
		/**
		 * Empties the six maps in place, so references already handed out by the getters see them
		 * empty.
		 */
		public void clear(){
			groupMapping.clear();
			groupMaps.clear();
			contactMaps.clear();
			clientGroupIdAndVersions.clear();
			clientContactIdAndVersions.clear();
			clientHavePortraitContacts.clear();
		}
		
		/**
		 * 放入一个分组Id，返回客户端产生的临时分组Id
		 * @param groupId
		 * @return
		 */
		public String putToClientGroupMaps(String groupId){
			// Redraws while the drawn ID is already a key, so each call adds a new entry even when
			// groupId is already mapped; mapping the same groupId twice yields two temporary keys
			// for it.
			String randomId = minusRandomValue();
			while(groupMaps.containsKey(randomId)){  //随机值重复时，则产生新的随机值
				randomId = minusRandomValue();
			}
			groupMaps.put(randomId, groupId);
			logger.debug("sync#dataGroupMap key:%0 value:%1", randomId, groupId);
			return randomId;
		}
		
		/**
		 * Same scheme as the group version but checked against contactMaps only, so uniqueness
		 * holds among contacts and not against group temporary IDs.
		 */
		public String putToClientContactMaps(String rawContactId){
			String randomId = minusRandomValue();
			while(contactMaps.containsKey(randomId)){  //随机值重复时，则产生新的随机值
				randomId = minusRandomValue();
			}
			contactMaps.put(randomId, rawContactId);
			logger.debug("sync#dataContactMap key:%0 value:%1", randomId, rawContactId);
			return randomId;
		}
		
		/**
		 * Reverse lookup by linear scan over groupMaps, comparing values with StringUtils.equals;
		 * returns the first matching temporary key in HashMap iteration order, or null when no
		 * entry maps to serverGroupId. If one server ID was mapped twice, which key comes back is
		 * not fixed.
		 */
		public String getGroupMinusRandomIdByServerId(String serverGroupId){
			for (String key : groupMaps.keySet()) {
				if(StringUtils.equals(serverGroupId, groupMaps.get(key))){
					return key;
				}
			}
			return null;
		}
        
		/**
		 * 产生负数的临时ID
		 * @return
		 */
		private String minusRandomValue(){
			// Math.random() lies in [0,1), so the product lies in (-100000, 0] and subtracting 100
			// gives (-100100, -100]; the int cast truncates toward zero, giving -100099 to -100.
			// Example: 0.5 gives -50000-100 = -50100, and 0.123456 gives -12445.6, truncated to
			// -12445.
			return String.valueOf((int)(Math.random()*(-100000)-100));
		}
		
		
		public Map<String, String> getGroupMapping() {
			return groupMapping;
		}

		public Map<String, String> getGroupMaps() {
			return groupMaps;
		}

		public Map<String, String> getContactMaps() {
			return contactMaps;
		}
		
		public Map<String, Integer> getClientGroupIdAndVersions() {
			return clientGroupIdAndVersions;
		}

		public Map<String, Integer> getClientContactIdAndVersions() {
			return clientContactIdAndVersions;
		}

		public Map<String, Integer> getClientHavePortraitContacts() {
			return clientHavePortraitContacts;
		}

		public Set<String> getClientNoPortraitContacts() {
			return clientNoPortraitContacts;
		}
		
		
		
		
	}
	
	/**
	 * All three flags start false and change only through their setters; nothing here ties them to
	 * each other.
	 */
	public class NameCardSummary { 
		private boolean hasDownloadMycard; //上次是否已经下载了名片夹中的名片
		
		private boolean downloadMycardP;  //本次是否要下载名片夹中的名片 
		
		private boolean hasNamecard; //客户端是否有名片夹中的名片
		
		public NameCardSummary(){
			hasDownloadMycard = false;
			downloadMycardP = false;
			hasNamecard = false;
		}

		public boolean isHasDownloadMycard() {
			return hasDownloadMycard;
		}

		public void setHasDownloadMycard(boolean hasDownloadMycard) {
			this.hasDownloadMycard = hasDownloadMycard;
		}

		public boolean isDownloadMycardP() {
			return downloadMycardP;
		}

		public void setDownloadMycardP(boolean downloadMycardP) {
			this.downloadMycardP = downloadMycardP;
		}

		public boolean isHasNamecard() {
			return hasNamecard;
		}

		public void setHasNamecard(boolean hasNamecard) {
			this.hasNamecard = hasNamecard;
		}
		
		
	}
	
	


	public Auth getAuth() {
		return auth;
	}

	public void setAuth(Auth auth) {
		this.auth = auth;
	}

	/**
	 * Implement onProgress to receive events; it runs on whichever thread calls SyncCache.notify,
	 * since notify invokes it directly.
	 */
	public static interface SyncNotification {
		public static enum Event {
			ALERT("异常"),
			INIT("初始化"),
			COMMUNICATION("通讯中"),
			ANALYSIS("分析中"),
			HANDLING("处理中"),
			READ_GROUP_CONTACT("读取群组和联系人"),
			DELETE_GROUP("删除群组"),
			DELETE_CONTACT("删除联系人"),
			SYNC_UPLOAD("同步数据发送"),
			UPLOAD_GROUP_CONTACT("上传群组和联系人"),
			DOWNLOAD_GROUP_CONTACT("下载群组和联系人"),
			UPLOAD_PORTRAIT("上传头像"),
			DOWNLOAD_PORTRAIT("下载头像"),
			WRITE_GROUP("写入群组"),
			WRITE_CONTACT("写入联系人"),
			WRITE_PORTRAIT("写入头像"),
			MAPPING_INIT("数据初始化"),
			MAPPING_WRITE("数据写入"),
			UPLOAD_SMS("上传短信息"),
			DOWNLOAD_SMS("下载短信息"),
			UPLOAD_CALL_LOG("上传通话记录"),
			DOWNLOAD_CALL_LOG("下载通话记录"),
			LOCAL_DISPOSE("正在处理本地数据");
			
			private String desc;

			private Event(String desc) {
				this.desc = desc;
			}

			/**
			 * Returns the description, so logging or concatenating an Event shows that text; use
			 * name() to get the constant name.
			 */
			public String toString() {
				return this.desc;
			}
		}

		public abstract void onProgress(SyncCache.SyncNotification.Event event, double value, double maximum);
	}
	
	
}
