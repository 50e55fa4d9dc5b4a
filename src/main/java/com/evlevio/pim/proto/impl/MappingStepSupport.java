/*
 * Base for sync steps that carry client-to-server id mappings: a fixed doExecute runs four
 * subclass hooks in order, and the protected methods apply what the server returned to the cache
 * and the address book. Upload responses are parsed into a shared MappingSession through Helper.
 * Helper also issues negative temporary keys that stand for client ids. Later calls resolve those
 * keys back to client ids and mark cache items as added, updated or deleted. GroupAndContactReader
 * hands out group and contact builders from id lists, and a Counter held through Helper tracks
 * package progress once createCounter has run.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.cache.model.ContactCacheItem;
import com.evlevio.pim.cache.model.GroupCacheItem;
import com.evlevio.pim.cache.model.SyncItem;
import com.evlevio.pim.proto.ProgressListener;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.model.Counter;
import com.evlevio.pim.proto.executer.model.MappingSession;
import com.evlevio.pim.proto.model.SyncData;
import com.evlevio.pim.proto.model.SyncMapping;
import com.google.inject.Inject;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.pimserver.share.model.SyncMetadata;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MappingStepSupport extends BaseStep {

    /**
     * Temp server id that marks a mapping entry as a change to an item the server already knows.
     * minusRandomValue never yields -1, because its range ends at -100, so a temporary key cannot
     * be mistaken for this value.
     */
    protected static final int MAPPING_MODIFY_TYPE = -1;
    protected Helper helper = new Helper();

    /**
     * Shared by this class's methods and by Helper. It accumulates the server's mappings and its
     * update and delete ids between the parse call and the later apply calls.
     */
    private MappingSession mappingSession = new MappingSession();
    /**
     * Null until Helper.createCounter runs, so the Helper counter getters must only be called
     * after it.
     */
    private Counter counter;

    @Inject
    protected MappingStepSupport(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    /**
     * Final, so subclasses cannot reorder the hooks: pre-execute, execute, mapping dispatch, then
     * completion. If the session is cancelled when onExecute returns, the method returns at once,
     * so onDispatchMapping and onComplete are skipped and no mappings are applied.
     */
    @Override
    protected final void doExecute(Session session, SyncListener syncListener) throws Exception {
        onPreExecute(syncListener);

        onExecute(session, syncListener);

        if(session.isCancel()){
            return ;
        }

        onDispatchMapping(syncListener);

        onComplete(syncListener);
    }

    /**
     * Resolves each returned temporary id back to a client id through Helper. It then stamps the
     * cached group or contact with its new server id and version and marks it ADD, handling groups
     * before contacts. Each hit reports a step of 1 against the combined mapping count, and misses
     * are only logged. A temporary id with no client entry gives a null clientId, and Long.valueOf
     * then throws NumberFormatException.
     */
    protected void updateMapping(boolean clearAtBefore, ProgressListener listener) {
        int totalCount = helper.getMappingsTotalCount();

        for (Iterator<SyncMappingInfo> iterator = mappingSession.getGroupMappings().iterator(); iterator.hasNext(); ) {
            SyncMappingInfo m = iterator.next();
            // The server returns the negative key the client used, for example -50100, and that
            // key is looked up in the client group map to find the local id.
            String clientMinusId = String.valueOf(m.getTempServerId());
            String clientId = helper.getClientGroupMappingByKey(clientMinusId);

            GroupCacheItem groupCacheItem = cacheManager.getGroupCacheItem(Long.valueOf(clientId));
            if(groupCacheItem != null){
                groupCacheItem.setId(String.valueOf(m.getServerId()));
                groupCacheItem.setServerVersion(m.getVersion());
                groupCacheItem.setMark(SyncItem.Mark.ADD);
                listener.onProgress(1, totalCount);
                logger.debug("step#updateMapping cid:{} sid:{}", clientId, groupCacheItem.getId());
            } else {
                logger.debug("step#updateMapping unfind group cid:{} sid:{}", clientId, m.getServerId());
            }
        }

        for (Iterator<SyncMappingInfo> iterator = mappingSession.getContactMappings().iterator(); iterator.hasNext(); ) {
            SyncMappingInfo m = iterator.next();
            String clientMinusId = String.valueOf(m.getTempServerId());
            String clientId = helper.getClientContactMappingByKey(clientMinusId);

            ContactCacheItem contactCacheItem = cacheManager.getContactCacheItem(Long.valueOf(clientId));
            if(contactCacheItem != null) {
                contactCacheItem.setId(String.valueOf(m.getServerId()));
                contactCacheItem.setServerVersion(m.getVersion());
                contactCacheItem.setMark(SyncItem.Mark.ADD);
                listener.onProgress(1, totalCount);
                logger.debug("step#updateMapping cid:{} sid:{}", clientId, contactCacheItem.getId());
            } else {
                logger.debug("step#updateMapping unfind contact cid:{} sid:{}", clientId, m.getServerId());
            }
        }
    }

    /**
     * Like updateMapping, but it also handles modify entries and does nothing when both mapping
     * lists are empty. A temp id equal to MAPPING_MODIFY_TYPE means the server updated an existing
     * item: the cache entry is found by server id, and only its version changes and its mark
     * becomes UPDATE. Any other temp id is a create: it is resolved through the temporary-key map,
     * given the new server id and marked ADD. Missing cache items are logged with their ids rather
     * than thrown.
     */
    protected void syncClientMappingCreateOrModify(){
        if(helper.getMappingsTotalCount() > 0) {
            for (Iterator<SyncMappingInfo> iterator = mappingSession.getGroupMappings().iterator(); iterator.hasNext(); ) {
                SyncMappingInfo m = iterator.next();

                if(MAPPING_MODIFY_TYPE == m.getTempServerId()){
                    // modify type
                    Map.Entry<Long, GroupCacheItem> entry = cacheManager.getGroupCacheItemEntryByServerId(String.valueOf(m.getServerId()));
                    if(entry != null){
                        GroupCacheItem groupCacheItem = entry.getValue();
                        groupCacheItem.setServerVersion(m.getVersion());
                        groupCacheItem.setMark(SyncItem.Mark.UPDATE);
                    } else {
                        // -1 is logged literally because this branch only runs when the temp id
                        // equals MAPPING_MODIFY_TYPE.
                        logger.error("step#syncClientMappingCreateOrModify unfind groupCache - {}", String.format("tsid:%d sid:%d sver:%d", -1, m.getServerId(), m.getVersion()));
                    }
                } else {
                    // create type
                    String clientMinusId = String.valueOf(m.getTempServerId());
                    String clientId = helper.getClientGroupMappingByKey(clientMinusId);
                    logger.debug("step#createMappings group - minusId:{} clientId:{}", clientMinusId, clientId);

                    GroupCacheItem groupCacheItem = cacheManager.getGroupCacheItem(Long.valueOf(clientId));
                    if(groupCacheItem != null){
                        groupCacheItem.setId(String.valueOf(m.getServerId()));
                        groupCacheItem.setServerVersion(m.getVersion());
                        groupCacheItem.setMark(SyncItem.Mark.ADD);
                    } else {
                        logger.error("step#syncClientMappingCreateOrModify unfind groupCache - {}", String.format("tsid:%d sid:%d sver:%d", m.getTempServerId(), m.getServerId(), m.getVersion()));
                    }
                }
            }

            for (Iterator<SyncMappingInfo> iterator = mappingSession.getContactMappings().iterator(); iterator.hasNext(); ) {
                SyncMappingInfo m = iterator.next();

                if(MAPPING_MODIFY_TYPE == m.getTempServerId()){
                    // modify type
                    Map.Entry<Long, ContactCacheItem> entry = cacheManager.getContactCacheItemEntryByServerId(String.valueOf(m.getServerId()));
                    if(entry != null){
                        ContactCacheItem contactCacheItem = entry.getValue();
                        contactCacheItem.setServerVersion(m.getVersion());
                        contactCacheItem.setMark(SyncItem.Mark.UPDATE);
                    } else {
                        logger.error("step#syncClientMappingCreateOrModify unfind contactCache - {}", String.format("tsid:%d sid:%d sver:%d", -1, m.getServerId(), m.getVersion()));
                    }
                } else {
                    // create type
                    String clientMinusId = String.valueOf(m.getTempServerId());
                    String clientId = helper.getClientContactMappingByKey(clientMinusId);
                    logger.debug("step#createMappings contact - minusId:{} clientId:{}", clientMinusId, clientId);

                    ContactCacheItem contactCacheItem = cacheManager.getContactCacheItem(Long.valueOf(clientId));
                    if(contactCacheItem != null){
                        contactCacheItem.setId(String.valueOf(m.getServerId()));
                        contactCacheItem.setServerVersion(m.getVersion());
                        contactCacheItem.setMark(SyncItem.Mark.ADD);
                    } else {
                        logger.error("step#syncClientMappingCreateOrModify unfind contactCache - {}", String.format("tsid:%d sid:%d sver:%d", m.getTempServerId(), m.getServerId(), m.getVersion()));
                    }
                }
            }
        }
    }

    /**
     * For each client id in the remove list, drops its sync mapping and then its cache entry of
     * the matching type. A data type other than GROUP or CONTACT removes only the mapping, and an
     * empty remove list does nothing.
     */
    protected void syncClientMappingRemove(SyncData syncData, SyncMapping.DataType dataType){
        if (syncData.getRemoveList().size() > 0) {
            for(Long id : syncData.getRemoveList()) {
                syncMappingManager.removeSyncMappingByClientId(String.valueOf(id), dataType);
                if (SyncMapping.DataType.GROUP == dataType) {
                    cacheManager.deleteGroupCache(id);
                } else if (SyncMapping.DataType.CONTACT == dataType) {
                    cacheManager.deleteContactCache(id);
                }
            }
        }
    }

    /**
     * Applies server-side contact updates. Each updated server id is mapped to a local raw
     * contact, and that contact's cache is rebuilt and marked ADD. Ids with no local raw contact
     * are logged and skipped. Only the contact update set is read here.
     */
    protected void syncServerMappingModify() {
        for( Integer integer : mappingSession.getUpdateContact()){
            String id = String.valueOf(integer);
            Long rawContactId = addressBookManager.getRawContactIdByServerId(id);
            if(rawContactId != null) {
                Long cacheId = cacheManager.updateContactCache(rawContactId, false);
                cacheManager.updateCacheMark(rawContactId, SyncItem.Mark.ADD, SyncMetadata.DataType.CONTACT);
                logger.debug("step#updateContactCache {}", cacheId);
            }else{
                logger.error("step#updateContactCache unfind contact:{}", id);
            }
        }
    }

    /**
     * Carries out server delete requests, groups first and then contacts. A negative id is one of
     * this session's temporary keys: it is resolved to the client id, the item is removed locally
     * by that id, and its cache is marked DELETE. A non-negative id is a server id; the item is
     * removed by server id and no cache mark is changed.
     */
    protected void syncServerMappingRemove() {

        for( Integer integer : mappingSession.getDeleteGroup()){
            String sid = String.valueOf(integer);
            // The id is parsed back from its string. For example, -50100 is below zero and takes
            // the temporary-key branch, while 4821 is treated as a server id.
            if(Long.valueOf(sid) < 0){
                String cid = helper.getClientGroupMappingByKey(sid);
                addressBookManager.removeGroupByClientId(cid);
                cacheManager.updateCacheMark(Long.valueOf(cid), SyncItem.Mark.DELETE, SyncMetadata.DataType.GROUP);
            } else {
                addressBookManager.removeGroupByServerId(sid);
            }
        }

        for( Integer integer : mappingSession.getDeleteContact()){
            String sid = String.valueOf(integer);
            if(Long.valueOf(sid) < 0){
                String cid = helper.getClientContactMappingByKey(sid);
                addressBookManager.removeContactByClientId(cid);
                cacheManager.updateCacheMark(Long.valueOf(cid), SyncItem.Mark.DELETE, SyncMetadata.DataType.CONTACT);
            } else {
                addressBookManager.removeContactByServerId(sid);
            }
        }
    }

    /**
     * Slow-sync variant. Only negative temporary keys are removed locally, and no cache mark is
     * set for them. A delete request for a non-negative server id is logged as an error, and
     * nothing is removed.
     */
    protected void slowSyncServerMappingRemove() {

        for( Integer integer : mappingSession.getDeleteGroup()){
            String sid = String.valueOf(integer);
            if(Long.valueOf(sid) < 0){
                String cid = helper.getClientGroupMappingByKey(sid);
                addressBookManager.removeGroupByClientId(cid);
            } else {
                logger.error("step#slowSyncServerMappingRemove server requeset delete group:{}", sid);
            }
        }

        for( Integer integer : mappingSession.getDeleteContact()){
            String sid = String.valueOf(integer);
            if(Long.valueOf(sid) < 0){
                String cid = helper.getClientContactMappingByKey(sid);
                addressBookManager.removeContactByClientId(cid);
            } else {
                logger.error("step#slowSyncServerMappingRemove server requeset delete contact:{}", sid);
            }
        }
    }

    /**
     * Appends every list from the upload response into the mapping session through Helper. Nothing
     * here clears earlier content, so calling it once per uploaded package accumulates results
     * across packages. Update and delete ids go into sets, so an id repeated across responses is
     * kept once.
     */
    protected void parseSyncUploadContactResponse(SyncUploadContactResponse response) {
        helper.putAllToGroupMappings(response.getGroupMappingInfoList());
        helper.putAllToContactMappings(response.getContactMappingInfoList());

        helper.putAllToUpdateGroups(response.getUpdatedGroupIdList());
        helper.putAllToUpdateContacts(response.getUpdatedContactIdList());

        helper.putAllToDeleteGroups(response.getDeletedGroupIdList());
        helper.putAllToDeleteContacts(response.getDeletedContactIdList());
    }

    /**
     * Copies the update-group ids into a new HashSet, so the download list does not hold the
     * session's own set.
     */
    protected void syncDownloadGroup(Session.DownloadList downloadList) {
        Set<Integer> lst = new HashSet<>();
        for(Integer i : mappingSession.getUpdateGroup()) {
            lst.add(i);
        }
        downloadList.setGroupIds(lst);
    }

    /**
     * Makes the same copy for updated contact ids; these server ids form the contact part of the
     * download list.
     */
    protected void syncDownloadContact(Session.DownloadList downloadList) {
        Set<Integer> lst = new HashSet<>();
        for(Integer i : mappingSession.getUpdateContact()) {
            lst.add(i);
        }
        downloadList.setContactIds(lst);
    }

    /**
     * doExecute runs these hooks in the order declared. onExecute is the only one declared to
     * throw, and a cancelled session stops right after it.
     */
    protected abstract void onPreExecute(SyncListener syncListener);
    protected abstract void onExecute(Session session, SyncListener syncListener) throws Exception;
    protected abstract void onDispatchMapping(SyncListener syncListener);
    protected abstract void onComplete(SyncListener syncListener);

    /**
     * Takes ids one at a time from the lists passed in and removes each one as it is used. The
     * caller's lists therefore shrink, and a reader can be used only once. Protos are built
     * through the outer step's syncDataManager, which is why this is an inner, non-static class.
     */
    public class GroupAndContactReader{
        private List<Long> groupIds;
        private List<Long> rawContactIds;

        public GroupAndContactReader(List<Long> groupIds, List<Long> rawContactIds){
            this.groupIds = groupIds;
            this.rawContactIds = rawContactIds;
        }

        /**
         * Returns the builder for the first remaining group id, or null once the list is empty. A
         * null from createGroupProtoById is returned as is, so a caller cannot tell it apart from
         * the end of the list.
         */
        public ContactProto.Group.Builder nextGroup(){
            Iterator<Long> iter = groupIds.iterator();
            if(iter.hasNext()){
                Long id = iter.next();
                iter.remove();
                return syncDataManager.createGroupProtoById(id);
            }else {
                return null;
            }
        }

        /**
         * Unlike nextGroup, this skips any raw contact id for which no proto is built and moves
         * on, so null means only that the list is used up. For example, with ids [7, 9], where 7
         * yields no proto, the call returns the builder for 9 and leaves the list empty.
         */
        public ContactProto.Contact.Builder nextContact(){
            Iterator<Long> iter = rawContactIds.iterator();
            while (iter.hasNext()) {
                Long id = iter.next();
                iter.remove();
                ContactProto.Contact.Builder contactProto = syncDataManager.createContactProtoById(id);
                if(contactProto != null){
                    return contactProto;
                }
            }
            return null;
        }
    }

    /**
     * Accessors over the outer instance's mappingSession and counter. Every method reads or writes
     * that shared state, and the helper keeps none of its own.
     */
    protected class Helper {

        protected void mappingSessionInitialize() {
            mappingSession.initialize();
        }

        ///////////////////////////////////////////////////////////////////////////
        // mappings
        ///////////////////////////////////////////////////////////////////////////

        protected int getMappingsTotalCount() {
            // Total of both mapping lists. updateMapping uses it as the progress denominator, and
            // syncClientMappingCreateOrModify uses it as its guard.
            return mappingSession.getGroupMappings().size() + mappingSession.getContactMappings().size();
        }

        protected void putAllToGroupMappings(List<SyncMappingInfo> lst) {
            mappingSession.getGroupMappings().addAll(lst);
        }

        protected void putAllToContactMappings(List<SyncMappingInfo> lst) {
            mappingSession.getContactMappings().addAll(lst);
        }

        /**
         * Math.random() lies in [0,1), so the value runs from -100 down to just above -100100, and
         * the int cast truncates toward zero. For example, 0.5 gives -50100, 0 gives -100, and
         * 0.999999 gives -100099. Every key is therefore negative and never -1.
         */
        private String minusRandomValue(){
            return String.valueOf((int)(Math.random()*-100000 - 100));
        }

        /**
         * Issues a fresh negative key for a client group id, retrying until the key is unused, so
         * an earlier entry is never overwritten. updateMapping later looks this key up from the
         * mapping's temp server id. The same client id may be stored under several keys.
         */
        public String putToClientGroupMapping(String value) {
            String key = minusRandomValue();
            while (mappingSession.getClientGroupMapping().get(key) != null){
                key = minusRandomValue();
            }
            mappingSession.getClientGroupMapping().put(key, value);
            return key;
        }

        public String getClientGroupMappingByKey(String key) {
            return mappingSession.getClientGroupMapping().get(key);
        }

        /**
         * Reverse lookup by a linear scan of all keys. It returns the first key whose value
         * matches in the map's iteration order, or null if none matches.
         */
        public String getClientGroupMappingByValue(String value) {
            for(Iterator<String> iterator = mappingSession.getClientGroupMapping().keySet().iterator(); iterator.hasNext();){
                String key = iterator.next();
                if(StringUtils.equals(value, getClientGroupMappingByKey(key))){
                    return key;
                }
            }
            return null;
        }

        /**
         * Contact counterpart of putToClientGroupMapping. It draws from the same key range but
         * uses a separate map, so a group and a contact may share a key.
         */
        public String putToClientContactMapping(String value) {
            String key = minusRandomValue();
            while (mappingSession.getClientContactMapping().get(key) != null){
                key = minusRandomValue();
            }
            mappingSession.getClientContactMapping().put(key, value);
            return key;
        }

        public String getClientContactMappingByKey(String key) {
            return mappingSession.getClientContactMapping().get(key);
        }

        /**
         * Linear reverse scan over the contact keys, so its cost grows with the number of contacts
         * mapped in this session.
         */
        public String getClientContactMappingByValue(String value) {
            for(Iterator<String> iterator = mappingSession.getClientContactMapping().keySet().iterator(); iterator.hasNext();){
                String key = iterator.next();
                if(StringUtils.equals(value, getClientContactMappingByKey(key))){
                    return key;
                }
            }
            return null;
        }

        ///////////////////////////////////////////////////////////////////////////
        // update and delete
        ///////////////////////////////////////////////////////////////////////////

        protected int getUpdateTotalCount() {
            // Combined size of the two update sets; getDeleteTotalCount below does the same for
            // the delete sets.
            return mappingSession.getUpdateGroup().size() + mappingSession.getUpdateContact().size();
        }

        protected int getDeleteTotalCount() {
            return mappingSession.getDeleteGroup().size() + mappingSession.getDeleteContact().size();
        }

        protected Set<Integer> getUpdateGroups() {
            return mappingSession.getUpdateGroup();
        }

        protected Set<Integer> getUpdateContacts() {
            return mappingSession.getUpdateContact();
        }

        public void putAllToUpdateGroups(List<Integer> lst) {
            mappingSession.getUpdateGroup().addAll(lst);
        }

        protected void putAllToUpdateContacts(List<Integer> lst) {
            mappingSession.getUpdateContact().addAll(lst);
        }

        protected void putAllToDeleteGroups(List<Integer> lst) {
            mappingSession.getDeleteGroup().addAll(lst);
        }

        protected void putAllToDeleteContacts(List<Integer> lst) {
            mappingSession.getDeleteContact().addAll(lst);
        }

        ///////////////////////////////////////////////////////////////////////////
        // counter
        ///////////////////////////////////////////////////////////////////////////

        protected void createCounter(int total, int defaultIndex) {
            // Replaces any previous counter. It must run before the getters and increments below,
            // because they all dereference counter.
            counter = new Counter(total, defaultIndex);
        }

        protected int getTotalCount() {
            return counter.getTotalCount();
        }

        protected int getCurrentCount() {
            return counter.getCurrentCount();
        }

        protected int getIndex() {
            return counter.getIndex();
        }

        protected void increateCurrentCount(int count) {
            counter.increateCurrentCount(count);
        }

        protected void increatePackageIndex(){
            counter.increatePackageIndex();
        }
    }

}
