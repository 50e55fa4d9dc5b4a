package com.ffcs.inapppaylib.bean.response;

/** Stand-in for the ffcs in-app payment SDK, which no registry serves: a plain stand-in with only the members this app calls. */
public class BaseResponse {

	private String res_code;
	private String res_message;

	public BaseResponse(String res_code, String res_message) {
		this.res_code = res_code;
		this.res_message = res_message;
	}

	public String getRes_code() {
		return res_code;
	}

	public String getRes_message() {
		return res_message;
	}
}
