/*
 * Static entry points that mirror each Apache HttpClient execute overload and URLConnection
 * opening, so calls can be routed here instead of going straight to the client. Every execute
 * variant builds a fresh RequestRecord and stores the connect timeout and HTTP method on it. It
 * then hands the request to RequestRecorder and either wraps the caller's ResponseHandler or
 * passes the returned HttpResponse to RequestRecorder.processResponse. On an IOException the
 * record goes to httpClientError, which reports it through UEDAgent unless the record is already
 * complete, and the exception is rethrown unchanged. The openConnection methods wrap HTTP and
 * HTTPS URLConnections and return anything else as given.
 */
package com.cn21.ued.apm.instrumentation;

import com.cn21.ued.apm.data.http.RequestData;
import com.cn21.ued.apm.recorder.http.RequestRecorder;
import com.cn21.ued.apm.constants.UedApplicaionData;
import com.cn21.ued.apm.instrumentation.httpclient.ResponseHandlerWrapper;
import com.cn21.ued.apm.util.UEDAgent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HttpContext;

public final class HttpInstrumentation {
	/**
	 * The host-based overloads send whatever this returns, not the caller's original request, so
	 * the request object RequestRecorder hands back is the one the client executes.
	 */
	private static HttpRequest instrumentRequest(HttpHost httpHost, HttpRequest request, RequestRecord requestRecord)
	{
		return RequestRecorder.instrumentRequest(requestRecord, httpHost, request);
	}

	private static HttpResponse instrumentResponse(HttpResponse response, RequestRecord requestRecord)
	{
		return RequestRecorder.processResponse(requestRecord, response);
	}

	/**
	 * The handler overloads never call instrumentResponse; the response reaches the record only
	 * through the wrapper built here, which is given the same RequestRecord.
	 */
	private static <T> ResponseHandler<? extends T> instrumentResponseHandler(ResponseHandler<? extends T> handler,
			RequestRecord requestRecord)
	{
		return ResponseHandlerWrapper.wrap(handler, requestRecord);
	}

	private static HttpUriRequest instrumentUriRequest(HttpUriRequest request, RequestRecord requestRecord)
	{
		return RequestRecorder.instrumentRequest(requestRecord, request);
	}

	/**
	 * Handler-based overload: the client runs the wrapped handler and its value of type T is
	 * returned as is, while failures are reported before being rethrown.
	 */
	public static <T> T execute(HttpClient httpClient, HttpHost httpHost, HttpRequest httpRequest,
			ResponseHandler<? extends T> response) throws IOException {
		RequestRecord requestRecord = new RequestRecord();		
		// getIntParameter falls back to 0 when no timeout is set, and 0 is stored as "-"; a
		// timeout of 5000 is stored as the string "5000". The same parameter is read again in the
		// else branch.
		if( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0) == 0){
			requestRecord.setConnectTimeout( "-" );
		}else{
			requestRecord.setConnectTimeout(String.valueOf( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0)) );
		}
		// The method, e.g. GET or POST, is read from the caller's request line before the request
		// is handed to the recorder.
		requestRecord.setHttpMethod(httpRequest.getRequestLine().getMethod());
		try {
			return httpClient.execute(httpHost, instrumentRequest(httpHost, httpRequest, requestRecord),
					instrumentResponseHandler(response, requestRecord));
			
		} catch (ClientProtocolException protocolException) {
			httpClientError(requestRecord, protocolException);
			throw protocolException;
		} catch (IOException ioException) {
			httpClientError(requestRecord, ioException);
			throw ioException;
		}
	}

	public static <T> T execute(HttpClient httpClient, HttpHost httpHost, HttpRequest httpRequest,
			ResponseHandler<? extends T> response, HttpContext httpcontext) throws IOException {
		RequestRecord requestRecord = new RequestRecord();
		if( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0) == 0){
			requestRecord.setConnectTimeout( "-" );
		}else{
			requestRecord.setConnectTimeout(String.valueOf( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0)) );
		}
		requestRecord.setHttpMethod(httpRequest.getRequestLine().getMethod());
		try {
			return httpClient.execute(httpHost, instrumentRequest(httpHost, httpRequest, requestRecord),
					instrumentResponseHandler(response, requestRecord), httpcontext);
			
		} catch (ClientProtocolException protocolException) {
			httpClientError(requestRecord, protocolException);
			throw protocolException;
		} catch (IOException ioException) {
			httpClientError(requestRecord, ioException);
			throw ioException;
		}
	}

	/**
	 * URI overloads carry the target inside the request, so instrumentUriRequest is used and no
	 * HttpHost is passed to the recorder.
	 */
	public static <T> T execute(HttpClient httpClient, HttpUriRequest httpUriRequest,
			ResponseHandler<? extends T> response) throws IOException {
		RequestRecord requestRecord = new RequestRecord();
		if( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0) == 0){
			requestRecord.setConnectTimeout( "-" );
		}else{
			requestRecord.setConnectTimeout(String.valueOf( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0)) );
		}
		requestRecord.setHttpMethod(httpUriRequest.getRequestLine().getMethod());
		httpUriRequest.getRequestLine().getMethod();
		try {
			return httpClient.execute(instrumentUriRequest(httpUriRequest, requestRecord),
					instrumentResponseHandler(response, requestRecord));
			
		} catch (ClientProtocolException protocolException) {
			httpClientError(requestRecord, protocolException);
			throw protocolException;
		} catch (IOException ioException) {
			httpClientError(requestRecord, ioException);
			throw ioException;
		}
	}

	public static <T> T execute(HttpClient httpClient, HttpUriRequest httpUriRequest,
			ResponseHandler<? extends T> response, HttpContext httpcontext) throws IOException {
		RequestRecord requestRecord = new RequestRecord();
		if( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0) == 0){
			requestRecord.setConnectTimeout( "-" );
		}else{
			requestRecord.setConnectTimeout(String.valueOf( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0)) );
		}
		requestRecord.setHttpMethod(httpUriRequest.getRequestLine().getMethod());
		try {
			return httpClient.execute(instrumentUriRequest(httpUriRequest, requestRecord),
					instrumentResponseHandler(response, requestRecord), httpcontext);
			
		} catch (ClientProtocolException protocolException) {
			httpClientError(requestRecord, protocolException);
			throw protocolException;
		} catch (IOException ioException) {
			httpClientError(requestRecord, ioException);
			throw ioException;
		}
	}

	/**
	 * Response-returning overloads: execute runs first, so instrumentResponse only sees a response
	 * that actually arrived; the single IOException catch also covers ClientProtocolException.
	 */
	public static HttpResponse execute(HttpClient httpClient, HttpHost httpHost, HttpRequest request)
			throws IOException {
		RequestRecord requestRecord = new RequestRecord();
		if( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0) == 0){
			requestRecord.setConnectTimeout( "-" );
		}else{
			requestRecord.setConnectTimeout(String.valueOf( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0)) );
		}
		requestRecord.setHttpMethod(request.getRequestLine().getMethod());
		try {
			return instrumentResponse(
					httpClient.execute(httpHost, instrumentRequest(httpHost, request, requestRecord)), requestRecord);
			
		} catch (IOException ioException) {
			httpClientError(requestRecord, ioException);
			throw ioException;
		}
	}

	public static HttpResponse execute(HttpClient httpClient, HttpHost httpHost, HttpRequest request,
			HttpContext httpcontext) throws IOException {
		RequestRecord requestRecord = new RequestRecord();
		if( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0) == 0){
			requestRecord.setConnectTimeout( "-" );
		}else{
			requestRecord.setConnectTimeout(String.valueOf( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0)) );
		}
		requestRecord.setHttpMethod(request.getRequestLine().getMethod());
		try {
			return instrumentResponse(httpClient.execute(httpHost, instrumentRequest(httpHost,
					request, requestRecord), httpcontext), requestRecord);
			
		} catch (IOException ioException) {
			httpClientError(requestRecord, ioException);
			throw ioException;
		}
	}

	public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request) throws IOException {
		RequestRecord requestRecord = new RequestRecord();
		if( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0) == 0){
			requestRecord.setConnectTimeout( "-" );
		}else{
			requestRecord.setConnectTimeout(String.valueOf( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0)) );
		}
		requestRecord.setHttpMethod(request.getRequestLine().getMethod());
		try {
			return instrumentResponse(
					httpClient.execute(instrumentUriRequest(request, requestRecord)), requestRecord);
			
		} catch (IOException ioException) {
			httpClientError(requestRecord, ioException);
			throw ioException;
		}
	}

	public static HttpResponse execute(HttpClient httpClient, HttpUriRequest httpUriRequest, HttpContext httpcontext)
			throws IOException {
		RequestRecord requestRecord = new RequestRecord();
		if( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0) == 0){
			requestRecord.setConnectTimeout( "-" );
		}else{
			requestRecord.setConnectTimeout(String.valueOf( httpClient.getParams().getIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 0)) );
		}
		requestRecord.setHttpMethod(httpUriRequest.getRequestLine().getMethod());
		try {
			return instrumentResponse(httpClient.execute(
					instrumentUriRequest(httpUriRequest, requestRecord), httpcontext), requestRecord);
			
		} catch (IOException ioException) {
			httpClientError(requestRecord, ioException);
			throw ioException;
		}
	}

	/**
	 * Reports a failed request only while the record is not complete, so a record already finished
	 * is not sent again. recordError is given the record before its RequestData is read; numeric
	 * fields such as status code, error code and byte counts are turned into strings with
	 * String.valueOf, and error.toString() is sent as the message.
	 */
	private static void httpClientError(RequestRecord requestRecord, Exception error){
        if ( !requestRecord.isComplete() ) {
			RequestRecorder.recordError( requestRecord, error );
			RequestData requestData = requestRecord.getRequestData();
			UEDAgent.httpReport( UedApplicaionData.contextHttp, requestData.getTimestamp(), requestData.getUrl(), String.valueOf(requestData.getStatusCode()), requestData.getHttpMethod(), 
					requestData.getConnectTimeout(), String.valueOf(requestData.getErrorCode()), requestData.getServerIp(), String.valueOf(requestData.getBytesSent()), error.toString(), 
					String.valueOf(requestData.getBytesReceived()) );
		}
    }
	/**
	 * HttpsURLConnection extends HttpURLConnection, so the HTTPS test must come first or secure
	 * connections would get the plain wrapper; any other URLConnection, such as a file or jar
	 * connection, is returned unchanged.
	 */
	public static URLConnection openConnection(URLConnection urlconn) {

        URLConnection wrapped = urlconn;

        if ((urlconn instanceof HttpsURLConnection)) {
            wrapped = new HttpsConnectionWrapper(
                    (HttpsURLConnection) urlconn);
        }
        
        else if ((urlconn instanceof HttpURLConnection)) {
            wrapped = new HttpConnectionWrapper(
                    (HttpURLConnection) urlconn);
        }
        
        return wrapped;
    }

    /**
     * Applies the same wrapping as openConnection; nothing in this method depends on a proxy.
     */
    public static URLConnection openConnectionWithProxy(URLConnection urlconn) {

        URLConnection wrapped = urlconn;

        if ((urlconn instanceof HttpsURLConnection)) {
            wrapped = new HttpsConnectionWrapper(
                    (HttpsURLConnection) urlconn);
        }

        else if ((urlconn instanceof HttpURLConnection)) {
            wrapped = new HttpConnectionWrapper(
                    (HttpURLConnection) urlconn);
        }
        return wrapped;
    } 
}
