/*
 * Sets the notice type of the user's do-not-call account to typeName and hands the server's
 * decoded reply to an IRxCallback as a BaseResponse. run stamps a request with a time and trade
 * number from one clock reading, signs it through the XD manager, serialises it with Gson, encodes
 * it with XDAESUtil and posts it. The reply closure unwraps resultJson, decodes it and parses the
 * result. prepare and onComplete are empty, so the callback carries every outcome.
 */
package com.evlevio.pim.core.threadpool.impl.donotcall;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.model.donotcall.BaseResponse;
import com.evlevio.pim.core.model.donotcall.ResultResponse;
import com.evlevio.pim.core.model.donotcall.updateNoticeTypeApp.UpdateNoticeTypeAppRequest;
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

public class UpdateNoticeTypeAppJob implements BackgroundJob {

    private String mobile;
    private String token;
    /**
     * The only value placed in the request's Param; it is passed on without checks.
     */
    private String typeName;
    private Gson gson = new Gson();
    /**
     * Receives any BaseResponse that parses, whatever state it holds, so the caller must read that
     * object to learn whether the update was accepted.
     */
    private IRxCallback<BaseResponse> callback;
    private Log logger = Log.build(UpdateNoticeTypeAppJob.class);

    public UpdateNoticeTypeAppJob(String mobile, String token, String typeName,
                                  IRxCallback<BaseResponse> callback) {
        this.mobile = mobile;
        this.token = token;
        this.typeName = typeName;
        this.callback = callback;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        Date now = new Date();
        // tradeDate is 14 digits to the second and tradeNo 15 digits to the millisecond, both
        // taken from the same Date.
        String tradeDate = DateUtils.format(now, "yyyyMMddHHmmss");
        String tradeNo = DateUtils.format(now, "yyMMddHHmmssSSS");
        String opType = "20001";
        // The signature uses the same mobile, tradeDate, operation code and tradeNo that the
        // request carries.
        String signature = CoreManagerFactory.getInstance().getXDManager().generateSignature(mobile, tradeDate, "20001",
                tradeNo);
        logger.debug("###UpdateNoticeTypeAppJob with XDToken");
        UpdateNoticeTypeAppRequest updateNoticeTypeAppRequest = new UpdateNoticeTypeAppRequest(opType, signature,
                tradeDate, tradeNo, mobile, token, new UpdateNoticeTypeAppRequest.Param(typeName));
        HTTPParams params = new HTTPParams(HTTPMethod.POST, DataFormat.Normal);
        // Gson output is encoded as a whole and sent as the single form field parameter.
        String plainGsonObj = gson.toJson(updateNoticeTypeAppRequest);
        String cipherKey = XDAESUtil.base64Encode(plainGsonObj);
        logger.debug("###UpdateNoticeTypeAppJob Request cipherText:" + cipherKey);
        params.addRequestParam(new BasicNameValuePair("parameter", cipherKey));
        // The reply is handled by this closure; run does not wait for a result to return.
        HttpHelper.sendHttpRequest("http://203.0.113.18:9000/dnc_apply_all/updateNoticeTypeApp.action", params,
                new Closure<String>() {
                    @Override
                    public boolean execute(String input) {
                        try {
                            JSONObject jsonObject = new JSONObject(input);
                            BaseResponse baseResponse = null;
                            // Only replies that carry resultJson are parsed; any other JSON body
                            // is reported as a parse failure.
                            if (jsonObject.has("resultJson")) {
                                Gson gson = new Gson();
                                ResultResponse resultResponse = gson.fromJson(input, ResultResponse.class);
                                // resultJson must be decoded before it can be parsed; a null or
                                // malformed value throws and goes to the catch.
                                String resultPlainjson = XDAESUtil.base64Decode(resultResponse.getResultJson());
                                logger.debug("###UpdateNoticeTypeAppJob resultjson cipherText:" + resultPlainjson);
                                baseResponse = gson.fromJson(resultPlainjson,
                                        BaseResponse.class);
                                // onSuccess is called for any BaseResponse that parses, including
                                // one whose state reports an error.
                                callback.onSuccess(baseResponse);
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
        // The null return value carries no result; only the callback does.
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object result) {

    }

}
