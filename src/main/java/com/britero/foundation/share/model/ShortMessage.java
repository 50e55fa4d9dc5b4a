package com.britero.foundation.share.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 短消息：系统短信库中的一条，及同步用的标识
 */
public class ShortMessage implements Serializable {

    /**
     * 短信类型：收件箱、已发送、草稿、发件箱、失败、队列
     */
    public static enum Type {
        INBOX, SENT, DRAFT, OUTBOX, FAILED, QUEUD, OUTGOING
    }

    /**
     * 短信状态：已接收、完成、等待、失败
     */
    public static enum Status {
        RECEIVED, COMPLETE, PENDING, FAILED, RECEIVING, SENDING, SEND_FAILED, SENT
    }

    private Long id;
    private long threadId;
    private String address;
    private String number;
    private Date date;
    private String subject;
    private String body;
    private boolean read;
    private boolean locked;
    private Status status;
    private Type type;
    private String sourceId;
    private String identity;
    private int orderNumber;
    private String guid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
