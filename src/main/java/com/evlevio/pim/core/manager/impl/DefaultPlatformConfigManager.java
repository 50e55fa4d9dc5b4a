/*
 * Fetches platform settings from a remote config service and returns them as a PlatformConfig. An
 * empty config is created first, then a POST is run through the shared HTTP template from
 * CoreManagerFactory, whose callback fills the config in place. On status 200 the body is parsed
 * as a protobuf GetConfigResponse and each URL field is copied into the config's environment. Any
 * other status makes the callback throw HttpException.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PlatformConfigManager;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.foundation.lang.net.HttpCallback;
import com.evlevio.pim.foundation.lang.net.HttpException;
import com.google.gson.Gson;

import dalvavex.proto.message.GetConfigProto;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

/**
 * The logger used inside the callback is not declared in this class, so it comes from BaseManager.
 */
public class DefaultPlatformConfigManager extends BaseManager implements PlatformConfigManager {

    /**
     * Each call issues a new request and builds a new PlatformConfig, so results are not cached
     * between calls.
     */
    public PlatformConfig  getGetConfig(){
        // Declared final so the anonymous callback can capture it. The callback writes into this
        // object instead of returning a value, so its URLs are set only when the callback ran and
        // got a 200.
        final PlatformConfig platformConfig = new PlatformConfig();
        CoreManagerFactory.getInstance().getHttpTemplateFactory().getHttpTemplate().execute(new HttpCallback() {
            @Override
            public void call(HttpClient client) throws Exception {

                // The POST carries only headers. No entity is attached before it is sent.
                HttpPost httpPost = new HttpPost("https://config-sync.example/UabSyncService/uabconfig.uab");
                httpPost.addHeader("Accept", "application/json");
                httpPost.addHeader("Content-Type", "application/json");

                String respContent = null;
                Gson gson = new Gson();

                HttpResponse httpResponse = client.execute(httpPost);
                // Only exactly 200 is accepted. A 204 or 302, for example, falls to the else
                // branch and throws.
                if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){

                    // The entity stream is read as binary protobuf. A body that does not parse
                    // throws out of call, leaving the config unfilled.
                    GetConfigProto.GetConfigResponse getConfigResponse = GetConfigProto.GetConfigResponse.parseFrom(httpResponse.getEntity().getContent());

                    // Each line copies one response field into whatever object getEnvironment
                    // returns. A field the response lacks yields the protobuf default for that
                    // field.
                    platformConfig.getEnvironment().setAuthUrl(getConfigResponse.getAuthUrl());
                    platformConfig.getEnvironment().setClientReportUrl(getConfigResponse.getClientReportUrl());
                    platformConfig.getEnvironment().setGetUserCloudSummaryUrl(getConfigResponse.getGetUserCloudSummaryUrl());
                    platformConfig.getEnvironment().setQueryClientVersionUrl(getConfigResponse.getQueryClientVersionUrl());
                    platformConfig.getEnvironment().setQueryMobileNoUrl(getConfigResponse.getQueryMobileNoUrl());
                    platformConfig.getEnvironment().setGetSplashUrl(getConfigResponse.getGetSplashUrl());
                    platformConfig.getEnvironment().setGetSysMsgUrl(getConfigResponse.getGetSysMsgUrl());
                    platformConfig.getEnvironment().setQueryPublicInfoUrl(getConfigResponse.getQueryPublicInfoUrl());
                    // Getter and setter names differ here: getQueryCommentsUrl feeds
                    // setQueryCommentInfoUrl.
                    platformConfig.getEnvironment().setQueryCommentInfoUrl(getConfigResponse.getQueryCommentsUrl());
                    platformConfig.getEnvironment().setNewDeviceSignUrl(getConfigResponse.getNewDeviceSignUrl());
                    platformConfig.getEnvironment().setTpnoolUrl(getConfigResponse.getTpnoolUrl());
                    platformConfig.getEnvironment().setGetContactAdUrl(getConfigResponse.getGetContactAdUrl());
                    // The getter getReadAmountUrl feeds setGetReadAmountUrl, which has an extra
                    // "Get" prefix.
                    platformConfig.getEnvironment().setGetReadAmountUrl(getConfigResponse.getReadAmountUrl());
                    // The capitalisation differs: getGetHcodeUrl feeds setGetHCodeUrl.
                    platformConfig.getEnvironment().setGetHCodeUrl(getConfigResponse.getGetHcodeUrl());
                    platformConfig.getEnvironment().setGetPublicTelephoneUrl(getConfigResponse.getGetPublicTelephoneUrl());
                    platformConfig.getEnvironment().setUploadAllEncryptedUrl(getConfigResponse.getUploadAllEncryptedUrl());
                    platformConfig.getEnvironment().setDownloadAllEncryptedUrl(getConfigResponse.getDownloadAllEncryptedUrl());
                    platformConfig.getEnvironment().setDownloadContactEncryptedUrl(getConfigResponse.getDownloadContactEncryptedUrl());
                    platformConfig.getEnvironment().setSyncUploadContactEncryptedUrl(getConfigResponse.getSyncUploadContactEncryptedUrl());
                    platformConfig.getEnvironment().setSlowSyncEncryptedUrl(getConfigResponse.getSlowSyncEncryptedUrl());
                    platformConfig.getEnvironment().setSyncSmsEncryptedUrl(getConfigResponse.getSyncSmsEncryptedUrl());
                    platformConfig.getEnvironment().setUploadSmsEncryptedUrl(getConfigResponse.getUploadSmsEncryptedUrl());
                    platformConfig.getEnvironment().setDownloadSmsEncryptedUrl(getConfigResponse.getDownloadSmsEncryptedUrl());
                    platformConfig.getEnvironment().setBackupCalllogEncryptedUrl(getConfigResponse.getBackupCalllogEncryptedUrl());
                    platformConfig.getEnvironment().setRecoverCalllogEncryptedUrl(getConfigResponse.getRecoverCalllogEncryptedUrl());
                    logger.debug("respContent:{}",respContent);
                }else{
                    logger.debug("StatusCode:{}",httpResponse.getStatusLine().getStatusCode());
                    // The exception leaves call and goes to the template's execute, carrying the
                    // status code in its message.
                    throw new HttpException("StatusCode:" + httpResponse.getStatusLine().getStatusCode());
                }
            }
        } );
        // The same instance created above is returned. If execute returns normally after a failed
        // call, the caller gets this object without the response URLs.
        return platformConfig;
    }
    
}
