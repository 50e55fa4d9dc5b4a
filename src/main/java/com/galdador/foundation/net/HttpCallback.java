/*
 * Callback that runs its work against a supplied HttpClient and may throw.
 */
package com.galdador.foundation.net;

import org.apache.http.client.HttpClient;

public interface HttpCallback {
    void call(HttpClient client) throws Exception;
}
