package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

/**
 * 纪念日等事件; the category type is an Event.Type value
 */
public class Event extends CategorySupport implements Serializable {
    private static final long serialVersionUID = 1L;

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Event() {
    }

    public Event(Category category, String date) {
        this.category = category;
        this.date = date;
    }
    public enum Type {
        CUSTOM(0, "自定义"), ANNIVERSARY(1, "纪念日"), OTHER(2, "其他事件"), BIRTHDAY(3, "生日");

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
