package com.evlevio.pim.foundation.lang.model;

/**
 * 事件日志 (event_log); getBuilder fills a new one
 */
public class EventLog {
    private int id;

    private int eventSource;

    private int eventType;

    private String clientVersion;

    private String imsi;

    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEventSource() {
        return eventSource;
    }

    public void setEventSource(int eventSource) {
        this.eventSource = eventSource;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Builder getBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        private final EventLog eventLog;

        Builder(EventLog eventLog) {
            this.eventLog = eventLog;
        }

        public Builder buildEventSource(int eventSource) {
            eventLog.eventSource = eventSource;
            return this;
        }

        public Builder buildEventType(int eventType) {
            eventLog.eventType = eventType;
            return this;
        }

        public Builder buildClientVersion(String clientVersion) {
            eventLog.clientVersion = clientVersion;
            return this;
        }

        public Builder buildEventTime(String time) {
            eventLog.time = time;
            return this;
        }

        public Builder buildImsi(String imsi) {
            eventLog.imsi = imsi;
            return this;
        }

        public EventLog build() {
            return eventLog;
        }
    }
}
