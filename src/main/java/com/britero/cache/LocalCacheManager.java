package com.britero.cache;

import com.britero.cache.model.ContactCacheItem;
import com.britero.cache.model.GroupCacheItem;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Group;
import com.britero.foundation.share.model.PimContactProto;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide contact and group cache: indexes keyed by id, with lookups by phone number, keyword
 * and group.
 */
public interface LocalCacheManager {

	public void initalizeBase();

	public void initalizeContactData();

	public void initalizeCacheFile();

	public void autoInitalize();

	/**
	 * 是否初始化完成
	 * 
	 * @return
	 */
	public boolean isInitalize();
	
	/**
	 * 是否全部初始化完毕
	 * @return
	 */
	public boolean isFullInitalize();
	
	public void cacheIsUpdate();

	public void reinitalize();

	/**
	 * 
	 * 注册当系统更新时的监听器。
	 * 
	 */
	public void registerListener(Listener updateListener);
	
	
	
	public void removeContactCacheItem(Long contactId);


	/**
	 * 
	 * 删除注册监听器。
	 * 
	 */
	public void unregisterListener(Listener updateListener);


	/**
	 * 读取所有联系人Id加入缓存，系统升级并切有联系人更新标志时，重新读取联系人信息
	 */
	public void readContacts();

	/**
	 * 将联系人写入进行缓存
	 */
	public void writeContacts();

	/**
	 * 清除缓存、并在新通讯录创建之前重新缓存原通讯录联系人
	 */
	public void clearCaches();

	/**
	 * 清除搜索用缓存，偏旁与汉字缓存的内存，恢复成 false(只对本进程起作用)
	 */
	public void clearAllCaches();

	/**
	 * 
	 * 根据contactId更新联系人缓存。如果联系人不存在，则删除缓存。
	 * 
	 */
	public void updateContactCaches(Long contactId);
	/**
	 * 
	 * 根据groupId更新群组缓存信息。如果群组不存在，则删除缓存
	 * 
	 */
	public void updateGroupCaches(Long groupId);

	/**
	 * 
	 * 删除联系人缓存
	 * 
	 */
	public void removeContactCache(Long contactId);
	
	/**
	 * 
	 * 删除群组缓存
	 * 
	 */
	public void removeGroupCache(Long groupId);

	/**
	 * 
	 * 根据Id分组获取群组缓存, 如果有空则会返回空
	 * 
	 */
	public GroupCacheItem getGroupCacheItem(Long groupId);

	/**
	 * 
	 * 根据Id分组获取群组缓存,如果没有会找相近的群组
	 * 
	 */
	public GroupCacheItem getGroupCacheItem(Long groupId, int closeVersion);

	/**
	 * Takes the group id as a String, unlike the Long-keyed group lookups.
	 */
	public Map.Entry<Long, GroupCacheItem> getGroupCacheItemEntryById(String groupId);

	/**
	 * 获取所有的联系人缓存的索引信息
	 * 
	 * @return
	 */
	public Map<Long, ContactCacheItem> getContactCaches();

	/**
	 * 
	 * 获取所有的群组缓存索引信息
	 * 
	 */
	public Map<Long, GroupCacheItem> getGroupCaches();

	/**
	 * 根据联系人Id获取联系人
	 * 
	 * @param contactId
	 * @return
	 */
	public Contact getContact(Long contactId);
	
	/**
	 * 
	 * 通过通讯录id获取群列表
	 * 
	 */
	
	public Group getGroup(Long groupId);

	/**
	 * 根据搜索关键字获取搜索结果
	 * 
	 * @param keyword
	 *            用户输入的信息
	 * @param containRawContactIds
	 *            遍历的缓存范围
	 * @return
	 */
	public List<Long> findMatchedIds(String keyword, List<Long> containRawContactIds);

	/**
	 * 号码缓存中在找联系人（sim卡），需要判断通讯录中是否有，没有显示为unknown
	 * 
	 * @param otherPhone
	 * @return
	 */
	public boolean mergeContact(String phone, String otherPhone);

	/**
	 * 根据搜索关键字获取搜索结果的缓存对象
	 * 
	 * @param keyword
	 * @return
	 */
	public List<ContactCacheItem> findMatchedItems(String keyword);

	/**
	 * 根据手机号码查找符合条件的联系人
	 * 
	 * @param phone
	 * @return
	 */
	public ContactCacheItem findItemByPhone(String phone);

	/**
	 * 根据手机号码查找符合条件的联系人,含有subPhone 的数字
	 * 
	 * @param subPhone
	 * @return contactcacheitem
	 */
	public ContactCacheItem findItemBySubPhone(String subPhone);

	/**
	 * 
	 * 更新联系人缓存数据
	 * 
	 */
	public void updateContactCacheItem(ContactCacheItem contactItem);

	/**
	 * 
	 * 根据PimContact更新联系人缓存
	 * 
	 */
	public void updateContactCacheByPimContactProto(PimContactProto.PimContact contact);

	/**
	 * 根据联系人id和客户端版本获取缓存对象
	 * 
	 * @param contactId
	 * @param clientVersion
	 * @return
	 */
	public ContactCacheItem getContactCacheItem(Long contactId, int clientVersion);

	/**
	 * 群联系人列表中有些可以显示为unknown
	 * 
	 * @param contactId
	 * @param isAdd
	 * @return
	 */
	public ContactCacheItem getContactCacheItem(Long contactId, boolean isAdd);

	/**
	 * 获取缓存列表中的联系人数量
	 * 
	 * @return
	 */
	public int getContactCacheSize();

	/**
	 * 根据联系人id获取缓存对象
	 * 
	 * @param contactId
	 * @return
	 */
	public ContactCacheItem getContactCacheItem(Long contactId);

	/**
	 * 
	 * 获取或判断 groupSummary
	 * 
	 */
	public void initalizeGroupSummary(Long groupId);

	/**
	 * 
	 * 进行通讯录初始化以后需要单独拿出所有的同步联系人缓存数据
	 * 
	 */
	public Map<Long, ContactCacheItem> getSyncContactCaches();

	/**
	 * Returns the cached item for the id without the version or add handling of the other
	 * getContactCacheItem overloads.
	 */
	public ContactCacheItem onlyGetContactCacheItem(Long contactId);

	/**
	 * 通过 groupId 来获取帐联系人 离开个组就找不联系人
	 * 
	 * @param groupId
	 * @return
	 */
	public Set<Long> findContactIdsByGroupId(Long groupId);

	/**
	 * Callback passed to registerListener and removed with unregisterListener.
	 */
	public static interface Listener {

		/**
		 * Called once the cache work the listener was registered for has finished.
		 */
		public void onFinish();
	}

}
