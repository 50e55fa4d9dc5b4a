/*
 * Sends one GET or POST through an Apache HttpClient and hands the outcome to an IHttpPostCallBack
 * instead of returning it. Callers chain the With methods to set the address, body, proxy,
 * compression, keep-alive, priority and callback, call executeHttpGet or executeHttpPost, and call
 * close when done. Timeout and keep-alive settings go straight into the client's parameters when
 * set, while gzip interceptors and the proxy are applied by getHttpClient on each execute. A
 * priority must be chosen first, or both execute methods throw HttpConnectException.
 */
package com.evlevio.pim.core.utils;

import android.util.Log;

import com.evlevio.pim.core.net.GzipRequestInterceptor;
import com.evlevio.pim.core.net.GzipResponseInterceptor;
import com.evlevio.pim.core.net.IHttpPostCallBack;
import com.evlevio.pim.exception.HttpConnectException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;

public class HttpUtils {
    public enum ConnectPriority {
        /**
         * Each priority holds a connection timeout and a socket timeout in milliseconds, in that
         * order; High waits longest, at 20 seconds for each.
         */
        Low(2000, 6000), Middle(3000, 5000), High(20000, 20000);
        private int connectionTimeout;
        private int socketTimeout;

        ConnectPriority(int connectionTimeout, int socketTimeout) {
            this.connectionTimeout = connectionTimeout;
            this.socketTimeout = socketTimeout;
        }
    }

    private String postAddress;
    private String postBody;
    private HttpClient httpClient;
    /**
     * Defaults to true, so the gzip interceptors are installed unless compression is switched off.
     */
    private boolean compressionEnabled = true;
    private HttpHost proxy;
    private IHttpPostCallBack postCallBack;
    private ConnectPriority connectPriority;
    public static final String LOG_TAG = HttpUtils.class.getName();

    public HttpUtils(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public HttpUtils() {
        this(new DefaultHttpClient());
    }

    public HttpUtils WithPostAddress(String address) {
        this.postAddress = address;
        return this;
    }

    public HttpUtils WithProxy(HttpHost proxy) {
        this.proxy = proxy;
        return this;
    }

    public HttpUtils WithCompressionEnabled(boolean compressionEnabled) {
        this.compressionEnabled = compressionEnabled;
        return this;
    }

    public HttpUtils WithPostBody(String postBody) {
        this.postBody = postBody;
        return this;
    }

    public HttpUtils WithKeepAlive(boolean keepAlive) {
        this.setKeepAlive(keepAlive);
        return this;
    }

    /**
     * Stores the priority, which the execute methods require, and copies its two timeouts into the
     * client parameters immediately.
     */
    public HttpUtils WithConnectPriority(ConnectPriority priority) {
        this.connectPriority = priority;
        this.setConnectionTimeout(priority.connectionTimeout);
        this.setSocketTimeout(priority.socketTimeout);
        return this;
    }

    public HttpUtils WithHttpPostCallBack(IHttpPostCallBack c) {
        this.postCallBack = c;
        return this;
    }

    /**
     * An empty address skips the request and fires no callback. The callback must be set, because
     * a 200 goes to onHttpPostBackSuccess and any other status goes to onHttpPostBackFailed with a
     * null message.
     */
    public HttpUtils executeHttpGet() throws Exception {
        if (this.connectPriority == null) {
            throw new HttpConnectException("have not choose connect priority!");
        } else if (!this.postAddress.equals("")) {
            HttpClient client = this.getHttpClient();
            try {                
                HttpResponse response = client.execute(new HttpGet(this.postAddress));
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == HttpStatus.SC_OK) {
                this.postCallBack.onHttpPostBackSuccess(response);
                } else {
                    postCallBack.onHttpPostBackFailed(statusCode,null);
                }
            } catch (Exception e) {
                // Any exception, including one thrown from the success callback, is reported as a
                // failure with status 0 and the exception's message.
                this.postCallBack.onHttpPostBackFailed(0, e.getMessage());
            }
        }
        return this;
    }
    /**
     * Closes expired connections, then shuts down the client's connection manager.
     */
    public void close() { 
        this.getHttpClient().getConnectionManager().closeExpiredConnections();
        this.getHttpClient().getConnectionManager().shutdown();
    }
    public void executeHttpPost() throws Exception {
        if (this.connectPriority == null) {
            throw new HttpConnectException("have not choose connect priority!");
        } else if (!this.postAddress.equals("")) {
            HttpClient client = this.getHttpClient();
            HttpPost postMethod = new HttpPost(this.postAddress);
            Log.v(LOG_TAG, "start post address for:" + postAddress);
            try {
                postMethod.addHeader("Content-Type", "text/xml");
                // getBytes uses the platform default charset. A null postBody throws here, inside
                // the try, and is reported as a failure with status 0.
                postMethod.setEntity(new ByteArrayEntity(this.postBody.getBytes()));                
                HttpResponse response = client.execute(postMethod);
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == HttpStatus.SC_OK) {
                    this.postCallBack.onHttpPostBackSuccess(response);
                } else {
                    this.postCallBack.onHttpPostBackFailed(statusCode, null);
                }
            } catch (Exception e) {
                this.postCallBack.onHttpPostBackFailed(0, e.getMessage());
            }
        }
    }

    /**
     * Removing both gzip interceptors before adding them back keeps repeated calls from stacking
     * duplicates and lets WithCompressionEnabled(false) take effect. Only a DefaultHttpClient gets
     * this treatment; other clients are returned unchanged apart from the proxy.
     */
    protected HttpClient getHttpClient() {
        if (this.httpClient instanceof DefaultHttpClient) {
            DefaultHttpClient client = ((DefaultHttpClient) this.httpClient);
            client.removeRequestInterceptorByClass(GzipRequestInterceptor.class);
            client.removeResponseInterceptorByClass(GzipResponseInterceptor.class);
            if (this.compressionEnabled) {
                client.addRequestInterceptor(GzipRequestInterceptor.getInstance());
                client.addResponseInterceptor(GzipResponseInterceptor.getInstance());
            }
        }

        // A null proxy leaves any proxy parameter already on the client in place.
        if (this.proxy != null) {
            this.httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, this.proxy);
        }

        return this.httpClient;
    }

    public void setUserAgent(String userAgent) {
        this.httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
    }

    /**
     * Stores keep-alive or close under the client parameter named Connection.
     */
    public void setKeepAlive(boolean keepAlive) {
        if (keepAlive) {
            this.httpClient.getParams().setParameter("Connection", "keep-alive");
        } else {
            this.httpClient.getParams().setParameter("Connection", "close");
        }
    }

    public void setConnectionTimeout(int milliseconds) {
        this.httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, milliseconds);
    }

    public void setSocketTimeout(int milliseconds) {
        this.httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, milliseconds);
    }
}
