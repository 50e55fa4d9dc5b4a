package com.britero.cache.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Cached view of one contact for the phone book screens: the shared cache item, with its account,
 * favourite flag and groups, the sort keys of each reading of its name, and what the last search
 * matched.
 */
public class ContactCacheItem extends com.britero.foundation.share.cache.model.ContactCacheItem {

	private static final long serialVersionUID = 1L;

	private String accountName;
	private String accountType;
	private boolean favorite;
	private List<Long> groupIds = new ArrayList<Long>();
	private boolean populateFinish;
	private final Set<String> sortKeys = new LinkedHashSet<String>();
	private String matchNumber;
	private String[] matchs;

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

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public List<Long> getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(List<Long> groupIds) {
		this.groupIds = groupIds;
	}

	public boolean isPopulateFinish() {
		return populateFinish;
	}

	public void setPopulateFinish(boolean populateFinish) {
		this.populateFinish = populateFinish;
	}

	/**
	 * The sort keys of the name, each kept once, in the order they were added.
	 */
	public Set<String> getSortKeys() {
		return sortKeys;
	}

	public void pushToSortKeys(String sortKey) {
		sortKeys.add(sortKey);
	}

	public String getMatchNumber() {
		return matchNumber;
	}

	public void setMatchNumber(String matchNumber) {
		this.matchNumber = matchNumber;
	}

	public String[] getMatchs() {
		return matchs;
	}

	public void setMatchs(String[] matchs) {
		this.matchs = matchs;
	}
}
