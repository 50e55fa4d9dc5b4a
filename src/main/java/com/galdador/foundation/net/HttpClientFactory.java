/*
 * Factory contract whose create method returns a DefaultHttpClient.
 */
package com.galdador.foundation.net;

import org.apache.http.impl.client.DefaultHttpClient;

public interface HttpClientFactory {
    DefaultHttpClient create();
}
