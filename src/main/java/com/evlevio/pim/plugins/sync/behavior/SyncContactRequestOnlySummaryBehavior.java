/*
 * Sends a summary-only upload: for unchanged and updated groups and contacts it lists the server
 * id and server version from their mappings, and it sends no added, updated or deleted bodies.
 * Deleted groups and contacts only have their mappings removed from the session's mapping list,
 * which is written back to the session after the request. execute must load the mapping list into
 * the field before populateSummary runs, because every lookup and removal reads that field. The
 * request always goes to the non-auto upload URL as one batch, and the raw response bytes are
 * returned for a later step.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import java.util.List;

/**
 * 只同步summary
 */
public class SyncContactRequestOnlySummaryBehavior
        extends
        BaseSyncBehavior<SyncContactRequestOnlySummaryBehavior.SyncContactRequestOnlySummaryBehaviorInput, SyncContactRequestOnlySummaryBehavior.SyncContactRequestOnlySummaryBehaviorOutput> {

    private MappingManager mappingManager = CoreManagerFactory.getInstance()
            .getMappingManager();

    /**
     * Shared between execute and populateSummary; it is the session's list itself, so removals
     * here change the session's mappings.
     */
    private List<Mapping> mappings;

    @Override
    protected SyncContactRequestOnlySummaryBehaviorOutput execute(
            SyncContactRequestOnlySummaryBehaviorInput input) throws Exception {

        FileUtils.appendMethod("SyncContactRequestOnlySummaryBehavior "
                                       + " start time 1= " + System.currentTimeMillis());

        dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest.Builder requestBuilder
                = dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest.newBuilder();

        // Must come before populateSummary, which would otherwise look up and remove against a
        // null list.
        this.mappings = input.platformSession.getMappings();

        populateSummary(requestBuilder, input.groupChanged, input.contactChanged);

        PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST,
                                     input.platformConfig.getSyncUploadContactEncryptedUrl(),
                                     input.platformSession);

        // A single-batch upload: batch number 1, NoMore true and an empty session id, the same
        // headers as the full upload.
        params.putToHeader("BatchNo", "1");
        params.putToHeader("NoMore", "true");
        params.putToHeader("SessionID", "");

        params.setBody(true, requestBuilder.build().toByteArray());
        PimSyncClient.Result result = httpExecute(params);

        SyncContactRequestOnlySummaryBehaviorOutput output
                = new SyncContactRequestOnlySummaryBehaviorOutput();
        output.platformConfig = input.platformConfig;
        output.platformSession = input.platformSession;
        output.datas = result.getContent(true);
        // Stores the list back on the session after deleted items lost their mappings, so later
        // steps do not treat them as still synced.
        output.platformSession.setMappings(mappings);

        FileUtils.appendMethod("SyncContactRequestOnlySummaryBehavior "
                                       + " start time 2= " + System.currentTimeMillis());
        return output;
    }

    /**
     * Each entry pairs a server id, narrowed from Long to int, with the server version; added
     * items have no mapping yet and are left out, so the server sees only items it already knows.
     */
    private void populateSummary(
            dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest.Builder builder,
            Changed groupChanged, Changed contactChanged
    ) {

        for (Long cid : groupChanged.getNotChanged()) {
            Mapping mapping = mappingManager
                    .getByClientId(Mapping.DataType.GROUP, cid, mappings);
            builder.addGroupSyncSummary(dalvavex.proto.message.SyncUploadContactProto.SyncSummary
                                                .newBuilder()
                                                .setId(mapping.getServerId().intValue())
                                                .setVersion(mapping.getServerVersion()));
        }

        for (Long cid : groupChanged.getUpdates()) {
            Mapping mapping = mappingManager
                    .getByClientId(Mapping.DataType.GROUP, cid, mappings);
            builder.addGroupSyncSummary(dalvavex.proto.message.SyncUploadContactProto.SyncSummary
                                                .newBuilder()
                                                .setId(mapping.getServerId().intValue())
                                                .setVersion(mapping.getServerVersion()));
        }

        // Deleted groups produce nothing in the request; only their local mappings go, so the
        // server learns of the deletion only by their absence from the summaries.
        for (Long cid : groupChanged.getDeletes()) {
            mappingManager.removeByClientId(Mapping.DataType.GROUP, cid, mappings);
        }


        for (Long cid : contactChanged.getNotChanged()) {

            Mapping mapping = mappingManager
                    .getByClientId(Mapping.DataType.CONTACT, cid, mappings);

            builder.addContactSyncSummary(dalvavex.proto.message.SyncUploadContactProto.SyncSummary
                                                  .newBuilder()
                                                  .setId(mapping.getServerId().intValue())
                                                  .setVersion(mapping.getServerVersion()));
        }

        for (Long cid : contactChanged.getUpdates()) {

            Mapping mapping = mappingManager
                    .getByClientId(Mapping.DataType.CONTACT, cid, mappings);

            builder.addContactSyncSummary(dalvavex.proto.message.SyncUploadContactProto.SyncSummary
                                                  .newBuilder()
                                                  .setId(mapping.getServerId().intValue())
                                                  .setVersion(mapping.getServerVersion()));
        }

        // Contact deletes work the same way: mapping removed locally, nothing sent.
        for (Long cid : contactChanged.getDeletes()) {
            mappingManager.removeByClientId(Mapping.DataType.CONTACT, cid, mappings);
        }
    }

    public static class SyncContactRequestOnlySummaryBehaviorInput
            extends InputSessionContext {

        @Value("contact_changed")
        public Changed contactChanged;

        @Value("group_changed")
        public Changed groupChanged;

    }

    /**
     * datas carries the raw response content; this step does not parse it.
     */
    public static class SyncContactRequestOnlySummaryBehaviorOutput
            extends OutputSessionContext {
        @Value("datas")
        public byte[] datas;
    }

}
