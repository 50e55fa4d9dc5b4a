package com.evlevio.pim.core.net;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Asks the server for gzip-compressed responses.
 */
public class GzipRequestInterceptor implements HttpRequestInterceptor {

    private static final GzipRequestInterceptor instance = new GzipRequestInterceptor();

    public static GzipRequestInterceptor getInstance() {
        return instance;
    }

    @Override
    public void process(HttpRequest request, HttpContext context) {
        if (!request.containsHeader("Accept-Encoding")) {
            request.addHeader("Accept-Encoding", "gzip");
        }
    }
}
