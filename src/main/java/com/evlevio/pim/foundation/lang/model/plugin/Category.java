package com.evlevio.pim.foundation.lang.model.plugin;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 黄页分类
 */
public class Category implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private String name;

    private String url;

    private transient Bitmap image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Category() {
    }

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Category(int id, String name, String url) {
        this(id, name);
        this.url = url;
    }

    public Category(int id, String name, Bitmap image) {
        this(id, name);
        this.image = image;
    }
}
