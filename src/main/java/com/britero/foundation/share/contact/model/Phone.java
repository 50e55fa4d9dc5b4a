package com.britero.foundation.share.contact.model;

/**
 * A phone number of a contact, with its category.
 */
public class Phone extends CategorySupport {

	private static final long serialVersionUID = 1L;

	private String number;

	public Phone() {
	}

	public Phone(Category category, String number) {
		setCategory(category);
		this.number = number;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
