package com.evlevio.pim.foundation.lang.model.message;

import java.io.Serializable;
import java.util.List;

/**
 * 短信会话
 */
public class MessageThread implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private long _id;

    private Type type;

    private long time;

    private int error;

    private boolean hasAttachment;

    private String snippet;

    private String recipientIds;

    private String[] recipient;

    private int messageCount;

    private int smsCountOfUnread;

    private int mmsCountOfUnread;

    private List<String> address;

    private boolean hasDraft;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public boolean isHasAttachment() {
        return hasAttachment;
    }

    public void setHasAttachment(boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getRecipientIds() {
        return recipientIds;
    }

    public void setRecipientIds(String recipientIds) {
        this.recipientIds = recipientIds;
    }

    public String[] getRecipient() {
        return recipient;
    }

    public void setRecipient(String[] recipient) {
        this.recipient = recipient;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getSmsCountOfUnread() {
        return smsCountOfUnread;
    }

    public void setSmsCountOfUnread(int smsCountOfUnread) {
        this.smsCountOfUnread = smsCountOfUnread;
    }

    public int getMmsCountOfUnread() {
        return mmsCountOfUnread;
    }

    public void setMmsCountOfUnread(int mmsCountOfUnread) {
        this.mmsCountOfUnread = mmsCountOfUnread;
    }

    public List<String> getAddress() {
        return address;
    }

    public void setAddress(List<String> address) {
        this.address = address;
    }

    public boolean isHasDraft() {
        return hasDraft;
    }

    public void setHasDraft(boolean hasDraft) {
        this.hasDraft = hasDraft;
    }

    /**
     * value is the threads table's type column.
     */
    public enum Type {
        DEFAULT(0), BROADCAST(1);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
