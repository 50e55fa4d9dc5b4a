package com.britero.foundation.net;

import com.evlevio.pim.foundation.lang.net.SSLSocketFactoryEx;
import com.galdador.foundation.net.HttpClientFactory;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The HTTP clients of the sync library: those that accept the sync platform's certificates.
 */
public class SyncHttpClientFactory implements HttpClientFactory {

	@Override
	public DefaultHttpClient create() {
		return SSLSocketFactoryEx.getNewHttpClient();
	}
}
