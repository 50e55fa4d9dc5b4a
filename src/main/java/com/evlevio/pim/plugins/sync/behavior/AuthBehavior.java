/*
 * Builds and sends the login request for a sync run, or reuses a stored login, and returns a new
 * PlatformSession holding user id, token and expiry. execute takes the account and password from
 * the input and wraps them in a PlatformAuth. It encrypts the account, signs the encrypted
 * account, and encrypts the password, then POSTs the protobuf to the configured auth URL. If code
 * login or no-password login is switched on in account settings, the HTTP call is skipped and the
 * session is filled from the saved sync account instead. The input's config and platform config
 * are copied to the output so later behaviors get them along with the session.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.EncryptUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;
import com.evlevio.pim.plugins.sync.model.PlatformAuth;
import com.evlevio.pim.plugins.sync.model.PlatformSession;

import dalvavex.proto.message.AuthProto;
import dalvavex.proto.message.GetConfigProto;

import java.util.Date;

public class AuthBehavior extends
		BaseSyncBehavior<AuthBehavior.AuthBehaviorInput, AuthBehavior.AuthBehaviorOutput> {

	/**
	 * Integer pair passed to EncryptUtils.encrypt inside sign before the MD5 step; it is separate
	 * from PARAM_ENCRYPT, so the signature and the account encryption use different parameters.
	 */
	private final static int PARAM_SIGN[] = new int[] { 4, 9 };

	private final static int PARAM_ENCRYPT[] = new int[] { 3, 11 };

	/**
	 * Set again on every execute call and read right afterwards to set up the sync report.
	 */
	private SyncMetadata.SyncType syncType;

	@Override
	protected AuthBehaviorOutput execute(AuthBehaviorInput in) throws Exception {
		FileUtils.appendMethod("AuthBehavior====================");
		// Enum.valueOf throws IllegalArgumentException for a name that is not a SyncType constant
		// and NullPointerException for a null sync_type, so bad input stops the run here before
		// any request is built.
		syncType = SyncMetadata.SyncType.valueOf(in.syncType);
		PlatformAuth platformAuth = getPlatformAuth(in);
		if (platformAuth.getMode() == null) {
			throw new IllegalArgumentException("mode is invalid");
		}
		if (StringUtils.isBlank(platformAuth.getAccount())) {
			throw new IllegalArgumentException("account is invalid");
		}
		AuthProto.AuthRequest.Builder builder = AuthProto.AuthRequest.newBuilder();
		// With the PlatformAuth built by getPlatformAuth the mode is CTPASSPORT, so this chain
		// picks the CTPASSPORT method.
		if (PlatformAuth.Mode.IMSI == platformAuth.getMode()) {
			builder.setMethod(AuthProto.AuthMethod.IMSI);
		} else if (PlatformAuth.Mode.CTPASSPORT == platformAuth.getMode()) {
			builder.setMethod(AuthProto.AuthMethod.CTPASSPORT);
		} else {
			throw new IllegalArgumentException("unknow mode");
		}
		builder.setAccount(encrypt(platformAuth.getAccount()));
		// The signature is computed over the already encrypted account read back from the builder,
		// so setAccount has to run first or the server would get a signature over an empty
		// account.
		builder.setVerifySign(sign(builder.getAccount()));
		// A blank password is sent as an empty string rather than encrypted.
		builder.setPassword(StringUtils.isBlank(platformAuth.getPassword()) ? ""
				: encrypt(platformAuth.getPassword()));
		// The request parameters are prepared on both branches but are only sent in the else
		// branch below.
		PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, in.platformConfig.getAuthUrl());
		params.setBody(false, builder.build().toByteArray());
		AuthBehaviorOutput out = new AuthBehaviorOutput();
		PlatformSession platformSession = new PlatformSession();
        if (this.preferenceKeyManager.getAccountSettings().codeLogin().get() || 
                this.preferenceKeyManager.getAccountSettings().noPasswd21CnLogin().get()) {
            // Stored login values travel in a KeyValuePare: tag3 must hold a Long user id and tag2
            // a Long expiry, otherwise the casts throw ClassCastException; tag4 and tag must be
            // non-null for toString.
            KeyValuePare tmpValue = this.preferenceKeyManager.getAccountSettings().syncAccount().get();
            platformSession.setUserId(((Long) tmpValue.tag3).longValue());
            platformSession.setPuserId(tmpValue.tag4.toString());
            platformSession.setMobileNumber(tmpValue.key);
            platformSession.setToken(tmpValue.tag.toString());
            platformSession.setExpires(((Long) tmpValue.tag2).longValue());
        } else {
            // httpExecute runs parseResult, so a non-OK status throws a SyncException subclass
            // before parsing is attempted.
            AuthProto.AuthResponse response = AuthProto.AuthResponse.parseFrom(httpExecute(params).getContent(false));
            platformSession.setUserId(response.getSyncUserId());
            platformSession.setPuserId(response.getPUserId());
            platformSession.setMobileNumber(response.getMobileNum());
            platformSession.setToken(response.getToken());
            platformSession.setExpires(response.getTokenExpires());
        }
		if (syncType != null) {
			platformSession.getSyncReport().setSyncType(syncType);
			platformSession.getSyncReport().setSyncStartTime(new Date());
			// The report starts as FAILED and stays that way unless something that gets this
			// session later changes it.
			platformSession.getSyncReport().setState(SyncReport.State.FAILED); // 默认失败
		}
		out.config = in.config;
		out.platformConfig = in.platformConfig;
	
		out.platformSession = platformSession;
		FileUtils.appendMethod("AuthBehavior===end=================");
		return out;
	}

	/**
	 * Mode is always CTPASSPORT here; only account and password come from the input.
	 */
	private PlatformAuth getPlatformAuth(AuthBehaviorInput in) {
		PlatformAuth auth = new PlatformAuth();
		auth.setMode(PlatformAuth.Mode.CTPASSPORT);
		auth.setAccount(in.account);
		auth.setPassword(in.password);
		return auth;
	}

	/**
	 * Encrypts the platform default charset bytes of the text with PARAM_ENCRYPT and returns the
	 * result as Base64 text, so it can be put in a string protobuf field.
	 */
	private String encrypt(String content) {
		return EncryptUtils.toBase64String(EncryptUtils.encrypt(content.getBytes(), PARAM_ENCRYPT[0],
				PARAM_ENCRYPT[1]));
	}

	private String sign(String content) {
		return EncryptUtils.toMd5(EncryptUtils.encrypt(content.getBytes(), PARAM_SIGN[0], PARAM_SIGN[1]));
	}

	public static class AuthBehaviorOutput extends OutputSessionContext {
		
	}

	public static class AuthBehaviorInput extends InputContext {

		@Value("account")
		public String account;

		@Value("password")
		public String password;

		@Value("platform_config")
		public GetConfigProto.GetConfigResponse platformConfig;
		
		@Value("sync_type")
		public String syncType;
	}
	
}
