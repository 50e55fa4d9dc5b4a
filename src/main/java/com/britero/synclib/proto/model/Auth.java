package com.britero.synclib.proto.model;

/**
 * The credentials of an authentication: how the user signs in, the account, the password and the
 * signature.
 */
public class Auth {

	public enum Mode { SURFINGTOKEN, IMSI, CTWAP, CTPASSPORT }

	private final Mode mode;
	private String account;
	private String password;
	private String sign;

	public Auth(Mode mode) {
		this.mode = mode;
	}

	public Mode getMode() {
		return mode;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
