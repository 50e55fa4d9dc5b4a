/*
 * Models one reply that carries a status code and message plus, optionally, a single SmsinfoBean
 * record. The constructor fills only msg and code, so smsinfo stays null until setSmsinfo is
 * called, and callers should check it before reading nested fields. The nested bean is a plain
 * mutable holder with no validation or derived values.
 */
package com.evlevio.pim.foundation.lang.model.message;

public class EncodeMessageResponseMsg {
    private SmsinfoBean smsinfo;
    private String msg;
    private String code;


    /**
     * Arguments come in the order msg then code, the reverse of NetMessageListBean's constructor;
     * both are Strings, so swapping them still compiles.
     */
    public EncodeMessageResponseMsg(String msg, String code) {
        this.msg = msg;
        this.code = code;
    }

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


    public SmsinfoBean getSmsinfo() {
        return smsinfo;
    }

    public void setSmsinfo(SmsinfoBean smsinfo) {
        this.smsinfo = smsinfo;
    }


    /**
     * Flat holder for one message record; each getter returns exactly what its setter stored, and
     * unset fields keep Java defaults: 0 for the int fields and null for the String fields.
     */
    public static class SmsinfoBean {

        /**
         * id, senduserid and the two delete fields are ints, while sendpuserid, smsread and
         * smstime are Strings, so any parsing of those String fields happens outside this class.
         */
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
        private String localid;
        /**
         * Stored exactly as given; nothing in this class encodes or decodes it.
         */
        private String smsencrypt;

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

        public String getLocalid() {
            return localid;
        }

        public void setLocalid(String localid) {
            this.localid = localid;
        }

        public String getSmsencrypt() {
            return smsencrypt;
        }

        public void setSmsencrypt(String smsencrypt) {
            this.smsencrypt = smsencrypt;
        }

    }
}
