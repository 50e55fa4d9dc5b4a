package com.evlevio.pim.foundation.lang.model;

public class Notify {
    public enum Event {
        ACCOUNT_CHANGED, MESSAGE_CHANGED, CONTACT_CHANGED, CALLLOG_CHANGED, SYNC_START, SYNC_FINISH, SMS_SENT, SMS_SEND_FAILURE, SMS_RECEIVED, SMS_DELIVER, NETWORK_CHANGED
    }

    public enum Mode {
        FILTER, NOT_FILTER
    }

    public enum Status {
        NORMAL, PAUSE
    }
}
