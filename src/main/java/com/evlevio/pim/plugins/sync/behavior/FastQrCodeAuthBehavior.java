/*
 * Starts a QR-code login. build reads the scanned QR value stored in sync settings and extracts a
 * sequence id and a random value from its query string. It sets these, together with the device
 * IMSI, on a CTPassRequest2, which execute posts to the QR-code auth URL. The response body is not
 * parsed, and the returned output carries no data.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.plugins.sync.PimSyncClient;

import dalvavex.proto.message.CtpassRequest2Proto;
import dalvavex.proto.message.GetConfigProto;

import org.json.JSONException;
import org.json.JSONObject;

public class FastQrCodeAuthBehavior extends BaseSyncBehavior<FastQrCodeAuthBehavior.FastAuthBehaviorInput, FastQrCodeAuthBehavior.FastAuthBehaviorOutput> {
    private ToastTool toastTool;

	private SyncMetadata.SyncType syncType;
	
	public FastQrCodeAuthBehavior(){
		toastTool = ToastTool.getToast(context);
	}
	
	@Override
	protected FastAuthBehaviorOutput execute(FastAuthBehaviorInput input) throws Exception {
		logger.debug("=====FastQrCodeAuthBehavior===============");
		logger.debug("=====input.platformConfig.getAuthByOta2Url()=============="+ input.platformConfig.getAuthByOta2Url());
		// Enum.valueOf throws IllegalArgumentException when syncType is not a constant name and
		// NullPointerException when it is null, before any request is built.
		syncType = SyncMetadata.SyncType.valueOf(input.syncType);
		FastAuthBehaviorOutput output = new FastAuthBehaviorOutput();
		CtpassRequest2Proto.CTPassRequest2.Builder ctPassRequestBuilder = CtpassRequest2Proto.CTPassRequest2.newBuilder();
		
		// When the stored QR value does not match the expected shape, build sets no fields and the
		// request is still posted with an empty body message.
		build(ctPassRequestBuilder);
		CtpassRequest2Proto.CTPassRequest2 ctPassRequest = ctPassRequestBuilder.build();
		PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST,input.platformConfig.getAuthByQrcode2Url());
		params.setBody(false, ctPassRequest.toByteArray());
		
		httpExecute(params);
		return output;
	}
	
	public static class FastAuthBehaviorInput extends InputContext {
		@Value("sync_type")
		public String syncType;
		@Value("platform_config") 
		public GetConfigProto.GetConfigResponse platformConfig;
		@Value("account") 
		public String account;
		@Value("password") 
		public String password;
	
	}

	public static class FastAuthBehaviorOutput extends OutputContext {
		
	}

	/**
	 * The QR value must contain the fixed host marker, exactly one "?", and exactly three
	 * "&"-separated parameters, of which the second and third must each split into one name and
	 * one value. For example, "…?a=1&s=abc&r=xyz" yields seqid "abc" and random "xyz"; the first
	 * parameter is ignored. A value that itself contains "=" gives more than two pieces and is
	 * rejected.
	 */
	private void build(CtpassRequest2Proto.CTPassRequest2.Builder builder) {
		String fastQrCode = preferenceKeyManager.getSyncSetting().syncFastQRCodeValue().get();

		if (StringUtils.isNotBlank(fastQrCode) && fastQrCode.contains("ctpass.passport.189.cn")) {
			// "?" is escaped because String.split takes a regular expression, where "?" is a
			// metacharacter.
			String[] strs = fastQrCode.split("\\?");
			if (strs.length == 2) {
				String[] qrs = strs[1].split("&");
				if (qrs.length==3 && qrs[1].split("=").length == 2
						&& qrs[2].split("=").length==2) {
					String seqid = qrs[1].split("=")[1];
					String random = qrs[2].split("=")[1];
					// Fields are set only when both extracted values are non-blank, so a partly
					// filled request is never built.
					if (StringUtils.isNotBlank(seqid) && StringUtils.isNotBlank(random)) {
						logger.debug("builder seqId:%s,random:%s,IMSI:%s",seqid,random,DeviceUtils.getIMSI(context));
						builder.setImsi(DeviceUtils.getIMSI(context))
								.setRandom(random).setSeqId(seqid);
					}
				}
			}
		}

		
	}

	private String getJsonItemData(JSONObject json, String key) {
		String value = "";
		try {
			value = json.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	
	
	
}
