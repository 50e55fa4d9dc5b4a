/*
 * Polls the OTA2 auth-result URL with the seq ID and random issued by the OTA start step until a
 * token arrives or ten attempts are used. If an account is already stored, it returns at once.
 * Each attempt builds a new client and request, posts it, and on a token stores the account and
 * login flag and ends the loop. A missing token or any exception costs a 3-second sleep, so a
 * fully failing run takes at least 30 seconds of waiting.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;

import dalvavex.proto.message.AuthProto;
import dalvavex.proto.message.CtpassRequest2Proto;
import dalvavex.proto.message.GetConfigProto;

import java.util.Date;

public class FastOTAAuthResultBehavior extends BaseSyncBehavior<FastOTAAuthResultBehavior.FastAuthResultBehaviorInput, FastOTAAuthResultBehavior.FastAuthResultBehaviorOutput> {


    public static class FastAuthResultBehaviorInput extends InputContext {

        @Value("platform_config")
        public GetConfigProto.GetConfigResponse platformConfig;

        @Value("seq_id")
        public String seqID;

        @Value("random")
        public String random;


    }

    public static class FastAuthResultBehaviorOutput extends OutputContext {

    }


    /**
     * Reset per run and checked by the loop, so a token on any attempt stops further requests.
     */
    private boolean success;

    /**
     * Attempt counter, reset per run; the loop allows at most ten requests.
     */
    private int count;

    private PlatformConfig authSession;

    private SyncMetadata.SyncType syncType;

    private final int waitingPeriod = 3000;

    @Override
    protected FastAuthResultBehaviorOutput execute(FastAuthResultBehaviorInput input) throws Exception {
        logger.debug("=====FastOTAAuthResultBehavior===============");
        FastOTAAuthResultBehavior.FastAuthResultBehaviorOutput output = new FastAuthResultBehaviorOutput();
        success = false;
        count = 0;
        // An account is already stored, no need to poll for the auth result
        if (preferenceKeyManager.getAccountSettings().syncAccount().get() != null) {
            return output;
        }
        // Example: if the token arrives on the fourth attempt, three 3-second sleeps come first,
        // and count ends at 4.
        while (success == false && count < 10) {
            try {
                // A new client per attempt keeps a failed connection from carrying over to the
                // retry.
                this.syncClient = new PimSyncClient();
                CtpassRequest2Proto.CTPassRequest2.Builder builder = CtpassRequest2Proto.CTPassRequest2.newBuilder();
                builder.setImsi(DeviceUtils.getIMSI(this.context));
                // A null seq ID from a failed start step makes this setter throw; the catch then
                // sleeps, so all ten attempts fail the same way.
                builder.setSeqId(input.seqID);
                builder.setRandom(input.random);
                CtpassRequest2Proto.CTPassRequest2 authRequest2 = builder.build();
                PimSyncClient.Params authParams = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getAuthResultByOta2Url());
                authParams.setBody(false, authRequest2.toByteArray());
                AuthProto.AuthResponse authResponse = AuthProto.AuthResponse.parseFrom(httpExecute(authParams).getContent(false));
                if (authResponse != null && StringUtils.isNotEmpty(authResponse.getToken())) {
                    this.authSession = new PlatformConfig();
                    this.authSession.getAuthentication().setToken(authResponse.getToken());
                    // The seconds value is scaled to milliseconds and added to now; 600 gives now
                    // plus 600,000 ms.
                    Long tokenExpires = System.currentTimeMillis() + (authResponse.getTokenExpires() * 1000);
                    this.authSession.getAuthentication().setLastAuthTime(new Date(tokenExpires));
                    this.authSession.getAuthentication().setUserId(String.valueOf(authResponse.getSyncUserId()));
                    this.authSession.getAuthentication().setNumber(authResponse.getMobileNum());
                    this.authSession.getAuthentication().setSyncUserId(authResponse.getSyncUserId());
                    this.authSession.getAuthentication().setpUserId(authResponse.getPUserId());
                    logger.debug("OTAAuth Result Token received");
                    // Saving the account here is what the early-return check reads on the next
                    // run, so later runs skip polling.
                    preferenceKeyManager.getAccountSettings().syncAccount().set(
                            new KeyValuePare(authResponse.getMobileNum(),
                                    "",
                                    authResponse.getToken(),
                                    tokenExpires,
                                    Long.valueOf(authResponse.getSyncUserId()),
                                    authResponse.getPUserId()));
                    preferenceKeyManager.getAccountSettings().ctpassLogin().set(true);
                    success = true;
                } else {
                    // The server has not confirmed the login yet, so wait before asking again.
                    Thread.sleep(3000);
                }
            } catch (Exception e) {
                // Network, parse and setter errors are all swallowed into a retry; only an
                // interrupt during this sleep escapes execute.
                Thread.sleep(3000);
            }
            // Counts both successful and failed attempts.
            count++;
        }

        // The output is empty whatever the outcome; success is visible only through the stored
        // account and ctpass flag.
        return output;
    }
}
