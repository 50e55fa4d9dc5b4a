package com.evlevio.pim.foundation.lang.model.message;

/**
 * 网络短信资格查询结果 (JSON)
 */
public class NetMessageValidBean {
    private String code;

    private String msg;

    private String tip_url;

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

    public String getTip_url() {
        return tip_url;
    }

    public void setTip_url(String tip_url) {
        this.tip_url = tip_url;
    }

    public NetMessageValidBean(String msg, String code) {
        this.msg = msg;
        this.code = code;
    }
}
