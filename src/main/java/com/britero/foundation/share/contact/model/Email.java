package com.britero.foundation.share.contact.model;

/**
 * An e-mail address of a contact, with its category.
 */
public class Email extends CategorySupport {

	private static final long serialVersionUID = 1L;

	private String address;

	public Email() {
	}

	public Email(Category category, String address) {
		setCategory(category);
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
