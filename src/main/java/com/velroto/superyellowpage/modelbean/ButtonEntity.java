package com.velroto.superyellowpage.modelbean;

/**
 * 运营弹窗上的按钮
 */
public class ButtonEntity {

    private String data;
    private String id;
    private String name;
    private String type;

    public void setData(String data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
