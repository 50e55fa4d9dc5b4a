/*
 * Starts an OTA login by asking the server for a session. It posts the device's IMSI, with an
 * empty seq ID and random, to the OTA2 auth URL. When the result code is 0, the server's random
 * and seq ID go into the output together with the platform config. Those are the same keys that
 * the result-polling step reads as its input. On any other code, the config is still passed on but
 * seq ID and random stay null.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;

import dalvavex.proto.message.CtpassRequest2Proto;
import dalvavex.proto.message.GetConfigProto;

public class FastOTAAuthBehavior extends BaseSyncBehavior<FastOTAAuthBehavior.FastAuthBehaviorInput, FastOTAAuthBehavior.FastAuthBehaviorOutput> {

    public static class FastAuthBehaviorInput extends InputContext {

        @Value("sync_type")
        public String syncType;

        @Value("account")
        public String account;

        @Value("password")
        public String password;

        @Value("platform_config")
        public GetConfigProto.GetConfigResponse platformConfig;

    }

    public static class FastAuthBehaviorOutput extends OutputContext {

        /**
         * These output keys match the input keys of the result-polling step, so the flow passes
         * them straight across.
         */
        @Value("platform_config")
        public GetConfigProto.GetConfigResponse platformConfig;

        @Value("seq_id")
        public String seqID;

        @Value("random")
        public String random;

    }

    private SyncMetadata.SyncType syncType;

    @Override
    protected FastAuthBehaviorOutput execute(FastAuthBehaviorInput input) throws Exception {
        logger.debug("=====FastOTAAuthBehavior===============");
        // Reads the URL before anything else, so a missing platform config fails here with a
        // NullPointerException.
        logger.debug("=====input.platformConfig.getAuthByOta2Url()==============" + input.platformConfig.getAuthByOta2Url());
        syncType = SyncMetadata.SyncType.valueOf(input.syncType);
        FastAuthBehaviorOutput output = new FastAuthBehaviorOutput();
        // Set before the request so the config is passed on even when the server refuses.
        output.platformConfig = input.platformConfig;
        CtpassRequest2Proto.CTPassRequest2.Builder builder = CtpassRequest2Proto.CTPassRequest2.newBuilder();
        builder.setImsi(DeviceUtils.getIMSI(this.context));
        // Generated protobuf setters reject null, so empty strings stand for the values the server
        // has not issued yet.
        builder.setSeqId("");
        builder.setRandom("");
        CtpassRequest2Proto.CTPassRequest2 authRequest = builder.build();
        PimSyncClient.Params authParams = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getAuthByOta2Url());
        authParams.setBody(false, authRequest.toByteArray());
        CtpassRequest2Proto.CTPassResponse2 authResponse = CtpassRequest2Proto.CTPassResponse2.parseFrom(httpExecute(authParams).getContent(false));
        // On a nonzero code, seqID and random remain null; the polling step then fails on each
        // attempt when it sets them.
        if (authResponse != null && authResponse.getResultCode() == 0) {
            output.random = authResponse.getRandom();
            output.seqID = authResponse.getSeqId();
        }

        return output;
    }


}
