/*
 * Declares the contract for the contact and group cache used during sync. It covers initialization
 * in stages (base, other and mapping), update and delete of single entries by local id, per-entry
 * sync marks, and lookups by server id, phone number or keyword. Registered listeners get progress
 * and finish callbacks for each stage and for writing. Several update overloads take forceUpdate,
 * which the notes tie to a version comparison.
 */
package com.britero.synclib.cache.manager;

import com.britero.foundation.share.cache.model.CacheStorage;
import com.britero.foundation.share.cache.model.ContactCacheItem;
import com.britero.foundation.share.cache.model.GroupCacheItem;
import com.britero.foundation.share.contact.model.SyncItem;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.pim.share.model.SyncMetadata;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface CacheManager {
	
	/**
	 * Each of the four phases (base, other, mapping and writing) has a progress callback that
	 * carries completed and total counts, plus a finish callback that takes no arguments.
	 */
	interface CacheManagerListener {
		void onBaseProgress(int complete, int total);
		void onBaseFinish();
		void onOtherProgress(int complete, int total);
		void onOtherFinish();
		void onMappingProgress(int complete, int total);
		void onMappingFinish();
		void onWritingProgress(int complete, int total);
		void onWritingFinish();
	}

	//注册监听器
	void registerListener(CacheManagerListener listener);
	//反注册监听器
	void unregisterListener(CacheManagerListener listener);
	//是否初始化完成
	boolean isInitialized();
	//初始化所有基础缓存
	void initializeBaseCaches();
	//初始化除通讯录外的其余缓存
	void initializeOtherCaches();
	//初始化所有映射关系的缓存
	void initializeMappingCaches();
	//初始化除基础缓存中的通讯录其余缓存
	void initializeContactOtherCaches();
	// 清除所有缓存
	void clearAllCaches();
	//更新联系人缓存，forceUpdate：表示是否强制更新（通过版本比对来判断是否改变）
	Long updateContactCache(Long rawContactId, boolean forceUpdate);
	//更新联系人缓存，forceUpdate：表示是否强制更新（通过版本比对来判断是否改变）
	Long updateContactCache(Long rawContactId, IdAndVersion idAndVersion, boolean forceUpdate);
	//更新联系人缓存
	ContactCacheItem updateContactCache(Long rawContactId);
	//更新群组缓存
	GroupCacheItem updateGroupCache(Long groupId);
	//更新群组缓存，forceUpdate：表示是否强制更新（通过版本比对来判断是否改变）
	Long updateGroupCache(Long groupId, boolean forceUpdate);
	//更新群组缓存
	Long updateGroupCache(Long groupId, IdAndVersion idAndVersion);
	
	/**
	 * Returns a map entry rather than the bare item, so the caller gets the Long key and its
	 * cached contact from a single lookup.
	 */
	Map.Entry<Long, ContactCacheItem> getContactCacheItemEntryByServerId(String cloudId);
	
	/**
	 * Same entry shape as the lookup above, but keyed by a cloud number instead of a cloud id.
	 */
	Map.Entry<Long, ContactCacheItem> getContactCacheItemEntryByServerId2(String cloudNumber);
	
	/**
	 * Group counterpart of the contact lookup above, returning the Long key together with its
	 * GroupCacheItem.
	 */
	Map.Entry<Long, GroupCacheItem> getGroupCacheItemEntryByServerId(String cloudId);
	
	//更新所有缓存的标记
	void updateAllCachesMark(SyncItem.Mark mark);

	/**
	 * The result is a Set, so each id appears at most once, however the selection by mark and data
	 * type is made.
	 */
	Set<Long> getSyncDatas(SyncItem.Mark mark, SyncMetadata.DataType type);
	
	void testSyncDatas();
	
	/**
	 * Counterpart of getSyncDatas for portraits, selecting by a ContactCacheItem.PortraitMark
	 * instead of a SyncItem.Mark.
	 */
	Set<Long> getSyncPortraitDatas(ContactCacheItem.PortraitMark mark, SyncMetadata.DataType type);
	
	//更新某一个缓存的标记
	void updateCacheMark(Long id, SyncItem.Mark mark, SyncMetadata.DataType type);
	
	//删除联系人缓存
	void deleteContactCache(Long rawContactId);
	
	//删除群组缓存
	void deleteGroupCache(Long groupId);
	
	ContactCacheItem getContactCacheItem(Long contactId);
	
	ContactCacheItem getContactCacheItem(Long contactId, int groupId);
	
	GroupCacheItem getGroupCacheItem(Long groupId);
	
	GroupCacheItem getGroupCacheItem(Long groupId, int version);
	
	ContactCacheItem findCacheItemById(Long rawContactId);
	
	void print(Long id, SyncMetadata.DataType test);
	
	void print(Set<Long> ids, SyncMetadata.DataType type);
	
	//获取所有联系人ID
	List<Long> findAllRawContactIds(boolean includePrivate);
	//获取所有群组ID
	List<Long> findAllGroupIds(boolean includePrivate);
	
	CacheStorage getCacheStorage();
	
	void writeToMappingsDb();
	
	List<Long> findHasPhoneContactIds();
	
	ContactCacheItem findItemByRawContactId(long internalRawContactId);
	
	ContactCacheItem findItemByContactId(long internalContactId);
	
	ContactCacheItem findItemByPhone(String phone);
	
	String findSortKey(long id, int type, int columnSize);
	
	String findSortKeyColumn();
	
	String getDisplayName();
	
	boolean haveSameGroup();
	
	List<ContactCacheItem> findMatchedItems(String keyword);
	
	List<Long> findMatchedIds(String keyword, List<Long> orgIds);
	
	List<Long> findMatchedIds(String keyword);
	
}
