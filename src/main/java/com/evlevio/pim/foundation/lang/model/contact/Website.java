package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;
import java.util.List;

/**
 * 主页; the category type is a Website.Type value
 */
public class Website extends CategorySupport implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The url of the first website of that type, "" when there is none.
     */
    public static String getWebsite(List<Website> websites, Type type) {
        for (Website website : websites) {
            if (website.getCategory() != null && website.getCategory().getType() == type.getValue()) {
                return website.getUrl();
            }
        }
        return "";
    }

    public Website() {
    }

    public Website(Category category, String url) {
        this.category = category;
        this.url = url;
    }
    public enum Type {
        CUSTOM(0, "自定义"), HOME(4, "个人主页"), WORK(5, "公司主页");

        private final int value;

        private final String desc;

        Type(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        @Override
        public String toString() {
            return desc;
        }

        public static Type valueof(String desc) {
            for (Type type : values()) {
                if (type.desc.equals(desc)) {
                    return type;
                }
            }
            return null;
        }
    }
}
