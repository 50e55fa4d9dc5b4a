package com.evlevio.pim.foundation.lang.net.impl;

import com.evlevio.pim.foundation.lang.net.HttpClientFactory;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;
import com.evlevio.pim.foundation.lang.net.HttpTemplateFactory;

/**
 * Templates over the clients of its HttpClientFactory (DefaultHttpClientFactory unless set),
 * 30 s timeouts by default.
 */
public class DefaultHttpTemplateFactory implements HttpTemplateFactory {

    private static final int DEFAULT_TIMEOUT = 30 * 1000;

    private HttpClientFactory httpClientFactory = new DefaultHttpClientFactory();

    public DefaultHttpTemplateFactory setHttpClientFactory(HttpClientFactory httpClientFactory) {
        this.httpClientFactory = httpClientFactory;
        return this;
    }

    @Override
    public HttpTemplate getHttpTemplate() {
        return getHttpTemplate(DEFAULT_TIMEOUT, DEFAULT_TIMEOUT);
    }

    @Override
    public HttpTemplate getHttpTemplate(int connectTimeout, int socketTimeout) {
        return new HttpTemplate(httpClientFactory, connectTimeout, socketTimeout);
    }
}
