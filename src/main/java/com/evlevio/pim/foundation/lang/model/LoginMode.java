/*
 * Lists the login modes, each carrying a display label that getVal returns.
 */
package com.evlevio.pim.foundation.lang.model;

/**
 * 登入模式
 */
public enum LoginMode {
    Normal("用户名密码登录"),CTPASS("CTPASS登录"), NOPASSWORD_21CN("21CN免密登录");

    String val;

    LoginMode(String val){
        this.val = val;
    }

    public String getVal() {
        return val;
    }
}
