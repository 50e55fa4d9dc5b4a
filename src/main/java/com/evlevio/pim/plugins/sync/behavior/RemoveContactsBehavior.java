/*
 * Removes local contact groups and raw contacts that do not match the contact data downloaded from
 * the server, and refreshes the sync mappings of those that do. execute loads all mappings onto
 * the session, parses the downloaded response file, then runs the group pass before the contact
 * pass. Each pass lists every local id, builds a keep map from server id to local id, updates
 * mappings for the kept items, and returns the local ids missing from the keep map. The groups,
 * then their mappings, then the contacts, then their mappings are removed. The shared fields
 * contactProtoMap and groupProtoMap carry server protos from each filter step into the matching
 * update step, which clears them.
 */
package com.evlevio.pim.plugins.sync.behavior;

import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.model.ContactSnapshot;
import com.evlevio.pim.core.transformer.ProtoContactToMd5Transformer;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncDownloadContactProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RemoveContactsBehavior extends BaseSyncBehavior<RemoveContactsBehavior.RemoveContactsBehaviorInput,RemoveContactsBehavior.RemoveContactsBehaviorOutput> {

    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

    private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();

    /**
     * resource names the subdirectory of the app cache directory where the downloaded contacts.dat
     * file is read from; it is passed through unchanged to the output.
     */
    public static class RemoveContactsBehaviorInput extends InputSessionContext {
        @Value("resource")
        public String resource;
    }

    public static class RemoveContactsBehaviorOutput extends OutputSessionContext {
        @Value("resource")
        public String resource;
    }

    /**
     * Server contacts keyed by server id; filled by filterContactIds and read, then cleared, by
     * updateContactKeepMappings within the same run.
     */
    Map<Integer,ContactProto.Contact> contactProtoMap = null;

    /**
     * Server groups keyed by server id; filled by filterGroupIds and read, then cleared, by
     * updateGroupKeepMappings.
     */
    Map<Integer,ContactProto.Group> groupProtoMap = null;

    @Override
    protected RemoveContactsBehaviorOutput execute(RemoveContactsBehaviorInput input) throws Exception {
        FileUtils.appendMethod("RemoveContactsBehavior start time 1= "+System.currentTimeMillis());
        RemoveContactsBehaviorOutput output = new RemoveContactsBehaviorOutput();
        output.config = input.config;
        output.platformConfig = input.platformConfig;
        output.platformSession = input.platformSession;
        output.resource = input.resource;
        // Mappings are loaded and placed on the session before the contact check, so later steps
        // get them even when contact sync is disabled and nothing else runs.
        List<Mapping> mappings = mappingManager.find();
        output.platformSession.setMappings(mappings);
        if(!input.config.isEnableContact()){
            return output;
        }
        // resp is null when no contacts.dat exists; both passes then return empty delete lists and
        // nothing is removed.
        SyncDownloadContactProto.SyncDownloadContactResponse resp = parseProto(input.resource);
        // The group pass must run first: it stores the group keep map on the session, which
        // filterContactIds reads, and it updates the group mappings that updateContactKeepMappings
        // uses to build its group lookup.
        List<Long> groupDeleteMaps = removeGroupIds(resp,mappings,output);
        List<Long> rawContactDeleteMaps =  removeContactIds(resp,mappings,output);
        FileUtils.appendMethod("RemoveContactsBehavior start time 2= "+System.currentTimeMillis());
        // Each mapping removal follows its data removal and edits the same list that was set on
        // the session, so later steps see the pruned mappings.
        groupManager.batchRemoveGroups(groupDeleteMaps);
        batchRemoveMapping(groupDeleteMaps, mappings,Mapping.DataType.GROUP);
        addressBookManager.batchRemoveContacts(rawContactDeleteMaps);
        batchRemoveMapping(rawContactDeleteMaps, mappings,Mapping.DataType.CONTACT);
        FileUtils.appendMethod("RemoveContactsBehavior start time 3= "+System.currentTimeMillis());
        return output;
    }

    /**
     * 找到需要删除的联系人ID
     */
    private List<Long> removeContactIds(final SyncDownloadContactProto.SyncDownloadContactResponse resp,final List<Mapping> mappings,final RemoveContactsBehaviorOutput output) throws Exception{
        // Every local raw contact id is gathered first; any id not kept below is scheduled for
        // deletion.
        final Cursor rawContactCursor = addressBookManager.findRawContactCursor();
        final List<Long> rawContactMaps = new ArrayList<Long>();
        final List<Long> deleteList = new ArrayList<Long>();
        CursorTemplate.each(rawContactCursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                Contact contact = addressBookManager.rawContactCursorToContact(cursor,true);
                if(contact != null){
                    rawContactMaps.add(contact.getRawContactId());
                }
                return true;
            }
        });
        if(resp != null){   //没有下行数据文件时resp为空
            // A local contact is kept only if filterContactIds matched it to a server contact; all
            // others go in deleteList.
            Map<Integer,Long> contactkeepmaps = filterContactIds(resp,mappings, output);
            updateContactKeepMappings(contactkeepmaps,mappings);
            output.platformSession.setContactkeepmaps(contactkeepmaps);
            for(Long rawContactLong : rawContactMaps){
                if(!contactkeepmaps.containsValue(rawContactLong)){
                    deleteList.add(rawContactLong);
                }
            }
        }
        return deleteList;
    }


    /**
     * 找到需要删除的分组
     */
    private List<Long> removeGroupIds(SyncDownloadContactProto.SyncDownloadContactResponse resp, final List<Mapping> mappings, final RemoveContactsBehaviorOutput output) throws Exception{
        final List<Long> groupMaps = new ArrayList<Long>();
        List<Long> deleteList = new ArrayList<Long>();
        final Map<String,Long> groupNameMaps = new HashMap<String, Long>();
        // Groups with a blank name are neither indexed by name nor added to groupMaps, so they can
        // never be deleted here.
        Cursor groupCursor = groupManager.findAllGroups(null);
        CursorTemplate.each(groupCursor, new Closure<Cursor>() {

            @Override
            public boolean execute(Cursor cursor) {
                Group group = groupManager.groupCursorToGroup(cursor);
                if(group != null && StringUtils.isNotBlank(group.getName())){
                    // Local groups are matched to server groups by name only; with duplicate names
                    // the last group read wins the name entry.
                    groupNameMaps.put(group.getName(),group.getGroupId());
                    groupMaps.add(group.getGroupId());
                }
                return true;
            }
        });
        if(resp != null) {  //没有下行数据文件时resp为空
            // Keep map from server group id to local group id; a local group whose id is not a
            // value here is deleted.
            Map<Integer, Long> keepMaps = filterGroupIds(resp, groupNameMaps);
            updateGroupKeepMappings(keepMaps, mappings);
            output.platformSession.setGroupkeepmaps(keepMaps);
            for (Long group : groupMaps) {
                if (!keepMaps.containsValue(group)) {
                    deleteList.add(group);
                }
            }
        }
        return deleteList;
    }

    /**
     * 将下载保存到文件的下行联系人数据转化为SyncDownloadContactResponse对象
     */
    private SyncDownloadContactProto.SyncDownloadContactResponse parseProto(String resource) throws Exception{
        // The file read is <cacheDir>/<resource>/contacts.dat; a missing file yields null rather
        // than an error.
        String path = context.getCacheDir() + File.separator + resource;
        File file = new File(path, "contacts.dat");
        SyncDownloadContactProto.SyncDownloadContactResponse resp = null;
        if(file.exists()){
            resp = SyncDownloadContactProto.SyncDownloadContactResponse.parseFrom(new FileInputStream(file));
        }
        return resp;
    }

    /**
     * 批量删除映射信息
     */
    private void batchRemoveMapping(List<Long> deleteList,List<Mapping> mappings,Mapping.DataType dataType){
        for(Long deleteMap : deleteList){
            // A mapping is dropped only when both its client id and data type match, so a group
            // and a contact with the same numeric id do not remove each other's mapping.
            for(int i=0;i<mappings.size();i++){
                Mapping mapping = mappings.get(i);
                if(mapping.getClientId().longValue() == deleteMap.longValue() && mapping.getDataType() == dataType){
                    mappings.remove(mapping);
                }
            }
        }
    }

    /**
     * 更新保留联系人的映射信息
     */
    private void updateContactKeepMappings(Map<Integer,Long> contactkeepmaps,List<Mapping> mappings){
        Map<Long,Contact> simpleContact = addressBookManager.findSimpleContactMaps();
        Map<Long,Group> group = CoreManagerFactory.getInstance().getGroupManager().findGroupMaps();
        Map<Long,Group> voGroupMap = new HashMap<Long, Group>();
        // Builds a lookup from server group id to local group using the group mappings just
        // refreshed by updateGroupKeepMappings; the MD5 transformer resolves contact group
        // references through it.
        for(Mapping mapping : mappings){
            if(mapping.getDataType() == Mapping.DataType.GROUP){
                Group _group = group.get(mapping.getClientId());
                if(_group != null){
                    voGroupMap.put(mapping.getServerId(), _group);
                }
            }
        }
        ProtoContactToMd5Transformer transformer = new ProtoContactToMd5Transformer(voGroupMap);
        Set<Integer> serverIdSet = contactkeepmaps.keySet();
        for(Integer serverId : serverIdSet) {
            if(contactProtoMap != null && contactProtoMap.size()>0){
                ContactProto.Contact contactProto = contactProtoMap.get(serverId);
                Long rawContactId = contactkeepmaps.get(serverId);
                if(rawContactId != null){
                    Contact contact = simpleContact.get(rawContactId);
                    if(contact != null && contactProto != null){
                        // An existing contact mapping for the kept raw contact is updated in
                        // place; otherwise a new one is appended to the shared mapping list.
                        Mapping mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, contactkeepmaps.get(serverId), mappings);
                        if(mapping == null){
                            mapping = new Mapping();
                            mapping.setDataType(Mapping.DataType.CONTACT);
                            mappings.add(mapping);
                        }
                        // The stored MD5 is computed over the server proto, with group ids
                        // resolved through voGroupMap, and is recorded together with both local
                        // and server versions.
                        String md5Summary = transformer.transform(contactProto);
                        mapping.setClientId(contact.getRawContactId());
                        mapping.setVersion(contact.getVersion());
                        mapping.setServerId(Long.valueOf(contactProto.getServerId()));
                        mapping.setServerVersion(contactProto.getVersion());
                        mapping.setLastSyncMd5(md5Summary);
                    }
                }
            }
        }
        // Clearing ends the proto map's use for this run; it was filled by filterContactIds, which
        // runs only when resp is non-null, as does this method.
        contactProtoMap.clear();
    }

    private void updateGroupKeepMappings(Map<Integer,Long> groupkeepmaps,List<Mapping> mappings){
        Map<Long, Group> group = groupManager.findGroupMaps();
        Set<Integer> serverIdSet = groupkeepmaps.keySet();
        for(Integer serverId : serverIdSet) {
            if(groupProtoMap != null && groupProtoMap.size()>0){
                ContactProto.Group groupProto = groupProtoMap.get(serverId);
                Long groupId = groupkeepmaps.get(serverId);
                if(groupId != null){
                    Group _group = group.get(groupId);
                    if(_group != null && groupProto != null){
                        // Found by local group id; if none exists a GROUP mapping is created and
                        // appended, so every kept group ends with exactly the fields set below.
                        Mapping mapping = mappingManager.getByClientId(Mapping.DataType.GROUP, groupkeepmaps.get(serverId), mappings);
                        if(mapping == null){
                            mapping = new Mapping();
                            mapping.setDataType(Mapping.DataType.GROUP);
                            mappings.add(mapping);
                        }
                        mapping.setClientId(_group.getGroupId());
                        mapping.setVersion(_group.getVersion());
                        mapping.setServerId(Long.valueOf(groupProto.getServerId()));
                        mapping.setServerVersion(groupProto.getVersion());
                        // For groups the group name, not a hash, is stored as the last-sync
                        // summary.
                        mapping.setLastSyncMd5(_group.getName());
                    }
                }
            }
        }
        groupProtoMap.clear();
    }

    /**
     * 将服务器返回的分组信息转化为本地分组信息
     */
    private Map<Integer,Long> filterGroupIds(SyncDownloadContactProto.SyncDownloadContactResponse resp, Map<String,Long> groupNameMaps) throws Exception {
        Map<Integer,Long> groupkeepmaps = new HashMap<Integer,Long>();
        // Replaced on each call, so server groups from an earlier run cannot leak into this one.
        groupProtoMap = new HashMap<Integer,ContactProto.Group>();
        if(resp != null) {
            List<ContactProto.Group> groupList = resp.getGroupList();
            if (groupList != null && groupList.size() > 0) {
                for (ContactProto.Group proto : groupList) {
                    groupProtoMap.put(Integer.valueOf(proto.getServerId()),proto);
                    if(proto != null && StringUtils.isNotBlank(proto.getName())){
                        // Example: a server group named "Family" with server id 5 and a local
                        // group named "Family" with id 12 give keep entry 5 → 12.
                        Long clientId =  groupNameMaps.get(proto.getName());
                        if(clientId != null){
                            groupkeepmaps.put(Integer.valueOf(proto.getServerId()),clientId);
                        }
                    }
                }
            }
        }
        return groupkeepmaps;
    }

    /**
     * 找到需要保留的联系人ID(服务器新增除外)
     */
    private Map<Integer,Long> filterContactIds(SyncDownloadContactProto.SyncDownloadContactResponse resp,List<Mapping> mappings,RemoveContactsBehaviorOutput output) throws Exception {
        Map<Integer,Long> contactkeepmaps = new HashMap<Integer,Long>();
        if(resp != null) {
            List<ContactProto.Contact> contactList = resp.getContactList();
            List<ContactProto.Group> groupList = resp.getGroupList();
            Map<Long,Group> groupMap = groupManager.transProtoGroupList(groupList);
            ProtoContactToMd5Transformer transformer = new ProtoContactToMd5Transformer(groupMap);
            // Snapshots are keyed by local raw contact id, which is why they are looked up with
            // the mapping's client id.
            Map<Long,ContactSnapshot> snapshots = CoreManagerFactory.getInstance().getSnapshotManager().doUpdateSnapshotAndQureySimpleSnapshots();
            contactProtoMap= new HashMap<Integer,ContactProto.Contact>();
            // Set earlier by removeGroupIds; when it is null the group check below is skipped and
            // every contact passes it.
            Map<Integer,Long> groupkeepmaps = output.platformSession.getGroupkeepmaps();
            for(ContactProto.Contact contact : contactList){
                contactProtoMap.put(Integer.valueOf(contact.getServerId()),contact);
                //判断所属分组是否保留
                boolean groupKeep = true;
                // A contact is dropped from keeping if any of its server group ids is not a kept
                // group; for example, groups [5, 7] with only 5 kept means the contact is not
                // kept.
                if(contact.getGroupIdList() != null && contact.getGroupIdCount() >0){
                    for(Integer groupId : contact.getGroupIdList()){
                        if(groupkeepmaps != null && !groupkeepmaps.containsKey(groupId)){
                            groupKeep = false;
                            break;
                        }
                    }
                }
                if(!groupKeep){
                    continue;
                }
                String md5Summary = transformer.transform(contact);
                if(StringUtils.isNotBlank(md5Summary)){
                    // Only server contacts already mapped to a local contact can be kept; unmapped
                    // ones, such as contacts newly added on the server, never enter the keep map.
                    Mapping mapping = mappingManager.getByServerId(Mapping.DataType.CONTACT,Long.valueOf(contact.getServerId()),mappings);
                    if(mapping != null && mapping.getClientId() != null){
                        ContactSnapshot snapshot = snapshots.get(mapping.getClientId());
                        // The contact is kept only when the server proto's MD5 equals the local
                        // snapshot's MD5, so a locally changed or server-changed contact is left
                        // out and its raw contact gets deleted.
                        if(snapshot != null && md5Summary.equals(snapshot.getMd5Summary())){
                            contactkeepmaps.put(Integer.valueOf(contact.getServerId()), snapshot.getRawContactId());
                        }
                    }
                }
            }
        }
        return contactkeepmaps;
    }
}
