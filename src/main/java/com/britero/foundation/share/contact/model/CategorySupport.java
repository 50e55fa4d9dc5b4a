package com.britero.foundation.share.contact.model;

import java.io.Serializable;

/**
 * A contact field with a category.
 */
public class CategorySupport implements Serializable {

	private static final long serialVersionUID = 1L;

	protected Category category;

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}
}
