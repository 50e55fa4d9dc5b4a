package com.evlevio.pim.foundation.lang.model;

/**
 * 回电提醒: the number and when to remind
 */
public class TimeTick {
    private String phone;

    private long time;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public TimeTick() {
    }

    public TimeTick(String phone, long time) {
        this.phone = phone;
        this.time = time;
    }
}
