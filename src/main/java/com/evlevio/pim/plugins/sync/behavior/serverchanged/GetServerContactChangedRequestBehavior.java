/*
 * Sends the server a summary of the client's known groups and contacts as (server id, server
 * version) pairs, then forwards the decoded reply bytes. `execute` reads the mapping list from the
 * session. `populateSummary` fills the request from the `Changed` sets produced by
 * `GetCliendChangedBehavior`, whose keys match this input. The request is posted to the encrypted
 * upload URL as a single batch. The decoded body goes to the output under "datas", and the mapping
 * list, with deleted entries removed, is written back to the session.
 */
package com.evlevio.pim.plugins.sync.behavior.serverchanged;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.behavior.BaseSyncBehavior;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.SyncUploadContactProto;

import java.util.List;

public class GetServerContactChangedRequestBehavior extends BaseSyncBehavior<GetServerContactChangedRequestBehavior.GetServerContactChangedRequestBehaviorInput, GetServerContactChangedRequestBehavior.GetServerContactChangedRequestBehaviorOutput>{
    
    private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();
    /**
     * Session mapping list; `populateSummary` removes deleted entries from it directly.
     */
    private List<Mapping> mappings;
    
    @Override
    protected GetServerContactChangedRequestBehaviorOutput execute(GetServerContactChangedRequestBehaviorInput input) throws Exception {
        
        
       SyncUploadContactProto.SyncUploadContactRequest.Builder builder = SyncUploadContactProto.SyncUploadContactRequest.newBuilder();
        mappings = input.platformSession.getMappings();
        // Must run before the request is built; it both fills the builder and removes deleted
        // mappings from `mappings`.
        populateSummary(builder,input.groupChanged,input.contactChanged);
      
        
        PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getSyncUploadContactEncryptedUrl(), input.platformSession);
        // These headers mark the request as the first and only batch, with an empty session id.
        params.putToHeader("BatchNo", "1");
        params.putToHeader("NoMore","true");
        params.putToHeader("SessionID", "");
        // Sent in the `true` body mode, and the reply is read with `getContent(true)`.
        params.setBody(true, builder.build().toByteArray());
       
        PimSyncClient.Result result =httpExecute(params);    
        GetServerContactChangedRequestBehaviorOutput ouput = new GetServerContactChangedRequestBehaviorOutput();
        ouput.platformConfig = input.platformConfig;
        ouput.platformSession = input.platformSession;
        // Decoded body bytes; the response behavior parses them under the matching "datas" key.
        ouput.datas = result.getContent(true) ;
        // Writes back the list with deleted group and contact mappings already removed.
        ouput.platformSession.setMappings(mappings);
        FileUtils.appendMethod("GetServerContactChangedRequestBehavior  start time 2= "+System.currentTimeMillis());
        return ouput;
    }

   

    /**
     * Added ids get no summary entry because they have no mapping or server id yet. Unchanged and
     * updated ids always have a mapping, since the classifier built them from this mapping list.
     * The casts unbox the `Long` server id and narrow it to `int`.
     */
    private void populateSummary(SyncUploadContactProto.SyncUploadContactRequest.Builder builder, Changed groupChanged, Changed contactChanged) {
        Mapping mapping;
        // Unchanged and updated groups are both reported with their last known server version; the
        // server decides what to return.
        for (Long clientId : groupChanged.getNotChanged()) {
            mapping = mappingManager.getByClientId(Mapping.DataType.GROUP, clientId, mappings);
            builder.addGroupSyncSummary(SyncUploadContactProto.SyncSummary.newBuilder()
                    .setId((int) (long) mapping.getServerId()).setVersion(mapping.getServerVersion()));
        }

        for (Long clientId : groupChanged.getUpdates()) {
            mapping = mappingManager.getByClientId(Mapping.DataType.GROUP, clientId, mappings);
            builder.addGroupSyncSummary(SyncUploadContactProto.SyncSummary.newBuilder()
                    .setId((int) (long) mapping.getServerId()).setVersion(mapping.getServerVersion()));
        }

        // Deleted groups are only dropped from the mappings; no summary entry is sent for them.
        for (Long clientId : groupChanged.getDeletes()) {
            mappingManager.removeByClientId(Mapping.DataType.GROUP, clientId, mappings);
        }

        for (Long clientId : contactChanged.getNotChanged()) {
            mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, clientId, mappings);
            builder.addContactSyncSummary(SyncUploadContactProto.SyncSummary.newBuilder()
                    .setId((int) (long) mapping.getServerId()).setVersion(mapping.getServerVersion()));
        }

        for (Long clientId : contactChanged.getUpdates()) {
            mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, clientId, mappings);
            builder.addContactSyncSummary(SyncUploadContactProto.SyncSummary.newBuilder()
                    .setId((int) (long) mapping.getServerId()).setVersion(mapping.getServerVersion()));
        }

        // Deleted contacts are still reported with their old server version, so the server can see
        // the client no longer has them. The lookup must come before the removal, or the mapping
        // would no longer be found.
        for (Long clientId : contactChanged.getDeletes()) {
            mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, clientId, mappings);
            builder.addContactSyncSummary(SyncUploadContactProto.SyncSummary.newBuilder()
                    .setId((int) (long) mapping.getServerId()).setVersion(mapping.getServerVersion()));
            mappingManager.removeByClientId(Mapping.DataType.CONTACT, clientId, mappings);
        }
    }

    /**
     * Filled under the same keys as the classifier's output.
     */
    public static class GetServerContactChangedRequestBehaviorInput extends InputSessionContext {
        
        @Value("group_changed")
        public Changed groupChanged;
        
        @Value("contact_changed")
        public Changed contactChanged;
        
      
    }
    
    /**
     * Carries the raw reply for the response behavior.
     */
    public static class GetServerContactChangedRequestBehaviorOutput extends OutputSessionContext {
        
        @Value("datas")
        public byte[] datas;
    }


}
