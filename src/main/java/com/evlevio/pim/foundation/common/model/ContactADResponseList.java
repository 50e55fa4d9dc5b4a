package com.evlevio.pim.foundation.common.model;

import dalvavex.proto.message.GetContactAdProto;
import java.io.Serializable;
import java.util.List;

/**
 * 联系人页广告 (saved between starts)
 */
public class ContactADResponseList implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<GetContactAdProto.NewContactAd> newContactAD;

    private int jobServerId;

    private String startDate;

    private String endDate;

    private int frequency;

    private String title;

    private long timeStamp;

    public List<GetContactAdProto.NewContactAd> getNewContactAD() {
        return newContactAD;
    }

    public void setNewContactAD(List<GetContactAdProto.NewContactAd> newContactAD) {
        this.newContactAD = newContactAD;
    }

    public int getJobServerId() {
        return jobServerId;
    }

    public void setJobServerId(int jobServerId) {
        this.jobServerId = jobServerId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
