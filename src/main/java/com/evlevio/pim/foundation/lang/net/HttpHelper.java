package com.evlevio.pim.foundation.lang.net;

import com.evlevio.pim.foundation.lang.Closure;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends one request and hands the response text to the closure; the request runs in the
 * calling thread. A failed request is logged and the closure is not called.
 */
public class HttpHelper {

    private static final int TIMEOUT = 15 * 1000;

    public static void sendHttpRequest(String url, HTTPParams params, Closure<String> closure) {
        try {
            String query = encode(params);
            boolean post = params.getMethod() == HTTPMethod.POST;
            String target = !post && query.length() > 0 ? url + (url.contains("?") ? "&" : "?") + query : url;
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            try {
                if (post) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", params.getDataFormat() == DataFormat.JSON
                            ? "application/json; charset=UTF-8" : "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(query.getBytes("UTF-8"));
                    } finally {
                        out.close();
                    }
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        body.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                closure.execute(new String(body.toByteArray(), "UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            android.util.Log.e("HttpHelper", "request to " + url + " failed", e);
        }
    }

    /**
     * The parameters as a form (name=value&...) or, for DataFormat.JSON, a JSON object.
     */
    private static String encode(HTTPParams params) throws IOException {
        if (params.getDataFormat() == DataFormat.JSON) {
            JSONObject json = new JSONObject();
            try {
                for (NameValuePair pair : params.getRequestParams()) {
                    json.put(pair.getName(), pair.getValue());
                }
            } catch (org.json.JSONException e) {
                throw new IOException(e);
            }
            return json.toString();
        }
        StringBuilder builder = new StringBuilder();
        for (NameValuePair pair : params.getRequestParams()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(pair.getValue() == null ? "" : URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        return builder.toString();
    }
}
