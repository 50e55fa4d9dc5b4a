package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

/**
 * 联系方式分类: the stored type code and its label (a custom label for a custom type).
 */
public class Category implements Serializable {
    private static final long serialVersionUID = -3650410946727014215L;

    private int type;

    private String label;

    public Category() {
    }

    public Category(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public Category(String label, int type) {
        this(type, label);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
