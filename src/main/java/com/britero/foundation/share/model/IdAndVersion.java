package com.britero.foundation.share.model;

/**
 * The id of a record and its version.
 */
public class IdAndVersion {

	private final String id;
	private final int version;

	public IdAndVersion(String id, int version) {
		this.id = id;
		this.version = version;
	}

	public String getId() {
		return id;
	}

	public int getVersion() {
		return version;
	}
}
