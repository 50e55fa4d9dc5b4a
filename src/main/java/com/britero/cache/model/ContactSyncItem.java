/*
 * Holds one contact's cached display and phone data as a plain mutable bean extending SyncItem. No
 * method validates, copies or derives anything: each getter returns exactly what its setter last
 * stored, or the field's initial value.
 */
package com.britero.cache.model;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

public class ContactSyncItem extends SyncItem {

	/**
	 * Fixed so serialized instances stay compatible while the class's serializable shape is kept
	 * in step with this value.
	 */
	private static final long serialVersionUID = 7370758063222373476L;
	private String displayName;
	// display name with highlighted spans
    private SpannableStringBuilder displayNameSpannable;
    
    
	private Long contactId;
	private boolean isLocalAccount;
	private String sortKey;
	
	private String preferPhoneNumber;
	private boolean isVpnPhone;
	/**
	 * Starts as an empty list rather than null, but setPhoneNumbers can replace it with any list,
	 * null included.
	 */
	private List<String> phoneNumbers = new ArrayList<String>();
	/**
	 * The three photo and portrait values default to -1 until a setter stores something else.
	 */
	private Long photoId = -1L;
	private int portraitVersion = -1;
	private Long mappingPhotoId = -1L;
	
	
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public SpannableStringBuilder getDisplayNameSpannable() {
		return displayNameSpannable;
	}
	public void setDisplayNameSpannable(SpannableStringBuilder displayNameSpannable) {
		this.displayNameSpannable = displayNameSpannable;
	}
	
	
	public Long getContactId() {
		return contactId;
	}
	public void setContactId(Long contactId) {
		this.contactId = contactId;
	}
	public boolean isLocalAccount() {
		return isLocalAccount;
	}
	public void setLocalAccount(boolean isLocalAccount) {
		this.isLocalAccount = isLocalAccount;
	}
	public String getSortKey() {
		return sortKey;
	}
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
	public String getPreferPhoneNumber() {
		return preferPhoneNumber;
	}
	public void setPreferPhoneNumber(String preferPhoneNumber) {
		this.preferPhoneNumber = preferPhoneNumber;
	}
	public boolean isVpnPhone() {
		return isVpnPhone;
	}
	public void setVpnPhone(boolean isVpnPhone) {
		this.isVpnPhone = isVpnPhone;
	}
	/**
	 * Returns the stored list itself, so a caller adding or removing numbers changes this item.
	 */
	public List<String> getPhoneNumbers() {
		return phoneNumbers;
	}
	public void setPhoneNumbers(List<String> phoneNumbers) {
		this.phoneNumbers = phoneNumbers;
	}
	public Long getPhotoId() {
		return photoId;
	}
	public void setPhotoId(Long photoId) {
		this.photoId = photoId;
	}
	public int getPortraitVersion() {
		return portraitVersion;
	}
	public void setPortraitVersion(int portraitVersion) {
		this.portraitVersion = portraitVersion;
	}
	public Long getMappingPhotoId() {
		return mappingPhotoId;
	}
	public void setMappingPhotoId(Long mappingPhotoId) {
		this.mappingPhotoId = mappingPhotoId;
	}

}
