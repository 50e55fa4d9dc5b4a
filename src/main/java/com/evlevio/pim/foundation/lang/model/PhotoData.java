package com.evlevio.pim.foundation.lang.model;

import android.graphics.Bitmap;

/**
 * 联系人头像数据
 */
public class PhotoData {
    private Long rawcontactid;

    private Long contactid;

    private byte[] data;

    private int dataSize;

    private Bitmap bitmap;

    public Long getRawcontactid() {
        return rawcontactid;
    }

    public void setRawcontactid(Long rawcontactid) {
        this.rawcontactid = rawcontactid;
    }

    public Long getContactid() {
        return contactid;
    }

    public void setContactid(Long contactid) {
        this.contactid = contactid;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
