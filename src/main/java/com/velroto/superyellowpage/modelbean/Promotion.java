package com.velroto.superyellowpage.modelbean;

import java.io.Serializable;

/**
 * 推广位
 */
public class Promotion implements Serializable {

    private String image;
    private String link;
    private String linkType;
    private String destPkg;
    private ActionMenu actionMenu;

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setDestPkg(String destPkg) {
        this.destPkg = destPkg;
    }

    public void setActionMenu(ActionMenu actionMenu) {
        this.actionMenu = actionMenu;
    }
}
