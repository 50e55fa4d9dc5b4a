package com.evlevio.pim.core.model;

/**
 * 联系人快照：snapshot 表中的一行，contact_data 为联系人协议包字节
 */
public class ContactSnapshot {

    private Long rawContactId;
    private String name;
    private int version;
    private byte[] data;
    private boolean favorite;
    private int photoId;
    private long contactId;
    private String md5Summary;

    public Long getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(Long rawContactId) {
        this.rawContactId = rawContactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getMd5Summary() {
        return md5Summary;
    }

    public void setMd5Summary(String md5Summary) {
        this.md5Summary = md5Summary;
    }
}
