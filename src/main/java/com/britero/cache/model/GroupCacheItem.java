package com.britero.cache.model;

/**
 * Cached view of one group for the phone book screens: the shared cache item, with its group id
 * and account.
 */
public class GroupCacheItem extends com.britero.foundation.share.cache.model.GroupCacheItem {

	private static final long serialVersionUID = 1L;

	private long groupId;
	private String accountName;
	private String accountType;

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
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
}
