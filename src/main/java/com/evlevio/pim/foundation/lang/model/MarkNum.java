package com.evlevio.pim.foundation.lang.model;

/**
 * 号码标记 (marknums)
 */
public class MarkNum {
    private int id;

    private String number;

    private String content;

    private long time;

    private long type;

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

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public MarkNum() {
    }

    public MarkNum(String number, String content, long time) {
        this.number = number;
        this.content = content;
        this.time = time;
    }

    public MarkNum(String number, String content, long time, long type) {
        this(number, content, time);
        this.type = type;
    }
}
