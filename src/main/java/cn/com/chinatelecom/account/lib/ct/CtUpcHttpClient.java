/*
 * Sends HTTP GET requests to a fixed HTTPS base URL, appending client_id, userid, type=json and
 * URL-encoded timestamp and verify query parameters. The string and byte variants both time the
 * request with uptime milliseconds and return null on any exception. client_id and userId can be
 * changed through setters, and each request reads their current values, so changes apply to the
 * next call.
 */
package cn.com.chinatelecom.account.lib.ct;

import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class CtUpcHttpClient {
	private final String urlHead = "https://upc.example/resource_high/";
	/**
	 * client_id and userId are inserted without URL encoding, unlike timestamp and verify.
	 */
	private String client_id = "";
	private String userId = "";
	private String type = "json";
	private String PERFERMENCE_TEST = "PERFERMENCE";
	public CtUpcHttpClient(String client_id, String userId) {
		this.client_id = client_id;
		this.userId = userId;
	}
	
	public void setAppId(String client_id) {
		this.client_id = client_id;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getFromServer(String url, String timestamp, String verify) {
		String response_str = null;
		try {
			// The one-argument URLEncoder.encode uses the platform default charset; a null
			// timestamp or verify throws NullPointerException, which is caught and turns into a
			// null return.
			String requestUrl = urlHead + url + "client_id=" + client_id + "&userid=" + userId + "&type=" + type + "&timestamp=" + URLEncoder.encode(timestamp) + "&verify=" + URLEncoder.encode(verify);
			Log.i("SYSTEM", requestUrl);
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(requestUrl);
			long t1 = SystemClock.uptimeMillis();
			// BasicResponseHandler throws HttpResponseException for status codes of 300 and above,
			// so any non-2xx reply also yields null.
			response_str = httpClient.execute(httpGet, new BasicResponseHandler());
			long t2 = SystemClock.uptimeMillis();
			Log.d(PERFERMENCE_TEST, "UPC requestUrl: ["+(t2-t1)+"] ms. on URL=" + url);
		} catch (Exception e) {
			e.printStackTrace();
			response_str = null;
		}
		return response_str;
	}
	
	public byte[] GetFromServerBinary(String url, String timestamp, String verify) {
		try {
			// The 1024-byte buffer only sets the chunk size per read; the ByteArrayOutputStream
			// grows to hold the whole body.
			byte[] b = new byte[1024];
			String requestUrl = urlHead + url + "client_id=" + client_id + "&userid=" + userId + "&type=" + type + "&timestamp=" + URLEncoder.encode(timestamp) + "&verify=" + URLEncoder.encode(verify);
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(requestUrl);
			long t1 = SystemClock.uptimeMillis();
			// The status code is not checked here, so the body of an error response is returned as
			// bytes just like a success.
			HttpResponse response = httpClient.execute(httpGet);
            HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			int n = 0;
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			while ((n = is.read(b)) != -1) {
				bout.write(b, 0, n);
			}
			byte[] bytes = bout.toByteArray();
			long t2 = SystemClock.uptimeMillis();
			Log.d(PERFERMENCE_TEST, "UPC requestUrl: ["+(t2-t1)+"] ms. on URL=" + url);
			return bytes;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;	
	}
	
	public String postFromServer(String url, NameValuePair ...params) {
		return null;
	}

	public String getClientId() {
		return client_id;
	}

	public String getUserId() {
		return userId;
	}

	public String getType() {
		return type;
	}
}
