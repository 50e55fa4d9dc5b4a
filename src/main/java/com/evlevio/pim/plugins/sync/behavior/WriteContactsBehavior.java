/*
 * Applies a downloaded contact sync response to the local address book and keeps the in-memory
 * server/client mapping list in step with it. execute reads contacts.dat from the resource's cache
 * folder. It writes groups first, then contacts, then refreshes the contact cache and stores the
 * business card. Groups and contacts are written in batches of up to 100. Each batch first deletes
 * local records already mapped to the same server ids, then creates new ones and records their
 * mappings. The session's mapping list is changed in place throughout and set back on the session
 * at the end.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.manager.PhotoDataManager;
import com.evlevio.pim.core.transformer.ProtoContactToMd5Transformer;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.exception.SqliteApplyBatchException;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.PhotoData;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;
import com.evlevio.pim.plugins.sync.model.PlatformSession;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncDownloadContactProto;
import dalvavex.proto.message.SyncUploadContactProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 写入联系人
 * ClassName:WriteContactsBehavior
 *
 */
public class WriteContactsBehavior extends BaseSyncBehavior<WriteContactsBehavior.WriteContactsBehaviorInput, WriteContactsBehavior.WriteContactsBehaviorOutput> {



    /**
     * Mapping list taken from the platform session and shared by every write step. Group mappings
     * added in doWriteGroups are seen when contact group ids are translated, and contact mappings
     * added in doPutMappings are seen by the photo step.
     */
    private List<Mapping> mappings;


    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();


    /*
    以服务端返回数据为准
    mappings 在写入前都是旧的，所以直接更改该list就好
    * */
    public static class WriteContactsBehaviorInput extends InputSessionContext {
        /**
         * Name of the subfolder under the cache directory that holds the downloaded contacts.dat.
         */
        @Value("resource")
        public String resource;
    }

    public static class WriteContactsBehaviorOutput extends OutputSessionContext {
    }



    /**
     * Converts downloaded contacts; the business card goes through the separate transformer below.
     */
    private ProtoToContactTransformer contactTransformer = new ProtoToContactTransformer();

    /**
     * Server id to temporary id pairs for contacts merged during upload; read only when copying
     * photos onto merged contacts.
     */
    private List<SyncUploadContactProto.SyncMappingInfo> mergeMappingList = null;

    private SyncMetadata.SyncType syncType = null;


    /**
     * Kept so batchRemoveContacts can add removed mappings to the session's delete list.
     */
    private PlatformSession platformSession = null;

    private ProtoToContactTransformer transformer = new ProtoToContactTransformer();

    @Override
    protected WriteContactsBehaviorOutput execute(WriteContactsBehaviorInput input) throws Exception {
        FileUtils.appendMethod("WriteContactsBehaviorOutput start time 1= " + System.currentTimeMillis());
        WriteContactsBehaviorOutput output = new WriteContactsBehaviorOutput() ;
        output.config = input.config;
        output.platformConfig = input.platformConfig;
        output.platformSession = input.platformSession;
        this.platformSession = input.platformSession;
        //获取mapping表
        mappings = output.platformSession.getMappings();

        //获取需要保留的通讯录和分组
        Map<Integer, Long> contactkeepmaps = input.platformSession.getContactkeepmaps();
        Map<Integer, Long> groupkeepmaps = input.platformSession.getGroupkeepmaps();

        this.mergeMappingList = input.platformSession.getMergeMappingList();

        this.syncType = input.platformSession.getSyncReport().getSyncType();

        // Returns before the cache file is read, so with contacts disabled the file is left in
        // place and setMappings is not called.
        if(!input.config.isEnableContact())
            return output;
        //获取保存下载回来数据的文件
        String cacheDirPath = context.getCacheDir() + File.separator + input.resource;
        File contactCacheFile = new File(cacheDirPath,"contacts.dat");
        FileUtils.appendMethod("WriteContactsBehaviorOutput start time 2= " + System.currentTimeMillis());
        // With no downloaded file nothing is written, but the mapping list is still set back on
        // the session below.
        if(contactCacheFile.exists()){

            //允许进行批量插入通讯录缓存
            try {
                CoreManagerFactory.getInstance().getCacheManager().setBatchInstingContact(true);
                FileInputStream fis = new FileInputStream(contactCacheFile);
                // Parses the whole response from the file. Groups must be written before contacts,
                // because transGroupIdsOfContact turns server group ids into local ones through
                // the GROUP mappings that doWriteGroups adds.
                SyncDownloadContactProto.SyncDownloadContactResponse response = SyncDownloadContactProto.SyncDownloadContactResponse.parseFrom(fis);
                //写入分组
                writeGroups(response.getGroupList(), groupkeepmaps);
                //写入联系人

                writeContacts(response.getContactList(), contactkeepmaps);
                //批量更新通讯录缓存
                CoreManagerFactory.getInstance().getCacheManager().batchInsertUpdateContactCache();
                //保存我的名片
                saveNameCard(output.platformSession, response);

            }catch(SqliteApplyBatchException e) {
                //关闭批量插入
                CoreManagerFactory.getInstance().getCacheManager().setBatchInstingContact(false);
                // On a batch apply failure the batch flag is switched off and a new exception is
                // thrown, which skips the file delete, so contacts.dat stays in the cache folder.
                throw new SqliteApplyBatchException();

            }

            output.platformSession.isHasDownloadMycard();

            //需要清空临时文件夹下的拉回的下载数据文件
            contactCacheFile.delete();

        }
        // The mapping list may have grown or shrunk in place during the writes; it is handed back
        // to the session for the later steps.
        FileUtils.appendMethod("WriteContactsBehaviorOutput start time 5= " + System.currentTimeMillis());
        //mapping的设置
        output.platformSession.setMappings(mappings);
        return output;
    }

    /**
     * Stores the card only when the response carries one and the session's my-card flag is set.
     * The card at index 0 is updated, or a new one is made if none exists. A null transform result
     * leaves everything unchanged.
     */
    private void saveNameCard(PlatformSession platformSession,SyncDownloadContactProto.SyncDownloadContactResponse response) {
        ContactProto.Contact contactProto = response.getBusinessCard();
        if(response.hasBusinessCard()) {
            //如果勾选我的名片才进入下面逻辑
            if(platformSession.isHasDownloadMycard()) {
                NameCard nameCard = nameCardManager.getItemByIndex(0);
                Contact contact = transformer.transform(contactProto);
                if (contact != null) {
                    if (nameCard == null) {
                        nameCard = new NameCard();
                    }
                    nameCard.setContact(contact);
                    // The saved version string repeats the card version around a '#', e.g. version
                    // 7 is stored as "7#7".
                    logger.debug("======saveNameCard===contactProto.getVersion()==syncNameCardVersion====" + contactProto.getVersion());

                    //直接设置名片
                    preferenceKeyManager.getSyncSetting().syncNameCardVersion().set(contactProto.getVersion() + "#" + contactProto.getVersion());
                    nameCardManager.setNameCardByIndex(0, nameCard);
                }
            }

        }
    }

    //把分组写入本地
    private void writeGroups(List<ContactProto.Group> list, Map<Integer, Long> groupkeepmaps) {
        // Groups whose server id is in the keep map are skipped. The list is flushed when it
        // already holds 100 before the next group is added, and doWriteGroups clears it. So 250
        // new groups are written as 100, 100 and then 50 after the loop.
        List<com.evlevio.pim.foundation.lang.model.contact.Group> groups= new ArrayList<com.evlevio.pim.foundation.lang.model.contact.Group>();
        for(ContactProto.Group groupprotol:list) {
            //需要将不在保留map里的分组创建到本地
            if(groupkeepmaps.get(groupprotol.getServerId())==null) {
                if(groups.size()>=100) {
                    doWriteGroups(groups);
                }

                com.evlevio.pim.foundation.lang.model.contact.Group group = new com.evlevio.pim.foundation.lang.model.contact.Group();
                group.setName(groupprotol.getName());
                // Server id is kept as a string here; batchRemoveGroups and doWriteGroups turn it
                // back into a Long.
                group.setServerId(String.valueOf(groupprotol.getServerId()));
                group.setServerVersion(groupprotol.getVersion());
                groups.add(group);
            }
        }
        if(!groups.isEmpty())
            doWriteGroups(groups);
    }

    //把联系人写入本地
    private void writeContacts(List<ContactProto.Contact> contactlist, Map<Integer, Long> keepmaps) {
        FileUtils.appendMethod("WriteContactsBehavior="+"contactlist.size=="+contactlist.size()+"keeepmaps.size=="+keepmaps.size());
        // Skips kept server ids and writes in batches of up to 100, like writeGroups. contacts is
        // cleared per batch, but tempcontactProto and rids keep growing, so index i of rids pairs
        // with index i of tempcontactProto. This holds only while batchCreateContacts returns one
        // id per contact in input order. Each flush re-puts every pair so far, so after a second
        // batch of 100 all 200 ids are mapped, the first 100 again with the same values.
        List<Contact> contacts = new ArrayList<com.evlevio.pim.foundation.lang.model.contact.Contact>();
        List<ContactProto.Contact> tempcontactProto = new ArrayList<ContactProto.Contact>();
        List<Long> rids = new ArrayList<Long>();
        Map<Long, ContactProto.Contact> id2protoContact = new HashMap<Long, ContactProto.Contact>();

        for(ContactProto.Contact contactprotol:contactlist) {
            //如果是保留的就不处理
            if(keepmaps.get(contactprotol.getServerId())==null) {
                if(contacts.size()>=100) {
                    List<Long> rawids = doWriteContacts(contacts);
                    rids.addAll(rawids);
                    for (int i = 0; i < rids.size(); i++) {
                        id2protoContact.put(rids.get(i), tempcontactProto.get(i));
                    }
                    contacts.clear();
                }
                Contact contact = contactTransformer.transform(contactprotol);
                // Needs the GROUP mappings written by writeGroups earlier.
                transGroupIdsOfContact(contact);

                tempcontactProto.add(contactprotol);
                contacts.add(contact);
            }
        }
        // Writes the last partial batch. Mappings are built once after all batches, from the full
        // id map.
        if(!contacts.isEmpty()) {
            List<Long> rawids = doWriteContacts(contacts);
            rids.addAll(rawids);
            for (int i = 0; i < rids.size(); i++) {
                id2protoContact.put(rids.get(i), tempcontactProto.get(i));
            }
            contacts.clear();
        }
        //这里把mapping写入内存
        doPutMappings(id2protoContact,rids);
    }

    //联系人分组的转换
    private void transGroupIdsOfContact(Contact contact) {
        // Replaces each server group id with the local id from the first matching GROUP mapping.
        // Ids with no mapping are dropped, so server ids {3, 9} with only 3 mapped to local 41
        // become {41}. Ids are compared by int value.
        if(contact.getGroupIds()==null)
            return;
        List<Long> clientgroupids = new ArrayList<Long>();
        for(int i=0;i<contact.getGroupIds().length;i++) {
            Long sGroupId = contact.getGroupIds()[i];
            for(Mapping mapping:mappings) {
                if(mapping.getServerId().intValue()==sGroupId.intValue() && mapping.getDataType()== Mapping.DataType.GROUP) {
                    clientgroupids.add(mapping.getClientId());
                    break;
                }
            }
        }
        contact.setGroupIds(clientgroupids.toArray(new Long[clientgroupids.size()]));
    }

    //参数为空则表示没有合并信息
    private Integer doMergerContacts() {
        List<Long> contactids = addressBookManager.mergeContacts(null, null);
        int count = 0;
        if(contactids != null && contactids.size()>0){
            count = contactids.size();

            //移除源通讯录
            addressBookManager.batchRemoveContacts(contactids);
        }
        return count;
    }


    //批量把分组保存到本地
    private void doWriteGroups(List<Group> groups) {
        //先移除服务端id已有映射的分组，再批量创建
        batchRemoveGroups(groups);
        // Groups already mapped to these server ids were removed above, so each server group is
        // created afresh. Created id i is paired with groups[i], which relies on batchCreateGroups
        // returning ids in input order. The group read back from findGroupMaps supplies the local
        // id and version.
        List<Long> rawIdsList = groupManager.batchCreateGroups(groups);
        Map<Long, Group> groupMaps = groupManager.findGroupMaps();
        for(int i=0;i<rawIdsList.size();i++) {
            Long groupId = rawIdsList.get(i);
            Group group = groupMaps.get(groupId);
            Group serverGroup = groups.get(i);
            if(group!=null && serverGroup!=null) {
                Mapping mapping = mappingManager.getByClientId(Mapping.DataType.GROUP, groupId, mappings);
                // Reuses a mapping for this local id if present; otherwise a new one is appended
                // to the shared list so contacts in this sync can find the group.
                if(mapping==null) {
                    mapping = new Mapping();
                    //把分组内存映射关系也放入其中，用于批量给联系人设置分组
                    mappings.add(mapping);
                }
                mapping.setDataType(Mapping.DataType.GROUP);
                mapping.setClientId(group.getGroupId());
                mapping.setVersion(group.getVersion());
                mapping.setServerId(Long.valueOf(serverGroup.getServerId()));
                mapping.setServerVersion(serverGroup.getServerVersion());
                // For groups the last-sync value holds the group name.
                mapping.setLastSyncMd5(serverGroup.getName());
            }
        }
        // Clearing here keeps writeGroups' batches at 100 or fewer.
        groups.clear();
    }

    //和mapping关联的要先清除
    private void batchRemoveGroups(List<Group> groups) {
        // Finds local ids of groups whose server id is already mapped, then deletes those groups
        // and their stored mappings. It also removes the same mappings from the in-memory list, so
        // doWriteGroups appends fresh ones.
        Map<Long, Mapping> smappings = mappingManager.transMappingToGroupMaps(mappings);
        List<Long> clientgroupids = new ArrayList<Long>();
        for(Group group:groups) {
            if(group!=null) {
                Mapping mapping = smappings.get(Long.valueOf(group.getServerId()));
                if(mapping!=null) {
                    clientgroupids.add(mapping.getClientId());
                }
            }
        }
        groupManager.batchRemoveGroups(clientgroupids);
        mappingManager.batchRemoveByClientId(Mapping.DataType.GROUP,clientgroupids);
        for (Long id : clientgroupids) {
            mappingManager.removeByClientId(Mapping.DataType.GROUP, id, mappings);
        }
    }

    //移除已有映射的联系人及其映射
    private void batchRemoveContacts(List<Contact> contacts) {
        // Works like batchRemoveGroups for contacts, but each removed mapping is also recorded in
        // the session's delete list.
        Map<Long, Mapping> smappings = mappingManager.transMappingToContactMaps(mappings);
        List<Long> clientids = new ArrayList<Long>();
        for(Contact contact:contacts) {
            if(contact!=null) {
                Mapping mapping = smappings.get(Long.valueOf(contact.getServerId()));
                if(mapping!=null) {
                    clientids.add(mapping.getClientId());
                }
            }
        }

        //批量数据库
        addressBookManager.batchRemoveContacts(clientids);

        for (Long id : clientids) {
            // Must be looked up before removeByClientId takes it out of the list.
            Mapping mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, id, mappings);
            this.platformSession.getDeleteMappings().add(mapping);

            mappingManager.removeByClientId(Mapping.DataType.CONTACT, id, mappings);
        }
    }

    //根据映射给联系人设置本地rawId
    private void batchCreateContactRawIds(List<Contact> contacts) {
        Map<Long, Mapping> smappings = mappingManager.transMappingToContactMaps(mappings);
        for(Contact contact:contacts) {
            if(contact!=null) {
                Mapping mapping = smappings.get(Long.parseLong(contact.getServerId()));
                if(mapping!=null) {
                    contact.setRawContactId(mapping.getClientId());
                }
            }
        }
    }

    /**
     * Copies photos onto contacts merged during upload. Each merge entry's server id leads through
     * the contact mapping to the local id. The photo is read from the row keyed by the negated
     * temporary id, so tempServerId 5 is looked up as raw contact id -5. Entries without a mapping
     * are skipped. It runs at the end of doPutMappings because it needs the contact mappings just
     * written.
     */
    private void batchCreateMergedPhoto() {
        //本地联系人id -> 合并前临时id（取负值）
        Map<Long,Long> cmap = new HashMap<Long, Long>();
        if(this.mergeMappingList != null && this.mergeMappingList.size()>0){
            for(SyncUploadContactProto.SyncMappingInfo te : this.mergeMappingList){
                Mapping mapping = mappingManager.getByServerId(Mapping.DataType.CONTACT, (long)te.getServerId(), mappings);
                if(mapping != null){
                    cmap.put(mapping.getClientId(), (long)(0-te.getTempServerId()));
                }
            }
        }

        PhotoDataManager photoDataManager = CoreManagerFactory.getInstance().getPhotoDataManager();
        Iterator<Long> ite = cmap.keySet().iterator();
        while(ite.hasNext()){
            Long cid = ite.next();
            Long tempid = cmap.get(cid);
            if(tempid != null){
                PhotoData p = photoDataManager.queryPhotoDataByRawContactId(tempid);
                if(p != null && p.getData() != null){
                    addressBookManager.setContactPhoto(cid, p.getData());

                    // getByClientId finds a mapping here because cid was taken from a mapping in
                    // the same list.
                    mappingManager.getByClientId(Mapping.DataType.CONTACT, cid, mappings).setPhotoSize(p.getDataSize());
                }
            }
        }
    }

    /**
     * Removes local contacts already mapped to these server ids before creating the batch, so a
     * re-downloaded contact replaces the old one. Returns the new raw ids.
     */
    private List<Long> doWriteContacts(List<Contact> contacts) {
        //先移除已存在映射的联系人，再批量创建
        batchRemoveContacts(contacts);
        List<Long> rids = addressBookManager.batchCreateContacts(contacts);

        return rids;
    }

    /**
     *
     * Description: 把本地生成的rawId和对应服务端的id、version写入内存中的mapping，方便后面操作<br>
     *
     */
    private void doPutMappings(Map<Long, ContactProto.Contact> id2protoContact, List<Long> rids) {
        //从本地获取拿来对比的
        Map<Long, Group> localgroups = CoreManagerFactory.getInstance().getGroupManager().findGroupMaps();
        // Server group id to local group map, used by the transformer to compute a contact's
        // last-sync value from server data with local group details.
        Map<Long, Group> serverLocalGroups = new HashMap<Long, Group>();
        Map<String, Contact> cidMap = new HashMap<String, Contact>();
        for(Mapping mapping:mappings) {
            if (mapping.getDataType()==Mapping.DataType.GROUP) {
                Group localgroup = localgroups.get(mapping.getClientId());
                //serverid -> 本地分组
                if(localgroup!=null) {
                    serverLocalGroups.put(mapping.getServerId(), localgroup);
                }
            }
        }
        ProtoContactToMd5Transformer mapper = new ProtoContactToMd5Transformer(serverLocalGroups);
        // Only ids present in both this local contact map and the id map get a mapping.
        Map<Long, Contact> localContactMaps = addressBookManager.findSimpleContactMaps();

        if(rids!=null && rids.size()>0) {
            for (int i = 0; i < rids.size(); i++) {
                Long rid = rids.get(i);
                Contact localContact = localContactMaps.get(rid);
                ContactProto.Contact contact = id2protoContact.get(rid);
                if(localContact!=null && contact!=null) {
                    // Looks up by local id first, then by server id, and otherwise appends a new
                    // mapping. The fields are then overwritten with the local id and version, the
                    // server id and version, and the value computed from the server contact.
                    Mapping mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, rid, mappings);
                    if(mapping==null) {
                        //按rawId没有查询到映射，再用serverid 查找mapping
                        Mapping mapping2 = mappingManager.getByServerId(Mapping.DataType.CONTACT, Long.valueOf(contact.getServerId()), mappings);
                        if(mapping2==null) {
                            mapping = new Mapping();
                            mappings.add(mapping);
                        }else {
                            mapping = mapping2;
                        }
                    }
                    mapping.setDataType(Mapping.DataType.CONTACT);
                    mapping.setClientId(localContact.getRawContactId());
                    mapping.setVersion(localContact.getVersion());

                    mapping.setServerId((long)contact.getServerId());
                    mapping.setServerVersion(contact.getVersion());
                    //这个mapping的md5是根据服务端来的
                    String md5 = mapper.transform(contact);
                    mapping.setLastSyncMd5(md5);
                }
            }
        }
        //给合并过的联系人设置头像
        batchCreateMergedPhoto();
    }


}
