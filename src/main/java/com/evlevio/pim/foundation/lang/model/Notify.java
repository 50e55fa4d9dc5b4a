package com.evlevio.pim.foundation.lang.model;

/**
 * 应用内通知: the event and its data
 */
public class Notify {
    private final Event event;

    private final Object data;

    public Notify(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }

    public enum Event {
        ACCOUNT_CHANGED, MESSAGE_CHANGED, CONTACT_CHANGED, CALLLOG_CHANGED, SYNC_START, SYNC_FINISH, SMS_SENT,
        SMS_SEND_FAILURE, SMS_RECEIVED, SMS_DELIVER, NETWORK_CHANGED
    }

    public enum Mode {
        FILTER, NOT_FILTER
    }

    public enum Status {
        NORMAL, PAUSE
    }
}
