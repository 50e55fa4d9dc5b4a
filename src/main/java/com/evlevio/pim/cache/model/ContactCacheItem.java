/*
 * Holds one contact's cached fields on top of SyncItem: account, ids, versions, portrait state,
 * display name and phone numbers. These are plain mutable fields with getters and setters. The
 * class is Serializable with a fixed serialVersionUID. The only derived value is the preferred
 * number, which falls back to the first stored number when none is set.
 */
package com.evlevio.pim.cache.model;

import android.text.SpannableStringBuilder;

import com.britero.foundation.share.contact.model.SyncItem;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactCacheItem extends SyncItem implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 8738820189993876432L;

    /**
     * A new item starts as UNKNOW; it takes another mark only through setPortraitMark.
     */
    public enum PortraitMark {
        UNKNOW,     // 未知,默认值
        NONE,       // 不改变
        ADD,        // 添加/修改,
        DELETE      // 删除
    }

    /**
     * 头像标志
     */
    private PortraitMark portraitMark = PortraitMark.UNKNOW;

    /**
     * 是否是虚拟号码
     */
    private boolean isVpnPhone;

    /**
     * 名称高亮
     */
    private SpannableStringBuilder displayNameSpannable;

    /**
     * 账户类型
     */
    private String accountType;

    /**
     * 账户名称
     */
    private String accountName;

    /**
     * 联系人id
     */
    private long contactId;

    /**
     * 名称key
     */
    private String sortKey;

    /**
     * 头像id
     */
    private long photoId = 0L;

    /**
     * 映射库头像id
     */
    private long mappingPhotoId = -1L;

    /**
     * 是否为本地账户
     */
    private boolean isLocalAccount;

    /**
     * 该联系人的首选电话
     */
    private String preferPhoneNumber;

    /**
     * 该联系人拥有的电话集合
     */
    private List<String> phoneNumbers = new ArrayList<String>();

    /**
     * 显示名称
     */
    private String displayName;

    /**
     * 原始id(local)
     */
    private long rawContactId;


    /**
     * 数据原始版本
     */
    private int version;

    /**
     * 映射库数据原始版本
     */
    private int mappingVersion;

    /**
     * 头像版本
     */
    private int portraitVersion;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public PortraitMark getPortraitMark() {
        return portraitMark;
    }

    public void setPortraitMark(PortraitMark portraitMark) {
        this.portraitMark = portraitMark;
    }

    public boolean isVpnPhone() {
        return isVpnPhone;
    }

    public void setVpnPhone(boolean vpnPhone) {
        isVpnPhone = vpnPhone;
    }

    /**
     * Stored separately from displayName; this class does not keep the two in sync.
     */
    public SpannableStringBuilder getDisplayNameSpannable() {
        return displayNameSpannable;
    }

    public void setDisplayNameSpannable(SpannableStringBuilder displayNameSpannable) {
        this.displayNameSpannable = displayNameSpannable;
    }

    // getter / setter ---------------------------------------------------------------------------------------------------------------------

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public boolean isLocalAccount() {
        return isLocalAccount;
    }

    public void setLocalAccount(boolean localAccount) {
        isLocalAccount = localAccount;
    }

    /**
     * Appends without checking for duplicates or empty strings. The list starts empty, so this
     * works without a prior setPhoneNumbers call.
     */
    public void addPhoneNumber(String number) {
        phoneNumbers.add(number);
    }

    /**
     * 设置显示名称
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(long rawContactId) {
        this.rawContactId = rawContactId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * version and mappingVersion are two independent fields, and this class never compares them.
     */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getMappingVersion() {
        return mappingVersion;
    }

    public void setMappingVersion(int mappingVersion) {
        this.mappingVersion = mappingVersion;
    }

    public int getPortraitVersion() {
        return portraitVersion;
    }

    public void setPortraitVersion(int portraitVersion) {
        this.portraitVersion = portraitVersion;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * 获取首选电话号码,没有则获取第一个个电话
     */
    public String getPreferPhoneNumber() {
        // StringUtils.isEmpty treats both null and "" as empty. For example, with no preferred
        // number and numbers ["123", "456"], this returns "123"; with an empty list it returns the
        // stored value itself, null or "".
        return StringUtils.isEmpty(preferPhoneNumber) && phoneNumbers.size() > 0 ? phoneNumbers.get(0) : preferPhoneNumber;
    }

    public void setPreferPhoneNumber(String preferPhoneNumber) {
        this.preferPhoneNumber = preferPhoneNumber;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item.
     */
    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * The list must be non-null, because addPhoneNumber and getPreferPhoneNumber call methods on
     * it; the reference is kept as given, not copied.
     */
    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    /**
     * Defaults to 0 until set.
     */
    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    /**
     * Defaults to -1 until set, while photoId defaults to 0.
     */
    public long getMappingPhotoId() {
        return mappingPhotoId;
    }

    public void setMappingPhotoId(long mappingPhotoId) {
        this.mappingPhotoId = mappingPhotoId;
    }

}
