/*
 * Callback for an HTTP POST: success gets the HttpResponse, and failure gets an int code and error
 * string and may throw.
 */
package com.evlevio.pim.core.net;

import org.apache.http.HttpResponse;

public interface IHttpPostCallBack
{
	public abstract void onHttpPostBackSuccess(final HttpResponse resp);
	public abstract void onHttpPostBackFailed(final int code, final String errorCode) throws Exception;
}
