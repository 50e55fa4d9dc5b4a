/*
 * Reports one call record for the user's mobile to the do-not-call service: the other number,
 * content, time, duration, call type and contact type. run builds a signed request stamped from a
 * single clock reading, serialises it with Gson, encodes it with XDAESUtil and posts it as the
 * form field parameter. The reply closure decodes the resultJson envelope and parses it as a
 * QueryToleranceAppResponse for the callback. prepare and onComplete do nothing, so results and
 * errors reach the caller only through the callback.
 */
package com.evlevio.pim.core.threadpool.impl.donotcall;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.model.donotcall.ResultResponse;
import com.evlevio.pim.core.model.donotcall.queryToleranceApp.QueryToleranceAppResponse;
import com.evlevio.pim.core.model.donotcall.reportMobileApp.ReportMobileRequest;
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

public class ReportMobileAppJob implements BackgroundJob {

    private String mobile;
    private String token;
    /**
     * These six call-record fields are public and can be changed after construction; run reads
     * them only while building the request, so a value set before run is the one that gets sent.
     */
    public String becomPhone, comContent, callTime, callDur, callType, conType;
    private Gson gson = new Gson();
    private IRxCallback<QueryToleranceAppResponse> callback;
    private Log logger = Log.build(ReportMobileAppJob.class);

    /**
     * Arguments are stored without checks; with Gson's default settings, null fields are left out
     * of the serialised request.
     */
    public ReportMobileAppJob(String mobile, String token, String becomPhone, String comContent, String callTime, String callDur, String callType, String conType,
                              IRxCallback<QueryToleranceAppResponse> callback) {
        this.mobile = mobile;
        this.token = token;
        this.callback = callback;
        this.becomPhone = becomPhone;
        this.comContent = comContent;
        this.callTime = callTime;
        this.callDur = callDur;
        this.callType = callType;
        this.conType = conType;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        Date now = new Date();
        // tradeDate (14 digits, four-digit year to seconds) and tradeNo (15 digits, two-digit year
        // to milliseconds) are both formatted from the same Date, so they never disagree on the
        // second.
        String tradeDate = DateUtils.format(now, "yyyyMMddHHmmss");
        String tradeNo = DateUtils.format(now, "yyMMddHHmmssSSS");
        String opType = "20001";
        // The signature is computed over mobile, tradeDate, the operation code and tradeNo, and
        // these same values go into the request.
        String signature = CoreManagerFactory.getInstance().getXDManager().generateSignature(mobile, tradeDate, "20001",
                tradeNo);
        logger.debug("###ReportMobileAppJob with XDToken");
        ReportMobileRequest reportMobileRequest = new ReportMobileRequest(opType, signature,
                tradeDate, tradeNo, mobile, token, new ReportMobileRequest.Param(becomPhone, comContent, callTime, callDur, callType, conType));
        HTTPParams params = new HTTPParams(HTTPMethod.POST, DataFormat.Normal);
        String plainGsonObj = gson.toJson(reportMobileRequest);
        // The server receives this encoded string, not the raw JSON.
        String cipherKey = XDAESUtil.base64Encode(plainGsonObj);
        logger.debug("###ReportMobileAppJob Request cipherText:" + cipherKey);
        params.addRequestParam(new BasicNameValuePair("parameter", cipherKey));
        HttpHelper.sendHttpRequest("http://203.0.113.18:9000/dnc_apply_all/reportMobileApp.action", params,
                new Closure<String>() {
                    @Override
                    public boolean execute(String input) {
                        try {
                            // The body is parsed as JSON first so that the key check can run
                            // before Gson maps it; a non-JSON body throws and is reported from the
                            // catch.
                            JSONObject jsonObject = new JSONObject(input);
                            QueryToleranceAppResponse queryToleranceAppResponse = null;
                            // A reply without resultJson counts as a parse failure, even when it
                            // is valid JSON.
                            if (jsonObject.has("resultJson")) {
                                Gson gson = new Gson();
                                ResultResponse resultResponse = gson.fromJson(input, ResultResponse.class);
                                // Only the decoded content of resultJson is mapped to the response
                                // type; the outer envelope keeps no other data for the caller.
                                String resultPlainjson = XDAESUtil.base64Decode(resultResponse.getResultJson());
                                logger.debug("###ReportMobileAppJob resultjson cipherText:" + resultPlainjson);
                                queryToleranceAppResponse = gson.fromJson(resultPlainjson,
                                        QueryToleranceAppResponse.class);
                                callback.onSuccess(queryToleranceAppResponse);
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
        // run always returns null, and nothing is done with the reply beyond the callback.
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object result) {

    }

}
