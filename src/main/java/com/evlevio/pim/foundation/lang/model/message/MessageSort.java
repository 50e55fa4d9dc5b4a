/*
 * Lists the message filter categories, each with a numeric id and a display description, and maps
 * a description back to its category.
 */
package com.evlevio.pim.foundation.lang.model.message;

public enum MessageSort {

    ALL(1, "所有短信"),
    UNREAD(2, "未读短信"),
    FAMILIAR(3, "熟人短信"),
    FAVORITE(4, "收藏短信"),
    STRANGER(5, "陌生人短信");

    int id;
    String desc;

    MessageSort(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans values() for an exact, case-sensitive match on desc; any other text, or null, falls
     * through and returns ALL.
     */
    public static MessageSort getMessageSort(String desc) {
        MessageSort sort = ALL;
        for (MessageSort messageSort : MessageSort.values()) {
            if (messageSort.getDesc().equals(desc)) {
                sort = messageSort;
                break;
            }
        }
        return sort;
    }
}
