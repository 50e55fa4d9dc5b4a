package com.galdador.foundation.net.impl;

import com.galdador.foundation.net.HttpClientFactory;
import com.galdador.foundation.net.HttpTemplate;
import com.galdador.foundation.net.HttpTemplateFactory;

/**
 * Gives templates with 30 second connect and read timeouts over the chosen client factory (by
 * default a plain DefaultHttpClient).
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
        return new HttpTemplate(httpClientFactory, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT);
    }
}
