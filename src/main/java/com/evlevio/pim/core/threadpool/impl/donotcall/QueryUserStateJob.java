/*
 * Sends one signed query for a mobile number and token and delivers the decoded reply to the
 * caller's IRxCallback as a QueryUserStateAppResponse. run fills the request through setters,
 * serializes it with Gson, passes it through XDAESUtil.base64Encode and posts it as the form field
 * "parameter"; the anonymous raw Closure logs the reply, decodes its "resultJson" with
 * XDAESUtil.base64Decode and maps it. run returns null and the lifecycle hooks are empty.
 */
package com.evlevio.pim.core.threadpool.impl.donotcall;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.model.donotcall.ResultResponse;
import com.evlevio.pim.core.model.donotcall.queryUserStateApp.QueryUserStateAppRequest;
import com.evlevio.pim.core.model.donotcall.queryUserStateApp.QueryUserStateAppResponse;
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

/**
 * 查询用户设置状态
 */
public class QueryUserStateJob implements BackgroundJob {

    private Gson gson = new Gson();
    private Log logger = Log.build(QueryUserStateJob.class);
    private String mobile;
    private String token;

    private IRxCallback<QueryUserStateAppResponse> callback;

    /**
     * Accepts a raw IRxCallback, which is assigned unchecked to the typed field; onSuccess will be
     * given a QueryUserStateAppResponse whatever type the caller declared.
     */
    public QueryUserStateJob(String mobile, String token, IRxCallback callback) {
        this.mobile = mobile;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public Object run(Runner.Info info) {
        // Exceptions while building, signing, encoding or sending land in the outer catch, which
        // only prints them; the callback is not told in that case.
        try {
            Date current = new Date();
            String seqId = DateUtils.format(current, "yyyyMMddHHmmss");
            String timestamp = DateUtils.format(current, "yyMMddHHmmssSSS");
            logger.debug("###QueryUserinfo with XDToken");
            HTTPParams params = new HTTPParams(HTTPMethod.POST, DataFormat.Normal);
            // Filled by setters rather than a constructor; seqId and timestamp come from one Date,
            // 14 and 15 digits long, so they describe the same instant.
            QueryUserStateAppRequest param = new QueryUserStateAppRequest();
            param.setMobile(mobile);
            param.setSeqId(seqId);
            param.setSysId("20001");
            param.setTimestamp(timestamp);
            param.setToken(token);
            // Signs the same mobile, seqId, "20001" and timestamp already set on the request; the
            // signature must be set before serializing.
            String signature = CoreManagerFactory.getInstance().getXDManager().generateSignature(mobile, seqId, "20001", timestamp);
            param.setSign(signature);
            String plainParam = gson.toJson(param);

            String encrypt = XDAESUtil.base64Encode(plainParam);
            logger.debug("#####cipher param====" + encrypt);

            params.addRequestParam(new BasicNameValuePair("parameter", encrypt));
            final String url = "http://203.0.113.10:9000/dnc_apply_all/queryUserStateApp.action";
            HttpHelper.sendHttpRequest(url,
                    params,
                    new Closure() {
                        @Override
                        public boolean execute(Object params) {
                            // The raw Closure hands the reply over as an Object, so toString()
                            // turns it into text; a null reply would throw here, outside the try
                            // below.
                            final String param = params.toString();
                            logger.debug("####response:" + param);
                            try {
                                // Non-JSON text throws and is reported as a system error; JSON
                                // without "resultJson" is reported as a parse failure.
                                if (new JSONObject(params.toString()).has("resultJson")) {

                                    Gson gson = new Gson();
                                    ResultResponse response = gson.fromJson(param, ResultResponse.class);

                                    String resultCipher = response.getResultJson();
                                    String resultJson = XDAESUtil.base64Decode(resultCipher);
                                    logger.debug("#####plain Json Result:" + resultJson);
                                    // No status field is checked: the mapped response goes to
                                    // onSuccess, and an exception thrown there leads on to onFail.
                                    QueryUserStateAppResponse resp = gson.fromJson(resultJson, QueryUserStateAppResponse.class);
                                    callback.onSuccess(resp);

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
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void prepare(Runner.Info info) {
    }

    @Override
    public void onComplete(Runner.Info info, Object result) {


    }
}
