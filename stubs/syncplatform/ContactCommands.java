package syncplatform;

import com.google.protobuf.ByteString;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;
import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.GetContactListSummaryProto;
import dalvavex.proto.message.GetContactListVersionProto;
import dalvavex.proto.message.GetUserCloudSummaryProto;
import dalvavex.proto.message.SyncDownloadContactProto;
import dalvavex.proto.message.SyncPortraitProto;
import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.UploadContactInfoProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The sync platform stand-in's cloud contact commands (see SyncPlatform), on the account's
 * ContactStore: the cloud counts; overwrite upload, two-way sync and slow sync of contacts and
 * groups, whose answers map each temporary id the app sent (its local id negated) to the server
 * id it now has; the list's version and summary and the download of contacts by id; portraits up,
 * compared and down. In a two-way sync the app's changes are applied first (an update of a contact
 * the server changed too wins over it), then its summaries are compared with the kept versions:
 * kept newer or unknown to the app is "updated" (the app downloads it), summarised but gone is
 * "deleted". A slow sync keeps what the server has, takes the app's contacts that match none of it
 * (by content, leaving ids, versions and groups aside) and its groups by name, and sends back the
 * rest as updated; of the app's contacts that match the same one, all but the first are deleted.
 */
public class ContactCommands {

    /** The app's temp id for "this item already had a server id" in a mapping. */
    static final int KEPT_ID = -1;

    static void register(SyncPlatform platform) {
        platform.on("get_user_cloud_summary_url", ContactCommands::cloudSummary);
        platform.on("upload_all_encrypted_url", ContactCommands::uploadAll);
        platform.on("upload_portrait_url", ContactCommands::uploadPortrait);
        platform.on("get_contact_list_version_url", ContactCommands::listVersion);
        platform.on("get_contact_list_url", ContactCommands::list);
        platform.on("download_contact_encrypted_url", ContactCommands::download);
        platform.on("sync_upload_contact_encrypted_url", ContactCommands::sync);
        platform.on("sync_upload_contact_auto_encrypted_url", ContactCommands::sync);
        platform.on("slow_sync_encrypted_url", ContactCommands::slowSync);
        platform.on("slow_sync_auto_encrypted_url", ContactCommands::slowSync);
        platform.on("sync_portrait_url", ContactCommands::syncPortrait);
        platform.on("download_portrait_url", ContactCommands::downloadPortrait);
    }

    /**
     * The number of contacts kept and of calls the last call-log backup sent. The message count, a
     * required field, is 0: no messages are kept.
     */
    static void cloudSummary(Exchange ex) throws Exception {
        ContactStore store = ex.account().contacts;
        ex.reply(GetUserCloudSummaryProto.GetUserCloudSummaryResponse.newBuilder()
                .setContactCount(store.contactCount()).setMessageCount(0).setCallLogCount(ex.account().callLogs.size()).build());
    }

    /** Replaces the store with the app's groups and contacts; the time machine keeps a snapshot of it. */
    static void uploadAll(Exchange ex) throws Exception {
        Account account = ex.account();
        UploadContactInfoProto.UploadContactInfoRequest request = ex.readCiphered(UploadContactInfoProto.UploadContactInfoRequest.PARSER);
        UploadContactInfoProto.UploadContactInfoResponse.Builder answer = UploadContactInfoProto.UploadContactInfoResponse.newBuilder();
        ContactStore store = account.contacts;
        synchronized (store) {
            store.clear();
            Map<Integer, Integer> groupIds = new HashMap<Integer, Integer>();
            for (ContactProto.Group group : request.getGroupInfoList()) {
                ContactProto.Group kept = store.put(group.toBuilder().clearServerId().build());
                groupIds.put(group.getServerId(), kept.getServerId());
                answer.addGroupMappingInfo(mapping(group.getServerId(), kept.getServerId(), kept.getVersion()));
            }
            for (ContactProto.Contact contact : request.getContactInfoList()) {
                ContactProto.Contact kept = store.put(withServerGroups(store, contact, groupIds).clearServerId().build());
                answer.addContactMappingInfo(mapping(contact.getServerId(), kept.getServerId(), kept.getVersion()));
            }
            if (request.hasBusinessCard()) {
                store.putBusinessCard(request.getBusinessCard());
            }
            answer.setContactListVersion(store.listVersion()).setSessionId(account.syncUserId + "-" + store.listVersion())
                    .setBusinessCardVersion(store.businessCardVersion());
            TimeMachineCommands.snapshot(account);
        }
        ex.replyCiphered(answer.build());
    }

    /** Keeps each picture sent (one sent without data removes the contact's), the name cards' too; answers the versions. */
    static void uploadPortrait(Exchange ex) throws Exception {
        ContactStore store = ex.account().contacts;
        UploadPortraitProto.UploadPortraitRequest request = ex.read(UploadPortraitProto.UploadPortraitRequest.PARSER);
        UploadPortraitProto.UploadPortraitResponse.Builder answer = UploadPortraitProto.UploadPortraitResponse.newBuilder();
        synchronized (store) {
            for (UploadPortraitProto.UploadPortraitData upload : request.getPortraitList()) {
                BaseTypeProto.PortraitData portrait = upload.getPortraitData();
                int sid = (int) portrait.getSid();
                if (store.contact(sid) != null) {
                    int version = store.putPortrait(sid, data(portrait), portrait.getImageType());
                    answer.addPortraitSummary(UploadPortraitProto.PortraitSummary.newBuilder().setSid(sid).setPortraitVersion(version));
                }
            }
            if (request.hasBusinessCardPortrait()) {
                BaseTypeProto.PortraitData portrait = request.getBusinessCardPortrait();
                answer.setBusinessCardPortraitVersion(store.putBusinessCardPortrait(data(portrait), portrait.getImageType()));
            }
        }
        ShareCommands.keepNameCardPortraits(ex.account(), request.getBusinessCardPortraitsList());
        ex.reply(answer.build());
    }

    static void listVersion(Exchange ex) throws Exception {
        ex.reply(GetContactListVersionProto.GetContactListVersionResponse.newBuilder()
                .setContactListVersion(ex.account().contacts.listVersion()).build());
    }

    /** The ids and versions of every contact and group kept, the list's and the card's versions. */
    static void list(Exchange ex) throws Exception {
        ContactStore store = ex.account().contacts;
        GetContactListSummaryProto.ContactListSummaryResponse.Builder answer = GetContactListSummaryProto.ContactListSummaryResponse.newBuilder();
        synchronized (store) {
            for (ContactProto.Contact contact : store.contacts()) {
                answer.addContactSummary(contact.getServerId()).addContactVersion(contact.getVersion());
            }
            for (ContactProto.Group group : store.groups()) {
                answer.addGroupSummary(group.getServerId()).addGroupVersion(group.getVersion());
            }
            answer.setContactListVersion(store.listVersion()).setBusinessCardVersion(store.businessCardVersion());
        }
        ex.reply(answer.build());
    }

    /** The kept contacts and groups asked for by id (unknown ids are left out), and the card if asked. */
    static void download(Exchange ex) throws Exception {
        ContactStore store = ex.account().contacts;
        SyncDownloadContactProto.SyncDownloadContactRequest request = ex.readCiphered(SyncDownloadContactProto.SyncDownloadContactRequest.PARSER);
        SyncDownloadContactProto.SyncDownloadContactResponse.Builder answer = SyncDownloadContactProto.SyncDownloadContactResponse.newBuilder();
        synchronized (store) {
            for (Integer id : request.getContactIdList()) {
                if (store.contact(id) != null) {
                    answer.addContact(store.contact(id));
                }
            }
            for (Integer id : request.getGroupIdList()) {
                if (store.group(id) != null) {
                    answer.addGroup(store.group(id));
                }
            }
            if (request.getIsRequestBusinessCard() && store.businessCard() != null) {
                answer.setBusinessCard(store.businessCard());
            }
        }
        ex.replyCiphered(answer.build());
    }

    /** Two-way sync (and the previews, which send summaries only). */
    static void sync(Exchange ex) throws Exception {
        Account account = ex.account();
        SyncUploadContactProto.SyncUploadContactRequest request = ex.readCiphered(SyncUploadContactProto.SyncUploadContactRequest.PARSER);
        SyncUploadContactProto.SyncUploadContactResponse.Builder answer = SyncUploadContactProto.SyncUploadContactResponse.newBuilder();
        ContactStore store = account.contacts;
        synchronized (store) {
            // What the app's request names, so it is not sent back as changed on the server.
            Set<Integer> named = new HashSet<Integer>();
            Map<Integer, Integer> groupIds = new HashMap<Integer, Integer>();
            for (ContactProto.Group group : request.getGroupAddList()) {
                ContactProto.Group kept = store.put(group.toBuilder().clearServerId().build());
                groupIds.put(group.getServerId(), kept.getServerId());
                named.add(kept.getServerId());
                answer.addGroupMappingInfo(mapping(group.getServerId(), kept.getServerId(), kept.getVersion()));
            }
            for (ContactProto.Group group : request.getGroupUpdList()) {
                ContactProto.Group kept = store.put(group);
                named.add(kept.getServerId());
                answer.addGroupMappingInfo(mapping(KEPT_ID, kept.getServerId(), kept.getVersion()));
            }
            for (Integer id : request.getGroupDelList()) {
                store.removeGroup(id);
                named.add(id);
            }
            for (SyncUploadContactProto.SyncSummary summary : request.getGroupSyncSummaryList()) {
                ContactProto.Group kept = store.group(summary.getId());
                if (kept == null) {
                    answer.addDeletedGroupId(summary.getId());
                } else if (!named.contains(summary.getId()) && kept.getVersion() > summary.getVersion()) {
                    answer.addUpdatedGroupId(summary.getId());
                }
                named.add(summary.getId());
            }
            for (ContactProto.Group group : store.groups()) {
                if (!named.contains(group.getServerId())) {
                    answer.addUpdatedGroupId(group.getServerId());
                }
            }

            named.clear();
            for (ContactProto.Contact contact : request.getContactAddList()) {
                ContactProto.Contact kept = store.put(withServerGroups(store, contact, groupIds).clearServerId().build());
                named.add(kept.getServerId());
                answer.addContactMappingInfo(mapping(contact.getServerId(), kept.getServerId(), kept.getVersion()));
            }
            for (ContactProto.Contact contact : request.getContactUpdList()) {
                // One the server deleted meanwhile comes back under its id.
                ContactProto.Contact kept = store.put(withServerGroups(store, contact, groupIds).build());
                named.add(kept.getServerId());
                answer.addContactMappingInfo(mapping(KEPT_ID, kept.getServerId(), kept.getVersion()));
            }
            for (Integer id : request.getContactDelList()) {
                store.removeContact(id);
                named.add(id);
            }
            for (SyncUploadContactProto.SyncSummary summary : request.getContactSyncSummaryList()) {
                ContactProto.Contact kept = store.contact(summary.getId());
                if (kept == null) {
                    answer.addDeletedContactId(summary.getId());
                } else if (!named.contains(summary.getId()) && kept.getVersion() > summary.getVersion()) {
                    answer.addUpdatedContactId(summary.getId());
                }
                named.add(summary.getId());
            }
            for (ContactProto.Contact contact : store.contacts()) {
                if (!named.contains(contact.getServerId())) {
                    answer.addUpdatedContactId(contact.getServerId());
                }
            }
            if (request.hasBusinessCard()) {
                store.putBusinessCard(request.getBusinessCard());
            }
            answer.setContactListVersion(store.listVersion()).setSessionId(account.syncUserId + "-" + store.listVersion())
                    .setBusinessCardVersion(store.businessCardVersion());
        }
        ex.replyCiphered(answer.build());
    }

    /** Slow sync: the app sends all it has, as for an upload, and the two are merged. */
    static void slowSync(Exchange ex) throws Exception {
        Account account = ex.account();
        UploadContactInfoProto.UploadContactInfoRequest request = ex.readCiphered(UploadContactInfoProto.UploadContactInfoRequest.PARSER);
        SyncUploadContactProto.SyncUploadContactResponse.Builder answer = SyncUploadContactProto.SyncUploadContactResponse.newBuilder();
        ContactStore store = account.contacts;
        synchronized (store) {
            Set<Integer> matched = new HashSet<Integer>();
            Map<Integer, Integer> groupIds = new HashMap<Integer, Integer>();
            for (ContactProto.Group group : request.getGroupInfoList()) {
                ContactProto.Group kept = store.groupByName(group.getName());
                if (kept == null) {
                    kept = store.put(group.toBuilder().clearServerId().build());
                }
                groupIds.put(group.getServerId(), kept.getServerId());
                matched.add(kept.getServerId());
                answer.addGroupMappingInfo(mapping(group.getServerId(), kept.getServerId(), kept.getVersion()));
            }
            for (ContactProto.Group group : store.groups()) {
                if (!matched.contains(group.getServerId())) {
                    answer.addUpdatedGroupId(group.getServerId());
                }
            }

            matched.clear();
            Map<ByteString, ContactProto.Contact> byContent = new HashMap<ByteString, ContactProto.Contact>();
            for (ContactProto.Contact contact : store.contacts()) {
                byContent.put(content(contact), contact);
            }
            for (ContactProto.Contact contact : request.getContactInfoList()) {
                ContactProto.Contact kept = byContent.get(content(contact));
                if (kept != null && matched.contains(kept.getServerId())) {
                    answer.addDeletedContactId(contact.getServerId());
                    continue;
                }
                if (kept == null) {
                    kept = store.put(withServerGroups(store, contact, groupIds).clearServerId().build());
                    byContent.put(content(kept), kept);
                }
                matched.add(kept.getServerId());
                answer.addContactMappingInfo(mapping(contact.getServerId(), kept.getServerId(), kept.getVersion()));
            }
            for (ContactProto.Contact contact : store.contacts()) {
                if (!matched.contains(contact.getServerId())) {
                    answer.addUpdatedContactId(contact.getServerId());
                }
            }
            if (request.hasBusinessCard()) {
                store.putBusinessCard(request.getBusinessCard());
            }
            answer.setContactListVersion(store.listVersion()).setSessionId(account.syncUserId + "-" + store.listVersion())
                    .setBusinessCardVersion(store.businessCardVersion());
        }
        ex.replyCiphered(answer.build());
    }

    /** Which pictures the app lacks (kept newer than its version) and which it has that are gone. */
    static void syncPortrait(Exchange ex) throws Exception {
        ContactStore store = ex.account().contacts;
        SyncPortraitProto.SyncPortraitRequest request = ex.read(SyncPortraitProto.SyncPortraitRequest.PARSER);
        SyncPortraitProto.SyncPortraitResponse.Builder answer = SyncPortraitProto.SyncPortraitResponse.newBuilder();
        synchronized (store) {
            for (UploadPortraitProto.PortraitSummary summary : request.getPortraitSummaryList()) {
                ContactStore.Portrait portrait = store.portrait(summary.getSid());
                if (portrait != null && portrait.version > summary.getPortraitVersion()) {
                    answer.addDownloadPortraitId(summary.getSid());
                } else if (portrait == null && summary.getPortraitVersion() > 0) {
                    answer.addDeletedPortraitId(summary.getSid());
                }
            }
            ContactStore.Portrait card = store.businessCardPortrait();
            if (card != null && card.version > request.getBusinessCardPortraitVersion()) {
                answer.setIsNeedToDownloadBusinessCardPortrait(true);
            }
        }
        ex.reply(answer.build());
    }

    /** The pictures asked for by contact server id, and the card's and the name cards' if asked. */
    static void downloadPortrait(Exchange ex) throws Exception {
        ContactStore store = ex.account().contacts;
        DownloadPortraitProto.DownloadPortraitRequest request = ex.read(DownloadPortraitProto.DownloadPortraitRequest.PARSER);
        DownloadPortraitProto.DownloadPortraitResponse.Builder answer = DownloadPortraitProto.DownloadPortraitResponse.newBuilder();
        synchronized (store) {
            for (Integer sid : request.getSidList()) {
                ContactStore.Portrait portrait = store.portrait(sid);
                if (portrait != null) {
                    answer.addPortrait(DownloadPortraitProto.DownloadPortraitData.newBuilder()
                            .setPortraitData(portraitData(sid, portrait)).setPortraitVersion(portrait.version).setPortraitSid(sid));
                }
            }
            ContactStore.Portrait card = store.businessCardPortrait();
            if (request.getIsRequestBusinessCardPortrait() && card != null) {
                answer.setBusinessCardPortrait(DownloadPortraitProto.DownloadPortraitData.newBuilder()
                        .setPortraitData(portraitData(0, card)).setPortraitVersion(card.version));
            }
        }
        if (request.getIsRequestMoreBussinessPortrait()) {
            answer.addAllBusinessCardPortraits(ShareCommands.nameCardPortraits(ex.account()));
        }
        ex.reply(answer.build());
    }

    private static SyncUploadContactProto.SyncMappingInfo mapping(int tempId, int serverId, int version) {
        return SyncUploadContactProto.SyncMappingInfo.newBuilder().setTempServerId(tempId).setServerId(serverId)
                .setVersion(version).build();
    }

    /**
     * The contact with its group ids as server ids: a negative one names a group the same request
     * added; a positive one is kept if the server has that group.
     */
    private static ContactProto.Contact.Builder withServerGroups(ContactStore store, ContactProto.Contact contact,
            Map<Integer, Integer> groupIds) {
        ContactProto.Contact.Builder builder = contact.toBuilder().clearGroupId();
        for (Integer id : contact.getGroupIdList()) {
            Integer serverId = id < 0 ? groupIds.get(id) : (store.group(id) != null ? id : null);
            if (serverId != null) {
                builder.addGroupId(serverId);
            }
        }
        return builder;
    }

    /** What two contacts must share to be the same person, ids, versions and groups left aside. */
    private static ByteString content(ContactProto.Contact contact) {
        return contact.toBuilder().clearServerId().clearVersion().clearGroupId().clearTimestamp()
                .clearPimContactId().clearLastSource().build().toByteString();
    }

    private static byte[] data(BaseTypeProto.PortraitData portrait) {
        return portrait.getImageData().isEmpty() ? null : portrait.getImageData().toByteArray();
    }

    private static BaseTypeProto.PortraitData portraitData(int sid, ContactStore.Portrait portrait) {
        return BaseTypeProto.PortraitData.newBuilder().setSid(sid).setImageData(ByteString.copyFrom(portrait.data))
                .setImageType(portrait.type).build();
    }
}
