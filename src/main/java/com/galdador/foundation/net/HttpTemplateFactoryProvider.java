package com.galdador.foundation.net;

import com.galdador.foundation.net.impl.DefaultHttpTemplateFactory;
import com.google.inject.Inject;
import com.google.inject.Provider;

/**
 * Provides the HttpTemplateFactory over the injected client factory.
 */
public class HttpTemplateFactoryProvider implements Provider<HttpTemplateFactory> {

    private final HttpClientFactory httpClientFactory;

    @Inject
    public HttpTemplateFactoryProvider(HttpClientFactory httpClientFactory) {
        this.httpClientFactory = httpClientFactory;
    }

    @Override
    public HttpTemplateFactory get() {
        return new DefaultHttpTemplateFactory().setHttpClientFactory(httpClientFactory);
    }
}
