/*
 * Declares password-free login by device id and account login that may throw.
 */
package com.evlevio.pim.core.manager;

public interface LoginManager {
	     boolean getUserInfoWithNoPasswdLogin(String deviceId);

		int sendGet(String account,String password)throws Exception;
}
