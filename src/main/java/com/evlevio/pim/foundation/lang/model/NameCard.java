/*
 * Holds the user's own name card: the contact data, the portrait as bytes, version numbers for the
 * card and the portrait, an alpha value, and an upload flag with a matching fail time. All fields
 * are reached through plain getters and setters, and a card can also be built around a given
 * Contact.
 */
package com.evlevio.pim.foundation.lang.model;

import com.evlevio.pim.foundation.lang.model.contact.Contact;

import java.io.Serializable;

/**
 * 文件名称：NameCard.java
 * 文件描述：名片体实现
 */
public class NameCard implements Serializable {

    /**
     * Fixed serialization id for stored or sent cards.
     */
    private static final long serialVersionUID = 4653081955738967449L;

    /**
     * 名片本人信息
     */
    private Contact contact;

    /**
     * 名片本人-头像 byte数组
     */
    private byte[] portrait;

    private int nameCardPortraitVersion;

    private int nameCardVersion;

    /**
     * 是否上传成功
     */
    private boolean isUploadToService = true;

    private int alpha;

    private long upoadToServiceFailTime;

    public long getUpoadToServiceFailTime() {
        return upoadToServiceFailTime;
    }

    public void setUpoadToServiceFailTime(long upoadToServiceFailTime) {
        this.upoadToServiceFailTime = upoadToServiceFailTime;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public NameCard() {
        super();
    }

    /**
     * Keeps the given Contact as is; the portrait stays null and both versions start at 0.
     */
    public NameCard(Contact contact) {
        super();
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }

    /**
     * Stores the array itself, so later changes to the caller's bytes show in the card.
     */
    public void setPortrait(byte[] portrait) {
        this.portrait = portrait;
    }

    public byte[] getPortrait() {
        return portrait;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public int getNameCardPortraitVersion() {
        return nameCardPortraitVersion;
    }

    public void setNameCardPortraitVersion(int nameCardPortraitVersion) {
        this.nameCardPortraitVersion = nameCardPortraitVersion;
    }

    public int getNameCardVersion() {
        return nameCardVersion;
    }

    public void setNameCardVersion(int nameCardVersion) {
        this.nameCardVersion = nameCardVersion;
    }

    /**
     * Defaults to true, so a new card counts as uploaded until setUploadToService(false) is
     * called.
     */
    public boolean isUploadToService() {
        return isUploadToService;
    }

    public void setUploadToService(boolean isUploadToService) {
        this.isUploadToService = isUploadToService;
    }

}
