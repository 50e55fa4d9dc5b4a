package com.evlevio.pim.core.model.donotcall;

/**
 * 用户的应答容忍度
 */
public class UserToleranceBean {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
