/*
 * Sends one HTTP GET or POST per execute call through the HttpTemplate and hands the outcome to a
 * Closure as a Result. A caller fills a Params with the method, URL, headers, and either
 * name-value pairs or a JSON string. execute wraps the work in an HttpCallback whose call builds
 * and sends the request in doExecute, turns the response into a Result in parseResponse, then
 * invokes the closure. When autoRetry is set, a failure while building or sending is retried
 * recursively up to retryMaxTimes extra attempts, after which an HttpException is thrown. A 401
 * status is raised as a TokenExpireException inside the same try block.
 */
package com.evlevio.pim.plugins.sync;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.exception.TokenExpireException;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.net.HttpCallback;
import com.evlevio.pim.foundation.lang.net.HttpException;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;
import com.evlevio.pim.foundation.lang.net.HttpTemplateFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * HTTP客户端
 */
public class PimHttpClient {

    protected static final Log logger = Log.build(PimHttpClient.class);
    
    /**
     * When false, the first exception in doExecute ends the call with an HttpException instead of
     * trying again.
     */
    protected boolean autoRetry = true;
    /**
     * Not used by execute; each execute call keeps its own retry count.
     */
    protected int retryTimes = 0;
    /**
     * Counts extra attempts, not total ones. With 3, a request is sent at most four times (the
     * first try plus three retries) before HttpException is thrown.
     */
    protected int retryMaxTimes = 3;
    
    /**
     * Both template fields are set when an instance is built, so each PimHttpClient keeps the
     * template the core manager's factory returned at construction.
     */
    private HttpTemplateFactory httpTemplateFactory = CoreManagerFactory.getInstance()
            .getHttpTemplateFactory();

    private HttpTemplate httpTemplate = httpTemplateFactory.getHttpTemplate();

    /**
     * The closure runs only when a Result is produced. When retries run out, the HttpException
     * propagates out of call to the template and the closure is never invoked.
     */
    public void execute(final Params params, final Closure<Result> closure) {
        this.httpTemplate.execute(new HttpCallback() {

            // Per-call counter that shadows the outer field, so each execute starts at zero and
            // the retries of one request never affect another.
            private int retryTimes = 0;

            @Override
            public void call(HttpClient httpClient) throws Exception {
                HttpResponse response = doExecute(httpClient);
                Result result = parseResponse(response);

                closure.execute(result);
            }

            // Recursive: on failure it increments retryTimes and calls itself with the same
            // client, so the request is rebuilt from params on each attempt. With retryMaxTimes 3,
            // failures at counts 0, 1 and 2 retry, and a failure at count 3 throws HttpException.
            private HttpResponse doExecute(HttpClient httpClient) throws Exception {
                HttpResponse response = null;
                HttpUriRequest httpRequest = null;

                try {
                    if (params.methodType == MethodType.GET) {
                        HttpParams httpParams = httpClient.getParams();
                        String url = params.getUrl(); 
                        // The query string is appended only when pairs exist, so an empty list
                        // leaves the URL unchanged. Pairs are encoded as UTF-8, and every encoded
                        // line feed (%0A) is then stripped from the whole URL.
                        if(params.valuePairs!=null && params.valuePairs.size()>0) {
                            url+="?";
                            url+= URLEncodedUtils.format(params.valuePairs, "UTF-8");
                            url = url.replaceAll("%0A", "");
                        }
                        httpRequest = new HttpGet(url);
                        // Copies the client's current parameters onto the new GET request.
                        httpRequest.setParams(httpParams);
                        logger.debug("send http get request to %s", url);

                    } else {
                        httpRequest = new HttpPost(params.getUrl());
                        // Normal sends valuePairs as a form-urlencoded body. Any other format
                        // sends jsonParam as a JSON string entity and ignores valuePairs.
                        if(params.postFormat == PostParamFormat.Normal){
                            ((HttpPost) httpRequest).setEntity(new UrlEncodedFormEntity(
                                    params.valuePairs, "UTF-8"));
                        }else{
                            StringEntity se = new StringEntity(params.jsonParam, "utf-8");
                            se.setContentEncoding("UTF-8");
                            se.setContentType("application/json");
                            ((HttpPost) httpRequest).setEntity(se);
                        }
                        logger.debug("send http post request to %s", params.getUrl());
                        if(params.postFormat == PostParamFormat.JSON){
                            logger.debug("send http post json string:"+params.jsonParam);
                        }
                    }
                    
                    // Headers are applied after the method branch, so they reach both GET and
                    // POST, and each one replaces any header of the same name already on the
                    // request.
                    for(String key: params.header.keySet()){
                        httpRequest.setHeader(key, params.header.get(key));
                        logger.debug("header:%s",key);
                    }
                    
                    // Pairs are logged for every method, including a JSON POST whose body does not
                    // carry them.
                    for(NameValuePair item:params.valuePairs) {
                        logger.debug("request parameter: %s= %s",item.getName(),item.getValue()); 
                    } 
                    response = httpClient.execute(httpRequest);
                    
                    // Status 401 becomes a thrown TokenExpireException. Other non-200 statuses
                    // come back as a Result that is not ok.
                    if(response.getStatusLine().getStatusCode()==401){
                        throw new TokenExpireException(401);
                    }

                } catch (Exception e) {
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
            

            // Code -1 marks a missing response. Only status 200 sets ok and reads the body as a
            // UTF-8 string; for any other code the content stays null. For example, a 404 gives
            // code 404, ok false and content null.
            private Result parseResponse(HttpResponse httpResponse) throws Exception {
                Result result = null;

                if (httpResponse == null) {
                    result = new Result(-1);
                } else {
                    result = new Result(httpResponse.getStatusLine().getStatusCode());
                }

                result.setOk(result.getCode() == 200);

                if (result.isOk()) {
                    result.setContent(EntityUtils.toString(httpResponse.getEntity(), "UTF-8"));
                }

                return result;
            }
        });
    }

    public static void main(String[] args) {
    }

    /**
     * Outcome handed to the closure: the HTTP status (or -1), whether it was 200, and the body
     * text for a 200 only.
     */
    public static class Result {

        private String content;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Request description. A new instance starts with an empty header map and an empty pair list,
     * and POST bodies default to form encoding.
     */
    public static class Params {

        private String jsonParam;
        private MethodType methodType = MethodType.GET;
        private PostParamFormat postFormat = PostParamFormat.Normal;
        private Map<String, String> header = new HashMap<String, String>();
        private List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
        private String url;

        public Params(MethodType methodType, String url) {
            this.methodType = methodType;
            this.url = url;
        }
        
        /**
         * Stores the given map itself, so later putToHeader calls write into the caller's map.
         */
        public Params setHeader(Map<String, String> header) {
            this.header = header;
            return this;
        }
        
        public Params putToHeader(String key,String value) {
            header.put(key, value);
            return this;
        }
        
        public Map<String, String> getHeader() {
            return this.header;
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
        
        public List<NameValuePair> getNameValuePairs() {
            return valuePairs;
        }

        /**
         * Pairs become the GET query string or the form body of a Normal POST.
         */
        public void addNameValuePair(String key, String value) {
            valuePairs.add(new BasicNameValuePair(key, value));
        }

        public void setPostFormat(PostParamFormat postFormat) {
            this.postFormat = postFormat;
        }

        public void setJsonParam(String jsonParam) {
            this.jsonParam = jsonParam;
        }
        
    }

    public static enum MethodType {
        GET, POST;
    }
    
    public static enum PostParamFormat {
        Normal, JSON
    }
    
}
