package com.evlevio.pim.foundation.lang.model;

/**
 * 联系人分享记录 (CONTACT_SHARE)
 */
public class SharedBean {
    private int localId;

    private long id;

    private boolean receive_or_create;

    private long crdt;

    private String extractcode;

    private String shareurl;

    private String sharetitle;

    private long timeout;

    private String frommobilenum;

    private String status;

    private long userId;

    private boolean isOpen;

    private String status2;

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isReceive_or_create() {
        return receive_or_create;
    }

    public void setReceive_or_create(boolean receive_or_create) {
        this.receive_or_create = receive_or_create;
    }

    public long getCrdt() {
        return crdt;
    }

    public void setCrdt(long crdt) {
        this.crdt = crdt;
    }

    public String getExtractcode() {
        return extractcode;
    }

    public void setExtractcode(String extractcode) {
        this.extractcode = extractcode;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getFrommobilenum() {
        return frommobilenum;
    }

    public void setFrommobilenum(String frommobilenum) {
        this.frommobilenum = frommobilenum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getStatus2() {
        return status2;
    }

    public void setStatus2(String status2) {
        this.status2 = status2;
    }

    public SharedBean(int localId, long id, boolean receive_or_create, long crdt, String extractcode,
                      String shareurl, String sharetitle, long timeout, String frommobilenum, String status,
                      long userId, boolean isOpen, String status2) {
        this.localId = localId;
        this.id = id;
        this.receive_or_create = receive_or_create;
        this.crdt = crdt;
        this.extractcode = extractcode;
        this.shareurl = shareurl;
        this.sharetitle = sharetitle;
        this.timeout = timeout;
        this.frommobilenum = frommobilenum;
        this.status = status;
        this.userId = userId;
        this.isOpen = isOpen;
        this.status2 = status2;
    }

    @Override
    public String toString() {
        return "SharedBean{id=" + id + ", crdt=" + crdt + ", shareurl=" + shareurl + ", status=" + status
                + ", status2=" + status2 + "}";
    }
}
