package com.britero.foundation.share.contact.model;

/**
 * A contact group of an account: its id, name, version and member count.
 */
public class Group extends SyncItem {

	private static final long serialVersionUID = 1L;

	private Long groupId;
	private String name;
	private int version;
	private int countOfMembers;
	private String accountName;

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getCountOfMembers() {
		return countOfMembers;
	}

	public void setCountOfMembers(int countOfMembers) {
		this.countOfMembers = countOfMembers;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
}
