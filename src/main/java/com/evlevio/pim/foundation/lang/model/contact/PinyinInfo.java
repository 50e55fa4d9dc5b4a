/*
 * Holds pinyin data as a map keyed by integer plus a separate first string, with plain accessors.
 */
package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 拼音信息
 */
public class PinyinInfo implements Serializable {
    /**
     * The map starts empty, while first stays null until set.
     */
    private Map<Integer, String> pinyins = new HashMap<Integer, String>();
    private String first;

    public Map<Integer, String> getPinyins() {
        return pinyins;
    }

    public void setPinyins(Map<Integer, String> pinyins) {
        this.pinyins = pinyins;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

}
