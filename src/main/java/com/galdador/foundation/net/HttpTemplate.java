package com.galdador.foundation.net;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Runs a callback against a new HttpClient with this template's timeouts, and shuts the client
 * down afterwards. Checked exceptions of the callback come out as HttpException.
 */
public class HttpTemplate {

    private final HttpClientFactory httpClientFactory;

    private final int connectTimeout;

    private final int socketTimeout;

    public HttpTemplate(HttpClientFactory httpClientFactory, int connectTimeout, int socketTimeout) {
        this.httpClientFactory = httpClientFactory;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
    }

    public void execute(HttpCallback callback) {
        DefaultHttpClient client = httpClientFactory.create();
        HttpParams params = client.getParams();
        HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
        HttpConnectionParams.setSoTimeout(params, socketTimeout);
        try {
            callback.call(client);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new HttpException(e);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}
