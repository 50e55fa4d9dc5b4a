/*
 * Package-private holder pairing an ImageUrl string with an Integer bannerList.
 */
package com.evlevio.pim.foundation.lang.model.settings;

class Banner {
    private String ImageUrl;
    /**
     * Being an Integer rather than an int, this field can be null when unset.
     */
    private Integer bannerList;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public Integer getBannerList() {
        return bannerList;
    }

    public void setBannerList(Integer bannerList) {
        this.bannerList = bannerList;
    }

}
