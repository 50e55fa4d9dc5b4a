/*
 * Holds four id sets, for unchanged, created, modified and removed entries. Callers fill them
 * through the getters or replace them through the setters.
 */
package com.evlevio.pim.foundation.lang.model;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncData {
	
	private static final Logger logger = LoggerFactory.getLogger(SyncData.class.getSimpleName());
	
	private Set<Long> sames = new HashSet<Long>();
	
	private Set<Long> createList = new HashSet<Long>();
	
	private Set<Long> modifyList = new HashSet<Long>();
	
	private Set<Long> removeList = new HashSet<Long>();

	public Set<Long> getSames() {
		return sames;
	}

	public void setSames(Set<Long> sames) {
		this.sames = sames;
	}

	public Set<Long> getCreateList() {
		return createList;
	}

	public void setCreateList(Set<Long> createList) {
		this.createList = createList;
	}

	public Set<Long> getModifyList() {
		return modifyList;
	}

	public void setModifyList(Set<Long> modifyList) {
		this.modifyList = modifyList;
	}

	public Set<Long> getRemoveList() {
		return removeList;
	}

	public void setRemoveList(Set<Long> removeList) {
		this.removeList = removeList;
	}
	
	/**
	 * The total counts only created, modified and removed ids and leaves out sames. For example, 2
	 * created, 1 modified, 0 removed and 5 same gives 3.
	 */
	public int getTotalCount() {
		return createList.size() + modifyList.size() + removeList.size();
	}

}
