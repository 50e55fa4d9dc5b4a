package com.evlevio.pim.foundation.lang.net;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpVersion;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

/**
 * Builds the app's HttpClient (http and https, with the platform's certificate checks). Like
 * Android's own client it takes the system proxy (ProxySelector: http.proxyHost/http.proxyPort);
 * a proxy set in ConnRoutePNames.DEFAULT_PROXY comes first unless http.proxyHost is set.
 */
public class SSLSocketFactoryEx {

    public static DefaultHttpClient getNewHttpClient() {
        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
        DefaultHttpClient client = new DefaultHttpClient(params);
        client.setRoutePlanner(systemProxyPlanner(client));
        return client;
    }

    /** A route planner for any DefaultHttpClient: DEFAULT_PROXY if set and no http.proxyHost, else the system proxy. */
    public static ProxySelectorRoutePlanner systemProxyPlanner(DefaultHttpClient client) {
        return new ProxySelectorRoutePlanner(client.getConnectionManager().getSchemeRegistry(), null) {
            @Override
            protected HttpHost determineProxy(HttpHost target, HttpRequest request, HttpContext context)
                    throws HttpException {
                HttpHost proxy = ConnRouteParams.getDefaultProxy(request.getParams());
                return proxy != null && System.getProperty("http.proxyHost") == null
                        ? proxy : super.determineProxy(target, request, context);
            }
        };
    }
}
