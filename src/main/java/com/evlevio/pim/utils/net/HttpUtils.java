/*
 * Sends one HTTP GET or text/xml POST through Apache HttpClient, configured by chained With*
 * setters. WithConnectPriority must come before executing, since it records the priority and
 * writes its connect and socket timeouts into the client's parameters; address, callback and, for
 * POST, body must also be set. Each execute call prepares the client through getHttpClient, hands
 * a 200 response to the callback and turns every failure into HttpConnectException. It then shuts
 * the client's connection manager down, so an instance and its client serve a single request.
 */
package com.evlevio.pim.utils.net;

import android.util.Log;

import com.evlevio.pim.core.net.GzipRequestInterceptor;
import com.evlevio.pim.core.net.GzipResponseInterceptor;
import com.evlevio.pim.exception.HttpConnectException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;

/**
 * 负责http请求
 * 
 */
public class HttpUtils {
	public static final String LOG_TAG = HttpUtils.class.getName();

	/**
	 * 设置代理Host
	 */
	private HttpHost proxy;
	/**
	 * 设置请求对象
	 */
	private HttpClient httpClient;
	/**
	 * 设置请求地址
	 */
	private String postAddress;

	/**
	 * 设置请求回调
	 */
	private IHttpPostCallBack postCallBack;

	/**
	 * 设置请求xml
	 */
	private String postBody;

	/**
	 * 是否使用压缩
	 */
	private boolean compressionEnabled = true;

	/**
	 * 网络连接优先级
	 */
	private ConnectPriority connectPriority;

	/**
	 * Compression starts enabled; an injected client that is not a DefaultHttpClient gets no gzip
	 * interceptors.
	 */
	public HttpUtils(HttpClient httpClient) {
		this.httpClient = httpClient;
	}

	public HttpUtils() {
		this(new DefaultHttpClient());
	}

	/**
	 * 设置请求地址 参数： String postAddress
	 * 
	 */
	public HttpUtils WithPostAddress(String postAddress) {
		this.postAddress = postAddress;
		return this;
	}

	/**
	 * 设置代理Host参数： HttpHost proxy
	 */
	public HttpUtils WithProxy(HttpHost proxy) {
		this.proxy = proxy;
		return this;

	}

	/**
	 * 设置是否需要压缩
	 */
	public HttpUtils WithCompressionEnabled(boolean compress) {
		this.compressionEnabled = compress;
		return this;
	}

	/**
	 * 设置请求体xml
	 */
	public HttpUtils WithPostBody(String xml) {
		this.postBody = xml;
		return this;
	}
	
	/**
	 * 设置长连接
	 **/
	public HttpUtils WithKeepAlive(boolean keep){
		// Writes into the client parameters at once, not at execute time, as the timeout setters
		// do.
		setKeepAlive(keep);
		return this;
	}

	/**
	 * 
	 * 传入的参数：ConnectPriority connectPriority 网络连接优先级
	 * Low：连接超时2000、socket超时6000 Middle：连接超时3000、socket超时5000
	 * High：连接超时20000、socket超时20000
	 */
	public HttpUtils WithConnectPriority(ConnectPriority connectPriority) {
		this.connectPriority = connectPriority;
		setConnectionTimeout(connectPriority.connectionTimeout);
		setSocketTimeout(connectPriority.socketTimeout);
		return this;
	}

	/**
	 * 设置请求回调函数
	 * 
	 * @param postCallBack
	 */
	public HttpUtils WithHttpPostCallBack(IHttpPostCallBack postCallBack) {
		this.postCallBack = postCallBack;
		return this;
	}

	public HttpUtils executeHttpGet() throws Exception {
		if (connectPriority == null) {
			// Thrown before the try, so this message reaches the caller unwrapped.
			throw new HttpConnectException("have not choose connect priority!");
		}
		HttpClient wrappedClient = getHttpClient();

		try {
			HttpGet get = new HttpGet(postAddress);
			HttpResponse response = wrappedClient.execute(get);
			int httpResponseCode = response.getStatusLine().getStatusCode();
			if (httpResponseCode == 200) {
				// The callback must be set: a null one throws inside the try and surfaces only as
				// the cause of the wrapped exception.
				postCallBack.onHttpPostBackSuccess(response);
			} else {
				throw new HttpConnectException("current error status is:"
						+ httpResponseCode);
			}

		} catch (Exception ex) {
			// Also catches the non-200 exception above, so a 404 reaches the caller as "failure
			// http connection" with cause "current error status is:404".
			throw new HttpConnectException("failure http connection", ex);
		} finally {
			// Runs on success and failure alike; after shutdown this client cannot serve another
			// request.
			wrappedClient.getConnectionManager()
					.closeExpiredConnections();
			wrappedClient.getConnectionManager().shutdown();
		}

		return this;
	}

	/**
	 * 以text/xml形式POST请求体，成功后调用回调函数
	 * 
	 * @throws Exception
	 */
	public void executeHttpPost() throws Exception {
		if (connectPriority == null) {
			throw new HttpConnectException("have not choose connect priority!");
		}
		HttpClient wrappedClient = getHttpClient();
		HttpPost post = new HttpPost(postAddress);

		Log.v(LOG_TAG, "start post address for:" + postAddress);

		try {
			post.addHeader("Content-Type", "text/xml");
			// 设置请求体
			ByteArrayEntity entity = new ByteArrayEntity(postBody.getBytes());
			post.setEntity(entity);
			HttpResponse response = wrappedClient.execute(post);
			int httpResponseCode = response.getStatusLine().getStatusCode();
			if (httpResponseCode == 200) {
				postCallBack.onHttpPostBackSuccess(response);
			} else {
				throw new HttpConnectException("current error status is:"
						+ httpResponseCode);
			}

		} catch (Exception ex) {
			throw new HttpConnectException("failure http connection", ex);
		} finally {
			wrappedClient.getConnectionManager()
					.closeExpiredConnections();
			wrappedClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * 获取HTTP连接
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	protected HttpClient getHttpClient() {
		if (httpClient instanceof DefaultHttpClient) {
			((DefaultHttpClient) httpClient)
					.removeRequestInterceptorByClass(GzipRequestInterceptor.class);
			((DefaultHttpClient) httpClient)
					.removeResponseInterceptorByClass(GzipResponseInterceptor.class);

			if (compressionEnabled) {
				((DefaultHttpClient) httpClient)
						.addRequestInterceptor(GzipRequestInterceptor
								.getInstance());
				((DefaultHttpClient) httpClient)
						.addResponseInterceptor(GzipResponseInterceptor
								.getInstance());
			}
		}
		// A null proxy leaves any proxy parameter already on the client unchanged.
		if (proxy != null) {
			httpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		return httpClient;
	}

	public void setUserAgent(String ua) {
		httpClient.getParams().setParameter(
				CoreProtocolPNames.USER_AGENT, ua);
	}
	
	public void setKeepAlive(boolean keep) {
		if(keep){
			httpClient.getParams().setParameter(
				"Connection",
					"keep-alive");
		} else {
			httpClient.getParams().setParameter(
				"Connection",
					"close");
		}
		
	}

	public void setConnectionTimeout(int milliseconds) {
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, milliseconds);
	}

	public void setSocketTimeout(int milliseconds) {
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, milliseconds);
	}

	public enum ConnectPriority {
		Low(2000, 6000), Middle(3000, 5000), High(20000, 20000);

		/**
		 * Milliseconds; WithConnectPriority reads these private fields directly, which the
		 * enclosing class is allowed to do.
		 */
		private int connectionTimeout;
		private int socketTimeout;

		private ConnectPriority(int connectionTimeout, int socketTimeout) {
			this.connectionTimeout = connectionTimeout;
			this.socketTimeout = socketTimeout;
		}
	}

}
