package com.velroto.superyellowpage.modelbean;

import java.io.Serializable;

/**
 * 服务入口
 */
public class ServiceItem implements Serializable {

    private String id;
    private String title;
    private String subTitle;
    private String icon;
    private String link;
    private int isNew;
    private ActionMenu actionMenu;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNew(int isNew) {
        this.isNew = isNew;
    }

    public void setActionMenu(ActionMenu actionMenu) {
        this.actionMenu = actionMenu;
    }
}
