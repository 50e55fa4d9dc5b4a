/*
 * Fetches app recommendations by posting an AppRecomdRequest, serialized to JSON with Gson, to a
 * recommendation service and mapping the JSON reply to an AppRecomdResponse. The result is null
 * when the status is not 200, the body is blank, or an IOException is thrown. Other exceptions,
 * such as Gson parse errors, propagate to the caller.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.manager.AppRecomdManager;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdRequest;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdResponse;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.google.gson.Gson;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 应用推荐。
 */
public class DefaultAppRecomdManager extends BaseManager implements AppRecomdManager{
    private static final Log logger = Log.build(DefaultAddressBookManager.class);
    private Gson gson;

    public DefaultAppRecomdManager(){
        gson = new Gson();
    }

    @Override
    public  AppRecomdResponse getAppRecomd(AppRecomdRequest appRecomdRequest){
        // A fresh client with default parameters is created per call; no timeouts are set here.
        HttpClient defaultHttpClient = new DefaultHttpClient();
        String api = "http://recommend.example:9090/sdk/market";
        HttpPost httpPost = new HttpPost(api);
        httpPost.addHeader("Accept", "application/json");
        httpPost.addHeader("Content-Type", "application/json");

        String responseStr = null;
        AppRecomdResponse appRecomdResponse = null;
        try {
            String appRecomdRequestJSonStr = gson.toJson(appRecomdRequest);
            String data = appRecomdRequestJSonStr;
            // The single-argument StringEntity constructor encodes the JSON with HttpClient's
            // default ISO-8859-1 charset; the Content-Type header above is set separately.
            StringEntity stringEntity = new StringEntity(data);
            httpPost.setEntity(stringEntity);
            HttpResponse response = defaultHttpClient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() == 200) {
                responseStr = EntityUtils.toString(response.getEntity());
            }
            else {
                int httpStatus = response.getStatusLine().getStatusCode();
                responseStr = null;
            }

            // isNotBlank also rejects whitespace-only bodies, so those yield null without a parse
            // attempt.
            if (StringUtils.isNotBlank(responseStr)) {
                appRecomdResponse = gson.fromJson(responseStr, AppRecomdResponse.class);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }



        return appRecomdResponse;
    }

}
