package com.evlevio.pim.foundation.lang.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录; an entry of the list also holds the calls of the same number that putCall grouped
 * under it.
 */
public class Calllog implements Serializable {
    private static final long serialVersionUID = 2912442417934283640L;

    private String id;

    private String number;

    private String displayName;

    private Long time;

    private int duration;

    private Type type;

    private boolean readed;

    private int callNew;

    private int subId;

    private boolean ipDial;

    private boolean isYellowPage;

    private final List<Calllog> children = new ArrayList<Calllog>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public int getCallNew() {
        return callNew;
    }

    public void setCallNew(int callNew) {
        this.callNew = callNew;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public boolean isIpDial() {
        return ipDial;
    }

    public void setIpDial(boolean ipDial) {
        this.ipDial = ipDial;
    }

    public boolean isYellowPage() {
        return isYellowPage;
    }

    public void setIsYellowPage(boolean isYellowPage) {
        this.isYellowPage = isYellowPage;
    }

    /**
     * Adds a call of this entry's number (the entry itself comes first).
     */
    public void putCall(Calllog calllog) {
        children.add(calllog);
    }

    public List<Calllog> getChildren() {
        return children;
    }

    public int getChildCount() {
        return children.size();
    }

    /**
     * The missed calls among the grouped ones.
     */
    public int getMissNum() {
        int count = 0;
        for (Calllog child : children) {
            if (child.getType() == Type.MISSED) {
                count++;
            }
        }
        return count;
    }

    /**
     * value is CallLog.Calls.TYPE.
     */
    public enum Type {
        INCOMING(1), OUTGOING(2), MISSED(3);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
