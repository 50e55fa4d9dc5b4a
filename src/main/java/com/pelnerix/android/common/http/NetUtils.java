package com.pelnerix.android.common.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelnerix.android.common.job.AsyncHttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 网络状态与 HTTP 的 GET、POST
 */
public class NetUtils {

    private NetUtils() {
    }

    public static boolean hasNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiDataEnable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static String get(AsyncHttpRequest request) throws IOException {
        RequestVo vo = new RequestVo();
        vo.context = request.getContext();
        vo.requestUrl = request.getReqUrl();
        vo.headers = request.getHeaders();
        return get(vo);
    }

    public static String get(RequestVo vo) throws IOException {
        return request(vo, "GET");
    }

    public static String post(RequestVo vo) throws IOException {
        return request(vo, "POST");
    }

    private static String request(RequestVo vo, String method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(vo.requestUrl).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(vo.connectionTimeout);
            conn.setReadTimeout(vo.soTimeout);
            if (vo.headers != null) {
                for (Map.Entry<String, String> header : vo.headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
