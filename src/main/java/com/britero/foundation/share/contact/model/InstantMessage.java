package com.britero.foundation.share.contact.model;

/**
 * An instant messaging account of a contact, with its category.
 */
public class InstantMessage extends CategorySupport {

	private static final long serialVersionUID = 1L;

	private String account;

	public InstantMessage() {
	}

	public InstantMessage(Category category, String account) {
		setCategory(category);
		this.account = account;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
