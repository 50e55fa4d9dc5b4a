package com.velroto.superyellowpage.modelbean;

/**
 * 商户原图片的记录
 */
public class MemoryImageBean {

    private String shopId;
    private String imageUrl;

    public MemoryImageBean(String shopId, String imageUrl) {
        this.shopId = shopId;
        this.imageUrl = imageUrl;
    }

    public String getShopId() {
        return shopId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
