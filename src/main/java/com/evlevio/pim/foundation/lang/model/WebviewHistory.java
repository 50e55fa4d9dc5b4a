package com.evlevio.pim.foundation.lang.model;

/**
 * 网页浏览记录
 */
public class WebviewHistory {
    private String url;

    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
