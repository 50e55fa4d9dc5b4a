/*
 * Builds and sends a slow-sync upload of every local group and contact, and returns the server's
 * raw response bytes. Groups are read from the group cursor and contacts from stored proto
 * snapshots. In both, local and stored ids are sent negated, so each group's server id and each
 * contact's group references use the same negated numbering. The request URL depends on whether
 * the sync type is automatic slow sync, and the whole payload is sent as a single batch.
 */
package com.evlevio.pim.plugins.sync.behavior;

import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.model.ContactSnapshot;
import com.evlevio.pim.core.transformer.ContactToProtoTransformer;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.UploadContactInfoProto;

import java.util.ArrayList;
import java.util.List;

public class SlowSyncBehavior extends BaseSyncBehavior<SlowSyncBehavior.SlowSyncRequestBehaviorInput,SlowSyncBehavior.SlowSyncRequestBehaviorOutput> {

    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

    private ContactToProtoTransformer transformer = new ContactToProtoTransformer();

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();

    public static class SlowSyncRequestBehaviorInput extends InputSessionContext {
    }

    public static class SlowSyncRequestBehaviorOutput extends OutputSessionContext {
        /**
         * Raw response content from the slow-sync request, left for a later step to parse.
         */
        @Value("datas")
        public byte[] datas;
    }


    @Override
    protected SlowSyncRequestBehaviorOutput execute(SlowSyncRequestBehaviorInput input) throws Exception {

        FileUtils.appendMethod("SlowSyncBehavior start time = "+System.currentTimeMillis());
        final UploadContactInfoProto.UploadContactInfoRequest.Builder contactInfoBuilder = UploadContactInfoProto.UploadContactInfoRequest.newBuilder();
        Cursor allGroup = groupManager.findAllGroups(null);
        int clientContactLength = addressBookManager.getClientContactLength();
        // The count of local contacts is recorded as sent in the sync report before the upload is
        // built.
        input.platformSession.getSyncReport().setClientSent(clientContactLength);
        CursorTemplate.each(allGroup, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                Group group = groupManager.groupCursorToGroup(cursor);
                // Each group is sent with the negated local group id as its server id; for
                // example, local group 12 is sent with server id -12.
                contactInfoBuilder.addGroupInfo(ContactProto.Group.newBuilder().setName(group.getName()).setServerId(0 - group.getGroupId().intValue()));
                return true;
            }
        });

        // Each snapshot holds a serialized contact proto; snapshots with no data are skipped.
        for (ContactSnapshot snapshot : CoreManagerFactory.getInstance().getSnapshotManager().queryAllProtoContacts()) {
            if (snapshot != null && snapshot.getData() != null) {
                ContactProto.Contact contact = ContactProto.Contact.parseFrom(snapshot.getData());
                List<Integer> groupIds = new ArrayList<Integer>();
                if (contact != null) {
                    if (contact.getGroupIdList() != null) {
                        int groupCount = contact.getGroupIdCount();
                        for (int j = 0; j < groupCount; j++) {
                            // Group references are negated the same way as the group entries
                            // above, so a reference to 12 becomes -12 and points at the group sent
                            // with server id -12.
                            int groupId = 0 - contact.getGroupIdList().get(j);
                            groupIds.add(Integer.valueOf(groupId));
                        }
                    }
                    ContactProto.Contact.Builder builder = contact.toBuilder();
                    // The stored server id is negated too, and the original group id list is
                    // replaced by the negated one.
                    builder.setServerId(0 - contact.getServerId());
                    contactInfoBuilder.addContactInfo(builder.clearGroupId().addAllGroupId(groupIds));
                    // Records each uploaded contact's raw contact id against its contact id as a
                    // string, in a map kept on the session.
                    input.platformSession.getClientHavePortraitContacts().put(snapshot.getRawContactId(), String.valueOf(snapshot.getContactId()));
                }
            }
        }
        FileUtils.appendMethod("SlowSyncBehavior start time 1= "+System.currentTimeMillis());
        SlowSyncRequestBehaviorOutput output = new SlowSyncRequestBehaviorOutput();
        output.platformConfig = input.platformConfig;
        output.platformSession = input.platformSession;
        PimSyncClient.Params params = null;
        SyncMetadata.SyncType syncType = input.platformSession.getSyncReport().getSyncType();
        // Automatic slow sync posts to its own URL; every other sync type uses the general
        // slow-sync URL.
        if(syncType == SyncMetadata.SyncType.AUTO_SLOW_SYNC){
            FileUtils.appendMethod("SlowSyncBehavior AUTO_SLOW_SYNC= "+System.currentTimeMillis());
            params = createParams(PimSyncClient.MethodType.POST,input.platformConfig.getSlowSyncAutoEncryptedUrl(),input.platformSession);
        }else{
            params = createParams(PimSyncClient.MethodType.POST,input.platformConfig.getSlowSyncEncryptedUrl(),input.platformSession);
        }
        FileUtils.appendMethod("SlowSyncBehavior start time 2= "+System.currentTimeMillis());
        // These headers mark the upload as batch 1 with no further batches, so the whole payload
        // goes in one request with an empty session id.
        params.putToHeader("BatchNo","1");
        params.putToHeader("NoMore", "true");
        params.putToHeader("SessionID", "");
        params.setBody(true, contactInfoBuilder.build().toByteArray());
        // The response content is stored unparsed in output.datas.
        output.datas = httpExecute(params).getContent(true);
        System.out.println(" output.platformSession.setMappings.size="+output.platformSession.getMappings().size());
        FileUtils.appendMethod("SlowSyncBehavior start time 3= "+System.currentTimeMillis());
        return output;
    }

}
