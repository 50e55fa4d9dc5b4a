/*
 * Default HttpClientFactory. Every create call delegates to SSLSocketFactoryEx.getNewHttpClient
 * and returns whatever client that builds.
 */
package com.evlevio.pim.foundation.lang.net.impl;

import com.evlevio.pim.foundation.lang.net.HttpClientFactory;
import com.evlevio.pim.foundation.lang.net.SSLSocketFactoryEx;

import org.apache.http.impl.client.DefaultHttpClient;

public class DefaultHttpClientFactory implements HttpClientFactory {

    @Override
    public DefaultHttpClient create() {
        return SSLSocketFactoryEx.getNewHttpClient();
    }
}
