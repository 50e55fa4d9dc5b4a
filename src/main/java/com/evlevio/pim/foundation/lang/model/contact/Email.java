package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

/**
 * 邮箱; the category type is an Email.Type value
 */
public class Email extends CategorySupport implements Serializable {
    private static final long serialVersionUID = 1L;

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Email() {
    }

    public Email(Category category, String address) {
        this.category = category;
        this.address = address;
    }

    public static String[] typeArray() {
        Type[] types = Type.values();
        String[] result = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            result[i] = types[i].getDesc();
        }
        return result;
    }

    public enum Type {
        EMAIL(1, "常用邮箱"), HOME(2, "个人邮箱"), WORK(3, "商务邮箱"), OTHER1(4, "其他邮箱1"), OTHER2(5, "其他邮箱2");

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
