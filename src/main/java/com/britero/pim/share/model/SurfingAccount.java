package com.britero.pim.share.model;

import java.io.Serializable;

/**
 * The telecom (surfing) account the user signed in with: its user id and session token.
 */
public class SurfingAccount implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String token;
	private String timeStamp;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	@Override
	public String toString() {
		return "SurfingAccount[userId=" + userId + "]";
	}
}
