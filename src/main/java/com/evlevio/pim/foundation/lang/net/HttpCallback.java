/*
 * Callback that receives an HttpClient and may throw any Exception.
 */
package com.evlevio.pim.foundation.lang.net;

import org.apache.http.client.HttpClient;

public interface HttpCallback {

    public void call(HttpClient hc) throws Exception;
}
