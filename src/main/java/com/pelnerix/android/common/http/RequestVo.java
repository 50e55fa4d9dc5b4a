package com.pelnerix.android.common.http;

import android.content.Context;

import java.util.Map;

/**
 * 一次 HTTP 请求的参数
 */
public class RequestVo {

    public Context context;

    public String requestUrl;

    public Map<String, String> headers;

    /** 连接超时，毫秒 */
    public int connectionTimeout = 30 * 1000;

    /** 读超时，毫秒 */
    public int soTimeout = 30 * 1000;
}
