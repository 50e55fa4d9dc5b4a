package com.velroto.superyellowpage.modelbean;

/**
 * 号码标记的类别
 */
public class Tag {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
