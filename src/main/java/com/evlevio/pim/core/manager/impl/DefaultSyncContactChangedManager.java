/*
 * Builds sync statistics and preview lists of contacts by comparing the phone address book with
 * the server copy. Local changes come from getContactChanged, which matches fresh contact
 * snapshots against stored contact mappings by raw contact id and sorts each contact into added,
 * updated, unchanged or deleted. Server changes come from requests started through
 * GetServerContactChangedLauncher, whose protobuf results are read back from files in the app
 * cache directory. The preview methods combine both sides, tag entries with "$A", "$U" or "$D" in
 * the first-pinyin field, sort each group on its own and join the groups in a fixed order. Most
 * public methods catch exceptions and return whatever was gathered, so failures show up as empty
 * or partial results.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.manager.PinyinManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncContactChangedManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.model.ContactSnapshot;
import com.evlevio.pim.core.transformer.ContactToSearchContactTransformer;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.model.PhotoData;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.behavior.serverchanged.GetServerContactChangedLauncher;

import dalvavex.proto.BaseTypeProto.PortraitData;
import dalvavex.proto.ContactProto;
import dalvavex.proto.message.DownloadPortraitProto.DownloadPortraitData;
import dalvavex.proto.message.DownloadPortraitProto.DownloadPortraitResponse;
import dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云端联系人变更信息统计
 */
public class DefaultSyncContactChangedManager extends BaseManager implements SyncContactChangedManager {

    /**
     * Each collaborator is fetched from the CoreManagerFactory singleton once, when an instance of
     * this manager is created.
     */
    private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();

    private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();

    private PinyinManager pinyinManager = CoreManagerFactory.getInstance().getPinyinManager();

    /**
     * Counts server-side changes by id only. It launches the count request, then reads the count
     * file if it exists. Deleted ids go straight into deletes. Updated ids are split by whether a
     * contact mapping exists for that server id: mapped ids become updates and unknown ones become
     * adds. For example, updated ids [7, 9] with only 7 mapped give updates [7] and adds [9].
     */
    @Override
    public Changed getServerChangedCount() {
        Changed changed = new Changed();
        List<Mapping> mappingList = mappingManager.find();
        // The emptiness check uses the unfiltered mapping list, so a stored mapping of any data
        // type lets the request go ahead; with none at all, an empty Changed is returned without
        // contacting the server.
        if (mappingList.size() == 0) {
            return changed;
        }
        try {
            new GetServerContactChangedLauncher(this.context).launchGetServerChanged(SyncType.GET_CONTACT_CHANGED_COUNT,
                    syncDataManager.buildSyncParams());
            String cacheDir = context.getCacheDir().getAbsolutePath();
            File file = new File(cacheDir, "server_changed_contact_count.dat");
            if (file.exists()) {
                try {
                    SyncUploadContactResponse uploadContactResponse = SyncUploadContactResponse
                            .parseFrom(new FileInputStream(file));
                    for (Integer deleteServId : uploadContactResponse.getDeletedContactIdList()) {
                        changed.getDeletes().add(Long.valueOf(deleteServId));
                    }
                    for (Integer modifyServId : uploadContactResponse.getUpdatedContactIdList()) {
                        Mapping mapping = mappingManager.getByServerId(Mapping.DataType.CONTACT,
                                Long.valueOf(modifyServId));
                        if (mapping != null) {
                            changed.getUpdates().add(Long.valueOf(modifyServId));
                        } else {
                            changed.getAdds().add(Long.valueOf(modifyServId));
                        }
                    }
                    // The file is removed only after a successful parse; a parse failure leaves it
                    // in place and is only printed.
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changed;
    }

    /**
     * Keeps only contact mappings, keyed by client (raw contact) id, and hands the map to
     * getContactChanged. The map is built fresh on each call, so the removals getContactChanged
     * makes to it touch nothing stored. With no contact mappings, nothing is compared and an empty
     * Changed comes back, so local adds are not reported either.
     */
    @Override
    public Changed getClientChangedCount() {
        Changed changed = new Changed();
        try {
            Map<Long, Mapping> clientMaps = new HashMap<>();
            List<Mapping> mappings = mappingManager.find();
            for (Mapping mapping : mappings) {
                if (Mapping.DataType.CONTACT == mapping.getDataType()) {
                    clientMaps.put(mapping.getClientId(), mapping);
                }
            }
            if (clientMaps.size() > 0) {
                changed = getContactChanged(clientMaps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changed;
    }

    /**
     * Returns four sorted groups in this order. First come local adds, plus local updates whose
     * server copy was deleted (both "$A"). Next come the other local updates ("$U"), then server
     * contacts whose ids the client deleted ("$D"). Last comes every server contact, unmarked,
     * with its full Contact attached.
     */
    @Override
    public List<SearchContact> getServerPreviewContacts() {
        List<SearchContact> previewContacts = new ArrayList<>();
        try {
            // 获取服务端所有联系人
            List<Contact> serverAllContacts = getServerAllContact();
            // 手机端修改、服务端未删除的联系人
            List<SearchContact> leaveServerContacts = new ArrayList<>();
            // 服务端所有联系人
            List<SearchContact> addServerContacts = new ArrayList<>();
            // 服务端删除
            List<SearchContact> deleteServerContacts = new ArrayList<>();
            // 属于手机端新增或者修改的联系人
            List<SearchContact> fromClientContacts = new ArrayList<>();
            // 客户端变更信息
            Changed clientChangedInfo = getClientChangedInfo();
            // 服务端变更信息
            Changed serverChangedInfo = getServerChangedInfo();
            ContactToSearchContactTransformer transformer = new ContactToSearchContactTransformer();
            for (Contact cAddContact : clientChangedInfo.getClientAddContacts()) {
                // 手机端新增的联系人
                SearchContact addContact = transformer.transform(cAddContact);
                addContact.setFirstPinyinCharacter("$A");
                fromClientContacts.add(addContact);
            }
            for (Contact cUpdateContact : clientChangedInfo.getClientUpdateContacts()) {
                // 手机端修改的联系人
                boolean sDeleteExists = false;
                // A local update counts as deleted on the server when any server-deleted contact
                // carries the same non-null server id string.
                for (Contact sDeleteContact : serverChangedInfo.getServerDeleteContacts()) {
                    if (sDeleteContact.getServerId() != null
                            && sDeleteContact.getServerId().equals(cUpdateContact.getServerId())) {
                        sDeleteExists = true;
                        break;
                    }
                }
                if (sDeleteExists) {
                    // 如果服务器端已删除则认为是新增
                    SearchContact addContact = transformer.transform(cUpdateContact);
                    addContact.setFirstPinyinCharacter("$A");
                    fromClientContacts.add(addContact);
                } else {
                    // 服务端未删除则认为是修改
                    SearchContact uploadContact = transformer.transform(cUpdateContact);
                    uploadContact.setFirstPinyinCharacter("$U");
                    leaveServerContacts.add(uploadContact);
                }
            }
            // 手机端删除的联系人(此Changed只有serverId)
            Changed serverChanged = getClientChangedCount();
            for (Contact con : serverAllContacts) {
                // Blank server ids are skipped because Long.valueOf would throw on them.
                if (StringUtils.isNotBlank(con.getServerId())) {
                    Long conServerId = Long.valueOf(con.getServerId());
                    if (serverChanged.getDeletes().contains(conServerId)) {
                        SearchContact deleteServerContact = transformer.transform(con);
                        deleteServerContact.setFirstPinyinCharacter("$D");
                        deleteServerContact.setContactDetail(con);
                        deleteServerContacts.add(deleteServerContact);
                    }
                }
            }
            // Every server contact is added here, including those already placed in the "$D" group
            // above.
            for (Contact con : serverAllContacts) {
                SearchContact serverContact = transformer.transform(con);
                serverContact.setContactDetail(con);
                addServerContacts.add(serverContact);
            }
            // 排序
            searchContactManager.sort(fromClientContacts);
            searchContactManager.sort(leaveServerContacts);
            searchContactManager.sort(deleteServerContacts);
            searchContactManager.sort(addServerContacts);
            previewContacts.addAll(fromClientContacts);
            previewContacts.addAll(leaveServerContacts);
            previewContacts.addAll(deleteServerContacts);
            previewContacts.addAll(addServerContacts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previewContacts;
    }

    /**
     * Returns four sorted groups in this order: server adds ("$A"), then server updates the client
     * neither updated nor deleted ("$U"). After them come server deletes the client neither
     * updated nor deleted ("$D"), then all local contacts. Server proto contacts are turned into
     * Contact objects and given images from the portrait cache file before they are shown.
     */
    @Override
    public List<SearchContact> getClientPreviewContacts() {
        List<SearchContact> previewContacts = new ArrayList<>();
        try {
            // 获取手机端所有联系人
            List<SearchContact> clientAllContacts = getClientAllContacts();
            // 收藏联系人按名字首字母设置拼音首字母
            for (SearchContact searchContact : clientAllContacts) {
                // A favourite gets a first-letter key from its name. For example, the name "Bob"
                // sets firstName to "b", and the first character of the pinyin returned for "b"
                // becomes the first-pinyin character. With a blank name, an existing firstName is
                // used instead.
                if (searchContact.isFavorite()) {
                    if (StringUtils.isNotBlank(searchContact.getName())) {
                        // 把name的首字母放到first_name字段中
                        searchContact.setFirstName(String.valueOf(searchContact.getName().toCharArray()[0]).toLowerCase());
                    }
                    if (StringUtils.isNotBlank(searchContact.getFirstName())) {
                        char firstName = searchContact.getFirstName().charAt(0);
                        String pinYin = pinyinManager.getFirstNamePinYin(firstName + "");
                        if (StringUtils.isNotBlank(pinYin)) {
                            searchContact.setFirstPinyinCharacter(pinYin.charAt(0) + "");
                        }
                    }
                }
            }
            // 服务端新增
            List<SearchContact> addServerContacts = new ArrayList<>();
            // 服务端修改，客户端未修改也未删除
            List<SearchContact> leaveUpdateServerContacts = new ArrayList<>();
            // 服务端删除，客户端未修改也未删除
            List<SearchContact> deleteContacts = new ArrayList<>();
            // 客户端变更信息
            Changed clientChangedInfo = getClientChangedInfo();
            // 服务端变更信息
            Changed serverChangedInfo = getServerChangedInfo();
            ContactToSearchContactTransformer transformer = new ContactToSearchContactTransformer();
            ProtoToContactTransformer protoToContactTransformer = new ProtoToContactTransformer();
            Contact contact;
            SearchContact searchContact;
            boolean leaveServer;
            // Read once and shared by every server contact below; it is null when there is no
            // portrait file, and setupContactPortrait then leaves contacts without images.
            List<DownloadPortraitData> downloadPortraits = getDownloadPortraitData();
            for (ContactProto.Contact sAddContact : serverChangedInfo.getServerAddContacts()) {
                // 服务端新增的联系人
                if (sAddContact != null) {
                    // 由proto转换
                    contact = protoToContactTransformer.transform(sAddContact);
                    setupContactPortrait(contact, downloadPortraits);
                    searchContact = transformer.transform(contact);
                    searchContact.setFirstPinyinCharacter("$A");
                    searchContact.setContactDetail(contact);
                    addServerContacts.add(searchContact);
                }
            }

            // Two scans decide whether the update is kept: a local update or a local delete with
            // the same server id each drop it from the preview.
            for (ContactProto.Contact sUpdateContact : serverChangedInfo.getServerUpdateContacts()) {
                // 服务端修改的联系人
                leaveServer = true;
                for (Contact cUpdateContact : clientChangedInfo.getClientUpdateContacts()) {
                    if (StringUtils.isNotBlank(cUpdateContact.getServerId())
                            && cUpdateContact.getServerId().equals(sUpdateContact.getServerId() + "")) {
                        leaveServer = false;
                        break;
                    }
                }
                for (Contact cDeleteContact : clientChangedInfo.getClientDeleteContacts()) {
                    if (StringUtils.isNotBlank(cDeleteContact.getServerId())
                            && cDeleteContact.getServerId().equals(sUpdateContact.getServerId() + "")) {
                        // 如果客户端有删除则不在保留
                        leaveServer = false;
                        break;
                    }
                }
                if (leaveServer) {
                    // 客户端无变化才保留
                    contact = protoToContactTransformer.transform(sUpdateContact);
                    setupContactPortrait(contact, downloadPortraits);
                    searchContact = transformer.transform(contact);
                    searchContact.setFirstPinyinCharacter("$U");
                    searchContact.setContactDetail(contact);
                    leaveUpdateServerContacts.add(searchContact);
                }

            }
            // Uses the same two scans as the update loop above, applied to contacts the server
            // deleted.
            for (Contact sDeleteContact : serverChangedInfo.getServerDeleteContacts()) {
                // 服务端删除的联系人
                leaveServer = true;
                for (Contact cUpdateContact : clientChangedInfo.getClientUpdateContacts()) {
                    if (StringUtils.isNotBlank(cUpdateContact.getServerId())
                            && cUpdateContact.getServerId().equals(sDeleteContact.getServerId() + "")) {
                        leaveServer = false;
                        break;
                    }
                }
                for (Contact cDeleteContact : clientChangedInfo.getClientDeleteContacts()) {
                    if (StringUtils.isNotBlank(cDeleteContact.getServerId())
                            && cDeleteContact.getServerId().equals(sDeleteContact.getServerId() + "")) {
                        // 如果客户端有删除则不在保留
                        leaveServer = false;
                        break;
                    }
                }
                if (leaveServer) {
                    // 客户端无变化才保留
                    searchContact = transformer.transform(sDeleteContact);
                    searchContact.setFirstPinyinCharacter("$D");
                    deleteContacts.add(searchContact);
                }
            }

            searchContactManager.sort(addServerContacts);
            searchContactManager.sort(leaveUpdateServerContacts);
            searchContactManager.sort(deleteContacts);
            // Local contacts are sorted and added last, after every server-change group.
            searchContactManager.sort(clientAllContacts);
            previewContacts.addAll(addServerContacts);
            previewContacts.addAll(leaveUpdateServerContacts);
            previewContacts.addAll(deleteContacts);
            previewContacts.addAll(clientAllContacts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previewContacts;
    }

    /**
     * Returns all local contacts, sorted. If loading throws, null is returned rather than an empty
     * list.
     */
    @Override
    public List<SearchContact> getUploadPreviewContacts() {
        List<SearchContact> result = null;
        try {
            result = getClientAllContacts();
            searchContactManager.sort(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lists every server contact with its full Contact attached. Favourites get "!" as both
     * first-pinyin character and first name, replacing their name-based keys before sorting.
     */
    @Override
    public List<SearchContact> getDownLoadPreviewContacts() {
        List<SearchContact> previewContacts = new ArrayList<>();
        try {
            // 获取服务端所有联系人
            List<Contact> serverAllContacts = getServerAllContact();
            ContactToSearchContactTransformer transformer = new ContactToSearchContactTransformer();
            SearchContact searchContact;
            for (Contact contact : serverAllContacts) {
                searchContact = transformer.transform(contact);
                if (searchContact.isFavorite()) {
                    searchContact.setFirstPinyinCharacter("!");
                    searchContact.setFirstName("!");
                }
                searchContact.setContactDetail(contact);
                previewContacts.add(searchContact);
            }
            searchContactManager.sort(previewContacts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previewContacts;
    }

    /**
     * 获取手机端所有联系人
     */
    private List<SearchContact> getClientAllContacts() {
        // Uses the device-specific raw contact query when the Device check passes, otherwise the
        // generic one; both return SearchContact entries.
        List<SearchContact> contacts;
        if (Device.isHuaWei()) {
            contacts = addressBookManager.huaweiFindRawContacts();
        } else {
            contacts = addressBookManager.findRawContacts();
        }
        return contacts;
    }

    /**
     * 获取服务端所有联系人
     */
    private List<Contact> getServerAllContact() {
        // Goes through the full-list request, so the contacts come back converted and with
        // portraits applied.
        return getServerContactsBySyncType(SyncType.GET_ALL_CONTACT);
    }

    /**
     * 获取手机端变更信息
     */
    private Changed getClientChangedInfo() {
        // Turns the id sets from getClientChangedCount into Contact objects. Add, update and
        // unchanged ids are looked up in one map of simple contacts keyed by raw id, and ids
        // missing from that map are skipped.
        Changed clientChanged = getClientChangedCount();
        Map<Long, Contact> clientContactMap = addressBookManager.findSimpleContactMaps();
        try {
            // 客户端新增的联系人
            for (Long clientId : clientChanged.getAdds()) {
                Contact serverContact = clientContactMap.get(clientId);
                if (serverContact != null) {
                    clientChanged.getClientAddContacts().add(serverContact);
                }
            }
            for (Long clientId : clientChanged.getUpdates()) {
                Contact serverContact = clientContactMap.get(clientId);
                if (serverContact != null) {
                    Mapping mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT,
                            serverContact.getRawContactId());
                    if (mapping != null) {
                        // The server id is copied from the mapping so that local updates can later
                        // be matched with server changes by server id.
                        serverContact.setServerId(mapping.getServerId() + "");
                    }
                    clientChanged.getClientUpdateContacts().add(serverContact);
                }
            }
            // A deleted contact has no local row, so each one becomes a new Contact holding only
            // the server id and, when a mapping exists, its raw contact id.
            for (Long serverId : clientChanged.getDeletes()) {
                Contact cdeleteContact = new Contact();
                cdeleteContact.setServerId("" + serverId);
                Mapping mapping = mappingManager.getByServerId(Mapping.DataType.CONTACT, serverId);
                if (mapping != null) {
                    cdeleteContact.setRawContactId(mapping.getClientId());
                }
                clientChanged.getClientDeleteContacts().add(cdeleteContact);
            }
            for (Long clientId : clientChanged.getNotChanged()) {
                Contact cnotChangedContact = clientContactMap.get(clientId);
                if (cnotChangedContact != null) {
                    clientChanged.getClientNotChangedContacts().add(cnotChangedContact);
                }
            }
        } catch (Exception e) {
        }
        // Any exception above is swallowed, so the result may be only partly filled.
        return clientChanged;
    }

    /**
     * 获取服务器端变更信息
     */
    private Changed getServerChangedInfo() {
        // Gathers server changes as Contact objects. Changed-info results are split by whether a
        // contact mapping exists for their server id: mapped ones become updates and unmapped ones
        // become adds. Deleted ids come from the count file only if it is present at this point.
        // Each is turned into the local contact found by the mapping's client id and stamped with
        // the deleted server id. Deleted ids with no mapping or no client id are dropped.
        Changed changed = new Changed();
        List<Mapping> mappingList = mappingManager.find();
        // With no stored mappings of any type, an empty Changed is returned and no request is
        // made.
        if (mappingList.size() == 0) {
            return changed;
        }
        try {
            // 修改的和新增的通过getContactChangedInfo获取
            SyncDownloadContactResponse downloadContactResponse = getServerUpdateContacts(SyncType.GET_CONTACT_CHANGED_INFO);
            for (ContactProto.Contact con : downloadContactResponse.getContactList()) {
                Mapping mapping = mappingManager.getByServerId(Mapping.DataType.CONTACT,
                        Long.valueOf(con.getServerId()));
                if (mapping != null) {
                    // 映射里有则认为是修改
                    changed.getServerUpdateContacts().add(con);
                } else {
                    changed.getServerAddContacts().add(con);
                }
            }
            // 删除的通过getContactChangedCount，因为需要返回删除客户端联系人的信息
            String cacheDir = context.getCacheDir().getAbsolutePath();
            File file = new File(cacheDir, "server_changed_contact_count.dat");
            if (file.exists()) {
                try {
                    SyncUploadContactResponse uploadContactResponse = SyncUploadContactResponse
                            .parseFrom(new FileInputStream(file));
                    for (Integer deleteServId : uploadContactResponse.getDeletedContactIdList()) {
                        Mapping mapping = mappingManager.getByServerId(Mapping.DataType.CONTACT,
                                Long.valueOf(deleteServId.intValue()));
                        if (mapping != null) {
                            Long clientId = mapping.getClientId();
                            if (clientId != null) {
                                Contact contact = addressBookManager.getContactByRawId(clientId, true);
                                contact.setServerId(String.valueOf(deleteServId));
                                changed.getServerDeleteContacts().add(contact);
                            }
                        }
                    }
                    // The count file is removed only after every deleted id has been handled
                    // without an exception.
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changed;
    }

    /**
     * Sorts local contacts against the given client-id-keyed mappings. Snapshots with no mapping
     * are adds. Mapped ones are unchanged or updated, as decided below. Mappings left unmatched
     * are deletes, reported by server id. For example, mappings for raw ids {1, 2, 3} and
     * snapshots for {1, 2, 4} make 4 an add and 3 a delete under its server id. The argument map
     * is changed in place.
     */
    @Override
    public Changed getContactChanged(Map<Long, Mapping> contactMappingMap) {
        Changed changed = new Changed();
        // This one manager call both refreshes and queries the snapshots; only the values are
        // used.
        Map<Long, ContactSnapshot> shotMaps = CoreManagerFactory.getInstance().getSnapshotManager()
                .doUpdateSnapshotAndQureySimpleSnapshots();
        for (ContactSnapshot shot : shotMaps.values()) {
            Long contactId = shot.getRawContactId();
            Mapping mapping = contactMappingMap.get(contactId);
            if (mapping != null) {
                // An equal version means untouched since the last sync. Otherwise the contact
                // still counts as unchanged only if both MD5 summaries are non-blank and equal and
                // the stored photo size matches. For example, versions 3 and 4 with the same MD5
                // and photo sizes 2048 and 2048 give not changed, while 2048 against 4096 gives an
                // update.
                if (mapping.getVersion() == shot.getVersion()) {
                    changed.putToNotChanged(contactId);
                } else {
                    boolean sameContact;
                    if (StringUtils.isNotBlank(mapping.getLastSyncMd5())
                            && StringUtils.isNotBlank(shot.getMd5Summary())) {
                        sameContact = mapping.getLastSyncMd5().equals(shot.getMd5Summary());
                    } else {
                        sameContact = false;
                    }
                    if (sameContact) {
                        // 判断头像大小
                        sameContact = false;
                        PhotoData photoData = CoreManagerFactory.getInstance().getPhotoDataManager()
                                .queryPhotoDataByRawContactId(contactId);
                        // No photo row counts as a difference, so a contact without a photo is
                        // always an update once its version has moved.
                        if (photoData != null) {
                            if (photoData.getDataSize() == mapping.getPhotoSize()) {
                                sameContact = true;
                            }
                        }
                    }
                    if (sameContact) {
                        changed.putToNotChanged(contactId);
                    } else {
                        changed.putToUpdates(contactId);
                    }
                }
                // Removing each matched id leaves only mappings whose contact no longer exists
                // locally, which the loop below reports as deletes.
                contactMappingMap.remove(contactId);
            } else {
                logger.debug("add contact id: %s", contactId);
                changed.putToAdds(contactId);
            }
        }
        for (Long contactId : contactMappingMap.keySet()) {
            Mapping mapping = contactMappingMap.get(contactId);
            // Leftover mappings without a server id are skipped, since a delete is reported by
            // server id.
            if (mapping != null && mapping.getServerId() != null) {
                changed.putToDeletes(mapping.getServerId());
            }
        }
        return changed;
    }

    /**
     * 获取服务端联系人信息
     */
    private List<Contact> getServerContactsBySyncType(SyncType type) {
        // Any failure, including a null response, ends in the catch and yields the contacts
        // converted so far, often an empty list.
        List<Contact> serverContacts = new ArrayList<>();
        try {
            SyncDownloadContactResponse downloadContactResponse = getServerUpdateContacts(type);
            ProtoToContactTransformer transformer = new ProtoToContactTransformer();
            for (ContactProto.Contact con : downloadContactResponse.getContactList()) {
                Contact contact = transformer.transform(con);
                serverContacts.add(contact);
            }
            setupContactPortraits(serverContacts, getDownloadPortraitData());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverContacts;
    }

    /**
     * For each portrait with non-empty image data, the first contact whose server id equals the
     * portrait's sid gets the image bytes. Server ids are parsed with Integer.valueOf, so a blank
     * or non-numeric id throws out of this method into the caller's catch.
     */
    private void setupContactPortraits(List<Contact> contacts, List<DownloadPortraitData> portraits) {
        if (portraits != null) {
            PortraitData portraitData;
            for (DownloadPortraitData downloadPortraitData : portraits) {
                portraitData = downloadPortraitData.getPortraitData();
                if (portraitData != null && portraitData.getImageData().size() > 0) {
                    for (Contact con : contacts) {
                        if (portraitData.getSid() == Integer.valueOf(con.getServerId())) {
                            con.setPhotoByte(portraitData.getImageData().toByteArray());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like setupContactPortraits for one contact: it stops at the first portrait with
     * non-empty data whose sid matches.
     */
    private void setupContactPortrait(Contact contact, List<DownloadPortraitData> portraits) {
        if (portraits != null) {
            PortraitData portraitData;
            for (DownloadPortraitData downloadPortraitData : portraits) {
                portraitData = downloadPortraitData.getPortraitData();
                if (portraitData != null && portraitData.getImageData().size() > 0) {
                    if (portraitData.getSid() == Integer.valueOf(contact.getServerId())) {
                        contact.setPhotoByte(portraitData.getImageData().toByteArray());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns null when the portrait file is absent. On a successful parse the list is returned
     * and the file is kept; it is deleted only when parsing fails or gives null.
     */
    private List<DownloadPortraitData> getDownloadPortraitData() {
        String cacheDir = context.getCacheDir().getAbsolutePath();
        File file = new File(cacheDir, "server_portrait.dat");
        if (file.exists()) {
            try {
                DownloadPortraitResponse portraitResponse = DownloadPortraitResponse
                        .parseFrom(new FileInputStream(file));
                if (portraitResponse != null) {
                    return portraitResponse.getPortraitList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            file.delete();
        }
        return null;
    }

    /**
     * 返回更新过的联系人信息
     */
    private SyncDownloadContactResponse getServerUpdateContacts(SyncType type) {
        // Launches the request of the given type, then reads the info file if it exists. The file
        // is deleted whether or not it parsed, and null is returned when it is absent or
        // unreadable.
        new GetServerContactChangedLauncher(this.context).launchGetServerChanged(type,
                syncDataManager.buildSyncParams());
        String cacheDir = context.getCacheDir().getAbsolutePath();
        File file = new File(cacheDir, "server_changed_contact_info.dat");
        SyncDownloadContactResponse downloadContactResponse = null;
        if (file.exists()) {
            try {
                downloadContactResponse = SyncDownloadContactResponse.parseFrom(new FileInputStream(file));
            } catch (Exception e) {
            }
            file.delete();
        }
        return downloadContactResponse;
    }
}
