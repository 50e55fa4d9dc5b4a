package com.velroto.superyellowpage.modelbean;

/**
 * 注销接口的返回
 */
public class LogoutBean {

    private String sig;
    private int status;
    private long timestamp;

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
