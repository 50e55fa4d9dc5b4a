package com.britero.synclib.proto.model;

/**
 * A row of the sync mapping table: a local contact or group and the server record it is synced
 * with, each with its version.
 */
public class SyncMapping {

	public enum DataType { CONTACT, GROUP }

	private int id;
	private DataType dataType;
	private String clientId;
	private Integer clientVersion;
	private String serverId;
	private Integer serverVersion;
	private Integer serverPortraitVersion;
	private String photoId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public Integer getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(Integer clientVersion) {
		this.clientVersion = clientVersion;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public Integer getServerVersion() {
		return serverVersion;
	}

	public void setServerVersion(Integer serverVersion) {
		this.serverVersion = serverVersion;
	}

	public Integer getServerPortraitVersion() {
		return serverPortraitVersion;
	}

	public void setServerPortraitVersion(Integer serverPortraitVersion) {
		this.serverPortraitVersion = serverPortraitVersion;
	}

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}
}
