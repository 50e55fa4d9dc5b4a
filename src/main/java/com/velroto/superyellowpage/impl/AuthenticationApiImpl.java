/*
 * Implements the authentication API by holding only an application context, which the
 * package-private constructor takes from the caller after rejecting a null one.
 */
package com.velroto.superyellowpage.impl;

import android.content.Context;

import com.velroto.superyellowpage.AuthenticationApi;

public class AuthenticationApiImpl implements AuthenticationApi {
	private final static String TAG = AuthenticationApiImpl.class.getSimpleName();
	private Context context;
	
	AuthenticationApiImpl(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("The context should not be null");
		}
		this.context = context.getApplicationContext();
	}
}
