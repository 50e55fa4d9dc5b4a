/*
 * Sends a product order action for one mobile number to the do-not-call service and reports the
 * result through an IRxCallback<String>. run builds a signed, timestamped OrderManagerAppRequest,
 * encodes its JSON with XDAESUtil.base64Encode and posts it as form field "parameter". Unlike the
 * sibling jobs, the reply closure only reports failures itself. A decoded BaseResponse is stored
 * in a field, and onComplete later turns it into onSuccess or onFail. The result therefore reaches
 * the caller only if the closure has stored baseResponse by the time onComplete runs.
 */
package com.evlevio.pim.core.threadpool.impl.donotcall;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.model.donotcall.BaseResponse;
import com.evlevio.pim.core.model.donotcall.ResultResponse;
import com.evlevio.pim.core.model.donotcall.orderManagerApp.OrderManagerAppRequest;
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

public class OrderManagerAppJob implements BackgroundJob {
    private Gson gson = new Gson();
    private Log logger = Log.build(OrderManagerAppJob.class);
    private IRxCallback<String> callback;
    private String token;
    private String prodId;
    private String action;
    private String mobile;
    /**
     * Written by the reply closure and read by onComplete. It stays null when the reply had no
     * resultJson or when parsing threw.
     */
    private BaseResponse baseResponse;

    public OrderManagerAppJob(String mobile, String token, String prodId, String action, IRxCallback<String> callback) {
        this.mobile = mobile;
        this.token = token;
        this.prodId = prodId;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {

        Date date = new Date();
        // Both stamps come from one Date. operateTime is 14 digits down to seconds, and remark is
        // 15 digits down to milliseconds.
        String operateTime = DateUtils.format(date, "yyyyMMddHHmmss");
        String remark = DateUtils.format(date, "yyMMddHHmmssSSS");
        // Signed over mobile, operateTime, "20001" and remark only, so prodId and action are not
        // covered by the signature.
        String md5Code = CoreManagerFactory.getInstance().getXDManager().generateSignature(mobile, operateTime, "20001", remark);

        logger.debug("###OrderManagerAppJob with XDToken");

        // The signature comes second, and prodId and action travel together in the nested Param
        // after the token.
        OrderManagerAppRequest request = new OrderManagerAppRequest(
                "20001",
                md5Code,
                operateTime,
                remark,
                mobile,
                token,
                new OrderManagerAppRequest.Param(prodId, action));

        HTTPParams params = new HTTPParams(HTTPMethod.POST, DataFormat.Normal);

        String jsonBody = gson.toJson(request);
        // Only the encoded form is logged and posted.
        String cipherText = XDAESUtil.base64Encode(jsonBody);
        logger.debug("###OrderManagerAppJob Request cipherText:" + cipherText);
        params.addRequestParam(new BasicNameValuePair("parameter", cipherText));

        HttpHelper.sendHttpRequest("http://203.0.113.10:9000/dnc_apply_all/orderManagerApp.action", params,
                new Closure<String>() {
                    @Override
                    public boolean execute(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // A reply without resultJson fails at once with a fixed message, and
                            // baseResponse is left null.
                            if (object.has("resultJson")) {
                                // 加密，解密处理
                                Gson gson = new Gson();
                                ResultResponse resultResponse = gson.fromJson(json, ResultResponse.class);
                                String cipherText = XDAESUtil.base64Decode(resultResponse.getResultJson());

                                logger.debug("###OrderManagerAppJob resultjson cipherText:" + cipherText);

                                // No callback is called here; success or a service error is
                                // decided later in onComplete from this stored value.
                                baseResponse = gson.fromJson(cipherText, BaseResponse.class);
                            } else {
                                // 无返回结果
                                callback.onFail("json解析失败！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any throw, including a failing decode or bad JSON, reports a fixed
                            // system-error message and leaves baseResponse unset.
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
        // 请求失败时已回调onFail
        if (baseResponse == null) {
            return;
        }
        // State "1000" calls onSuccess with that same literal string. Any other state, including
        // null, calls onFail with the response's message rather than its state code. For example,
        // a response with state "3002" and message "x" gives onFail("x").
        if("1000".equals(baseResponse.getState())){
            if (callback != null) {
                callback.onSuccess("1000");
            }
        }else{
            if (callback != null) {
                callback.onFail(baseResponse.getMessage());
            }
        }
    }
}
