package com.velroto.superyellowpage.modelbean;

/**
 * 鉴权接口的返回
 */
public class AuthenticationBean {

    private String authId;
    private String sig;
    private int status;
    private long timeStamp;

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
