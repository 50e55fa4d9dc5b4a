/*
 * Static hooks for OkHttp 3 that wrap response and request builders in
 * Okhttp3ResponseBuilderWrapper and Okhttp3RequestBuilderWrapper, and wrap the Call from
 * client.newCall in Okhttp3TracedCall along with the client and request.
 */
package com.cn21.ued.apm.instrumentation.okhttp3;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttp3Instrumentation {
    public static Response.Builder body(Response.Builder builder, ResponseBody body) {
        return new Okhttp3ResponseBuilderWrapper(builder).body(body);
    }

    public static Request build(Request.Builder builder) {
        return new Okhttp3RequestBuilderWrapper(builder).build();
    }

    public static Response.Builder newBuilder(Response.Builder builder) {
        return new Okhttp3ResponseBuilderWrapper(builder);
    }

    public static Call newCall(OkHttpClient client, Request request) {
        return new Okhttp3TracedCall(client, request, client.newCall(request));
    }
}
