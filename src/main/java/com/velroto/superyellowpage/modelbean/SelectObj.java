package com.velroto.superyellowpage.modelbean;

/**
 * 可选项
 */
public class SelectObj {

    private String id;

    private String value;

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
