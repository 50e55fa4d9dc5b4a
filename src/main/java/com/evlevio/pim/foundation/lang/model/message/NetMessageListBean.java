/*
 * Models a reply with a status code, a message and a list of NetMessageHistoryBean records. It can
 * be built empty or with code and msg only; in both cases list stays null until setList is called.
 * Each history record is a flat holder whose status-like fields are ints and whose time is a
 * String, with no parsing or validation in this class.
 */
package com.evlevio.pim.foundation.lang.model.message;

import java.util.List;

public class NetMessageListBean {

    private String code;
    private String msg;
    private List<NetMessageHistoryBean> list;

    /**
     * Arguments come in the order code then msg, the reverse of EncodeMessageResponseMsg's
     * constructor; both are Strings, so a swap still compiles.
     */
    public NetMessageListBean(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Leaves code, msg and list all null.
     */
    public NetMessageListBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference itself, or null when never set.
     */
    public List<NetMessageHistoryBean> getList() {
        return list;
    }

    public void setList(List<NetMessageHistoryBean> list) {
        this.list = list;
    }

    public static class NetMessageHistoryBean {

        private int id;

        /**
         * An int rather than a boolean; no values are defined or checked here.
         */
        private int isDel;     // 是否删除

        /**
         * Undocumented int; no allowed values are enforced here.
         */
        private int isDeliver;

        private String recMobile;  // 接收方手机号

        /**
         * Stored as an int with no link to errorDescription; the two are set independently.
         */
        private int resultCode;      // 发送结果

        private String sendMobile;  // 发送方手机号

        private String sendPUserID; // 发送方uid

        private int sendUserID; // 发送方userid

        private int isSend;

        private String smsTime; //短信时间

        private String smsBody; // 短信内容

        private String errorDescription; // 错误描述

        /**
         * Defaults to false and is not computed here; it changes only through
         * setInSameDayWithLastMsg.
         */
        private boolean inSameDayWithLastMsg;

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

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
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

        public String getErrorDescription() {
            return errorDescription;
        }

        public void setErrorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
        }

        public void setInSameDayWithLastMsg(boolean inSameDayWithLastMsg) {
            this.inSameDayWithLastMsg = inSameDayWithLastMsg;
        }

        public boolean isInSameDayWithLastMsg() {
            return inSameDayWithLastMsg;
        }
    }
}
