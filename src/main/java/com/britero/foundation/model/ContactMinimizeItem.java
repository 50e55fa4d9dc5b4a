package com.britero.foundation.model;

/**
 * The few columns of a raw contact row that the lists need to find its cached item: ids, version,
 * starred flag and account.
 */
public class ContactMinimizeItem {

	private long contactId;
	private long rawContactId;
	private int version;
	private boolean starred;
	private String accountName;
	private String accountType;
	private boolean localAccount;

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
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

	public boolean isStarred() {
		return starred;
	}

	public void setStarred(boolean starred) {
		this.starred = starred;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public boolean isLocalAccount() {
		return localAccount;
	}

	public void setLocalAccount(boolean localAccount) {
		this.localAccount = localAccount;
	}
}
