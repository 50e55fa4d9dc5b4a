package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

/**
 * Base of the contact fields that carry a category.
 */
public class CategorySupport implements Serializable {
    private static final long serialVersionUID = 8412256117453906183L;

    protected Category category;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
