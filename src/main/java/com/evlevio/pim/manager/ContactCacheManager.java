package com.evlevio.pim.manager;

import android.content.Context;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.model.Phones;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

/**
 * The contact cache manager interface. user can cache contact information in the
 * application. the cache information include:<br>
 * 1.the contact sort key.<br>
 * 2.contact phone numbers used to filter contact in the search field; contact
 * display name for displaying in the contact list; vpn phone number.
 * 
 */
public interface ContactCacheManager {
	/**
	 * 所有拼音可能的字母
	 */
	static final char[] POSSIBLE_ALPHABET = "*#+0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	/**
	 * @param contactId 联系人id
	 * @return 缓存中是否包含该联系人
	 */
	boolean containKey(long contactId);

	/**
	 * 
	 * @return 排序字段名称
	 */
	String getSortKeyField();

	/**
	 * @return 联系人ContactCacheItem属性的Map映射
	 */
	Map<Long, ContactCacheItem> getContactCacheItems();
	
	/**
	 * 查询联系人
	 * @param rawContactId 原始联系人id
	 * @return ContactCacheItem 联系人缓存项
	 */
	ContactCacheItem getContactCacheItemByRawContactId(Long rawContactId);
	
	/**
	 * 设置联系人Cache
	 * @param contactCacheItems ContactCacheItem集合
	 */
	void setContactCacheItems(HashMap<Long, ContactCacheItem> contactCacheItems);
	
	/**
	 * 更新Cache里的数据
	 * @param contactId 联系人id
	 */
	void updateCache(long contactId);
	
	/**
	 * 重置缓存
	 */
	void reset();
	
	/**
	 * 
	 * @return 联系人是否被初始化
	 */
	boolean isInitialized();

	/**
	 * @param Initialized 设置联系人是否初始化
	 */
	void setInitialized(boolean Initialized);

	/**
	 * 初始化联系人信息
	 */
	void initialize();

	/**
	 * @param contactId 联系人id
	 * @param begin 开始角标
	 * @param end 截至
	 * @return 根据联系人id返回联系人截取到begin,end的字符
	 */
	String findSortKey(long contactId, int begin, int end);
	
	
	/**
	 * @param contactId 联系人id
	 * @return 对应的联系人缓存项
	 */
	ContactCacheItem findCacheItemByNumber(Long contactId);
	
	/**
	 * @param number 手机号码
	 * @return 根据手机号码查询符合的联系人id集合
	 */
	List<Long> findMatchedIds(String number);
	
	/**
	 * @return Android联系人是否支持按首字符排序
	 */
	public boolean supportSortKey();
	
	/**
	 * @return 显示名称字段名称
	 */
	String getDisplayNameField();
	
	/**
	 * Contact Cache item,包含:<br>
	 * contactId,display name, sort key, brief,preferPhoneNumber,vpn
	 * phone number, phone numbers, photoId, version
	 * 
	 */
	public final class ContactCacheItem implements Serializable  {

		private static final long serialVersionUID = -243954524202362778L;
		public long contactId;
		public String displayName;
		/**
		 * 联系人原始id
		 */
		public long rawContactId;
		
		/**
		 * 联系人首字母缩写
		 */
		public String brief;
		/**
		 * 联系人排序字符串
		 */
		public String sortKey;
		/**
		 * 联系人电话号码
		 */
		public Phones phones = null;
		
		/**
		 * 被筛选的联系人手机号码
		 */
		public List<String> phoneNumbers = new ArrayList<String>();
		
		/**
		 * 联系人照片id
		 */
		public Long photoId;
		/**
		 * 联系人的版本编号
		 */
		public int version;
		public String vpnPhoneNumber;
		public String preferPhoneNumber;

		/**
		 * @param sortKey the sortKey to set
		 */
		public void setSortKey(String sortKey) {
			// A null key becomes "". The key is upper-cased so that its letters can match the
			// upper-case POSSIBLE_ALPHABET.
			this.sortKey = StringUtils.trimToEmpty(sortKey).toUpperCase();
			this.brief = extractBrief();
		}

		/**
		 * @return the brief
		 */
		private String extractBrief() {
			// Takes each alphabet character that starts the key or follows a space. For example,
			// "ZHANG SAN" gives "ZS". A character outside the alphabet still becomes prev, so the
			// character after it is not taken.
			String brief = "";
			if (StringUtils.isNotEmpty(sortKey)) {
				StringBuilder resultBuf = new StringBuilder();
				char prev = ' ';
				for (char each : sortKey.toCharArray()) {
					boolean isAlphabet = ArrayUtils.contains(POSSIBLE_ALPHABET, each);
					if (isAlphabet && prev == ' ')
						resultBuf.append(each);

					prev = each;
				}
				brief = resultBuf.toString();
			}
			return brief;
		}

		/**
		 * Returns [0], all the alphabet characters, and [1], the initials. For example, "ZHANG
		 * SAN" gives "ZHANGSAN" and "ZS", and an empty key gives two empty strings.
		 */
		private String[] extract() {
			// [0] 全部字母, [1] 首字母缩写
			String[] result = new String[2];
			if (StringUtils.isEmpty(sortKey)) {
				result[1] = "";
				result[0] = "";
			} else {
				StringBuilder briefBuf = new StringBuilder();
				StringBuilder resultBuf = new StringBuilder();
				char prev = ' ';
				for (char each : sortKey.toCharArray()) {
					boolean isAlphabet = ArrayUtils.contains(POSSIBLE_ALPHABET, each);
					if (isAlphabet) {
						briefBuf.append(each);
						if (prev == ' ')
							resultBuf.append(each);
					}
					prev = each;
				}

				result[0] = briefBuf.toString();
				result[1] = resultBuf.toString();
			}
			return result;
		}
	}
	
	/**
	 * 从应用中得到{@link ContactCacheManager}缓存对象的工厂类
	 * 
	 */
	class Factory {
		/**
		 * @param context
		 *            安卓上下文
		 * @return 联系人缓存管理器
		 */
		public static ContactCacheManager getInstance(Context context) {
			// The application context must be a PimApplication, or the cast throws
			// ClassCastException. Every caller gets that application's single cache manager.
			PimApplication PIMApplication = (PimApplication) context.getApplicationContext();

			return PIMApplication.getContactCacheManager();
		}
	}
}
