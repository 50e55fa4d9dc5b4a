package com.evlevio.pim.foundation.lang.model.message;

/**
 * 网络短信接口应答 (JSON)
 */
public class NetMessageResponseMsg {
    private int code;

    private String msg;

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

}
