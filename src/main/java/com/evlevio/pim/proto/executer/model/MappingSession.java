/*
 * Holds the mutable state of one sync pass in eight collections: two sets of mapping messages,
 * four integer sets for groups and contacts to update or delete, and two string-to-string maps.
 * Getters return the live collections, so callers fill them directly, and setters replace them by
 * reference. initialize empties all eight in place.
 */
package com.evlevio.pim.proto.executer.model;

import dalvavex.proto.message.SyncUploadContactProto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 同步时期的会话
 *
 */
public class MappingSession {

	// UPLOAD
	// 上传分组映射
	private Set<SyncUploadContactProto.SyncMappingInfo> groupMappings = new HashSet<SyncUploadContactProto.SyncMappingInfo>();
	// 上传联系人映射
	private Set<SyncUploadContactProto.SyncMappingInfo> contactMappings = new HashSet<SyncUploadContactProto.SyncMappingInfo>();

	/**
	 * Integer values, with duplicates collapsed by the HashSet; the three integer sets below
	 * follow the same rule.
	 */
	private Set<Integer> updateGroup = new HashSet<Integer>();

	private Set<Integer> updateContact = new HashSet<Integer>();

	private Set<Integer> deleteGroup = new HashSet<Integer>();

	private Set<Integer> deleteContact = new HashSet<Integer>();

	private Map<String, String> clientGroupMapping = new HashMap<String, String>();

	private Map<String, String> clientContactMapping = new HashMap<String, String>();

	/**
	 * Clears each collection in place instead of allocating a new one, so any reference handed out
	 * earlier by a getter, or installed by a setter, also becomes empty. If a setter was given
	 * null, this method throws NullPointerException.
	 */
	public void initialize() {
		this.groupMappings.clear();
		this.contactMappings.clear();
		this.updateGroup.clear();
		this.updateContact.clear();
		this.deleteGroup.clear();
		this.deleteContact.clear();
		this.clientGroupMapping.clear();
		this.clientContactMapping.clear();
	}

	/**
	 * Returns the live set rather than a copy, so any additions a caller makes are part of this
	 * session's state. Protobuf messages compare by field values, so equal mappings collapse into
	 * one entry.
	 */
	public Set<SyncUploadContactProto.SyncMappingInfo> getGroupMappings() {
		return groupMappings;
	}

	/**
	 * Stores the caller's set itself, so later changes through either reference affect the same
	 * collection, and initialize will clear it.
	 */
	public void setGroupMappings(Set<SyncUploadContactProto.SyncMappingInfo> groupMappings) {
		this.groupMappings = groupMappings;
	}

	public Set<SyncUploadContactProto.SyncMappingInfo> getContactMappings() {
		return contactMappings;
	}

	public void setContactMappings(Set<SyncUploadContactProto.SyncMappingInfo> contactMappings) {
		this.contactMappings = contactMappings;
	}

	public Set<Integer> getUpdateGroup() {
		return updateGroup;
	}

	public void setUpdateGroup(Set<Integer> updateGroup) {
		this.updateGroup = updateGroup;
	}

	public Set<Integer> getUpdateContact() {
		return updateContact;
	}

	public void setUpdateContact(Set<Integer> updateContact) {
		this.updateContact = updateContact;
	}

	public Set<Integer> getDeleteGroup() {
		return deleteGroup;
	}

	public void setDeleteGroup(Set<Integer> deleteGroup) {
		this.deleteGroup = deleteGroup;
	}

	public Set<Integer> getDeleteContact() {
		return deleteContact;
	}

	public void setDeleteContact(Set<Integer> deleteContact) {
		this.deleteContact = deleteContact;
	}

	/**
	 * Returns the live map; putting a key that is already present replaces its earlier value.
	 */
	public Map<String, String> getClientGroupMapping() {
		return clientGroupMapping;
	}

	public void setClientGroupMapping(Map<String, String> clientGroupMapping) {
		this.clientGroupMapping = clientGroupMapping;
	}

	public Map<String, String> getClientContactMapping() {
		return clientContactMapping;
	}

	public void setClientContactMapping(Map<String, String> clientContactMapping) {
		this.clientContactMapping = clientContactMapping;
	}

}
