package com.evlevio.pim.foundation.lang.model;

/**
 * 拦截记录 (intercepts); type 1 is a call, 2 a message
 */
public class InterceptInfo {
    private int id;

    private String number;

    private String content;

    private long time;

    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InterceptInfo() {
    }

    public InterceptInfo(String number, String content, long time, int type) {
        this.number = number;
        this.content = content;
        this.time = time;
        this.type = type;
    }

    @Override
    public String toString() {
        return number + " " + content + " " + time + " " + type;
    }
}
