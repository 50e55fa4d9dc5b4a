/*
 * Models a reply that carries a status code and message plus a list of EncryptMessage records.
 * Only the implicit no-argument constructor exists, so code, msg and list all start as null and
 * are filled through setters. EncryptMessage holds the same record fields as
 * EncodeMessageResponseMsg.SmsinfoBean plus three more, inSameDayWithLastMsg, smsType and
 * smsStatus, which have setters like the rest and start at false, null and 0.
 */
package com.evlevio.pim.foundation.lang.model.message;

import java.util.List;

public class EncodeMessageResponseMsgList {
    private String code;
    private String msg;
    /**
     * getList returns the same reference that was set, so changes made through it show up in this
     * object; it is null, not empty, when never set.
     */
    private List<EncryptMessage> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<EncryptMessage> getList() {
        return list;
    }

    public void setList(List<EncryptMessage> list) {
        this.list = list;
    }

    /**
     * Mutable record for one message; getters return what the setters stored, with no validation
     * or conversion.
     */
    public static class EncryptMessage {
        private int id;
        private int senduserid;
        private String sendpuserid;
        private String sendmobile;
        private String recmobile;
        private String smsbody;
        private String smsread;
        private String smstime;
        private int smssenddel;
        private int smsrecdel;
        private String smssign;

        /**
         * Defaults to false; nothing in this class computes it, so whoever builds or orders the
         * list has to set it on each entry.
         */
        private boolean inSameDayWithLastMsg;

        /**
         * Stays null until setSmsType is called; toString then prints null for it.
         */
        private MessageInfo.SmsType smsType;
        /**
         * Plain int with no range check here; it defaults to 0.
         */
        private int smsStatus;
        private String smsencrypt;

        public String getSmsencrypt() {
            return smsencrypt;
        }

        public void setSmsencrypt(String smsencrypt) {
            this.smsencrypt = smsencrypt;
        }
        /**
         * Declared after the smsencrypt accessors but an ordinary field like the others; toString
         * prints it without the quotes used for the other String fields.
         */
        private String localid;

        public MessageInfo.SmsType getSmsType() {
            return smsType;
        }

        public void setSmsType(MessageInfo.SmsType smsType) {
            this.smsType = smsType;
        }

        public int getSmsStatus() {
            return smsStatus;
        }

        public void setSmsStatus(int smsStatus) {
            this.smsStatus = smsStatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSenduserid() {
            return senduserid;
        }

        public void setSenduserid(int senduserid) {
            this.senduserid = senduserid;
        }

        public String getSendpuserid() {
            return sendpuserid;
        }

        public void setSendpuserid(String sendpuserid) {
            this.sendpuserid = sendpuserid;
        }

        public String getSendmobile() {
            return sendmobile;
        }

        public void setSendmobile(String sendmobile) {
            this.sendmobile = sendmobile;
        }

        public String getRecmobile() {
            return recmobile;
        }

        public void setRecmobile(String recmobile) {
            this.recmobile = recmobile;
        }

        public String getSmsbody() {
            return smsbody;
        }

        public void setSmsbody(String smsbody) {
            this.smsbody = smsbody;
        }

        public String getSmsread() {
            return smsread;
        }

        public void setSmsread(String smsread) {
            this.smsread = smsread;
        }

        public String getSmstime() {
            return smstime;
        }

        public void setSmstime(String smstime) {
            this.smstime = smstime;
        }

        public int getSmssenddel() {
            return smssenddel;
        }

        public void setSmssenddel(int smssenddel) {
            this.smssenddel = smssenddel;
        }

        public int getSmsrecdel() {
            return smsrecdel;
        }

        public void setSmsrecdel(int smsrecdel) {
            this.smsrecdel = smsrecdel;
        }

        public String getSmssign() {
            return smssign;
        }

        public void setSmssign(String smssign) {
            this.smssign = smssign;
        }

        public boolean isInSameDayWithLastMsg() {
            return inSameDayWithLastMsg;
        }

        public void setInSameDayWithLastMsg(boolean inSameDayWithLastMsg) {
            this.inSameDayWithLastMsg = inSameDayWithLastMsg;
        }

        public String getLocalid() {
            return localid;
        }

        public void setLocalid(String localid) {
            this.localid = localid;
        }

        /**
         * Builds a single line with every field except smsencrypt, in an order that does not
         * follow the declarations, with localid right after id. String fields other than localid
         * are wrapped in single quotes, so a null shows as 'null' while a null localid shows as
         * null.
         */
        @Override
        public String toString() {
            return "EncryptMessage{" +
                    "id=" + id +
                    ", localid=" + localid +
                    ", senduserid=" + senduserid +
                    ", sendpuserid='" + sendpuserid + '\'' +
                    ", sendmobile='" + sendmobile + '\'' +
                    ", recmobile='" + recmobile + '\'' +
                    ", smsbody='" + smsbody + '\'' +
                    ", smsread='" + smsread + '\'' +
                    ", smstime='" + smstime + '\'' +
                    ", smssenddel=" + smssenddel +
                    ", smsrecdel=" + smsrecdel +
                    ", smssign='" + smssign + '\'' +
                    ", inSameDayWithLastMsg=" + inSameDayWithLastMsg +
                    ", smsType=" + smsType +
                    ", smsStatus=" + smsStatus +
                    '}';
        }
    }
}
