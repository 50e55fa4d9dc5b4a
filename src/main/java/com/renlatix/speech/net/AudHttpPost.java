/*
 * Sends one JSON metadata part and one audio part as a single multipart/mixed POST and returns the
 * response body as text. A caller constructs it with a URL and an HttpClient, stores the payload
 * with setData, then calls call(). call builds the whole body in memory through readyRequest,
 * addJsonPart and addBinPart, and executes it with the handler field. The handler stores the HTTP
 * status in statusCode, which getStatusCode reads afterwards.
 */
package com.renlatix.speech.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public final class AudHttpPost {
	public static final String TAG = "AudHttpPost";
	public static final String BOUNDARY = "--ASR++LIB";
	public static final String CONTENT_TYPE = "multipart/mixed;boundary=" + BOUNDARY;
	public static final String LINE_END = "\r\n";
	public static final String PREFIX = "--";
	/**
	 * The first delimiter has no leading CRLF. The middle and last ones start with CRLF to end the
	 * previous part's bytes, and the last adds the closing "--" with no line break after it.
	 */
	public static final byte[] FIRST_BOUNDARY = (PREFIX + BOUNDARY + LINE_END).getBytes();
	public static final byte[] MIDDLE_BOUNDARY = (LINE_END + PREFIX + BOUNDARY + LINE_END).getBytes();
	public static final byte[] LAST_BOUNDARY = (LINE_END + PREFIX + BOUNDARY + PREFIX).getBytes();

	// params configure
	private static BasicHttpParams httpParams = new BasicHttpParams();

	static {
		HttpConnectionParams.setConnectionTimeout(httpParams, 20000);// 连接超时
		HttpConnectionParams.setSoTimeout(httpParams, 30000);// 返回数据超时
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		HttpClientParams.setRedirecting(httpParams, true);
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
		String agent = "CTTR";
		HttpProtocolParams.setUserAgent(httpParams, agent);
		HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
	}

	// member
	private int statusCode = 0;
	private int postBufferLen;
	private String jsonStr;
	private byte[] block;
	private long requestTime = 1L;

	private HttpClient httpClient;
	private String url = "http://192.168.2.166:80/nlpp/regno2";

	/*** 构造方法 ***/
	public AudHttpPost(String urlPath, HttpClient httpClient) {
		super();
		url = urlPath;
		this.httpClient = httpClient;
	}

	/**
	 * Only references are kept. Call this before call(), because a null jsonStr or buffer makes
	 * readyRequest fail.
	 */
	public void setData(String jsonStr, byte[] buffer, int dataLength) {
		this.block = buffer;
		this.jsonStr = jsonStr;
		this.postBufferLen = dataLength;
	}

	/**
	 * Any failure while building the body comes out as IllegalArgumentException. This includes
	 * RuntimeExceptions from the part writers and the index error raised when initLen exceeds
	 * bin's length.
	 */
	private HttpUriRequest readyRequest(String url, String jsonStr, byte[] bin, int initLen) {

		try {
			boolean bEnableVoice = true;
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			output.write(FIRST_BOUNDARY);
			addJsonPart(jsonStr, output);
			output.write(MIDDLE_BOUNDARY);
			addBinPart(bin, initLen, "CT:BV32/L16;rate=16000", bEnableVoice, output);
			output.write(LAST_BOUNDARY);

			// 组装
			ByteArrayEntity entity = new ByteArrayEntity(output.toByteArray());
			// The boundary named here must match the delimiters written above, or the server
			// cannot split the parts.
			entity.setContentType(CONTENT_TYPE);

			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(entity);

			return httpPost;

		} catch (Exception ex) {
			throw new IllegalArgumentException("can't create HttpCallable instance", ex);
		}// end of try-catch

	}// end of readyRequest(String url, String jsonStr, byte[] bin, int
		// initLen)

	private void addJsonPart(String jsonStr, ByteArrayOutputStream output) {

		try {
			// Only the JSON is encoded as UTF-8; the header text written below uses the platform
			// default charset.
			byte[] byteJson = jsonStr.getBytes("utf-8");
			StringBuilder builder = new StringBuilder();
			{
				builder.append("Content-Disposition:form-data; name=\"meta\"").append(LINE_END);
				builder.append(LINE_END);
			}

			output.write(builder.toString().getBytes());

			output.write(byteJson);

		} catch (IOException e) {
			throw new RuntimeException(e);
		}

	}// end of addJsonPart(String jsonStr, ByteArrayOutputStream output)

	/**
	 * Writes the audio headers, then exactly dataLength bytes from the start of data, so the CL
	 * header matches the payload length.
	 */
	private void addBinPart(byte[] data, int dataLength, String CT, boolean moreData,
			ByteArrayOutputStream output) {

		StringBuilder builder = new StringBuilder();
		{
			builder.append("Content-Disposition: form-data; name=\"audio\"").append(LINE_END);
			builder.append("HAS-V-HEAD:1").append(LINE_END);
			builder.append(CT).append(LINE_END);
			builder.append("CL:" + dataLength).append(LINE_END);
			builder.append(LINE_END);
		}

		try {
			output.write(builder.toString().getBytes());
			output.write(data, 0, dataLength);

		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}// end of addBinPart(byte[] data, int dataLength, String CT, boolean moreData,
		// ByteArrayOutputStream output)

	public boolean isReady() {
		// True when requestTime is positive and more than 30 ms have passed since it; with the
		// starting value of 1 the gap is measured from the epoch.
		return (this.requestTime > 0L && (System.currentTimeMillis() - this.requestTime) > 30L);
	}// end of isReady()

	public String call() throws Exception {
		HttpUriRequest httpReq = readyRequest(url , jsonStr, block, postBufferLen);
		return httpClient.execute(httpReq, handler);
	}// end of call()

	/**
	 * As an instance field it is set before the constructor body runs, so it is ready for call().
	 */
	ResponseHandler<String> handler = new ResponseHandler<String>() {

		@Override
		public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
			// The status is stored before the body is read, so it is kept even if reading the
			// entity then fails.
			statusCode = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			// A response with no entity yields null rather than an empty string.
			return entity == null ? null : EntityUtils.toString(entity, "UTF-8");
		}
	};

	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * @Description: 进行Gzip的压缩
	 */
	private static byte[] gZip(byte[] data) {
		byte[] b = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(bos);
			gzip.write(data);
			gzip.finish();
			gzip.close();
			b = bos.toByteArray();
			bos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return b;
	}
}// end of class AudHttpPost
