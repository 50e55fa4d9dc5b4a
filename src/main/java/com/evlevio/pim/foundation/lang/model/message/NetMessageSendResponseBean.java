package com.evlevio.pim.foundation.lang.model.message;

import java.util.List;

/**
 * 网络短信发送结果 (JSON)
 */
public class NetMessageSendResponseBean {
    private int code;

    private String msg;

    private List<SendListBean> sendList;

    private List<NetMessageUsersBean.UsersmsBean> usersms;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SendListBean> getSendList() {
        return sendList;
    }

    public void setSendList(List<SendListBean> sendList) {
        this.sendList = sendList;
    }

    public List<NetMessageUsersBean.UsersmsBean> getUsersms() {
        return usersms;
    }

    public void setUsersms(List<NetMessageUsersBean.UsersmsBean> usersms) {
        this.usersms = usersms;
    }

    public static class SendListBean {
        private String mobile;

        private String isSend;

        private String description;

        private String contactName;

        public String getMobile() {
            return mobile;
        }

        public String getIsSend() {
            return isSend;
        }

        public String getDescription() {
            return description;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }
    }
}
