package com.galdador.foundation.log.model;

import java.util.UUID;

/**
 * One log entry: a unique id, the time it was made and its text.
 */
public class PimLog {

    private final String messageId = UUID.randomUUID().toString();

    private final long date = System.currentTimeMillis();

    private final String message;

    public PimLog(String message) {
        this.message = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }
}
