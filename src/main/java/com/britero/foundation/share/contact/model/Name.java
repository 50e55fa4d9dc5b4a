package com.britero.foundation.share.contact.model;

import java.io.Serializable;

/**
 * A contact's name: family, given and nick name, and the name shown.
 */
public class Name implements Serializable {

	private static final long serialVersionUID = 1L;

	private String familyName;
	private String givenName;
	private String nickName;
	private String displayName;

	public Name() {
	}

	public Name(String displayName) {
		this.displayName = displayName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
