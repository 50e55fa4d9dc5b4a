/*
 * Logs in by posting the seq ID, random and s values from earlier steps to the OMA auth URL. It
 * parses the AuthResponse, and when a token is present it builds a local session. It then stores
 * the account (mobile, token, expiry, user IDs) in preferences and sets the ctpass login flag. The
 * output has no fields, so later steps learn the outcome only from the stored account and flag.
 * With no token, nothing is stored and execute returns normally.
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

public class FastOMAAuthBehavior extends BaseSyncBehavior<FastOMAAuthBehavior.FastOMAAuthBehaviorInput, FastOMAAuthBehavior.FastOMAAuthBehaviorOutput> {

	public static class FastOMAAuthBehaviorInput extends InputContext {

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

	public static class FastOMAAuthBehaviorOutput extends OutputContext {

	}
	
	/**
	 * Becomes true only on a token and is never cleared inside execute.
	 */
	private boolean success;
	
	/**
	 * Built on success but kept only in this object.
	 */
	private PlatformConfig authSession;
	
	private SyncMetadata.SyncType syncType;
	
	@Override
	protected FastOMAAuthBehaviorOutput execute(FastOMAAuthBehaviorInput input) throws Exception {
		// Throws on a null or unknown sync type before any network work is done.
		syncType = SyncMetadata.SyncType.valueOf(input.syncType);
		logger.debug("FastOMAAuthBehavior started ======");
		FastOMAAuthBehaviorOutput output = new FastOMAAuthBehaviorOutput();
		// Each run replaces the client, so no connection state carries over from an earlier run.
		syncClient = new PimSyncClient();
		
		CtpassRequest3Proto.CTPassRequest3.Builder builder = CtpassRequest3Proto.CTPassRequest3.newBuilder();
		builder.setSeqId(input.seqID);
		logger.debug(" input.seqID ======"+input.seqID);
		builder.setRandom(input.random);
		builder.setS(input.s);
		CtpassRequest3Proto.CTPassRequest3 authRequest2 = builder.build();
		PimSyncClient.Params authParams = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getAuthByOmaUrl());
		authParams.setBody(false, authRequest2.toByteArray());
		logger.debug("HttpExecute ======================");
		// parseFrom never yields null, so an empty reply leads to the no-token path instead of a
		// null check.
		AuthProto.AuthResponse authResponse = AuthProto.AuthResponse.parseFrom(httpExecute(authParams).getContent(false));
		logger.debug("token received : %s", StringUtils.isNotEmpty(authResponse.getToken()));
		if (authResponse != null && StringUtils.isNotEmpty(authResponse.getToken())) {
			logger.debug("analyse auth response=====");
			this.authSession = new PlatformConfig();
			authSession.getAuthentication().setToken(authResponse.getToken());
			// Seconds become milliseconds added to the current time; 3600 gives now plus 3,600,000
			// ms.
			Long tokenExpires = System.currentTimeMillis() + (authResponse.getTokenExpires() * 1000);
			authSession.getAuthentication().setLastAuthTime(new Date(tokenExpires));
			authSession.getAuthentication().setUserId(String.valueOf(authResponse.getSyncUserId()));
			authSession.getAuthentication().setNumber(authResponse.getMobileNum());
			authSession.getAuthentication().setSyncUserId(authResponse.getSyncUserId());
			authSession.getAuthentication().setpUserId(authResponse.getPUserId());
			logger.debug("OMAAuth Result Token received");
			// The six-field form is used here, without the extra trailing mobile number that the
			// mixed step saves.
			preferenceKeyManager.getAccountSettings().syncAccount().set(
					new KeyValuePare(authResponse.getMobileNum(),
							"",
							authResponse.getToken(),
							tokenExpires,
							Long.valueOf(authResponse.getSyncUserId()),
							authResponse.getPUserId()));		
			// Set after the account is saved, so a true flag always has stored credentials behind
			// it.
			preferenceKeyManager.getAccountSettings().ctpassLogin().set(true);
			success = true;
		} 		
		// Returned empty on both success and failure; callers check preferences to tell them
		// apart.
		return output;
	}
}
