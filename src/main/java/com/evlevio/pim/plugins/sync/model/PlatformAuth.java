package com.evlevio.pim.plugins.sync.model;

/**
 * The credentials AuthBehavior signs in with: the mode, the account and the password.
 */
public class PlatformAuth {

	public enum Mode { IMSI, CTPASSPORT }

	private Mode mode;

	private String account;

	private String password;

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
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
}
