package com.britero.cache;

import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.IdAndVersion;
import com.galdador.foundation.lang.Closure;

import java.util.Map;
import java.util.Set;

/**
 * 缓存联系人
 *
 */
public interface CacheDataManager {
	/**
	 * 初始化缓存索引
	 */
	void initalize();

	/**
	 * 获取联系人信息
	 * 
	 * @param rawContactId
	 * @return
	 */
	Contact getContact(Long rawContactId, Integer clientVersion);

	/**
	 * 创建或修改缓存联系人
	 * 
	 * @param rawContactId
	 * @return
	 */
	Contact createOrModifyContact(Long rawContactId);

	/**
	 * 删除联系人
	 * 
	 * @param rawContactId
	 */
	void removeContact(Long rawContactId);

	/**
	 * 读取所有联系人Id和联系人
	 */
	void readContacts(Closure<Contact> closure);

	/**
	 * 更新联系人
	 * 
	 * @param clientIdAndVersions
	 */
	void updateCacheFiles(Set<IdAndVersion> clientIdAndVersions);

	/**
	 * 写入缓存联系人
	 * 
	 * @param contacts
	 *            联系人
	 */
	void writeContacts(Map<Long, Contact> contacts);

	/**
	 * 读取缓存联系人信息
	 * 
	 * @param fileName
	 *            缓存文件
	 * @return
	 */
	Map<Long, Contact> readContactCaches(String fileName);

}
