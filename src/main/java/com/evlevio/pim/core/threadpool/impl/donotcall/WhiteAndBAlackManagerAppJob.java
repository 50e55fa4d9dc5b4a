/*
 * Sends a type, a model value and a list of numbers to the do-not-call white and black list
 * management action and reports the result to an IRxCallback. run builds a request stamped and
 * signed like the other do-not-call jobs, encodes its JSON with XDAESUtil and posts it. The reply
 * closure reports transport and parse errors at once, but on a good reply it only stores the
 * parsed BaseResponse in a field. onComplete reads that field later and decides between success
 * and failure. This job therefore depends on onComplete running after the closure has stored the
 * reply.
 */
package com.evlevio.pim.core.threadpool.impl.donotcall;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.model.donotcall.BaseResponse;
import com.evlevio.pim.core.model.donotcall.ResultResponse;
import com.evlevio.pim.core.model.donotcall.whiteAndBAlackManagerApp.WhiteAndBAlackManagerRequest;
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
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class WhiteAndBAlackManagerAppJob implements BackgroundJob {

    private String mobile;
    private String token;
    private String type;
    private String model;
    /**
     * Serialised into the request's Param together with type and model.
     */
    private List<String> mobileList;
    private Gson gson = new Gson();
    /**
     * Called from two places: the closure on parse errors, and onComplete with either "1000" or
     * the server's message.
     */
    private IRxCallback<String> callback;
    private Log logger = Log.build(WhiteAndBAlackManagerAppJob.class);
    /**
     * Written by the reply closure and read by onComplete; it stays null when the reply lacked
     * resultJson or threw. run does not reset it.
     */
    private BaseResponse baseResponse;

    public WhiteAndBAlackManagerAppJob(String mobile, String token, String type, String model,
                                       List<String> mobileList, IRxCallback<String> callback) {
        this.mobile = mobile;
        this.token = token;
        this.type = type;
        this.model = model;
        this.mobileList = mobileList;
        this.callback = callback;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        Date now = new Date();
        // Both stamps come from one Date: tradeDate has 14 digits to the second and tradeNo 15
        // digits to the millisecond.
        String tradeDate = DateUtils.format(now, "yyyyMMddHHmmss");
        String tradeNo = DateUtils.format(now, "yyMMddHHmmssSSS");
        String opType = "20001";
        // The signature is computed over the same mobile, tradeDate, operation code and tradeNo
        // that the request carries.
        String signature = CoreManagerFactory.getInstance().getXDManager().generateSignature(mobile, tradeDate, "20001",
                tradeNo);
        logger.debug("###WhiteAndBAlackManagerAppJob with XDToken");
        WhiteAndBAlackManagerRequest whiteAndBAlackManagerRequest = new WhiteAndBAlackManagerRequest(opType, signature,
                tradeDate, tradeNo, mobile, token,
                new WhiteAndBAlackManagerRequest.Param(type, model, mobileList));
        HTTPParams params = new HTTPParams(HTTPMethod.POST, DataFormat.Normal);
        // The serialised request is encoded and sent as the single form field parameter.
        String plainGsonObj = gson.toJson(whiteAndBAlackManagerRequest);
        String cipherKey = XDAESUtil.base64Encode(plainGsonObj);
        logger.debug("###WhiteAndBAlackManagerAppJob Request cipherText:" + cipherKey);
        params.addRequestParam(new BasicNameValuePair("parameter", cipherKey));
        HttpHelper.sendHttpRequest("http://203.0.113.18:9000/dnc_apply_all/whiteAndBAlackManagerApp.action", params,
                new Closure<String>() {
                    @Override
                    public boolean execute(String input) {
                        try {
                            JSONObject jsonObject = new JSONObject(input);
                            // Only a reply with resultJson is parsed; any other JSON body goes
                            // straight to onFail.
                            if (jsonObject.has("resultJson")) {
                                Gson gson = new Gson();
                                ResultResponse resultResponse = gson.fromJson(input, ResultResponse.class);
                                String resultPlainjson = XDAESUtil.base64Decode(resultResponse.getResultJson());
                                logger.debug("###WhiteAndBAlackManagerAppJob resultjson cipherText:" + resultPlainjson);
                                // The parsed reply is only stored here; whether it counts as
                                // success is decided in onComplete, not in this closure.
                                baseResponse = gson.fromJson(resultPlainjson, BaseResponse.class);
                            } else {
                                callback.onFail("json解析失败！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFail("系统错误！");
                        }
                        return false;
                    }
                });
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object result) {
        // the failure was already reported from the request callback
        if (baseResponse == null) {
            return;
        }
        // Only the exact state string "1000" counts as success; any other value, including a null
        // state, goes to onFail with the server's message.
        if ("1000".equals(baseResponse.getState())) {
            if (callback != null) {
                // On success the callback receives the literal state string rather than the parsed
                // response.
                callback.onSuccess("1000");
            }
        } else {
            if (callback != null) {
                // The message comes from the server reply as it is and may be null.
                callback.onFail(baseResponse.getMessage());
            }
        }

    }

}
