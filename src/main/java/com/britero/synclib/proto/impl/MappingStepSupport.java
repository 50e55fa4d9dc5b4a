/*
 * Shared machinery for sync steps that upload groups and contacts and then apply the server's
 * reply. doExecute fixes the order of the four abstract hooks. Subclasses use Helper to give new
 * client items temporary negative ids, then call parseSyncUploadContactResponse to store the
 * server's mappings, updated ids and deleted ids in one MappingSession. The later methods read
 * that session to copy server ids and versions into cache items, remove deleted items from the
 * address book and fill a download list. Helper and GroupAndContactReader are inner classes, so
 * they share the outer step's mappingSession, counter and managers.
 */
package com.britero.synclib.proto.impl;

import com.britero.foundation.share.cache.model.ContactCacheItem;
import com.britero.foundation.share.cache.model.GroupCacheItem;
import com.britero.foundation.share.contact.model.SyncItem;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.foundation.utils.ContactUtils;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.model.Counter;
import com.britero.synclib.proto.executer.model.MappingSession;
import com.britero.synclib.proto.model.SyncMapping;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncUploadContactProto;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MappingStepSupport extends BaseStep {
    /**
     * Has the same value that syncClientMappingCreateOrModify compares with getTempServerId to
     * tell a modify entry from a newly created item.
     */
    protected static final int MAPPING_MODIFY_TYPE = -1;
    /**
     * An inner-class instance, so its methods read and write this step's mappingSession and
     * counter.
     */
    protected Helper helper = new Helper();
    /**
     * Null until Helper.createCounter runs; the Helper count getters need it set first.
     */
    private Counter counter;
    /**
     * Holds what one run collects: the server's mapping infos, the temporary-id maps for groups
     * and contacts, and the updated and deleted id lists.
     */
    private MappingSession mappingSession = new MappingSession();

    public class Helper {
        protected void mappingSessionInitialize() {
            mappingSession.initialize();
        }

        protected int getMappingsTotalCount() {
            return mappingSession.getGroupMappings().size() + mappingSession.getContactMappings().size();
        }

        protected void putAllToGroupMappings(List<SyncUploadContactProto.SyncMappingInfo> groupMappingInfo) {
            mappingSession.getGroupMappings().addAll(groupMappingInfo);
        }

        protected void putAllToContactMappings(List<SyncUploadContactProto.SyncMappingInfo> contactMappingInfo) {
            mappingSession.getContactMappings().addAll(contactMappingInfo);
        }

        /**
         * Math.random() is in [0, 1), so the double lies in (-100100, -100], and the int cast
         * truncates toward zero. A draw of 0.5 gives -50100; a draw near 1 gives -100099. Keys are
         * therefore always negative, and they can repeat, which the put methods handle by drawing
         * again.
         */
        private String minusRandomValue() {
            return String.valueOf((int) (((Math.random() * -100000.0d) - 100.0d)));
        }

        /**
         * Stores groupValue under a fresh negative key, drawing again while the key is taken, and
         * returns that key. updateMapping and syncClientMappingCreateOrModify later look up the
         * server's getTempServerId under this key.
         */
        public String putToClientGroupMapping(String groupValue) {
            String groupKey = minusRandomValue();
            while (mappingSession.getClientGroupMapping().get(groupKey) != null) {
                groupKey = minusRandomValue();
            }
            mappingSession.getClientGroupMapping().put(groupKey, groupValue);
            return groupKey;
        }

        public String getClientGroupMappingByKey(String groupKey) {
            return mappingSession.getClientGroupMapping().get(groupKey);
        }

        /**
         * Reverse lookup by a linear scan of all keys. It returns the first key whose value
         * StringUtils.equals matches, or null if none matches.
         */
        public String getClientGroupMappingByValue(String groupValue) {
            for (String groupKey : mappingSession.getClientGroupMapping().keySet()) {
                if (StringUtils.equals(groupValue, getClientGroupMappingByKey(groupKey))) {
                    return groupKey;
                }
            }
            return null;
        }

        /**
         * Works like putToClientGroupMapping, but in the separate contact map, so a group and a
         * contact can receive the same negative key.
         */
        public String putToClientContactMapping(String contactValue) {
            String contactKey = minusRandomValue();
            while (mappingSession.getClientContactMapping().get(contactKey) != null) {
                contactKey = minusRandomValue();
            }
            mappingSession.getClientContactMapping().put(contactKey, contactValue);
            return contactKey;
        }

        public String getClientContactMappingByKey(String contactKey) {
            return mappingSession.getClientContactMapping().get(contactKey);
        }

        public String getClientContactMappingByValue(String contactValue) {
            for (String contactKey : mappingSession.getClientContactMapping().keySet()) {
                if (StringUtils.equals(contactValue, getClientContactMappingByKey(contactKey))) {
                    return contactKey;
                }
            }
            return null;
        }

        protected int getUpdateTotalCount() {
            return mappingSession.getUpdateGroup().size() + mappingSession.getUpdateContact().size();
        }

        protected int getDeleteTotalCount() {
            return mappingSession.getDeleteGroup().size() + mappingSession.getDeleteContact().size();
        }

        public void putAllToUpdateGroups(List<Integer> groupIds) {
            mappingSession.getUpdateGroup().addAll(groupIds);
        }

        protected void putAllToUpdateContacts(List<Integer> contactsId) {
            mappingSession.getUpdateContact().addAll(contactsId);
        }

        protected void putAllToDeleteGroups(List<Integer> groupIds) {
            mappingSession.getDeleteGroup().addAll(groupIds);
        }

        protected void putAllToDeleteContacts(List<Integer> contactsId) {
            mappingSession.getDeleteContact().addAll(contactsId);
        }

        /**
         * Replaces any earlier counter; totalCount and index are passed straight to Counter.
         */
        protected void createCounter(int totalCount, int index) {
            counter = new Counter(totalCount, index);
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

        protected void increateCurrentCount(int i) {
            counter.increateCurrentCount(i);
        }

        protected void increatePackageIndex() {
            counter.increatePackageIndex();
        }
    }

    /**
     * Hands out protos one at a time from the id lists it was given. It keeps the caller's list
     * objects and removes each id it takes, so those lists shrink as reading goes on.
     */
    public class GroupAndContactReader {
        private List<Long> groupIds;
        private List<Long> rawContactIds;

        public GroupAndContactReader(List<Long> groupIds, List<Long> rawContactIds) {
            this.groupIds = groupIds;
            this.rawContactIds = rawContactIds;
        }

        /**
         * Takes only the first remaining id. An empty list gives null, and a null from
         * createGroupProtoById is returned as it is, so the two cases look the same to callers.
         */
        public ContactProto.Group.Builder nextGroup() {
            ContactProto.Group.Builder groupBuilder = null;
            Iterator<Long> groupIterator = groupIds.iterator();
            if (groupIterator.hasNext()) {
                Long groupId = groupIterator.next();
                groupIterator.remove();
                groupBuilder = syncDataManager.createGroupProtoById(groupId);
            }
            return groupBuilder;
        }

        /**
         * Unlike nextGroup, this skips ids that yield no PimContact builder, removing each id it
         * tries. For ids [5, 6] where 5 has no builder, one call consumes both and returns the
         * contact for 6. Null means the list ran out.
         */
        public ContactProto.Contact.Builder nextContact() {
            ContactProto.Contact.Builder contactBuilder = null;
            Iterator<Long> rawContactsIterator = rawContactIds.iterator();
            while (rawContactsIterator.hasNext()) {
                Long rawContactId = rawContactsIterator.next();
                rawContactsIterator.remove();
                PimContactProto.PimContact.Builder builder = syncDataManager.createPimContactProtoById(rawContactId);
                contactBuilder = builder != null ? builder.getPlatformContact().toBuilder() : null;
                if (contactBuilder != null) {
                    break;
                }
            }
            return contactBuilder;
        }
    }

    protected MappingStepSupport(HttpTemplateFactory factory) {
        super(factory);
    }

    protected abstract void onPreExecute(SyncStepListener syncStepListener);

    protected abstract void onExecute(Session session, SyncStepListener syncStepListener) throws Exception;

    protected abstract void onDispatchMapping(SyncStepListener syncStepListener);

    protected abstract void onComplete(SyncStepListener syncStepListener);

    /**
     * Final, so subclasses keep this order: onPreExecute, then onExecute, then onDispatchMapping
     * and onComplete, the last two only if the session is not cancelled after onExecute.
     */
    protected final void doExecute(Session session, SyncStepListener syncStepListener) throws Exception {
        onPreExecute(syncStepListener);
        onExecute(session, syncStepListener);
        if (!session.isCancel()) {
            onDispatchMapping(syncStepListener);
            onComplete(syncStepListener);
        }
    }

    /**
     * Copies each server mapping onto the cache item created for its temporary id: server id,
     * version and the ADD mark. Progress counts one per matched item against the total of both
     * lists taken at the start. For example, 2 group and 3 contact infos give onProgress(1, 5) up
     * to five times, and unmatched infos are only logged.
     */
    protected void updateMapping(boolean clearAtBefore, ProgressListener listener) {
        int totalCount = this.helper.getMappingsTotalCount();
        Iterator<SyncUploadContactProto.SyncMappingInfo> it = mappingSession.getGroupMappings().iterator();
        while (it.hasNext()) {
            SyncUploadContactProto.SyncMappingInfo mappingInfo = it.next();
            // Turns the temporary id back into the string key under which putToClientGroupMapping
            // stored the client id.
            String clientId = this.helper.getClientGroupMappingByKey(String.valueOf(mappingInfo.getTempServerId()));
            // A temporary id absent from the client map gives null here, and the entry is then
            // treated as unmatched.
            GroupCacheItem groupCacheItem = clientId == null ? null : cacheManager.getGroupCacheItem(Long.valueOf(clientId));
            if (groupCacheItem != null) {
                groupCacheItem.setId(String.valueOf(mappingInfo.getServerId()));
                groupCacheItem.setServerVersion(mappingInfo.getVersion());
                groupCacheItem.setMark(SyncItem.Mark.ADD);
                listener.onProgress(1, totalCount);
                logger.debug("step#updateMapping cid:{} sid:{}", clientId, groupCacheItem.getId());
            } else {
                logger.debug("step#updateMapping unfind group cid:{} sid:{}", clientId, mappingInfo.getServerId());
            }
        }
        // Contacts are handled after groups by the same rules, using the contact temporary-id map.
        it = mappingSession.getContactMappings().iterator();
        while (it.hasNext()) {
            SyncUploadContactProto.SyncMappingInfo mappingInfo = it.next();
            String clientId = this.helper.getClientContactMappingByKey(String.valueOf(mappingInfo.getTempServerId()));
            ContactCacheItem contactCacheItem = clientId == null ? null : cacheManager.getContactCacheItem(Long.valueOf(clientId));
            if (contactCacheItem != null) {
                contactCacheItem.setId(String.valueOf(mappingInfo.getServerId()));
                contactCacheItem.setServerVersion(mappingInfo.getVersion());
                contactCacheItem.setMark(SyncItem.Mark.ADD);
                listener.onProgress(1, totalCount);
                logger.debug("step#updateMapping cid:{} sid:{}", clientId, contactCacheItem.getId());
            } else {
                logger.debug("step#updateMapping unfind contact cid:{} sid:{}", clientId, mappingInfo.getServerId());
            }
        }
    }

    /**
     * Does nothing when no mappings arrived. A tempServerId of -1 marks an item the server already
     * knew: it is found by its server id, and only its version and the UPDATE mark change. Any
     * other value is a temporary key whose cache item gets the server id, version and ADD mark.
     */
    protected void syncClientMappingCreateOrModify() {
        if (this.helper.getMappingsTotalCount() > 0) {
            Iterator<SyncUploadContactProto.SyncMappingInfo> it;
            for (SyncUploadContactProto.SyncMappingInfo mappingInfo : mappingSession.getGroupMappings()) {
                if (-1 == mappingInfo.getTempServerId()) {
                    Map.Entry<Long, GroupCacheItem> entry = cacheManager.getGroupCacheItemEntryByServerId(String.valueOf(mappingInfo.getServerId()));
                    if (entry != null) {
                        GroupCacheItem cacheItem = entry.getValue();
                        cacheItem.setServerVersion(mappingInfo.getVersion());
                        cacheItem.setMark(SyncItem.Mark.UPDATE);
                    } else {
                        logger.error("step#syncClientMappingCreateOrModify unfind groupCache - {}", String.format("tsid:-1 sid:%d sver:%d", new Object[]{Integer.valueOf(mappingInfo.getServerId()), Integer.valueOf(mappingInfo.getVersion())}));
                    }
                } else {
                    // minusId is a key made by putToClientGroupMapping, and its value is the cache
                    // item's client id.
                    String minusId = String.valueOf(mappingInfo.getTempServerId());
                    String clientMappingValue = this.helper.getClientGroupMappingByKey(minusId);
                    logger.debug("step#createMappings group - minusId:{} clientId:{}", minusId, clientMappingValue);
                    GroupCacheItem cacheItem = cacheManager.getGroupCacheItem(Long.valueOf(clientMappingValue));
                    if (cacheItem != null) {
                        cacheItem.setId(String.valueOf(mappingInfo.getServerId()));
                        cacheItem.setServerVersion(mappingInfo.getVersion());
                        cacheItem.setMark(SyncItem.Mark.ADD);
                    } else {
                        logger.error("step#syncClientMappingCreateOrModify unfind groupCache - {}", String.format("tsid:%d sid:%d sver:%d", new Object[]{Integer.valueOf(mappingInfo.getTempServerId()), Integer.valueOf(mappingInfo.getServerId()), Integer.valueOf(mappingInfo.getVersion())}));
                    }
                }
            }
            it = mappingSession.getContactMappings().iterator();
            while (it.hasNext()) {
                SyncUploadContactProto.SyncMappingInfo mappingInfo = it.next();
                if (-1 == mappingInfo.getTempServerId()) {
                    Map.Entry<Long, ContactCacheItem> entry = cacheManager.getContactCacheItemEntryByServerId(String.valueOf(mappingInfo.getServerId()));
                    if (entry != null) {
                        entry.getValue().setServerVersion(mappingInfo.getVersion());
                        entry.getValue().setMark(SyncItem.Mark.UPDATE);
                    } else {
                        logger.error("step#syncClientMappingCreateOrModify unfind contactCache - {}", String.format("tsid:-1 sid:%d sver:%d", new Object[]{Integer.valueOf(mappingInfo.getServerId()), Integer.valueOf(mappingInfo.getVersion())}));
                    }
                } else {
                    String clientMappingKey = String.valueOf(mappingInfo.getTempServerId());
                    String clientMappingValue = this.helper.getClientContactMappingByKey(clientMappingKey);
                    logger.debug("step#createMappings contact - minusId:{} clientId:{}", clientMappingKey, clientMappingValue);
                    ContactCacheItem cacheItem = cacheManager.getContactCacheItem(Long.valueOf(clientMappingValue));
                    if (cacheItem != null) {
                        cacheItem.setId(String.valueOf(mappingInfo.getServerId()));
                        cacheItem.setServerVersion(mappingInfo.getVersion());
                        cacheItem.setMark(SyncItem.Mark.ADD);
                    } else {
                        logger.error("step#syncClientMappingCreateOrModify unfind contactCache - {}", String.format("tsid:%d sid:%d sver:%d", new Object[]{Integer.valueOf(mappingInfo.getTempServerId()), Integer.valueOf(mappingInfo.getServerId()), Integer.valueOf(mappingInfo.getVersion())}));
                    }
                }
            }
        }
    }

    /**
     * For each contact id the server reported as updated, resolves a local id through origin with
     * ContactUtils.getIdByValueId and refreshes the cache from origin's entry. A non-null result
     * drops the old contact mapping and marks the item ADD; ids that cannot be resolved are only
     * logged.
     */
    protected void syncServerMappingModify(Map<Long, IdAndVersion> origin) {
        for (Integer updateId : mappingSession.getUpdateContact()) {
            String cid = String.valueOf(updateId);
            Long id = ContactUtils.getIdByValueId(origin, cid);
            if (id != null) {
                Long result = cacheManager.updateContactCache(id, origin.get(id), true);
                if (result != null) {
                    syncMappingManager.removeSyncMappingByClientId(String.valueOf(id), SyncMapping.DataType.CONTACT);
                    cacheManager.updateCacheMark(id, SyncItem.Mark.ADD, SyncMetadata.DataType.CONTACT);
                }
                logger.debug("step#updateContactCache {}", result);
            } else {
                logger.error("step#updateContactCache unfind contact:{}", cid);
            }
        }
    }

    /**
     * The sign decides the branch. A negative id is a temporary key: the client id is looked up,
     * the item is removed by that id and its cache entry is marked DELETE. A non-negative id is a
     * server id and is removed directly, so -5230 goes through the client map and 8812 does not.
     * Groups go before contacts.
     */
    protected void syncServerMappingRemove() {
        for (Integer removeId : mappingSession.getDeleteGroup()) {
            String sid = String.valueOf(removeId);
            if (Long.valueOf(sid).longValue() < 0) {
                String cid = this.helper.getClientGroupMappingByKey(sid);
                addressBookManager.removeGroupByClientId(cid);
                cacheManager.updateCacheMark(Long.valueOf(cid), SyncItem.Mark.DELETE, SyncMetadata.DataType.GROUP);
            } else {
                addressBookManager.removeGroupByServerId(sid);
            }
        }
        for (Integer removeId : mappingSession.getDeleteContact()) {
            String sid = String.valueOf(removeId);
            if (Long.valueOf(sid).longValue() < 0) {
                String cid = this.helper.getClientContactMappingByKey(sid);
                addressBookManager.removeContactByClientId(cid, true);
                cacheManager.updateCacheMark(Long.valueOf(cid), SyncItem.Mark.DELETE, SyncMetadata.DataType.CONTACT);
            } else {
                addressBookManager.removeContactByServerId(sid, true);
            }
        }
    }

    /**
     * Slow-sync variant: only temporary negative ids are removed, by client id and without a cache
     * mark. A server id in the delete list is logged as an error and left in place.
     */
    protected void slowSyncServerMappingRemove() {
        for (Integer removeId : mappingSession.getDeleteGroup()) {
            String sid = String.valueOf(removeId);
            if (Long.valueOf(sid).longValue() < 0) {
                addressBookManager.removeGroupByClientId(this.helper.getClientGroupMappingByKey(sid));
            } else {
                logger.error("step#slowSyncServerMappingRemove server requeset delete group:{}", sid);
            }
        }
        for (Integer removeId : mappingSession.getDeleteContact()) {
            String sid = String.valueOf(removeId);
            if (Long.valueOf(sid).longValue() < 0) {
                addressBookManager.removeContactByClientId(this.helper.getClientContactMappingByKey(sid), true);
            } else {
                logger.error("step#slowSyncServerMappingRemove server requeset delete contact:{}", sid);
            }
        }
    }

    /**
     * Appends every list in the response to the session, after anything earlier calls stored;
     * nothing is cleared here.
     */
    protected void parseSyncUploadContactResponse(SyncUploadContactProto.SyncUploadContactResponse response) {
        this.helper.putAllToGroupMappings(response.getGroupMappingInfoList());
        this.helper.putAllToContactMappings(response.getContactMappingInfoList());
        this.helper.putAllToUpdateGroups(response.getUpdatedGroupIdList());
        this.helper.putAllToUpdateContacts(response.getUpdatedContactIdList());
        this.helper.putAllToDeleteGroups(response.getDeletedGroupIdList());
        this.helper.putAllToDeleteContacts(response.getDeletedContactIdList());
        logger.debug("step# deleteMapping===  " + response.getDeletedContactIdCount() + "  group " + response.getDeletedGroupIdCount());
    }

    /**
     * Copies the updated group ids into a new HashSet, so duplicates collapse: [4, 4, 7] becomes
     * {4, 7}. The download list receives this set, not the session's list.
     */
    protected void syncDownloadGroup(Session.DownloadList downloadList) {
        Set<Integer> lst = new HashSet<Integer>();
        for (Integer id : mappingSession.getUpdateGroup()) {
            lst.add(id);
        }
        downloadList.setGroupIds(lst);
    }

    /**
     * Contact counterpart of syncDownloadGroup, filled from the updated contact ids.
     */
    protected void syncDownloadContact(Session.DownloadList downloadList) {
        Set<Integer> lst = new HashSet<Integer>();
        for (Integer id : mappingSession.getUpdateContact()) {
            lst.add(id);
        }
        downloadList.setContactIds(lst);
    }
}
