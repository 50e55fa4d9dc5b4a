package com.evlevio.pim.foundation.common.model;

import dalvavex.proto.message.GetSplashProto;
import java.io.Serializable;
import java.util.List;

/**
 * 启动图 (saved between starts)
 */
public class SplashResponseList implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<GetSplashProto.NewSplash> newSplashList;

    private String startDate;

    private String endDate;

    private String backgroundColor;

    private int displayTime;

    private int frequency;

    private String title;

    private String logInfo;

    private long timeStamp;

    public List<GetSplashProto.NewSplash> getNewSplashList() {
        return newSplashList;
    }

    public void setNewSplashList(List<GetSplashProto.NewSplash> newSplashList) {
        this.newSplashList = newSplashList;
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

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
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

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
