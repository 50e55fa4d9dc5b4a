package com.velroto.superyellowpage.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 黄页商户；在界面间传递时带上展示用的字段
 */
public class ShopItem implements Parcelable {

    private String id;
    private String name;
    private String logo;
    private String address;
    private String website;
    private String weibo;
    private float score;
    private String slogan;
    private TelephoneNum[] tels;
    private String[] catIds;
    private int coupon;
    private CustomMenu[] customs;
    private int dialNum;
    private int dist;
    private boolean hightLight;
    private String largeImage;
    private double lat;
    private double lng;
    private int offset;
    private String price;
    private String sloganImg;
    private int tuan;
    private ActionMenu actionMenu;
    private String icon;
    private String link;
    private int isNew;
    private String subTitle;
    private String title;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public TelephoneNum[] getTels() {
        return tels;
    }

    public void setTels(TelephoneNum[] tels) {
        this.tels = tels;
    }

    public void setCatIds(String[] catIds) {
        this.catIds = catIds;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public void setCustoms(CustomMenu[] customs) {
        this.customs = customs;
    }

    public void setDialNum(int dialNum) {
        this.dialNum = dialNum;
    }

    public void setDist(int dist) {
        this.dist = dist;
    }

    public void setHightLight(boolean hightLight) {
        this.hightLight = hightLight;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSloganImg(String sloganImg) {
        this.sloganImg = sloganImg;
    }

    public void setTuan(int tuan) {
        this.tuan = tuan;
    }

    public void setActionMenu(ActionMenu actionMenu) {
        this.actionMenu = actionMenu;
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

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(address);
        dest.writeString(website);
        dest.writeString(weibo);
        dest.writeFloat(score);
        dest.writeString(slogan);
        dest.writeTypedArray(tels, flags);
    }

    public static final Creator<ShopItem> CREATOR = new Creator<ShopItem>() {
        @Override
        public ShopItem createFromParcel(Parcel in) {
            ShopItem item = new ShopItem();
            item.id = in.readString();
            item.name = in.readString();
            item.logo = in.readString();
            item.address = in.readString();
            item.website = in.readString();
            item.weibo = in.readString();
            item.score = in.readFloat();
            item.slogan = in.readString();
            item.tels = in.createTypedArray(TelephoneNum.CREATOR);
            return item;
        }

        @Override
        public ShopItem[] newArray(int size) {
            return new ShopItem[size];
        }
    };
}
