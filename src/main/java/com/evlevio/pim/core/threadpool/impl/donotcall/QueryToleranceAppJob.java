/*
 * Performs one signed request for a mobile number and token and reports the decoded reply to the
 * constructor's IRxCallback as a QueryToleranceAppResponse. run fills the request, serializes it
 * with Gson, wraps it with XDAESUtil.base64Encode and posts it as the form field "parameter"; the
 * anonymous Closure decodes the reply's "resultJson" with XDAESUtil.base64Decode. Success means
 * only that the field was present and both parses worked. run returns null, and prepare and
 * onComplete are empty.
 */
package com.evlevio.pim.core.threadpool.impl.donotcall;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.model.donotcall.ResultResponse;
import com.evlevio.pim.core.model.donotcall.queryToleranceApp.QueryToleranceAppRequest;
import com.evlevio.pim.core.model.donotcall.queryToleranceApp.QueryToleranceAppResponse;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.IRxCallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.XDAESUtil;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.net.DataFormat;
import com.evlevio.pim.foundation.lang.net.HTTPMethod;
import com.evlevio.pim.foundation.lang.net.HTTPParams;
import com.evlevio.pim.foundation.lang.net.HttpHelper;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.google.gson.Gson;

import java.util.Date;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class QueryToleranceAppJob implements BackgroundJob {
    private Gson gson = new Gson();
    private Log logger = Log.build(QueryToleranceAppJob.class);
    private String mobile;
    private String token;
    /**
     * The only channel for the result: onSuccess with the mapped response, or onFail with one of
     * two fixed Chinese messages.
     */
    private IRxCallback<QueryToleranceAppResponse> callback;

    public QueryToleranceAppJob(String mobile, String token, IRxCallback<QueryToleranceAppResponse> callback)
    {
        this.mobile = mobile;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public Object run(Runner.Info info)
    {

        // Formatting one Date twice keeps seqId (14 digits to the second) and timestamp (15
        // digits: two-digit year, then down to milliseconds) on the same instant.
        Date current = new Date();
        String seqId = DateUtils.format(current, "yyyyMMddHHmmss");
        String timestamp = DateUtils.format(current, "yyMMddHHmmssSSS");
        // 调用sdk生成签名
        String signature = CoreManagerFactory.getInstance().getXDManager().generateSignature(mobile, seqId, "20001", timestamp);
        logger.debug("###QueryToleranceAppJob with XDToken");
        // Positional constructor with the signature last; the values passed must be the ones given
        // to generateSignature.
        final QueryToleranceAppRequest param = new QueryToleranceAppRequest(
                "20001",
                seqId,
                timestamp,
                mobile,
                token,
                signature
        );
        HTTPParams params = new HTTPParams(HTTPMethod.POST, DataFormat.Normal);
        String plainRequest = gson.toJson(param);
        String cipherRequest = XDAESUtil.base64Encode(plainRequest);
        logger.debug("###QueryToleranceAppJob Request cipherText:" + cipherRequest);
        params.addRequestParam(new BasicNameValuePair(
                "parameter",
                cipherRequest));
        HttpHelper.sendHttpRequest("http://203.0.113.10:9000/dnc_apply_all/queryToleranceApp.action", params,
                new Closure<String>() {
                    @Override
                    public boolean execute(String params) {
                        /**
                         * 1.判断结果中是否含有resultJson
                         * 2.若是，解密后成功回调
                         * 3.否则或解析异常，失败回调
                         */
                        try {
                            // JSONObject throws on a non-JSON body, which the catch reports as a
                            // system error; valid JSON without "resultJson" is reported as a parse
                            // failure.
                            if(new JSONObject(params).has("resultJson")) {
                                Gson gson = new Gson();
                                ResultResponse response = gson.fromJson(params, ResultResponse.class);
                                String resultCipher = response.getResultJson();
                                String resultJson = XDAESUtil.base64Decode(resultCipher);
                                logger.debug("###QueryToleranceAppJob resultjson cipherText:" + resultJson);
                                // Fields missing from the decoded JSON stay at Gson defaults, and
                                // the result goes to onSuccess with no status check.
                                QueryToleranceAppResponse resp = gson.fromJson(resultJson, QueryToleranceAppResponse.class);
                                callback.onSuccess(resp);
                            } else {
                                callback.onFail("json解析失败！");
                            }
                        } catch (Exception e) {
                            // This also traps exceptions thrown by onSuccess, which then leads to
                            // onFail with the system-error message.
                            e.printStackTrace();
                            callback.onFail("系统错误！");
                        }
                        return false;
                    }
                });

        return null;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public void onComplete(Runner.Info info, Object result) {

    }
}
