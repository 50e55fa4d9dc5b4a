package com.britero.foundation.share.contact.model;

import java.io.Serializable;

/**
 * A contact or group as the sync tracks it: its server id and version, and what the sync has to
 * do with it (its mark).
 */
public class SyncItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Mark { NONE, ADD, UPDATE, DELETE, UNKNOW }

	private String id;
	private int serverVersion;
	private Mark mark = Mark.NONE;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getServerVersion() {
		return serverVersion;
	}

	public void setServerVersion(int serverVersion) {
		this.serverVersion = serverVersion;
	}

	public Mark getMark() {
		return mark;
	}

	public void setMark(Mark mark) {
		this.mark = mark;
	}
}
