package com.evlevio.pim.foundation.lang.model.message;

/**
 * 号码的称呼 (callname)
 */
public class CallNameItem {
    private String number;

    private String name;

    private String callName;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

}
