package com.pelnerix.android.common.job;

import android.content.Context;

import java.util.Map;

/**
 * 在线程池里运行的网络请求；结束时以事件号通知监听者
 */
public class AsyncHttpRequest extends AsyncJob {

    protected Context context;

    protected String reqUrl;

    private Map<String, String> headers;

    private String responseContent;

    private String exceptionMsg;

    public AsyncHttpRequest() {
    }

    public AsyncHttpRequest(Context context, String reqUrl) {
        this.context = context;
        this.reqUrl = reqUrl;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }
}
