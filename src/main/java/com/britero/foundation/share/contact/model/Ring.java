package com.britero.foundation.share.contact.model;

import java.io.Serializable;

/**
 * A contact's ringtone: its title and its URI.
 */
public class Ring implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String uri;

	public Ring(String title, String uri) {
		this.title = title;
		this.uri = uri;
	}

	public String getTitle() {
		return title;
	}

	public String getUri() {
		return uri;
	}
}
