/*
 * Asks the do-not-call service for interception statistics for one mobile number and hands the
 * parsed reply to an IRxCallback. run stamps the request with the current time in two formats and
 * signs it through the XD manager. It then serializes the request with Gson, passes the JSON
 * through XDAESUtil.base64Encode and posts it as the single form field "parameter". The reply
 * closure takes the envelope's resultJson, runs it through XDAESUtil.base64Decode and parses that
 * into InterceptStatisticsAppResponse. Every outcome is reported from the closure, while prepare
 * and onComplete stay empty.
 */
package com.evlevio.pim.core.threadpool.impl.donotcall;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.model.donotcall.ResultResponse;
import com.evlevio.pim.core.model.donotcall.interceptStatisticsApp.InterceptStatisticsAppRequest;
import com.evlevio.pim.core.model.donotcall.interceptStatisticsApp.InterceptStatisticsAppResponse;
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

public class InterceptStatisticsAppJob implements BackgroundJob {
    private String token;
    private String mobile;
    private Gson gson = new Gson();
    private Log logger = Log.build(InterceptStatisticsAppJob.class);
    /**
     * Must not be null, because the reply closure calls it without a check.
     */
    private IRxCallback<InterceptStatisticsAppResponse> callback;

    public InterceptStatisticsAppJob(String mobile, String token, IRxCallback<InterceptStatisticsAppResponse> callback) {
        this.mobile = mobile;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        Date date = new Date();
        // Both stamps come from the same Date, so they describe one instant. operateTime has 14
        // digits, from a four-digit year down to seconds; remark has 15 digits, from a two-digit
        // year down to milliseconds.
        String operateTime = DateUtils.format(date, "yyyyMMddHHmmss");
        String remark = DateUtils.format(date, "yyMMddHHmmssSSS");
        // The signature covers mobile, operateTime, the literal "20001" and remark, in that order,
        // so these exact values must also go into the request.
        String md5Code = CoreManagerFactory.getInstance().getXDManager().generateSignature(mobile, operateTime, "20001", remark);

        logger.debug("###InterceptStatisticsAppJob with XDToken");

        // This constructor takes operateTime, remark, mobile and token before the signature, which
        // comes last; the mark and order requests take it second.
        InterceptStatisticsAppRequest request = new InterceptStatisticsAppRequest(
                "20001",
                operateTime,
                remark,
                mobile,
                token,
                md5Code);

        HTTPParams params = new HTTPParams(HTTPMethod.POST, DataFormat.Normal);

        String jsonBody = gson.toJson(request);
        // Only the encoded form is logged and sent; the plain JSON body never is.
        String cipherText = XDAESUtil.base64Encode(jsonBody);
        logger.debug("###InterceptStatisticsAppJob Request cipherText:" + cipherText);
        params.addRequestParam(new BasicNameValuePair("parameter", cipherText));

        HttpHelper.sendHttpRequest("http://203.0.113.10:9000/dnc_apply_all/interceptStatisticsApp.action", params,
                new Closure<String>() {
                    @Override
                    public boolean execute(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // A reply without resultJson gets a fixed parse-failure message.
                            // Malformed JSON or a failing decode lands in the catch, which sends a
                            // fixed system-error message instead.
                            if (object.has("resultJson")) {
                                // 加密，解密处理
                                Gson gson = new Gson();
                                // The whole reply is read as a ResultResponse envelope only to
                                // extract its resultJson string.
                                ResultResponse resultResponse = gson.fromJson(json, ResultResponse.class);
                                String cipherText = XDAESUtil.base64Decode(resultResponse.getResultJson());
                                logger.debug("###InterceptStatisticsAppJob resultjson cipherText:" + cipherText);
                                InterceptStatisticsAppResponse  interceptStatisticsAppResponse = gson.fromJson(cipherText, InterceptStatisticsAppResponse.class);
                                // Any reply that decodes and parses counts as success; no state
                                // code is checked here.
                                callback.onSuccess(interceptStatisticsAppResponse);
                            } else {
                                // 无返回结果
                                callback.onFail("json解析失败！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // This also fires if onSuccess itself throws, so a caller can receive
                            // both onSuccess and onFail for one reply.
                            callback.onFail("系统错误！");
                        }
                        // The closure returns false on every path.
                        return false;
                    }
                });
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object data) {

    }
}
