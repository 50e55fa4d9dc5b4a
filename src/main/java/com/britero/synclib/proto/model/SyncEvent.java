package com.britero.synclib.proto.model;

/**
 * A row of the sync event table: a kind of event and the value last recorded for it.
 */
public class SyncEvent {

	public enum Type { SLOW_SYNC, MYCARD_VERSION, MYCARD_PORTRAIT_VERSION, LAST_TIME_SYNC_NUM }

	private int id;
	private Type type;
	private String value;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
