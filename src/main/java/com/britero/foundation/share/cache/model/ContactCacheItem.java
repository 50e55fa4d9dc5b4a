/*
 * Holds a cached view of one contact as a SyncItem: ids, version counters, display and sort text,
 * phone numbers and portrait state. Almost every member is a plain accessor. getPreferPhoneNumber
 * is the only derived value, and it falls back to the first entry of phoneNumbers.
 */
package com.britero.foundation.share.cache.model;

import android.text.SpannableStringBuilder;

import com.britero.foundation.share.contact.model.SyncItem;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactCacheItem extends SyncItem implements Serializable {

    private static final long serialVersionUID = 8738820189993876432L;

    /**
     * Describes what should happen to the contact's portrait.
     */
    public static enum PortraitMark {
        UNKNOW, NONE, ADD, DELETE
    }

    private long contactId;
    private boolean isLocalAccount;
    /**
     * A new item starts at UNKNOW, not NONE, so code can tell an unset mark from an explicit one.
     */
    private PortraitMark portraitMark = PortraitMark.UNKNOW;
    private String displayName;
    private long rawContactId;
    /**
     * contact version
     */
    private int version;
    private int mappingVersion;
    private int portraitVersion;
    private String sortKey;
    /**
     * 首选的联系人号码, 为空时取第一个号码
     */
    private String preferPhoneNumber;

    /**
     * Starts as an empty list so addPhoneNumber and getPreferPhoneNumber work without a prior
     * setPhoneNumbers call. Callers replacing the list must pass a non-null one, because both
     * methods use it directly.
     */
    private List<String> phoneNumbers = new ArrayList<>();

    /**
     * Default values: photoId starts at 0, while mappingPhotoId below starts at -1.
     */
    private long photoId = 0;

    private long mappingPhotoId = -1;

    private boolean isVpnPhone;

    /**
     * Kept apart from displayName, so setting one never updates the other.
     */
    private SpannableStringBuilder displayNameSpannable;

    public PortraitMark getPortraitMark() {
        return portraitMark;
    }

    public void setPortraitMark(PortraitMark portraitMark) {
        this.portraitMark = portraitMark;
    }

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
     * Appends without checking for duplicates. Order matters, because the first entry becomes the
     * preferred number when none is stored.
     */
    public void addPhoneNumber(String phoneNumber){
        phoneNumbers.add(phoneNumber);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public long getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(long rawContactId) {
        this.rawContactId = rawContactId;
    }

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
     * If StringUtils.isEmpty reports the stored value empty and the list has at least one number,
     * the list's first entry is returned. For example, an empty stored value with numbers [A, B]
     * yields A. Otherwise the stored value is returned as it is, even when empty and the list is
     * also empty.
     */
    public String getPreferPhoneNumber() {
        return StringUtils.isEmpty(this.preferPhoneNumber) && this.phoneNumbers.size() > 0 ?
                this.phoneNumbers.get(0) : preferPhoneNumber;
    }

    public void setPreferPhoneNumber(String preferPhoneNumber) {
        this.preferPhoneNumber = preferPhoneNumber;
    }

    /**
     * Returns the live list, so additions made through it show up in getPreferPhoneNumber.
     */
    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * Stores the caller's list object, so later changes the caller makes to that list are seen
     * here.
     */
    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public long getMappingPhotoId() {
        return mappingPhotoId;
    }

    public void setMappingPhotoId(long mappingPhotoId) {
        this.mappingPhotoId = mappingPhotoId;
    }

    public boolean isVpnPhone() {
        return isVpnPhone;
    }

    public void setVpnPhone(boolean vpnPhone) {
        isVpnPhone = vpnPhone;
    }

    public SpannableStringBuilder getDisplayNameSpannable() {
        return displayNameSpannable;
    }

    public void setDisplayNameSpannable(SpannableStringBuilder displayNameSpannable) {
        this.displayNameSpannable = displayNameSpannable;
    }
}
