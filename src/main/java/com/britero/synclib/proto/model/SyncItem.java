package com.britero.synclib.proto.model;

/**
 * An item to sync: the id of a contact or group and what to do with it, or what it is.
 */
public class SyncItem<T> {

	public enum SyncMode { CREATE, MODIFY, REMOVE }

	public enum SyncType { CONTACT, GROUP }

	private final String id;
	private final T value;

	public SyncItem(String id, T value) {
		this.id = id;
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public T getValue() {
		return value;
	}
}
