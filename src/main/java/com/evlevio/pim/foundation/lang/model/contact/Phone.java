/*
 * Models one phone entry: an id, the number, a newest flag and a category from CategorySupport.
 * Each Phone.Type constant ties together three values. sort equals the slot index
 * Contact.getPhonesLaw uses for that type. value is compared with a category's type. desc is the
 * label that toString returns. The lookups on Type go from label to constant, from value to label,
 * and from sort to label.
 */
package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人联系方式
 */
public class Phone extends CategorySupport implements Serializable {
    private static final long serialVersionUID = 4753286621188116482L;

    /**
     * 联系方式主键
     */
    private int id;

    /**
     * 电话号码
     */
    private String number;

    /** 是否最新 **/
    private boolean newest;

    public boolean isNewest() {
        return newest;
    }

    public void setNewest(boolean newest) {
        this.newest = newest;
    }

    /**
     * 构造函数
     * 
     * @param number
     */
    public Phone(String number) {
        this.number = number;
    }

    public Phone(Category category, String number) {
        this.category = category;
        this.number = number;
    }

    public Phone() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public static String[] typeArray() {
        List<String> list = new ArrayList<String>();
        // Lists the labels in declaration order, which is also ascending sort order from 0 to 8.
        for (Type t : Type.values()) {
            list.add(t.toString());
        }
        return list.toArray(new String[list.size()]);
    }

    public static enum Type {

        /**
         * The constants are declared in sort order. For every constant sort and value differ, so
         * getSort and getValue cannot stand in for each other. For example, WORK_MOBILE has sort 1
         * but value 17.
         */
        MOBILE(0, 2, "常用手机"), WORK_MOBILE(1, 17, "商务手机"), HOME_MOBILE(2, 0, "个人手机"), HOME_TELEPHONE(
                3, 1, "常用固话"), WORK_TELEPHONE(4, 3, "商务固话"), OTHER(5, 7, "家庭固话"), OTHER_FAX(6, 13,
                "常用传真"), HOME_FAX(7, 5, "家庭传真"), WORK_FAX(8, 4, "商务传真");
        int sort;
        int value;
        String desc;

        Type(int sort, int value, String desc) {
            this.sort = sort;
            this.value = value;
            this.desc = desc;
        }

        public int getSort() {
            return sort;
        }

        public int getValue() {
            return value;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        @Override
        public String toString() {
            return desc;
        }

        public static Type valueof(String desc) {
            // Looks a constant up by its current label and returns null if none matches. Because
            // setDesc can change labels, a relabeled constant is found only by its new label.
            for (Type type : values()) {
                if (type.toString().equals(desc)) {
                    return type;
                }
            }
            return null;
        }

        public static String valueof(int value) {
            // Returns the label rather than the constant, or "" when no value matches. For
            // example, 17 gives WORK_MOBILE's label.
            for (Type type : values()) {
                if (type.getValue() == value) {
                    return type.getDesc();
                }
            }
            return "";
        }

        public static String valueofSort(int sort) {
            // Works like valueof(int) but is keyed on sort, so 1 also gives WORK_MOBILE's label.
            for (Type type : values()) {
                if (type.getSort() == sort) {
                    return type.getDesc();
                }
            }
            return "";
        }
    }

}
