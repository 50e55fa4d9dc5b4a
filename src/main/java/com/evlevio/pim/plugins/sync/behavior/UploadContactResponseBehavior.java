/*
 * Handles the server's reply to a contact upload. It parses the protobuf response and rebuilds the
 * shared mapping list from it, pairing local groups and contacts with their server ids. If
 * portrait sync is enabled, it then uploads contact portraits and writes the returned portrait
 * versions onto those same mappings. Finally it hands the list back to the platform session.
 * populateMappings must run before uploadPortrait, because getServerIdBy and
 * updateContactPortraitMapping both read the `mappings` field it fills.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.PhotoDataManager;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.PhotoData;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;
import com.google.protobuf.ByteString;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.UploadContactInfoProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UploadContactResponseBehavior extends BaseSyncBehavior<
        UploadContactResponseBehavior.UploadContactResponseBehaviorInput,
        UploadContactResponseBehavior.UploadContactResponseBehaviorOutput> {

    private GroupManager groupManager;

    private AddressBookManager addressBookManager;

    /**
     * Working mapping list for one run. execute points it at the session's list, populateMappings
     * clears and refills it, and execute passes it back through setMappings.
     */
    private List<Mapping> mappings;

    public UploadContactResponseBehavior() {
        groupManager = CoreManagerFactory.getInstance().getGroupManager();
        addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
        // Starts empty only until execute assigns the session's list, which happens before any
        // method reads it.
        this.mappings = new ArrayList<Mapping>();
    }

    /**
     * datas holds the raw UploadContactInfoResponse bytes. clientHavePortraitContacts maps a raw
     * contact id to a photo id kept as a numeric string; "0" means the contact is skipped for
     * portrait upload.
     */
    public static class UploadContactResponseBehaviorInput extends InputSessionContext {

        /**
         * 上传联系人的响应数据
         */
        @Value("datas")
        public byte[] datas;

        /**
         * 客户端有本地照片的联系人
         */
        @Value("clientHavePortraitContacts")
        public Map<Long, String> clientHavePortraitContacts;
    }

    public static class UploadContactResponseBehaviorOutput extends OutputSessionContext {

    }

    @Override
    protected UploadContactResponseBehaviorOutput execute(UploadContactResponseBehaviorInput session) throws Exception {
        logger.debug("UploadContactResponseBehaviorOutput=======");

        FileUtils.appendMethod("UploadContactResponseBehavior start time = " + System.currentTimeMillis());
        UploadContactResponseBehaviorOutput result = new UploadContactResponseBehaviorOutput();
        this.mappings = session.platformSession.getMappings();
        result.config = session.config;
        result.platformConfig = session.platformConfig;
        result.platformSession = session.platformSession;

        // With contact sync off, the response is never parsed and the session's mappings are left
        // untouched.
        if (!session.config.isEnableContact()) {
            return result;
        }
        FileUtils.appendMethod("UploadContactResponseBehavior start time 1= " + System.currentTimeMillis());
        // A malformed payload makes parseFrom throw, and the exception leaves execute before any
        // mapping is changed.
        UploadContactInfoProto.UploadContactInfoResponse contactResponse = UploadContactInfoProto.UploadContactInfoResponse.parseFrom(session.datas);

        FileUtils.appendMethod("UploadContactResponseBehavior start time 2= " + System.currentTimeMillis());
        // Must precede the portrait upload, which resolves server ids from the mappings built
        // here.
        populateMappings(contactResponse);

        FileUtils.appendMethod("UploadContactResponseBehavior start time 3= " + System.currentTimeMillis());
        if (enablePortraitSync())uploadPortrait(session);
        // Stores the rebuilt list, including any portrait versions added by uploadPortrait, back
        // on the session.
        result.platformSession.setMappings(mappings);

        FileUtils.appendMethod("UploadContactResponseBehavior end time = " + System.currentTimeMillis());
        return result;
    }

    /**
     * Builds one PortraitData per contact that has a nonzero photo id and a known server id, posts
     * them all in a single request, and applies the server's portrait versions to the mappings.
     */
    private void uploadPortrait(UploadContactResponseBehaviorInput session) throws Exception {
        List<BaseTypeProto.PortraitData> portraitDataList = new ArrayList<BaseTypeProto.PortraitData>();
        Map<Long, String> clientHavePortraitContacts = session.clientHavePortraitContacts;
        Iterator<Long> it = clientHavePortraitContacts.keySet().iterator();
        CoreManagerFactory.getInstance().getPhotoManager();
		PhotoDataManager photoDataManager = CoreManagerFactory.getInstance().getPhotoDataManager();
        FileUtils.appendMethod("uploadPortrait=====1===========");
		// Polls once a second while the photo data manager reports an update in progress, so the
		// photo bytes read below come from a finished update. This loop has no limit on how long
		// it waits.
		while (photoDataManager.updateIsRunning()) {
			Thread.sleep(1000);
		}
        FileUtils.appendMethod("uploadPortrait====2============");
        while (it.hasNext()) {
            Long key = it.next();
            // The photo id string is parsed as a long. For example, "0" skips the contact and "57"
            // continues; a null or non-numeric value throws NumberFormatException.
            if (Long.parseLong(clientHavePortraitContacts.get(key)) != 0) {
                PhotoData photoData = photoDataManager.queryPhotoDataByRawContactId(key);
                // getServerIdBy returns 0L when no contact mapping exists, which becomes "0" and
                // then serverId 0, so that contact is skipped. A server id outside int range would
                // make Integer.valueOf throw.
                String sid = String.valueOf(getServerIdBy(key));
                int serverId = StringUtils.isEmpty(sid) ? 0 : Integer.valueOf(sid);
                if (serverId != 0) {
                    // A contact with photo bytes sends them as JPG. A contact with no photo record
                    // or no data still sends its sid with UNKNOWN_IMAGE_TYPE and no image data.
                    if (photoData != null && photoData.getData() != null) {
                        byte[] bytes = photoData.getData();
                        FileUtils.appendMethod("bytes.size=upload==============" + bytes.length);
                        BaseTypeProto.PortraitData portraitData = BaseTypeProto.PortraitData.newBuilder()
                                .setImageData(ByteString.copyFrom(bytes))
                                .setImageType(BaseTypeProto.ImageType.JPG)
                                .setSid(serverId).build();
                        portraitDataList.add(portraitData);
                    } else {
                        BaseTypeProto.PortraitData portraitData = BaseTypeProto.PortraitData.newBuilder()
                                .setImageType(BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE)
                                .setSid(serverId).build();
                        portraitDataList.add(portraitData);

                    }
                }
            }
        }

        // Wraps each PortraitData in an UploadPortraitData, keeping the list order, before adding
        // all of them to one request.
        if (portraitDataList.size() >= 0) {
            List<UploadPortraitProto.UploadPortraitData> list = new ArrayList<UploadPortraitProto.UploadPortraitData>();
            for (BaseTypeProto.PortraitData portraitData : portraitDataList) {
                UploadPortraitProto.UploadPortraitData up = UploadPortraitProto.UploadPortraitData.newBuilder()
                        .setPortraitData(portraitData)
                        .build();
                list.add(up);
            }

            UploadPortraitProto.UploadPortraitRequest.Builder builder = UploadPortraitProto.UploadPortraitRequest.newBuilder();
            builder.addAllPortrait(list);

            BaseTypeProto.PortraitData.newBuilder()
                    .setImageType(BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE);

            PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, session.platformConfig.getUploadPortraitUrl(), session.platformSession);
            // Sent as a single batch: BatchNo 1, NoMore true and an empty SessionID.
            params.putToHeader("BatchNo", "1");
            params.putToHeader("NoMore", "true");
            params.putToHeader("SessionID", "");
            params.setBody(false, builder.build().toByteArray());
            // The same false flag is passed to setBody and getContent, so the request and the
            // reply are handled the same way by the client.
            UploadPortraitProto.UploadPortraitResponse response = UploadPortraitProto.UploadPortraitResponse.parseFrom(httpExecute(params).getContent(false));
            if (response != null) {
                List<UploadPortraitProto.PortraitSummary> handles = response.getPortraitSummaryList();
                // Each returned summary updates every contact mapping whose server id equals its
                // sid.
                for (UploadPortraitProto.PortraitSummary u : handles)
                    updateContactPortraitMapping(u.getSid(), u.getPortraitVersion(), clientHavePortraitContacts);
            }

        }

    }


    /**
     * Linear scan over the current mappings that returns the first CONTACT entry with a matching
     * client id. Both ids are compared by intValue, so only their low 32 bits take part; 0L means
     * no match.
     */
    private Long getServerIdBy(Long clientId) {
        for (Mapping m : mappings)
            if (m.getDataType() == Mapping.DataType.CONTACT &&
                    (m.getClientId().intValue() == clientId.intValue()))
                return m.getServerId();
        return 0l;
    }


    /**
     * For each CONTACT mapping with this server id whose contact still exists locally, refreshes
     * the local version, records the server portrait version and stores the parsed photo id. The
     * client id must be a key of the map; otherwise map.get returns null and Long.parseLong throws
     * NumberFormatException.
     */
    private synchronized void updateContactPortraitMapping(int serverId, int portraitVersion, Map<Long, String> map) {
        Map<Long, Contact> contacts = addressBookManager.findSimpleContactMaps();
        for (Mapping m : mappings) {
            if (m.getServerId() == serverId && (m.getDataType() == Mapping.DataType.CONTACT)) {
                long clientId = m.getClientId();
                Contact contact = contacts.get(clientId);
                if (contact != null) {
                    int version = contact.getVersion();
                    String photoId = map.get(clientId);
                    m.setVersion(version);
                    m.setServerPortraitVersion(portraitVersion);
                    m.setPhotoId(Long.parseLong(photoId));
                }
            }
        }
    }

    /**
     * When the response carries a positive business card version v, stores "v#v" in the sync
     * setting. For example, version 7 is stored as "7#7"; a version of 0 or less leaves the
     * setting unchanged.
     */
    private void analysisUploadNameCard(UploadContactInfoProto.UploadContactInfoResponse contactResponse) {
        if (contactResponse.getBusinessCardVersion() > 0) {
            String pimSyncNameCardVersion =
                    contactResponse.getBusinessCardVersion() + "#" + contactResponse.getBusinessCardVersion();
            preferenceKeyManager.getSyncSetting().syncNameCardVersion().set(pimSyncNameCardVersion);
        }
    }

    /**
     * Clears the list and adds group mappings first, then contact mappings. Response entries with
     * no matching local record are dropped without error.
     */
    private void populateMappings(UploadContactInfoProto.UploadContactInfoResponse contactResponse) {
        mappings.clear();
        // 更新群组的服务器标识
        FileUtils.appendMethod("UploadContactResponseBehavior  start time 2.1= " + System.currentTimeMillis());
        Map<Long, Group> groupMap = groupManager.findGroupMaps();
        for (SyncUploadContactProto.SyncMappingInfo smi : contactResponse.getGroupMappingInfoList()) {
            // The response's temporary server id is the negated local id, so negating it again
            // gives the map key. For example, tempServerId -12 looks up group 12.
            Group group = groupMap.get(0 - Long.valueOf(smi.getTempServerId()));
            if (group != null) {
                Mapping mapping = new Mapping();
                mapping.setClientId(group.getGroupId());
                mapping.setVersion(group.getVersion());
                mapping.setServerId((long) smi.getServerId());
                mapping.setServerVersion(smi.getVersion());
                mapping.setDataType(Mapping.DataType.GROUP);
                mappings.add(mapping);
            }
        }
        // 更新联系人的服务器标识
        FileUtils.appendMethod("UploadContactResponseBehavior  start time 2.2= " + System.currentTimeMillis());
        Map<Long, Contact> contactMap = addressBookManager.findSimpleContactMaps();
        for (SyncUploadContactProto.SyncMappingInfo smi : contactResponse.getContactMappingInfoList()) {
            // Uses the same negation as for groups, but the contact map is keyed by raw contact
            // id, and that id becomes the mapping's client id.
            Contact contact = contactMap.get(0 - Long.valueOf(smi.getTempServerId()));
            if (contact != null) {
                Mapping mapping = new Mapping();
                mapping.setClientId(contact.getRawContactId());
                mapping.setVersion(contact.getVersion());
                mapping.setServerId((long) smi.getServerId());
                mapping.setServerVersion(smi.getVersion());
                mapping.setDataType(Mapping.DataType.CONTACT);
                mappings.add(mapping);
            }
        }
        FileUtils.appendMethod("UploadContactResponseBehavior  start time 2.3= " + System.currentTimeMillis());
    }

}
