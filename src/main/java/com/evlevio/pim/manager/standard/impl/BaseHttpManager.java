/*
 * Base for managers that talk HTTP. It hands out the HttpTemplate from the injected factory and
 * builds Apache HttpClient GET and POST requests. The default header is a fixed User-Agent added
 * by addHeaders. createPost(url) always adds it, while createGet(url) does not, so a caller that
 * wants it on a GET passes true. Subclasses may override addHeaders to change what the
 * default-header paths add.
 */
package com.evlevio.pim.manager.standard.impl;

import com.evlevio.pim.manager.BasePimManager;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplate;
import com.galdador.foundation.net.HttpTemplateFactory;

import org.apache.http.Header;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;

public abstract class BaseHttpManager extends BasePimManager {

    @Inject
    public HttpTemplateFactory httpTempateFactory;

    protected HttpTemplate getHttpTemplate() {
        return this.httpTempateFactory.getHttpTemplate();
    }

    protected HttpPost createPost(String url) {
        this.logger.debug("step#createPost:{}", url);
        // Logs the URL, then always adds the default header.
        return createPost(url, true);
    }

    protected HttpPost createPost(String url, boolean addDefaultHeader) {
        HttpPost post = new HttpPost(url);
        if (addDefaultHeader) {
            addHeaders(post);
        }
        return post;
    }

    protected void addHeaders(HttpMessage message) {
        message.addHeader("User-Agent", "YOUR_APP_ID");
    }

    protected HttpGet createGet(String url) {
        return new HttpGet(url);
    }

    protected HttpGet createGet(String url, boolean addDefaultHeader) {
        HttpGet get = new HttpGet(url);
        if (addDefaultHeader) {
            addHeaders(get);
        }
        return get;
    }

    protected String getHeader(HttpResponse response, String key) {
        Header[] headers = response.getHeaders(key);
        // Returns the first value when a header appears more than once, and null when it is
        // absent.
        return (headers != null && headers.length != 0) ? headers[0].getValue() : null;
    }
}
