/*
 * Gives managers helpers that build Apache HttpClient GET and POST requests, optionally tagged
 * with a User-Agent taken from the device's connection version, and that read one response header.
 */
package com.britero.synclib.manager;

import com.britero.foundation.adapter.Device;
import com.britero.foundation.injection.Dependency;
import com.galdador.foundation.net.HttpTemplate;
import com.galdador.foundation.net.HttpTemplateFactory;

import org.apache.http.Header;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.protocol.HTTP;

public abstract class BaseHttpManager extends BaseManager {
	@Dependency
	public HttpTemplateFactory httpTempateFactory;

	protected HttpTemplate getHttpTemplate() {
		return this.httpTempateFactory.getHttpTemplate();
	}

	protected HttpPost createPost(String url) {
		return createPost(url, true);
	}

	protected HttpPost createPost(String url, boolean initHead) {
		HttpPost post = new HttpPost(url);
		if (initHead) {
			addHeaders(post);
		}
		return post;
	}
	
	protected void addHeaders(HttpMessage message){
		message.addHeader(
				HTTP.USER_AGENT,
				Device.getPimConnectVersion(context));
	}
	
	/**
	 * Unlike createPost(url), this one-argument form adds no User-Agent header; call
	 * createGet(url, true) to get one.
	 */
	protected HttpGet createGet(String url) {
		return new HttpGet(url);
	}

	protected HttpGet createGet(String url, boolean initHead) {
		HttpGet get = new HttpGet(url);
		if (initHead) {
			addHeaders(get);
		}
		return get;
	}
	
	protected String getHeader(HttpResponse response, String key) {
		Header[] headers = response.getHeaders(key);
		// Null means the header is absent; if the header repeats, only the first value is
		// returned.
		if(headers == null || headers.length == 0) return null;
		return headers[0].getValue();
	}
	
}
