package com.evlevio.pim.foundation.lang.model.plugin;

import java.io.Serializable;

/**
 * 黄页城市
 */
public class City implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private String name;

    private String firstWord;

    private boolean hot;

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

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public City() {
    }

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
