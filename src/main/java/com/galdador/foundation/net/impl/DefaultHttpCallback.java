package com.galdador.foundation.net.impl;

import com.galdador.foundation.net.HttpCallback;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

/**
 * Base of the callbacks that check the response status.
 */
public abstract class DefaultHttpCallback implements HttpCallback {

    protected boolean isStatusOK(HttpResponse response) {
        return response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
    }
}
