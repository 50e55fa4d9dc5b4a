package com.evlevio.pim.foundation.lang.model.message;

import java.util.List;

/**
 * 网络短信用量 (JSON)
 */
public class NetMessageUsersBean {
    private String code;

    private List<UsersmsBean> usersms;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<UsersmsBean> getUsersms() {
        return usersms;
    }

    public void setUsersms(List<UsersmsBean> usersms) {
        this.usersms = usersms;
    }

    public static class UsersmsBean {
        private String accountType;

        private String balance;

        private String quota;

        public String getAccountType() {
            return accountType;
        }

        public String getBalance() {
            return balance;
        }

        public String getQuota() {
            return quota;
        }
    }
}
