/*
 * Carries the outcome of sharing a contact with one user: the mobile number, a message, a raw id
 * and whether sending succeeded.
 */
package com.evlevio.pim.foundation.lang.model;

import java.io.Serializable;

public class ContactShareUserResult implements Serializable{

    private String mobile;
    private String msg;
    private Long rawid;
    private boolean isSendSucces;

    public boolean isSendSucces() {
        return isSendSucces;
    }

    public void setSendSucces(boolean isSendSucces) {
        this.isSendSucces = isSendSucces;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The only constructor takes all four values; there is no no-argument form, so each instance
     * starts fully filled in.
     */
    public ContactShareUserResult(String mobile, String msg, Long rawid, boolean isSendSucces) {
        this.mobile = mobile;
        this.msg = msg;
        this.rawid = rawid;
        this.isSendSucces = isSendSucces;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public Long getRawid() {
        return rawid;
    }
    public void setRawid(Long rawid) {
        this.rawid = rawid;
    }

}
