/*
 * Flat, mutable record of one message with the same fields as
 * NetMessageListBean.NetMessageHistoryBean minus resultCode and errorDescription. It can be built
 * empty, leaving Java defaults, or with every field at once; after that each field is read and
 * written through its own getter and setter. toString prints all eleven fields.
 */
package com.evlevio.pim.foundation.lang.model.message;

public class WebMessage {
    private int id;

    private int isDel;     // 是否删除

    /**
     * Undocumented int; no allowed values are defined or checked here.
     */
    private int isDeliver;

    private String recMobile;  // 接收方手机号

    private String sendMobile;  // 发送方手机号

    private String sendPUserID; // 发送方uid

    private int sendUserID; // 发送方userid

    private int isSend;

    private String smsTime; //短信时间

    private String smsBody; // 短信内容

    /**
     * Defaults to false in the no-argument form and is never computed here.
     */
    private boolean inSameDayWithLastMsg;

    /**
     * Wraps each String field in single quotes, so a null String prints as 'null', while numbers
     * and the boolean print unquoted.
     */
    @Override
    public String toString() {
        return "WebMessage{" +
                "id=" + id +
                ", isDel=" + isDel +
                ", isDeliver=" + isDeliver +
                ", recMobile='" + recMobile + '\'' +
                ", sendMobile='" + sendMobile + '\'' +
                ", sendPUserID='" + sendPUserID + '\'' +
                ", sendUserID=" + sendUserID +
                ", isSend=" + isSend +
                ", smsTime='" + smsTime + '\'' +
                ", smsBody='" + smsBody + '\'' +
                ", inSameDayWithLastMsg=" + inSameDayWithLastMsg +
                '}';
    }

    /**
     * Takes all eleven fields in declaration order; recMobile, sendMobile and sendPUserID are
     * adjacent Strings and several ints sit side by side, so a swapped argument compiles and is
     * stored as given.
     */
    public WebMessage(int id, int isDel, int isDeliver, String recMobile, String sendMobile, String sendPUserID, int sendUserID, int isSend, String smsTime, String smsBody, boolean inSameDayWithLastMsg) {
        this.id = id;
        this.isDel = isDel;
        this.isDeliver = isDeliver;
        this.recMobile = recMobile;
        this.sendMobile = sendMobile;
        this.sendPUserID = sendPUserID;
        this.sendUserID = sendUserID;
        this.isSend = isSend;
        this.smsTime = smsTime;
        this.smsBody = smsBody;
        this.inSameDayWithLastMsg = inSameDayWithLastMsg;
    }

    /**
     * Leaves ints at 0, Strings at null and inSameDayWithLastMsg at false until setters run.
     */
    public WebMessage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getIsDeliver() {
        return isDeliver;
    }

    public void setIsDeliver(int isDeliver) {
        this.isDeliver = isDeliver;
    }

    public String getRecMobile() {
        return recMobile;
    }

    public void setRecMobile(String recMobile) {
        this.recMobile = recMobile;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    public String getSendPUserID() {
        return sendPUserID;
    }

    public void setSendPUserID(String sendPUserID) {
        this.sendPUserID = sendPUserID;
    }

    public int getSendUserID() {
        return sendUserID;
    }

    public void setSendUserID(int sendUserID) {
        this.sendUserID = sendUserID;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public String getSmsTime() {
        return smsTime;
    }

    public void setSmsTime(String smsTime) {
        this.smsTime = smsTime;
    }

    public String getSmsBody() {
        return smsBody;
    }

    public void setSmsBody(String smsBody) {
        this.smsBody = smsBody;
    }

    public boolean isInSameDayWithLastMsg() {
        return inSameDayWithLastMsg;
    }

    public void setInSameDayWithLastMsg(boolean inSameDayWithLastMsg) {
        this.inSameDayWithLastMsg = inSameDayWithLastMsg;
    }
}
