/*
 * Factory for Apache DefaultHttpClient instances, with one create method.
 */
package com.evlevio.pim.foundation.lang.net;

import org.apache.http.impl.client.DefaultHttpClient;

public interface HttpClientFactory {

    public DefaultHttpClient create();
}
