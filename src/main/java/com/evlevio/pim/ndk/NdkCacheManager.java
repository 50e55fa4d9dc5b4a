/*
 * Contract for a contact cache kept in native code. Callers initialise it from a ChangedContacts
 * batch, push ContactCache maps into it, query it with either search overload, and release it when
 * done. It also exposes an initialised flag, a pause switch for change notifications, listener
 * registration and the current NdkCacheListener.State, so UI code can follow progress without
 * knowing the implementation. In the longer search overload, isFavourite is a plain boolean, while
 * isVpnPhone is boxed and can therefore also be passed as null.
 */
package com.evlevio.pim.ndk;

import android.content.res.AssetManager;

import com.evlevio.pim.ndk.listener.NdkCacheListener;
import com.evlevio.pim.ndk.model.ChangedContacts;
import com.evlevio.pim.ndk.model.ContactCache;
import com.evlevio.pim.ndk.model.ContactCacheContainer;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.share.contact.model.Contact;

import java.util.Map;

/**
 * 联系人的本地缓存管理者
 */
public interface NdkCacheManager {

    /**
     * 初始化联系人的本地缓存
     */
    void initalize(ChangedContacts changedContacts);

    void storageCaches();

    /**
     * 将联系人信息缓存到C层
     */
    void updateLocalCaches(Map<Long, ContactCache> contactCaches);

    /**
     * 释放本地缓存
     */
    void releaseResource();

    void update();

    /**
     * <p>把NDK的缓存数据对象转换成通用的联系人缓存对象</p>
     */
    ContactCacheItem conatctCacheToContactCacheItem(ContactCache contactCache);

    boolean isVpnPhone(long id);

    /**
     * 删除ndk，sqlite 中指定id的联系人
     */
    void removeContact(final Long id);

    void loadResource(AssetManager assetManager);

    ChangedContacts getChangedContacts();

    void setInitalize(boolean isInitalize);

    boolean isInitalize();

    void bindDataChanged();

    void updateContact(Contact contact);
    
    void updateContactStarred(Long contactId, boolean starred);

    /**
     * Registered listeners get the callbacks NdkCacheListener declares, including stateIsChanged
     * with the same State values getState returns.
     */
    void registerListener(NdkCacheListener listener);

    void unregisterListener(NdkCacheListener listener);

    void pauseDataChangedNotify(boolean pause);

    boolean isPauseDataChangedNotify();

    NdkCacheListener.State getState();

    /**
     * <p>根据联系人过滤器中设置的查询条件去查询联系人的本地缓存</p>
     *
     * @param filter 联系人过滤器
     * @return 返回符合条件联系人的ID列表
     */
    ContactCacheContainer search(ContactFilter filter);

    /**
     * <p>根据提供的条件去查询联系人的本地缓存</p>
     *
     * @param key 模糊查询的关键字
     * @param contactTables 联系人数据库表
     * @param contactTableColumns 联系人数据库表行
     * @param excludeContactIds 需要剔除掉的联系人的ID
     * @param includeContactIds 需要包含进来的联系人的ID
     * @param isFavourite 是否是收藏联系人
     * @param isVpnPhone 是否是VPN号码
     * @return 返回符合条件联系人的ID列表
     */
    ContactCacheContainer search(String key, String[] contactTables, String[] contactTableColumns, long[] excludeContactIds, long[] includeContactIds, boolean isFavourite, Boolean isVpnPhone);
}
