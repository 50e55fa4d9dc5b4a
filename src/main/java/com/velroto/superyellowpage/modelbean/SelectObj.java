package com.velroto.superyellowpage.modelbean;

/**
 * 可选项
 */
public class SelectObj {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
