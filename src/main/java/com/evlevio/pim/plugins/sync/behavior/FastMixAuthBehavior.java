/*
 * Finishes a token login by posting the seq ID, random and s values, gathered by earlier flow
 * steps, to the OTA-OMA auth URL. execute builds a CTPassRequest3, sends it and parses an
 * AuthResponse. When the response has a token, it builds a local session, saves the account
 * (mobile, token, expiry, user IDs) to preferences and marks the ctpass login as done. Whatever
 * the outcome, the output passes the platform config, seq ID and random on unchanged, so the next
 * step can reuse them.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;

import dalvavex.proto.message.AuthProto;
import dalvavex.proto.message.CtpassRequest3Proto;
import dalvavex.proto.message.GetConfigProto;

import java.util.Date;

public class FastMixAuthBehavior extends BaseSyncBehavior<FastMixAuthBehavior.FastMixAuthBehaviorInput, FastMixAuthBehavior.FastMixAuthBehaviorOutput> {

	public static class FastMixAuthBehaviorInput extends InputContext {

		@Value("sync_type")
		public String syncType;

		@Value("platform_config")
		public GetConfigProto.GetConfigResponse platformConfig;

		@Value("seq_id")
		public String seqID;

		@Value("random")
		public String random;
		
		@Value("s")
		public String s;
	}

	public static class FastMixAuthBehaviorOutput extends OutputContext {

		@Value("platform_config")
		public GetConfigProto.GetConfigResponse platformConfig;

		@Value("seq_id")
		public String seqID;

		@Value("random")
		public String random;
	}
	
	private static final String OTA_AUTH_PROCESSING_CODE = "85";
	
	/**
	 * Set true when a token arrives but not reset at the start of execute, so it stays true on a
	 * later run of the same object.
	 */
	private boolean success;
	
	/**
	 * Kept only in this object; nothing reads it back out of execute.
	 */
	private PlatformConfig authSession;
	
	private SyncMetadata.SyncType syncType;
	
	@Override
	protected FastMixAuthBehaviorOutput execute(FastMixAuthBehaviorInput input) throws Exception {
		// valueOf throws on a null or unknown name, so the step fails before any request is sent.
		syncType = SyncMetadata.SyncType.valueOf(input.syncType);
		logger.debug("FastMixAuthBehavior started ======");
		FastMixAuthBehaviorOutput output = new FastMixAuthBehaviorOutput();
		// A fresh client is made for each run instead of reusing an inherited one.
		syncClient = new PimSyncClient();
		
		CtpassRequest3Proto.CTPassRequest3.Builder builder = CtpassRequest3Proto.CTPassRequest3.newBuilder();
		builder.setSeqId(input.seqID);
		logger.debug(" input.seqID ======"+input.seqID);
		builder.setRandom(input.random);
		builder.setS(input.s);
		CtpassRequest3Proto.CTPassRequest3 authRequest2 = builder.build();
		PimSyncClient.Params authParams = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getAuthByOtaOmaNewUrl());
		authParams.setBody(false, authRequest2.toByteArray());
		logger.debug("HttpExecute ======================");
		// parseFrom does not return null; an empty body yields a message with an empty token,
		// which falls through to the no-token paths.
		AuthProto.AuthResponse authResponse = AuthProto.AuthResponse.parseFrom(httpExecute(authParams).getContent(false));
		// Logs only whether a token is present, never the token itself.
		logger.debug("token received : %s", StringUtils.isNotEmpty(authResponse.getToken()));
		if (authResponse != null && StringUtils.isNotEmpty(authResponse.getToken())) {
			logger.debug("analyse auth response=====");
			this.authSession = new PlatformConfig();
			authSession.getAuthentication().setToken(authResponse.getToken());
			// The expiry is in seconds, so it is scaled to milliseconds and added to now; for
			// example, 7200 gives now plus 7,200,000 ms.
			Long tokenExpires = System.currentTimeMillis() + (authResponse.getTokenExpires() * 1000);
			// Despite the setter's name, it stores the computed expiry instant.
			authSession.getAuthentication().setLastAuthTime(new Date(tokenExpires));
			authSession.getAuthentication().setUserId(String.valueOf(authResponse.getSyncUserId()));
			authSession.getAuthentication().setNumber(authResponse.getMobileNum());
			authSession.getAuthentication().setSyncUserId(authResponse.getSyncUserId());
			authSession.getAuthentication().setpUserId(authResponse.getPUserId());
			logger.debug("OMAAuth Result Token received");
			// Seven fields are saved here: the mobile number appears both first and last, and the
			// second field is an empty string.
			preferenceKeyManager.getAccountSettings().syncAccount().set(
					new KeyValuePare(authResponse.getMobileNum(),
							"",
							authResponse.getToken(),
							tokenExpires,
							Long.valueOf(authResponse.getSyncUserId()),
							authResponse.getPUserId(),
							authResponse.getMobileNum()));		
			// The flag is set only after the account is saved, so readers that see it true also
			// find a stored account.
			preferenceKeyManager.getAccountSettings().ctpassLogin().set(true);
			success = true;
		} 
		else if (authResponse != null && StringUtils.isEmpty(authResponse.getToken()) && OTA_AUTH_PROCESSING_CODE.equals(authResponse.getMobileNum()))
		{
			authResponse.getSyncUserId();
		}
		// Copied on every path, including when no token arrived, so the flow's next step still
		// gets the same session values.
		output.platformConfig = input.platformConfig;
		output.seqID = input.seqID;
		output.random = input.random;
		return output;
	}
}
