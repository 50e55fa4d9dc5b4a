/*
 * Models one contact address: an id, the address text and a postal code, with the category kept by
 * CategorySupport. The constructors fill the text alone, the text with a category, or the text,
 * category and postal code together. getAddress searches a list of these by category type,
 * comparing against the numeric codes that Type supplies.
 */
package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;
import java.util.List;

/**
 * 地址
 */
public class Address extends CategorySupport implements Serializable {
    private static final long serialVersionUID = -254930712183793321L;

    /**
     * 地址主键
     */
    private String id;
    /**
     * 地址
     */
    private String value;
    /**
     * 邮编
     */
    private String postalCode;

    public Address() {
    }

    public Address(String value) {
        this.value = value;
    }

    public Address(Category category, String value) {
        this.category = category;
        this.value = value;
    }

    public Address(Category category, String postalCode, String value) {
        this.category = category;
        this.postalCode = postalCode;
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getValue() {
        return value;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取指定类型的第一个地址，没有则返回空字符串
     */
    public static String getAddress(List<Address> addresses, Type type) {
        // Scans in list order and returns the text of the first address whose category type equals
        // type.getValue(), so the earliest entry wins when several share a type. An empty list or
        // no match gives "". The list and each address's category must be non-null.
        for (Address address : addresses) {
            if (address.getCategory().getType() == type.getValue()) {
                return address.getValue();
            }
        }
        return "";
    }

    public enum Type {
        HOME(1, "家庭地址"),
        WORK(2, "工作地址"),
        OTHER(3, "其他"),
        CUSTOM(0, "自定义");

        int value;
        String desc;

        Type(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        /**
         * The enum constant is shared, so changing its label here affects every later getDesc call
         * in the program.
         */
        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
