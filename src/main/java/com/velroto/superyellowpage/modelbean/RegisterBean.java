package com.velroto.superyellowpage.modelbean;

/**
 * 注册接口的返回
 */
public class RegisterBean {

    private String sig;
    private int status;
    private long timeStamp;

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
