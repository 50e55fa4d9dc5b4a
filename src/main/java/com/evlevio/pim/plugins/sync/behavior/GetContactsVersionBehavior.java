/*
 * Asks the server only for its current contact list version, using a GET on the platform config's
 * version URL that carries the session. It passes the parsed number on together with the session,
 * config and platform config. When contact sync is disabled, the version is -1 and no request is
 * made.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.GetContactListVersionProto;

public class GetContactsVersionBehavior
                extends
                BaseSyncBehavior<GetContactsVersionBehavior.GetContactsVersionBehaviorInput, GetContactsVersionBehavior.GetContactsVersionBehaviorOutput> {

        public static class GetContactsVersionBehaviorInput extends InputSessionContext {

        }

        public static class GetContactsVersionBehaviorOutput extends OutputSessionContext {
                /**
                 * The server's contact list version, or -1 when contact sync is off.
                 */
                @Value("platform_contact_version")
                public int platformContactVersion;
        }

        /**
         * Taken from the factory singleton when the behavior is constructed.
         */
        private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();

        @Override
        protected GetContactsVersionBehaviorOutput execute(GetContactsVersionBehaviorInput input) throws Exception {
                FileUtils.appendMethod("GetContactsVersionBehavior start time 1= " + System.currentTimeMillis());
                GetContactsVersionBehaviorOutput output = new GetContactsVersionBehaviorOutput();
                // The session and both configs are copied first, so the disabled early return
                // still carries them.
                output.config = input.config;
                output.platformConfig = input.platformConfig;
                output.platformSession = input.platformSession;
                if (!input.config.isEnableContact()) {
                        output.platformContactVersion = -1;
                        return output;
                }

                PimSyncClient.Result result = httpExecute(createParams(PimSyncClient.MethodType.GET, input.platformConfig
                                .getGetContactListVersionUrl(), input.platformSession));
                // Parse failures from the protobuf parser propagate out of execute, which is
                // declared to throw Exception.
                GetContactListVersionProto.GetContactListVersionResponse response = GetContactListVersionProto.GetContactListVersionResponse.parseFrom(result
                                .getContent(false));
                output.platformContactVersion = response.getContactListVersion();
                FileUtils.appendMethod("GetContactsVersionBehavior start time 2= " + System.currentTimeMillis());
                return output;
        }

}
