/*
 * Fetches platform configuration in the background. run posts a request, keeps a 200 response body
 * in memory and returns it as a stream. onComplete parses a stream as a GetConfigResponse
 * protobuf, copies each URL into a new PlatformConfig's environment, and hands the result to the
 * caller's ICallback. The inputStream field is the state shared between the HTTP callback and
 * run's return value. The ICallback gets prepare from prepare and complete from onComplete.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.net.HttpCallback;

import dalvavex.proto.message.GetConfigProto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

public class GetPlatformConfigJob implements BackgroundJob<InputStream>{
	protected Log logger = Log.build(GetPlatformConfigJob.class);
	/**
	 * Used without a null check in both prepare and onComplete, so the constructor needs a
	 * non-null callback.
	 */
	private ICallback callback;
	/**
	 * Only the HTTP callback assigns this, and only on a 200 response. It starts null and is never
	 * reset, so a non-200 run returns null, or the stream from an earlier run if the same job is
	 * reused.
	 */
	private InputStream inputStream = null;
	private Context context;

	public GetPlatformConfigJob(Context context,ICallback callback){
		this.context = context;
		this.callback = callback;
	}
	
	@Override
	public void prepare(Runner.Info info) {
		callback.prepare();
	}

	/**
	 * Returns whatever inputStream holds once execute returns, so the result depends on the HTTP
	 * callback having assigned the field by then.
	 */
	@Override
	public InputStream run(Runner.Info info) {
		CoreManagerFactory.getInstance().getHttpTemplateFactory().getHttpTemplate().execute(new HttpCallback() {

			@Override
			public void call(HttpClient httpClient) throws Exception {

				HttpPost httppost = new HttpPost("https://sync.example/UabSyncService/uabconfig.uab");
				HttpResponse resp = httpClient.execute(httppost);
				// Only a 200 body is read. Any other status leaves the field unchanged, and 500 is
				// the one status that is not logged.
				if(resp.getStatusLine().getStatusCode() == 200){
					// The whole entity is read into a byte array so it can be logged as text and
					// also read back from memory by the parser.
					byte[] body = EntityUtils.toByteArray(resp.getEntity());
					inputStream = new ByteArrayInputStream(body);
					// new String(body) decodes with the platform default charset, so the protobuf
					// bytes are logged without any binary-safe encoding.
					logger.debug("respContent:{}", new String(body));
				} else if (resp.getStatusLine().getStatusCode() != 500) {
					logger.debug("StatusCode:{}", resp.getStatusLine().getStatusCode());
				}
			}
		});
		return inputStream;
	}
	/**
	 * A PlatformConfig is built even when parsing fails, so each call ends in callback.complete.
	 */
	@Override
	public void onComplete(Runner.Info info, InputStream data) {
		PlatformConfig platformConfig = new PlatformConfig();
		GetConfigProto.GetConfigResponse configResponse = null;
		try {
			// parseFrom reads the stream to its end. A malformed body throws
			// InvalidProtocolBufferException, an IOException, and skips to the catch.
			configResponse = GetConfigProto.GetConfigResponse.parseFrom(data);
			platformConfig.getEnvironment().setAuthUrl(configResponse.getAuthUrl());
			platformConfig.getEnvironment().setClientReportUrl(configResponse.getClientReportUrl());
            platformConfig.getEnvironment().setGetUserCloudSummaryUrl(configResponse.getGetUserCloudSummaryUrl());
            platformConfig.getEnvironment().setQueryClientVersionUrl(configResponse.getQueryClientVersionUrl());
            platformConfig.getEnvironment().setQueryMobileNoUrl(configResponse.getQueryMobileNoUrl());

            platformConfig.getEnvironment().setGetSplashUrl(configResponse.getGetSplashUrl());
            platformConfig.getEnvironment().setGetSysMsgUrl(configResponse.getGetSysMsgUrl());
            platformConfig.getEnvironment().setQueryPublicInfoUrl(configResponse.getQueryPublicInfoUrl());
            // Some setters are named differently from their getters, such as getQueryCommentsUrl
            // here and getReadAmountUrl and getGetHcodeUrl below. Match fields by this mapping,
            // not by name.
            platformConfig.getEnvironment().setQueryCommentInfoUrl(configResponse.getQueryCommentsUrl());
            platformConfig.getEnvironment().setNewDeviceSignUrl(configResponse.getNewDeviceSignUrl());
            platformConfig.getEnvironment().setTpnoolUrl(configResponse.getTpnoolUrl());
            platformConfig.getEnvironment().setGetContactAdUrl(configResponse.getGetContactAdUrl());
			platformConfig.getEnvironment().setGetReadAmountUrl(configResponse.getReadAmountUrl());
			platformConfig.getEnvironment().setGetHCodeUrl(configResponse.getGetHcodeUrl());
			platformConfig.getEnvironment().setGetPublicTelephoneUrl(configResponse.getGetPublicTelephoneUrl());


			platformConfig.getEnvironment().setUploadAllEncryptedUrl(configResponse.getUploadAllEncryptedUrl());
            platformConfig.getEnvironment().setDownloadAllEncryptedUrl(configResponse.getDownloadAllEncryptedUrl());
            platformConfig.getEnvironment().setDownloadContactEncryptedUrl(configResponse.getDownloadContactEncryptedUrl());
            platformConfig.getEnvironment().setSyncUploadContactEncryptedUrl(configResponse.getSyncUploadContactEncryptedUrl());
            platformConfig.getEnvironment().setSlowSyncEncryptedUrl(configResponse.getSlowSyncEncryptedUrl());
            platformConfig.getEnvironment().setSyncSmsEncryptedUrl(configResponse.getSyncSmsEncryptedUrl());
            platformConfig.getEnvironment().setUploadSmsEncryptedUrl(configResponse.getUploadSmsEncryptedUrl());
            platformConfig.getEnvironment().setDownloadSmsEncryptedUrl(configResponse.getDownloadSmsEncryptedUrl());
            platformConfig.getEnvironment().setBackupCalllogEncryptedUrl(configResponse.getBackupCalllogEncryptedUrl());
            platformConfig.getEnvironment().setRecoverCalllogEncryptedUrl(configResponse.getRecoverCalllogEncryptedUrl());

		} catch (IOException e) {
			// Setters reached before the exception keep their values, and the remaining fields
			// keep the environment's defaults.
			e.printStackTrace();
		}
		// Reached on both the parsed path and the failed path.
		callback.complete(platformConfig);
	}
}
