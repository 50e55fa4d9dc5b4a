package com.evlevio.pim.ui.model;

import java.util.List;

import com.evlevio.pim.foundation.lang.model.contact.Contact;

/**
 * 群组及其成员，用于群组选择列表。
 */
public class GroupHasContact {

	private Long groupId;

	private String groupName;

	private List<Contact> contacts;

	public GroupHasContact(Long groupId, String groupName, List<Contact> contacts) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.contacts = contacts;
	}

	public Long getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public List<Contact> getContacts() {
		return contacts;
	}
}
