package com.velroto.superyellowpage.modelbean;

import java.io.Serializable;
import java.util.List;

/**
 * 黄页分类
 */
public class Category implements Serializable {

    private String id;
    private String name;
    private String pid;
    private String icon;
    private int hot;
    private int loc;
    private int isNew;
    private String link;
    private List<CustomMenu> customList;
    private List<ShopItem> shopList;
    private ActionMenu actionMenu;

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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getLoc() {
        return loc;
    }

    public void setLoc(int loc) {
        this.loc = loc;
    }

    public int getNew() {
        return isNew;
    }

    public void setNew(int isNew) {
        this.isNew = isNew;
    }

    public String getLink() {
        return link;
    }

    public List<CustomMenu> getCustomList() {
        return customList;
    }

    public List<ShopItem> getShopList() {
        return shopList;
    }

    public void setActionMenu(ActionMenu actionMenu) {
        this.actionMenu = actionMenu;
    }
}
