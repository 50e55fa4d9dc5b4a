package com.britero.cache.model;

import java.util.Date;

/**
 * Where a contact's cached data sits: its client id and version, its index and when it was last
 * updated.
 */
public class CacheIndex {

	private Long clientId;
	private Integer clientVersion;
	private Integer index;
	private Date updateTime;

	public Long getClientId() {
		return clientId;
	}

	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}

	public Integer getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(Integer clientVersion) {
		this.clientVersion = clientVersion;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
