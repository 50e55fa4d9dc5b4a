package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;
import java.util.List;

/**
 * 即时通讯帐号; the category type is the protocol, an InstantMessage.Type value
 */
public class InstantMessage extends CategorySupport implements Serializable {
    private static final long serialVersionUID = 1L;

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * The account of the first entry of that type, "" when there is none.
     */
    public static String getInstantMessage(List<InstantMessage> instantMessages, Type type) {
        for (InstantMessage im : instantMessages) {
            if (im.getCategory() != null && im.getCategory().getType() == type.getValue()) {
                return im.getAccount();
            }
        }
        return "";
    }

    public InstantMessage() {
    }

    public InstantMessage(Category category, String account) {
        this.category = category;
        this.account = account;
    }
    public enum Type {
        CUSTOM(-1, "自定义"), MSN(1, "MSN"), QQ(4, "QQ"), YIXIN(10, "易信"), WEIXIN(11, "微信");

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
