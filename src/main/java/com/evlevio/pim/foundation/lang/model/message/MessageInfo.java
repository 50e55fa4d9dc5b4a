package com.evlevio.pim.foundation.lang.model.message;

import java.io.Serializable;

/**
 * 短信/彩信
 */
public class MessageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long threadId;

    private Type type;

    private Long time;

    private boolean read;

    private boolean locked;

    private String body;

    private String address;

    private SmsType smsType;

    private SmsStatus smsStatus;

    private MmsMessageBoxType mmsMessageBoxType;

    private String recipientIds;

    private int subId;

    private String subject;

    private int contentCount;

    private String contentId;

    private String contentType;

    private String contentLocation;

    private boolean inSameDayWithLastMsg;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public SmsType getSmsType() {
        return smsType;
    }

    public void setSmsType(SmsType smsType) {
        this.smsType = smsType;
    }

    public SmsStatus getSmsStatus() {
        return smsStatus;
    }

    public void setSmsStatus(SmsStatus smsStatus) {
        this.smsStatus = smsStatus;
    }

    public MmsMessageBoxType getMmsMessageBoxType() {
        return mmsMessageBoxType;
    }

    public void setMmsMessageBoxType(MmsMessageBoxType mmsMessageBoxType) {
        this.mmsMessageBoxType = mmsMessageBoxType;
    }

    public String getRecipientIds() {
        return recipientIds;
    }

    public void setRecipientIds(String recipientIds) {
        this.recipientIds = recipientIds;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentLocation() {
        return contentLocation;
    }

    public void setContentLocation(String contentLocation) {
        this.contentLocation = contentLocation;
    }

    public boolean isInSameDayWithLastMsg() {
        return inSameDayWithLastMsg;
    }

    public void setInSameDayWithLastMsg(boolean inSameDayWithLastMsg) {
        this.inSameDayWithLastMsg = inSameDayWithLastMsg;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    /**
     * Received messages are the inbox ones.
     */
    public boolean isIncoming() {
        return smsType == SmsType.INBOX || mmsMessageBoxType == MmsMessageBoxType.INBOX;
    }

    public enum Type {
        SMS, MMS
    }

    /**
     * value is Telephony.Sms TYPE.
     */
    public enum SmsType {
        INBOX(1), SENT(2), DRAFT(3), OUTBOX(4), FAILED(5), QUEUED(6);

        private final int value;

        SmsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * value is Telephony.Sms STATUS.
     */
    public enum SmsStatus {
        NONE(-1), COMPLETE(0), PENDING(32), FAILED(64);

        private final int value;

        SmsStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * value is Telephony.Mms MESSAGE_BOX.
     */
    public enum MmsMessageBoxType {
        INBOX(1), SENT(2), DRAFTS(3), OUTBOX(4);

        private final int value;

        MmsMessageBoxType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
