/*
 * Describes one recipient of a web text message by mobile number, title and contact name, with
 * plain accessors.
 */
package com.evlevio.pim.foundation.lang.model;

import java.io.Serializable;

/**
 * 网页短信接收人
 */
public class NetMessageRec implements Serializable{

    /**
     * 联系人名称
     */
    private String contactName;

    /**
     * 接收人手机号
     */
    private String recMobile;

    /**
     * 接收人标题
     */
    private String recTitle;

    /**
     * Sets number and title only; contactName stays null until setContactName is called.
     */
    public NetMessageRec(String recMobile, String recTitle) {
        this.recMobile = recMobile;
        this.recTitle = recTitle;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * Leaves all three fields null, to be filled through the setters.
     */
    public NetMessageRec() {

    }

    public String getRecMobile() {
        return recMobile;
    }

    public void setRecMobile(String recMobile) {
        this.recMobile = recMobile;
    }

    public String getRecTitle() {
        return recTitle;
    }

    public void setRecTitle(String recTitle) {
        this.recTitle = recTitle;
    }
}
