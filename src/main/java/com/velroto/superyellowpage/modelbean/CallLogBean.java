package com.velroto.superyellowpage.modelbean;

/**
 * 一条通话记录
 */
public class CallLogBean {

    private String date;
    private String duration;
    private String name;
    private String number;
    private String time;
    private int type;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
