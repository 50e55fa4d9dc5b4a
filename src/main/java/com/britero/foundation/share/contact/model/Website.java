package com.britero.foundation.share.contact.model;

/**
 * A web address of a contact, with its category.
 */
public class Website extends CategorySupport {

	private static final long serialVersionUID = 1L;

	private String url;

	public Website() {
	}

	public Website(Category category, String url) {
		setCategory(category);
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
