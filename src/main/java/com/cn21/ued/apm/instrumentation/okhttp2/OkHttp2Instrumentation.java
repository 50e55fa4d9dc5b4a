/*
 * Static hooks that stand in for OkHttp 2 calls: response and request builders are wrapped in
 * Okhttp2ResponseBuilderWrapper and Okhttp2RequestBuilderWrapper, newCall wraps the client's real
 * Call in Okhttp2TracedCall, and open wraps connections produced by OkUrlFactory.
 */
package com.cn21.ued.apm.instrumentation.okhttp2;

import com.cn21.ued.apm.instrumentation.HttpConnectionWrapper;
import com.cn21.ued.apm.instrumentation.HttpsConnectionWrapper;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class OkHttp2Instrumentation {
	public static Response.Builder body(Response.Builder builder, ResponseBody body) {
		return new Okhttp2ResponseBuilderWrapper(builder).body(body);
	}
	
	public static Request build(Request.Builder builder) {
		return new Okhttp2RequestBuilderWrapper(builder).build();
	}

	public static Response.Builder newBuilder(Response.Builder builder) {
		return new Okhttp2ResponseBuilderWrapper(builder);
	}

	public static Call newCall(OkHttpClient client, Request request) {
		// client.newCall runs first; the traced call receives the client, the request and that
		// real Call.
		return new Okhttp2TracedCall(client, request, client.newCall(request));
	}
	
	   /**
	    * Every URL gets a wrapper: https uses the HTTPS wrapper only when the factory returned an
	    * HttpsURLConnection, and http or any other protocol falls back to the plain
	    * HttpConnectionWrapper.
	    */
	   public static HttpURLConnection open(OkUrlFactory okUrlFactory, URL url) {

	        HttpURLConnection connection = okUrlFactory.open(url);

	        String protocol = url.getProtocol();
	        if (protocol.equals("http")) {
	            return new HttpConnectionWrapper(connection);
	        } else if (protocol.equals("https")) {
	            return connection instanceof HttpsURLConnection ? new HttpsConnectionWrapper(
	                    (HttpsURLConnection) connection)
	                    : new HttpConnectionWrapper(connection);
	        } else {
	            return new HttpConnectionWrapper(connection);
	        }
	    }

}
