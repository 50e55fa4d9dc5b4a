package com.velroto.superyellowpage.modelbean;

import java.util.ArrayList;

/**
 * 商户的定制服务：菜单、团购、点评
 */
public class CustomService {

    private Comments comments;
    private ArrayList<CustomMenu> customList;
    private String customUrl;
    private ArrayList<Groupon> grouponList;

    public void setComments(Comments comments) {
        this.comments = comments;
    }

    public void setCustomList(ArrayList<CustomMenu> customList) {
        this.customList = customList;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public void setGrouponList(ArrayList<Groupon> grouponList) {
        this.grouponList = grouponList;
    }
}
