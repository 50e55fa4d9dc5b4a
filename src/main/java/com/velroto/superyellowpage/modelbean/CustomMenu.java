/*
 * Describes one menu entry: titles, a link, left and right icons, a group id, a shop id, a
 * highlight flag and a nested ActionMenu. It passes between Android components as a Parcelable.
 * writeToParcel and readFromParcel must keep one field order, and CREATOR rebuilds instances
 * through the public Parcel constructor. toString gives a debug view.
 */
package com.velroto.superyellowpage.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 菜单
 */
public class CustomMenu implements Parcelable {
    
    /**
     * 菜单标题
     */
    private String title;
    
    /**
     * 菜单的简介
     */
    private String subTitle;
    
    /**
     * 菜单右侧的连接
     */
    private String url;
    
    /**
     * 菜单左侧图标
     */
    private String icon;
    
    /**
     * 右侧的icon
     */
    private String iconRight;
    
    /**
     * 菜单组Id
     */
    private String gid;
    
    /**
     * 商户id
     */
    private String shopId;
    
    
    /**
     * 用于标识是否高亮显示
     */
    private boolean isHightLight;
    
    /**
     * 指示当前的菜单项是否可以被点击
     */
    private ActionMenu actionMenu;
    
    /**
     * 菜单
     */
    public CustomMenu() {
    }
    
    // 与Parcel对应的构造方法
    public CustomMenu(Parcel in) {
        
        // Fills every field from the parcel. It only works on a parcel positioned at data that
        // writeToParcel produced, since the reads assume that exact layout.
        readFromParcel(in);
    }

    /**
     * 用于标识是否高亮显示 
     * @return isHightLight
     */
    public boolean isHightLight() {
        return isHightLight;
    }

    /**
     * 用于标识是否高亮显示 
     * @param isHightLight
     */
    public void setHightLight(boolean isHightLight) {
        this.isHightLight = isHightLight;
    }
    
    /**
     * 右侧的icon 
     * @return iconRight
     */
    public String getIconRight() {
        return iconRight;
    }

    /**
     * 右侧的icon 
     * @param iconRight
     */
    public void setIconRight(String iconRight) {
        this.iconRight = iconRight;
    }

    /**
     * 菜单组Id 
     * @return gid
     */
    public String getGid() {
        return gid;
    }

    /**
     * 菜单组Id 
     * @param gid
     */
    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * 菜单标题 
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 菜单标题 
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 菜单的简介 
     * @return subTitle
     */
    public String getSubTitle() {
        return subTitle;
    }

    /**
     * 菜单的简介 
     * @param subTitle
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * 菜单右侧的连接 
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 菜单右侧的连接 
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 菜单左侧图标 
     * @return icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 菜单左侧图标 
     * @param icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * 商户id 
     * @return shopId
     */
    public String getShopId() {
        return shopId;
    }

    /**
     * 商户id 
     * @param shopId
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * 指示当前的菜单项是否可以被点击 
     * @return actionMenu
     */
    public ActionMenu getActionMenu() {
        return actionMenu;
    }

    /**
     * 指示当前的菜单项是否可以被点击 
     * @param actionMenu
     */
    public void setActionMenu(ActionMenu actionMenu) {
        this.actionMenu = actionMenu;
    }
    
    /** 
     * 用于调试，打印对象的toString
     */
    @Override
    public String toString() {
        // Builds the string by concatenation; null fields print as "null" and actionMenu prints
        // through its own toString.
        return "CustomMenu [title=" + title + ", subTitle=" + subTitle
                + ", url=" + url + ", icon=" + icon + ", iconRight="
                + iconRight + ", gid=" + gid + ", shopId=" + shopId
                + ", actionMenu=" + actionMenu + "]";
    }
    
    /* ************************* 创建Parcel对象 *******************************/
    public static final Creator<CustomMenu> CREATOR = new Creator<CustomMenu>() {
        // Delegates to the Parcel constructor, which reads the fields in writeToParcel's order.
        public CustomMenu createFromParcel(Parcel in) {
            return new CustomMenu(in);
        }
        
        public CustomMenu[] newArray(int size) {
            return new CustomMenu[size];
        }
    };

    /**
     * 把对象转化为Parcel对象
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        
        // Seven strings, then the highlight byte, then the ActionMenu; readFromParcel mirrors this
        // sequence exactly.
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(url);
        dest.writeString(icon);
        dest.writeString(iconRight);
        dest.writeString(gid);
        dest.writeString(shopId);
        // The boolean travels as one byte, 1 for true and 0 for false. readFromParcel treats only
        // 1 as true, so any other byte reads back as false.
        dest.writeByte((byte) (isHightLight ? 1 :0));
        // writeParcelable stores the ActionMenu class name ahead of its data so the reader can
        // find its CREATOR. A null actionMenu is written as null and read back as null, and flags
        // 0 request no write options.
        dest.writeParcelable(actionMenu, 0);
    }
    
    private void readFromParcel(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        url = in.readString();
        icon = in.readString();
        iconRight = in.readString();
        gid = in.readString();
        shopId = in.readString();
        isHightLight = in.readByte() == 1;
        // This class's own class loader resolves the ActionMenu class named in the parcel, so that
        // loader must be able to load it.
        actionMenu = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }
}
