/*
 * Sends a byte-array body over HTTP through an HttpTemplate and gives the response bytes to a
 * Closure as a Result. A caller builds Params with the method, URL, headers and an optional body,
 * which setBody can pass through CipherData.base64Encode. execute wraps the work in an
 * HttpCallback whose call sends the request in doExecute, copies the entity into memory in
 * parserResponse, then runs the closure. When autoRetry is on, exceptions while sending are
 * retried recursively up to retryMaxTimes extra attempts, then become an HttpException.
 * Result.getContent can reverse the encoding on read with CipherData.base64Decode.
 */
package com.evlevio.pim.plugins.sync;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.net.HttpCallback;
import com.evlevio.pim.foundation.lang.net.HttpException;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;
import com.evlevio.pim.foundation.lang.net.HttpTemplateFactory;
import com.evlevio.pim.foundation.lang.utils.CipherData;
import com.evlevio.pim.foundation.lang.utils.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 收发字节数据的HTTP客户端，可选Base64编码
 */
public class PimSyncClient {

    private static final Log logger = Log.build(PimSyncClient.class);
    private boolean autoRetry = true;
    /**
     * Not used by execute; each execute call keeps its own retry count.
     */
    private int retryTimes = 0;
    /**
     * Extra attempts after the first; the default of 2 allows three sends in total.
     */
    private int retryMaxTimes = 2;
    private HttpTemplateFactory httpTemplateFactory = CoreManagerFactory.getInstance()
            .getHttpTemplateFactory();
    private HttpTemplate httpTemplate = httpTemplateFactory.getHttpTemplate(10 * 1000, 10 * 1000
            * 12);

    public void execute(final Params params, final Closure<Result> closure) {
        this.httpTemplate.execute(new HttpCallback() {

            // Counter per execute call that shadows the outer field, so the retries of one request
            // never leak into another.
            private int retryTimes = 0;

            @Override
            public void call(HttpClient httpClient) throws Exception {
                HttpResponse response = doExecute(httpClient);

                Result result = parserResponse(response);

                closure.execute(result);
            }

            // A null response yields code -1. Only status 200 reads the whole entity into a byte
            // array and records its declared content length, which may be negative when the server
            // sends none. Any other code leaves content null and length 0.
            private Result parserResponse(HttpResponse response) throws IOException {
                Result result = null;
                if (response == null) {
                    result = new Result(-1);
                } else {
                    result = new Result(response.getStatusLine().getStatusCode());
                }

                result.setOk(result.getCode() == 200);

                if (result.isOk()) {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    IOUtils.copy(response.getEntity().getContent(), os);

                    result.setContent(os.toByteArray());
                    result.setLength(response.getEntity().getContentLength());
                }
                return result;
            }

            private HttpResponse doExecute(HttpClient httpClient) throws Exception {
                HttpResponse response = null;
                try {
                    // Logs the retry count so far, so repeated attempts in one call show a
                    // rising times value.
                    logger.debug("[%s|%s] times:%d contentLength:%d start", params.getMethodType()
                            .name(), params.getUrl(), retryTimes, params.getBodyLength());
                    // createRequest builds a fresh request object on every attempt, so a retry
                    // never reuses a request that already failed.
                    response = httpClient.execute(params.createRequest());
                    logger.debug("[%s|%s] finish statusCode:%d", params.getMethodType().name(),
                            params.getUrl(), response.getStatusLine().getStatusCode());
                    return response;
                } catch (Exception e) {
                    logger.debug("catch exception===doExecute==================");
                    // Only exceptions are retried; a response with any status, such as 500,
                    // returns at once. With retryMaxTimes 2, failures at counts 0 and 1 retry, and
                    // the third failure throws HttpException.
                    if (!autoRetry || retryTimes >= retryMaxTimes) {
                        e.printStackTrace();
                        throw new HttpException();
                    } else {
                        retryTimes++;
                        response = doExecute(httpClient);
                    }
                }
                return response;
            }
        });
    }

    public PimSyncClient setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    /**
     * Also toggles autoRetry: a positive value turns retries on, while zero or a negative value
     * turns them off, so a single failed send throws at once.
     */
    public PimSyncClient setRetryMaxTimes(int retryMaxTimes) {
        this.retryMaxTimes = retryMaxTimes;

        if (retryMaxTimes > 0) {
            setAutoRetry(true);
        } else {
            setAutoRetry(false);
        }

        return this;
    }

    public static class Params {

        private byte[] body;
        private MethodType methodType = MethodType.GET;
        private Map<String, String> header = new HashMap<String, String>();
        private String url;
        private HttpUriRequest request;

        public Params(MethodType methodType, String url) {
            this.methodType = methodType;
            this.url = url;
        }

        public int getBodyLength() {
            return body == null ? 0 : body.length;
        }

        /**
         * Stores the caller's map itself, so later putToHeader calls change that map.
         */
        public Params setHader(Map<String, String> header) {
            this.header = header;
            return this;
        }

        /**
         * With encode true and non-null data, the stored body is the encoded form. Null data stays
         * null, and encode false keeps the bytes as given. getBodyLength reports the stored
         * length, so encoding changes the size that is logged.
         */
        public Params setBody(boolean encode, byte[] data) {
            this.body = encode && data != null ? CipherData.base64Encode(data) : data;
            return this;
        }

        public Params putToHeader(String key, String value) {
            header.put(key, value);
            return this;
        }

        /**
         * Called once per attempt, overwriting the request field each time. GET ignores body, and
         * a POST with a null body is sent without an entity. Headers are set last, so they apply
         * to both methods.
         */
        public HttpUriRequest createRequest() {

            if (methodType == MethodType.GET) {
                request = new HttpGet(url);
            } else {
                HttpPost post = new HttpPost(url);

                if (body != null) {
                    post.setEntity(new ByteArrayEntity(body));
                }

                request = post;
            }

            for (String key : header.keySet()) {
                request.setHeader(key, header.get(key));
            }

            return request;
        }

        public MethodType getMethodType() {
            return methodType;
        }

        public void setMethodType(MethodType methodType) {
            this.methodType = methodType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Outcome for the closure: the status code or -1, whether it was 200, and, for a 200 only, the
     * body bytes and the declared length.
     */
    public static class Result {

        private byte[] content;
        private long length;
        private boolean ok = false;
        private int code;

        public Result(int code) {
            this.code = code;
        }

        public boolean isNotOk() {
            return !isOk();
        }

        public boolean isOk() {
            return ok;
        }

        public void setOk(boolean ok) {
            this.ok = ok;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }

        /**
         * Pass true when the server sent encoded bytes. Decoding runs on each call, and the stored
         * content field is never replaced.
         */
        public byte[] getContent(boolean isCipher) {
            if (isCipher) {
                return CipherData.base64Decode(content);
            }
            return content;
        }

        public void setContent(byte[] content) {
            this.content = content;
        }
    }

    public static enum MethodType {
        GET, POST;
    }
}
