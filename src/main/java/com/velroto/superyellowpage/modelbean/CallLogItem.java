package com.velroto.superyellowpage.modelbean;

/**
 * 待识别的通话记录号码及其类型
 */
public class CallLogItem {

    private String number;
    private int type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
