/*
 * Sends the user's list of tolerance settings to the do-not-call service and passes the decoded
 * reply text to an IRxCallback. run stamps a request with a time and trade number from one clock
 * reading, signs it through the XD manager, serialises it with Gson, encodes it with XDAESUtil and
 * posts it as one form field. Unlike the other do-not-call jobs, this one does not parse the reply
 * into a model object. The callback receives the decoded JSON string as it is.
 */
package com.evlevio.pim.core.threadpool.impl.donotcall;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.model.donotcall.ResultResponse;
import com.evlevio.pim.core.model.donotcall.UserToleranceBean;
import com.evlevio.pim.core.model.donotcall.updateToleranceApp.UpdateToleranceAppRequest;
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

public class UpdateToleranceAppJob implements BackgroundJob {

    private String mobile;
    private String token;
    private Gson gson = new Gson();
    /**
     * Raw IRxCallback, so any value can be passed to onSuccess; here it is always the decoded JSON
     * string.
     */
    private IRxCallback callback;
    private Log logger = Log.build(UpdateToleranceAppJob.class);
    /**
     * Passed straight to the request constructor instead of being wrapped in a Param object like
     * the other jobs' inputs.
     */
    private List<UserToleranceBean> param;

    public UpdateToleranceAppJob(String mobile, String token, List<UserToleranceBean> param,
                                 IRxCallback callback) {
        this.mobile = mobile;
        this.token = token;
        this.callback = callback;
        this.param = param;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        Date now = new Date();
        // tradeDate (14 digits, to the second) and tradeNo (15 digits, to the millisecond) share
        // one Date, so they match in every field they both contain.
        String tradeDate = DateUtils.format(now, "yyyyMMddHHmmss");
        String tradeNo = DateUtils.format(now, "yyMMddHHmmssSSS");
        String opType = "20001";
        // The signature covers mobile, tradeDate, the operation code and tradeNo, and these same
        // values are placed in the request.
        String signature = CoreManagerFactory.getInstance().getXDManager().generateSignature(mobile, tradeDate, "20001",
                tradeNo);
        logger.debug("###UpdateToleranceAppJob with XDToken");
        UpdateToleranceAppRequest updateToleranceAppRequest = new UpdateToleranceAppRequest(opType, signature,
                tradeDate, tradeNo, mobile, token, param);
        HTTPParams params = new HTTPParams(HTTPMethod.POST, DataFormat.Normal);
        String plainGsonObj = gson.toJson(updateToleranceAppRequest);
        // The whole serialised request, settings list included, becomes the single encoded value
        // of the form field parameter.
        String cipherKey = XDAESUtil.base64Encode(plainGsonObj);
        logger.debug("###UpdateToleranceAppJob Request cipherText:" + cipherKey);
        params.addRequestParam(new BasicNameValuePair("parameter", cipherKey));
        HttpHelper.sendHttpRequest("http://203.0.113.18:9000/dnc_apply_all/updateToleranceApp.action", params,
                new Closure<String>() {
                    @Override
                    public boolean execute(String input) {
                        try {
                            // A non-JSON body throws here and is reported through the catch
                            // branch.
                            JSONObject jsonObject = new JSONObject(input);
                            // A reply without resultJson is reported as a parse failure, even when
                            // it is valid JSON.
                            if (jsonObject.has("resultJson")) {
                                Gson gson = new Gson();
                                ResultResponse resultResponse = gson.fromJson(input, ResultResponse.class);
                                // The decoded text is not mapped to a model, so the caller must
                                // parse it and check its state.
                                String resultPlainjson = XDAESUtil.base64Decode(resultResponse.getResultJson());
                                logger.debug("###UpdateToleranceAppJob resultjson cipherText:" + resultPlainjson);
                                callback.onSuccess(resultPlainjson);
                            } else {
                                callback.onFail("json解析失败！");
                            }
                        } catch (Exception e) {
                            // Any exception, including one from onSuccess, reaches onFail, so both
                            // callbacks can fire for one reply.
                            e.printStackTrace();
                            callback.onFail("系统错误！");
                        }
                        return false;
                    }
                });
        // Returns null on every run; the reply is delivered only through the callback.
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object result) {

    }

}
