package com.evlevio.pim.foundation.common.model.sync;

/**
 * 本地联系人/分组与服务器的对应关系
 */
public class Mapping {
    private Long id;

    private Long clientId;

    private int version;

    private long photoId;

    private Long serverId;

    private int serverVersion;

    private int serverPortraitVersion;

    private DataType dataType;

    private String lastSyncMd5;

    private int photoSize;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public int getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(int serverVersion) {
        this.serverVersion = serverVersion;
    }

    public int getServerPortraitVersion() {
        return serverPortraitVersion;
    }

    public void setServerPortraitVersion(int serverPortraitVersion) {
        this.serverPortraitVersion = serverPortraitVersion;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public String getLastSyncMd5() {
        return lastSyncMd5;
    }

    public void setLastSyncMd5(String lastSyncMd5) {
        this.lastSyncMd5 = lastSyncMd5;
    }

    public int getPhotoSize() {
        return photoSize;
    }

    public void setPhotoSize(int photoSize) {
        this.photoSize = photoSize;
    }

    public enum DataType {
        CONTACT, GROUP
    }
}
