package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

/**
 * 工作单位: company, department and title
 */
public class Employed extends CategorySupport implements Serializable {
    private static final long serialVersionUID = 1L;

    private String company;

    private String department;

    private String title;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Employed() {
    }

    public Employed(Category category, String company, String department, String title) {
        this.category = category;
        this.company = company;
        this.department = department;
        this.title = title;
    }
    public enum Type {
        CUSTOM(0, "自定义"), WORK(1, "公司"), OTHER(2, "其他组织");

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
