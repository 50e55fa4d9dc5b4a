/*
 * Holds one notebook entry tied to a call: the phone number, time, call log id, record file, note
 * text, location and display name. All of it is read and written through plain getters and setters
 * with no checks.
 */
package com.evlevio.pim.foundation.lang.model;

import java.io.Serializable;

/**
 * 记事本日志
 */

public class CallBook implements Serializable {
    /**
     * Fixed serialization id, so stored or sent instances stay readable while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -2979245316086020079L;
    private long id;
    /**
     * A Long rather than a long, so an unset time is null, while id defaults to 0.
     */
    private Long time;
    private String number;
    private String callLogId;
    private String recordFile;
    private String bookContent;
    private String locationAddress;
    private String displayName;

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getCallLogId() {
        return callLogId;
    }

    public void setCallLogId(String callLogId) {
        this.callLogId = callLogId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRecordFile() {
        return recordFile;
    }

    public void setRecordFile(String recordFile) {
        this.recordFile = recordFile;
    }

    public String getBookContent() {
        return bookContent;
    }

    public void setBookContent(String bookContent) {
        this.bookContent = bookContent;
    }
}
