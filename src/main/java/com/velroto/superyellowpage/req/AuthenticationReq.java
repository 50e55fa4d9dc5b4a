/*
 * Holds an authentication code and an AuthenticationBean result; the constructor keeps only the
 * code, and the bean is read and replaced through getmAuthBean and setmAuthBean.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;

import com.velroto.superyellowpage.AuthenticationApi;
import com.velroto.superyellowpage.modelbean.AuthenticationBean;

public class AuthenticationReq {

	private AuthenticationBean mAuthBean;

	private String code;
	private AuthenticationApi mAuthApi;

	public AuthenticationBean getmAuthBean() {
		return mAuthBean;
	}

	public void setmAuthBean(AuthenticationBean mAuthBean) {
		this.mAuthBean = mAuthBean;
	}

	public AuthenticationReq(String code, Context context) {
		this.code = code;
	}

	public void run() {
	}

}
