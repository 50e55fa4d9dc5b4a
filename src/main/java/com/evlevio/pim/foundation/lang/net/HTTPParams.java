package com.evlevio.pim.foundation.lang.net;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求参数: the method, the body's format and the request parameters.
 */
public class HTTPParams {

    private final HTTPMethod method;

    private final DataFormat dataFormat;

    private final List<NameValuePair> requestParams = new ArrayList<NameValuePair>();

    public HTTPParams(HTTPMethod method, DataFormat dataFormat) {
        this.method = method;
        this.dataFormat = dataFormat;
    }

    public void addRequestParam(NameValuePair pair) {
        requestParams.add(pair);
    }

    HTTPMethod getMethod() {
        return method;
    }

    DataFormat getDataFormat() {
        return dataFormat;
    }

    List<NameValuePair> getRequestParams() {
        return requestParams;
    }
}
