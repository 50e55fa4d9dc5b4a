package com.evlevio.pim.manager;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import com.evlevio.pim.model.Contact;
import com.evlevio.pim.model.Device;
import com.evlevio.pim.model.Group;
import com.evlevio.pim.model.Identifier;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * 安卓联系人管理器
 */
public interface AndroidContactManager {
	
	/**
	 * @param groupId 群组id
	 * @return 返回群组成员个数
	 */
	int findContactCountInGroup(long groupId);

	/**
	 * @param key 关键字
	 * @param isCount 是否是计算总个数
	 * @return 游标符合key的联系人
	 */
	Cursor findContact(String key, boolean isCount);
	
	/**
	 * 通过ContactFilter查询联系人
	 * @param filter ContactFilter对象
	 * @param key
	 * @param isCount是否是计算总个数
	 * @return
	 */
	Cursor findContactByContactFilter(ContactFilter filter, String key, boolean isCount);
	
	/**
	 * 根据ContactId查询联系人
	 * @param contactId 联系人Id
	 * @param isCount 是否是计算总个数
	 */
	Contact findContactByContactId(long contactId, boolean isCount);
	
	/**
	 * @param groupId 群组id
	 * @return 群组中的联系人id数组
	 */
	Long[] findContactIdsInGroup(long groupId);
	/**
	 * @return 所有组名称
	 */
	String[] findGroupNamesWithId(Long[] groupId);
	/**
	 * @param groupNames 群组名称数组
	 * @return 对应的群组id数组
	 */
	Long[] findGroupIdsWithName(String[] groupNames);
	/**
	 * 增加一组联系人到群组中
	 * @param contactIdArray 联系人编号数组
	 * @param groupId 群组编号
	 */
	void addContactsGroup(Long[] contactIdArray, long groupId);
	/**
	 * 删除一组联系人的所在群组关系
	 * @param contactIdArray 联系人编号数组
	 * @param groupId 群组编号
	 */
	void removeContactsGroup(Long[] contactIdArray, long groupId);
	/**
	 * 更新联系人数据
	 * @param rawContactId 原始联系人id
	 * @param contact 联系人
	 */
	void update(long rawContactId, Contact contact);
	/**
	 * 将缓存管理器器设置到AndroidContactManager
	 * @param cacheManager 缓存管理器
	 */
	void setContactCacheManager(ContactCacheManager cacheManager);

	/**
	 * 创建群组
	 * @param group 群组对象
	 */
	void createGroup(Group group);
	/**
	 * 删除群组
	 * @param groupId 群组对象
	 */
	void deleteGroup(long groupId);
	/**
	 * 更新群组
	 * @param groupId 群组id
	 * @param targetName 目标群组名称
	 */
	void updateGroup(String groupId, String targetName);
	/**
	 * 将联系人增加到对应的组关系中
	 * @param originGroupName 源群组名称
	 * @param targetName 目标群组名称
	 */
	void updateContactsGroup(String originGroupName, String targetName);
	/**
	 * 更新群组时,来消除名称的重复性
	 * @param origin 源群组
	 */
	void mergeConflictGroupContacts(HashMap<String, List<Long>> origin);
	/**
	 * 更新群组时,来消除名称的重复性
	 * @param origin 源群组
	 * @return 是否是群组名称重复
	 */
	boolean isGroupNameConflict(HashMap<Long, String> origin);
	/**
	 * @return 返回默认账户
	 */
	Device.Account getDefaultAccount();
	
	/**
	 * 获取所有的手机账户以及对应的联系人数量
	 * 
	 * @return HashMap&ltAccount,Integer&gt,其中Integer代表账户中的联系人数量
	 */
	HashMap<Device.Account, Integer> findAndroidAccountsAndNumbers(boolean isIDD);
	/**
	 * @return 游标类型 所有组
	 */
	Cursor findGroups(String key, HashMap<Long, Integer> allGroups);
	/**
	 * @return 所有组的id和名字
	 */
	Object[] findRoupIdAndNames();
	/**
	 * @return 联系人ID集合
	 */
	List<String> findContactIds();
	
	/**
	 * @return 联系人所有身份标识
	 */
	List<Identifier> findContactIdentifier();
	
	/**
	 * @return 群组所有身份标识
	 */
	List<Identifier> findGroupIdentifier();
	/**
	 * 清除联系人缓存
	 */
	void clearContactCache();
	
	/**
	 * 获得所有联系人的数量
	 * 
	 * @return 联系人数量
	 */
	int getAllContactLength();
	
	/**
	 * 获得所有分組的数量
	 * @return
	 */
	int getAllGroupLength();

	/**
	 * 删除指定账户的所有联系人
	 * 
	 * @param account
	 *            手机联系人账号 {@link Device.Account}
	 */
	void deleteAllContacts(Device.Account account);
	
	/**
	 * 删除所有联系人关联的群组信息
	 */
	void deleteAllGroups();
	
	/**
	 * 查询单一的联系人信息
	 * 
	 * @param id
	 *            联系人ID
	 * @param isSimpleQuery
	 *            是否以简单查询的模式进行
	 * @return
	 */
	Contact findContactById(long id, boolean isSimpleQuery);
	
	/**
	 * 根据游标创建联系人摘要
	 * 
	 * @param cursor
	 * @return
	 */
	Contact createContactSummary(Cursor cursor);
	
	/**
	 * 添加联系人到指定账户
	 * 
	 * @param contact
	 * @param account
	 * @return
	 */
	long add(Contact contact, Device.Account account);
	
	/**
	 * 创建一组联系人
	 * 
	 * @param contacts
	 *     安卓联系人数据类型{@link Contact} list
	 * @return raw id列表{@link List}
	 */
	List<Long> createBatchContact(List<Contact> contacts);
	
	/**
	 * 批量删除联系人
	 * 
	 * @param contactIds
	 *      联系人编号组成的数组
	 */
	void batchDeleteContacts(Long[] contactIds);
	
	/**
	 * Creates groups in bulk from a map whose values are the Group objects to create.
	 */
	void createBatchGroup(HashMap<Long, Group> groups);
	
	/**
	 * @param id 群组id
	 * @return 群组
	 */
	Group findGroupById(long id);
	/**
	 * Looks a group up by its name instead of its id; findGroupById is the id-based form.
	 */
	Group findGroupByName(String name);
	
	/**
	 * 获取所有的联系人Id及版本
	 * 
	 * @return 所有联系人的Id {@link Hashtable}
	 */
	Hashtable findContactIdWithVersion();
	
	/**
	 * Returns a cursor over the contacts in the given group; the caller owns the cursor and must
	 * close it.
	 */
	Cursor findContactInGroup(long groupId);
	/**
	 * Returns the contacts outside the given group as a cursor, which the caller must close.
	 */
	Cursor findContactNotInGroup(long groupId);
	/**
	 * Returns the group matching the name as a cursor rather than a Group object, so the caller
	 * must close it.
	 */
	Cursor findCursorGroupByName(String name);
	
	/**
	 * 切换联系人收藏状态
	 */
	void toggleContactFavorite(Contact contact);
	
	/**
	 * 根据id删除联系人
	 * 
	 */
	void deleteContactById(long contactId);
	/**
	 * @param groupIdArray 群组id数组
	 * @return 所有群组的联系人手机号
	 */
	String[] findCellNumberInGroups(Long[] groupIdArray);
	
	/**
	 * 加载联系人照片
	 */
	Bitmap loadPhoto(Context context, long contactId);
	
	/**
	 * @param key 显示名称
	 * @return 联系人id
	 */
	long findContactIdByDisplayName(String key);
	/**
	 * Takes both a phone number and a contact name, so a match depends on both values.
	 */
	boolean hasContactInPhone(String phoneNum,String contname);
	/**
	 * @param groupIdArray 群组id数组
	 * @return 所有群组的联系人邮箱
	 */
	String[] findEmailInGroups(Long[] groupIdArray);
	
	
	/**
	 * 判断联系人为空
	 * @return
	 */
	boolean isContactsEmpty();

	
	/**
	 * @param groupIdArray 群组id数组
	 * @return 所有群组的联系人手机号 
	 */
	String[] findCellNumber(Long[] groupIdArray);

	/**
	 * The update flag separates rewriting an existing raw contact from filling in a new one.
	 */
	public void populateAndroidContact(long rawContactId, Contact contact,boolean update);
	/**
	 * Same arguments as populateAndroidContact, but it acts on the raw-contact record.
	 */
	public void pupulateRawContact(long rawContactId, Contact contact,boolean update);
}
