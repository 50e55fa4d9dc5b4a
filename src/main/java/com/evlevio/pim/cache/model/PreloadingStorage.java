package com.evlevio.pim.cache.model;

import com.evlevio.pim.proto.model.SyncMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * 预加载存储器
 * 
 * 
 */
public class PreloadingStorage {

	/**
	 * 预加载的联系人组
	 */
	List<GroupCacheItem> groups = new ArrayList<GroupCacheItem>();

	/**
	 * 预加载的联系人
	 */
	List<ContactCacheItem> contacts = new ArrayList<ContactCacheItem>();

	/**
	 * Starts empty like the other lists, so getters never return null unless a setter is given
	 * null.
	 */
	List<SyncMapping> mappings = new ArrayList<SyncMapping>();

	/**
	 * @return the groups
	 */
	public List<GroupCacheItem> getGroups() {
		// Returns the live list, so callers that modify it change this storage.
		return groups;
	}

	/**
	 * @param groups
	 *            the groups to set
	 */
	public void setGroups(List<GroupCacheItem> groups) {
		this.groups = groups;
	}

	/**
	 * @return the contacts
	 */
	public List<ContactCacheItem> getContacts() {
		return contacts;
	}

	/**
	 * @param contacts
	 *            the contacts to set
	 */
	public void setContacts(List<ContactCacheItem> contacts) {
		this.contacts = contacts;
	}

	/**
	 * @return the mappings
	 */
	public List<SyncMapping> getMappings() {
		return mappings;
	}

	/**
	 * @param mappings
	 *            the mappings to set
	 */
	public void setMappings(List<SyncMapping> mappings) {
		this.mappings = mappings;
	}

}
