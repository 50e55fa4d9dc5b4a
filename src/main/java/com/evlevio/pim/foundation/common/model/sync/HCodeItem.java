package com.evlevio.pim.foundation.common.model.sync;

/**
 * 号段与区号
 */
public class HCodeItem {
    private String number;

    private String areaCode;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

}
