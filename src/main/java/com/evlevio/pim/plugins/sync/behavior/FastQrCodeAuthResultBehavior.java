/*
 * Polls the server for the outcome of a QR-code login. A CTPassRequest2 built from the device IMSI
 * and the input seq_id and random values is posted to the auth-result URL. This repeats up to five
 * times, three seconds apart, until a response carries a non-empty token. The token response is
 * copied into a new PlatformConfig held in authSession, with the expiry turned into an absolute
 * time. success and count are instance fields reset at the start of every run.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.AuthProto;
import dalvavex.proto.message.CtpassRequest2Proto;
import dalvavex.proto.message.GetConfigProto;

import java.util.Date;

public class FastQrCodeAuthResultBehavior extends
		BaseSyncBehavior<FastQrCodeAuthResultBehavior.FastAuthResultBehaviorInput, FastQrCodeAuthResultBehavior.FastAuthResultBehaviorOutput> {

	/**
	 * Replaced with a fresh PlatformConfig on each successful poll; it keeps the previous value
	 * when no token arrives.
	 */
	private PlatformConfig authSession;
	
	private boolean success;
	private int count;
	/**
	 * Milliseconds to wait after a failed attempt; five failed attempts wait 15 seconds in total,
	 * plus request time.
	 */
	private final int  waitingPeriod=3000;
	private SyncMetadata.SyncType syncType;
	
	@Override
	protected FastAuthResultBehaviorOutput execute(FastAuthResultBehaviorInput input) throws Exception {
		logger.debug("=====FastOTAAuthResultBehavior===============");
		FastAuthResultBehaviorOutput output = new FastAuthResultBehaviorOutput();
		output.platformConfig = input.platformConfig;
		CtpassRequest2Proto.CTPassRequest2.Builder ctPassRequestBuilder = CtpassRequest2Proto.CTPassRequest2.newBuilder();
		ctPassRequestBuilder.setImsi(DeviceUtils.getIMSI(context));
		ctPassRequestBuilder.setSeqId(input.seqID);
		ctPassRequestBuilder.setRandom(input.random);
		CtpassRequest2Proto.CTPassRequest2 ctPassRequest = ctPassRequestBuilder.build();

		// The same params object is reused for every attempt.
		PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST,input.platformConfig.getAuthResultByOta2Url());
		params.setBody(false, ctPassRequest.toByteArray());
		// Resetting here lets the same instance run the poll again from zero.
		success = false;
		count = 0;

		// Poll for the authentication result, up to 5 attempts
		while (!success && count < 5) {
			boolean sign = false;
			try {
				PimSyncClient.Result result = httpExecute(params);
				AuthProto.AuthResponse authResponse = AuthProto.AuthResponse.parseFrom(result.getContent(false));
				if (authResponse != null && StringUtils.isNotEmpty(authResponse.getToken())) {
					authSession = new PlatformConfig();
					authSession.getAuthentication().setToken(authResponse.getToken());
					Long currentTime = System.currentTimeMillis();
					// tokenExpires is in seconds and is added to the current time in milliseconds;
					// 7200 seconds gives now plus 7,200,000 ms.
					currentTime += authResponse.getTokenExpires() * 1000;
					authSession.getAuthentication().setLastAuthTime(new Date(currentTime));
					// The sync user id is stored both as text and as a number.
					authSession.getAuthentication().setUserId(String.valueOf(authResponse.getSyncUserId()));
					authSession.getAuthentication().setNumber(authResponse.getMobileNum());
					authSession.getAuthentication().setSyncUserId(authResponse.getSyncUserId());
					authSession.getAuthentication().setpUserId(authResponse.getPUserId());
					logger.debug("FastAuthResult: token received");
					sign = true;
				}
				if (sign) {
					success = true;
				} else {
					// No token yet, so the loop waits before asking again.
					Thread.sleep(waitingPeriod);
				}
			} catch (Exception e) {
				// A failed request or an unparseable response counts as an attempt and is followed
				// by the same wait rather than ending the run.
				Thread.sleep(waitingPeriod);
			}
			// count rises on success as well, but the loop then ends on the success flag.
			count++;
		}
		return output;
	}

	public static class FastAuthResultBehaviorInput extends InputContext {
		@Value("platform_config") public GetConfigProto.GetConfigResponse platformConfig;
		@Value("random") public String random;
		@Value("seq_id") public String seqID;
	}

	public static class FastAuthResultBehaviorOutput extends OutputSessionContext {
		@Value("datas") public byte[] datas;

	}

	
	
	
}
