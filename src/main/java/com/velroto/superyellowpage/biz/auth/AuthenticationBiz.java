/*
 * Declares account authentication, which returns a request object, and account registration; both
 * take an AsyncJobListener and a Context.
 */
package com.velroto.superyellowpage.biz.auth;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncJobListener;
import com.velroto.superyellowpage.req.AuthenticationReq;

public interface AuthenticationBiz {
	public AuthenticationReq authenticateAccount(AsyncJobListener l, String password, Context context);

	public void registerAccount(AsyncJobListener l, Context context);
}
