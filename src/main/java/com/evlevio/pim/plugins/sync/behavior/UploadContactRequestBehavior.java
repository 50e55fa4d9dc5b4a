/*
 * Uploads every local group and contact in one request and returns the server's reply. execute
 * first loads all stored mappings into the session. If contact sync is enabled, it adds each group
 * and each contact snapshot to an UploadContactInfoRequest. Negated local ids serve as server ids,
 * so group references inside contacts match the group entries. The request goes to the encrypted
 * upload-all URL; the output carries the response bytes in datas plus raw contact id mapped to
 * photo id for contacts with a photo.
 */
package com.evlevio.pim.plugins.sync.behavior;

import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.model.ContactSnapshot;
import com.evlevio.pim.core.transformer.ContactToProtoTransformer;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.exception.platform.ClientNoContactException;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.UploadContactInfoProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadContactRequestBehavior extends BaseSyncBehavior<UploadContactRequestBehavior.UploadContactRequestBehaviorInput, UploadContactRequestBehavior.UploadContactRequestBehaviorOutput>{


    /**
     * Managers are fetched from the CoreManagerFactory singleton when the behavior is constructed.
     */
    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();

    private ContactToProtoTransformer transformer;

    @Override
    protected UploadContactRequestBehaviorOutput execute(UploadContactRequestBehaviorInput input) throws Exception {
        logger.debug("UploadContactRequestBehaviorOutput=======");
        FileUtils.appendMethod("UploadContactRequestBehavior start time = " + System.currentTimeMillis());
        UploadContactRequestBehaviorOutput output = new UploadContactRequestBehaviorOutput();
        output.config = input.config;
        output.platformConfig=input.platformConfig;

        output.platformSession = input.platformSession;

        // Runs before the enable check, so the session holds the stored mappings even when contact
        // sync is off.
        output.platformSession.setMappings(mappingManager.find());

        // Disabled contact sync returns a one-byte datas and an empty portrait map without
        // querying contacts or calling the server.
        if (!input.config.isEnableContact()) {
            output.datas = new byte[1];
            output.clientHavePortraitContacts = new HashMap<Long, String>();
            return output;
        }

        Map<Long, String> clientHavePortraitContacts = new HashMap<Long, String>();

        transformer = new ContactToProtoTransformer();

        final UploadContactInfoProto.UploadContactInfoRequest.Builder uploadAllContactRequest = UploadContactInfoProto.UploadContactInfoRequest
                .newBuilder();

        final Cursor queryAllNameCardGroup = groupManager.findAllGroups(null);

        int clientLength = addressBookManager.getClientContactLength();
        // Having no contacts is an error only for UPLOAD and INCREMENT_UPLOAD syncs; other types
        // post an upload with no contacts.
        if (clientLength == 0
                && (input.platformSession.getSyncReport().getSyncType() == SyncMetadata.SyncType.UPLOAD || input.platformSession
                        .getSyncReport().getSyncType() == SyncMetadata.SyncType.INCREMENT_UPLOAD)) {
            throw new ClientNoContactException();
        }

        input.platformSession.getSyncReport().setClientSent(clientLength);

        preferenceKeyManager.getContactSettings().serverContactLength().set(clientLength);

        CursorTemplate.each(queryAllNameCardGroup, new Closure<Cursor>() {

            @Override
            public boolean execute(Cursor input) {
                Group group = groupManager.groupCursorToGroup(input);
                // local ids are sent negated
                uploadAllContactRequest.addGroupInfo(ContactProto.Group.newBuilder().setName(group.getName())
                        .setServerId(0 - group.getGroupId().intValue()));

                return true;
            }
        });


        FileUtils.appendMethod("upload all query start time = " + System.currentTimeMillis());

        // Null snapshots and snapshots with null data are skipped. Bytes that fail to parse throw
        // InvalidProtocolBufferException out of execute, and nothing is posted.
        for (ContactSnapshot contactSnapshot : CoreManagerFactory.getInstance().getSnapshotManager().queryAllProtoContacts()) {
            if (contactSnapshot != null && contactSnapshot.getData() != null) {
                ContactProto.Contact contact = ContactProto.Contact.parseFrom(contactSnapshot.getData());
                if (contact != null) {
                    // Only snapshots with a positive photo id enter the portrait map, keyed by raw
                    // contact id with the photo id as a string.
                    if (contactSnapshot.getPhotoId() > 0) {
                        clientHavePortraitContacts.put(contactSnapshot.getRawContactId(), String.valueOf(contactSnapshot.getPhotoId()));
                    }
                    List<Integer> groups = new ArrayList<Integer>();
                    if(contact.getGroupIdList() != null) {
                        for (int i = 0; i < contact.getGroupIdCount(); i++) {
                            // Negated like the group entries above, so a contact in groups [3, 4]
                            // refers to [-3, -4].
                            groups.add(0 - contact.getGroupIdList().get(i));
                        }
                    }

                    // The contact is resent with server id set to its negated raw contact id (raw
                    // id 12 becomes -12) and its group ids replaced by the negated list.
                    uploadAllContactRequest.addContactInfo(contact.toBuilder()
                            .setServerId(0 - (int) (long) contactSnapshot.getRawContactId())
                            .clearGroupId()
                            .addAllGroupId(groups));
                }
            }
        }

        FileUtils.appendMethod("upload all query end time = " + System.currentTimeMillis());

        logger.debug("prepare Name Card Sync....");

        PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getUploadAllEncryptedUrl(), input.platformSession);
        // Everything goes in a single batch with an empty session id.
        params.putToHeader("BatchNo", "1");
        params.putToHeader("NoMore", "true");
        params.putToHeader("SessionID", "");

        params.setBody(true, uploadAllContactRequest.build().toByteArray());

        final PimSyncClient.Result result = httpExecute(params);
        byte[] contact = result.getContent(true);

        output.clientHavePortraitContacts = clientHavePortraitContacts;

        // Unlike UploadCallBehavior, the reply is stored exactly as getContent returned it, with
        // no one-byte substitute.
        output.datas = contact;
        FileUtils.appendMethod("UploadContactRequestBehavior end time = " + System.currentTimeMillis());

        return output;
    }

    public static class UploadContactRequestBehaviorInput extends InputSessionContext {
    }

    /**
     * datas holds the server reply; clientHavePortraitContacts maps raw contact id to photo id as
     * a string.
     */
    public static class UploadContactRequestBehaviorOutput extends OutputSessionContext {

        @Value("datas")
        public byte[] datas;

        @Value("clientHavePortraitContacts")
        public Map<Long, String> clientHavePortraitContacts;

    }
}
