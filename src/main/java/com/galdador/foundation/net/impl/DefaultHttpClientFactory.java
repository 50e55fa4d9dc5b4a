/*
 * Supplies the HttpClientFactory contract by returning a new Apache DefaultHttpClient on every
 * create call.
 */
package com.galdador.foundation.net.impl;

import com.galdador.foundation.net.HttpClientFactory;

import org.apache.http.impl.client.DefaultHttpClient;

public class DefaultHttpClientFactory implements HttpClientFactory {
    public DefaultHttpClient create(){
        return new DefaultHttpClient();
    }
}
