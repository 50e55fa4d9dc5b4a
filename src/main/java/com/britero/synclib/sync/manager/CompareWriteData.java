/*
 * Reconciles downloaded groups and contacts with the sync mapping tables and the local contact
 * store. The constructor loads both mapping tables once, indexes them by server id, and seeds a
 * set of deletion candidates for each type. Each compare call sorts server items by mark and
 * version into skip or write/download, and removes every matched client id from the candidates.
 * Candidates still left are deleted from the mapping table and the local data. New or changed
 * items are then written, and their ids and versions go back into the mapping. Each handled item
 * and each batch step is reported through the shared SyncCache.
 */
package com.britero.synclib.sync.manager;

import com.britero.cache.LocalCacheManager;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.sync.model.MappingCache;
import com.britero.synclib.sync.model.SyncCache;
import com.galdador.foundation.apache.lang.StringUtils;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载内容和映射表以及本地联系人数据的对比
 *
 */
public class CompareWriteData {
    private static final PimLogger logger = new PimLogger(CompareWriteData.class);
    private SyncMappingCacheManager syncMappingCacheManager;
    private SyncDataManager syncDataManager;
    final private LocalCacheManager localCacheManager;
    /**
     * Shared sync state that receives every HANDLING, WRITE and DELETE notification. It also holds
     * the group mapping that contact writes read.
     */
    private SyncCache syncCache;
    /**
     * Checked only at the start of doWriteGroups and doWriteContacts. The compare*IdAndVersion
     * deletions run without it.
     */
    private CancelListener cancelListener;

    /**
     * 映射表中未标记删除、且在服务器数据中未出现的联系人，需要在本地删除
     */
    private Set<Long> deleteContacts = new HashSet<>();

    /**
     * Keyed by server id string and holds only mapping entries whose server id is not blank.
     * Entries marked DELETE are still indexed here, so a server item that matches one falls into
     * the final else branch and is written as new.
     */
    private Map<String, MappingCache> groupServerMappingCaches = new ConcurrentHashMap<>();
    private Map<String, MappingCache> contactServerMapingCaches = new ConcurrentHashMap<>();

    /**
     * 映射表中未标记删除、且在服务器数据中未出现的分组，需要在本地删除
     */
    private Set<Long> deleteGroups = new HashSet<>();

    /**
     * The sum of both mapping table sizes, including DELETE-marked entries and entries without a
     * server id. Each HANDLING notification uses it as the total and adds 1.0 per handled item.
     */
    private int totalSize;

    public CompareWriteData(SyncCache syncCache, CancelListener cancelListener) {
        this.localCacheManager = SyncManagerFactory.getInstance().getLocalCacheManager();
        this.syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();
        this.syncMappingCacheManager = SyncManagerFactory.getInstance().getSyncMappingCacheManager();
        this.syncCache = syncCache;
        this.cancelListener = cancelListener;

        // Every non-DELETE entry starts as a deletion candidate. For example, with clients 1, 2
        // and 3 where 3 is marked DELETE, the set starts as {1, 2}. If the server then returns
        // only the item mapped to client 1, client 2 is removed locally.
        Set<MappingCache> groupCache = syncMappingCacheManager.getGroupCacheList();
        for (MappingCache mappingCache : groupCache) {
            if (mappingCache.getMark() != MappingCache.Mark.DELETE) {
                deleteGroups.add(Long.valueOf(mappingCache.getClientId()));
            }

            if (StringUtils.isNotBlank(mappingCache.getServerId())) {
                groupServerMappingCaches.put(mappingCache.getServerId(), mappingCache);
            }
        }

        Set<MappingCache> contactCache = syncMappingCacheManager.getContactCacheList();
        for (MappingCache mappingCache : contactCache) {
            if (mappingCache.getMark() != MappingCache.Mark.DELETE) {
                deleteContacts.add(Long.valueOf(mappingCache.getClientId()));
            }

            if (StringUtils.isNotBlank(mappingCache.getServerId())) {
                contactServerMapingCaches.put(mappingCache.getServerId(), mappingCache);
            }

        }

        this.totalSize = groupCache.size() + contactCache.size();
    }

    /**
     * Writes groups that are new, whose version changed or that are marked UPDATE locally. Groups
     * with a matching version and a NONE mark are skipped. A null response returns before any leftover groups are deleted.
     */
    public void compareGroupDatas(SyncDownloadContactProto.SyncDownloadContactResponse response) {
        if (response == null) {
            return;
        }

        List<ContactProto.Group> insertData = new ArrayList<>();
        if (response.getGroupCount() > 0) {
            for (ContactProto.Group group : response.getGroupList()) {
                MappingCache mappingCache = getGroupMappingCacheByServerId(group.getServerId());
                // 版本相同且标记无更新的忽略不写入
                if (mappingCache != null && mappingCache.getMark() == MappingCache.Mark.NONE && mappingCache.getServerVersion() == group.getVersion()) {
                    deleteGroups.remove(Long.valueOf(mappingCache.getClientId()));
                    logger.debug("compare#igonre group serverId:%0", mappingCache.getServerId());
                } else if (mappingCache != null && mappingCache.getMark() == MappingCache.Mark.NONE && mappingCache.getServerVersion() != group.getVersion()) {
                    // 版本不同的从删除表移除写入表中
                    deleteGroups.remove(Long.valueOf(mappingCache.getClientId()));
                    insertData.add(group);
                    logger.debug("compare#notequre group serverId:%0", mappingCache.getServerId());
                } else if (mappingCache != null && mappingCache.getMark() == MappingCache.Mark.UPDATE) {
                    // 标记位修改过的从删除表移除写入表中
                    deleteGroups.remove(Long.valueOf(mappingCache.getClientId()));
                    insertData.add(group);
                    logger.debug("compare#notequre group serverId:%0", mappingCache.getServerId());
                } else {
                    insertData.add(group);
                    logger.debug("compare#add group serverId:%0", group.getServerId());
                }

                syncCache.notify(SyncCache.SyncNotification.Event.HANDLING, 1.0, totalSize);
            }
        }

        // Deletion uses whatever candidates remain at this point. So every group whose server id
        // has not appeared in this or an earlier compare call on this instance is deleted, even
        // when nothing new is written.
        if (!insertData.isEmpty() || !deleteGroups.isEmpty()) {
            doWriteGroups(insertData);
        }
    }

    /**
     * Same as the group compare.
     */
    public void compareContactDatas(SyncDownloadContactProto.SyncDownloadContactResponse response) {
        if (response == null) {
            return;
        }

        List<ContactProto.Contact> insertData = new ArrayList<>();
        if (response.getContactCount() > 0) {
            for (ContactProto.Contact contact : response.getContactList()) {
                MappingCache mappingCache = getContactMappingCacheByServerId(contact.getServerId());
                // 版本相同且标记无更新的忽略不写入
                if (mappingCache != null && mappingCache.getMark() == MappingCache.Mark.NONE && mappingCache.getServerVersion() == contact.getVersion()) {
                    deleteContacts.remove(Long.valueOf(mappingCache.getClientId()));
                    logger.debug("compare#igonre contact serverId:%0", mappingCache.getServerId());
                } else if (mappingCache != null && mappingCache.getMark() == MappingCache.Mark.NONE && mappingCache.getServerVersion() != contact.getVersion()) {
                    // 版本不同的从删除表移除写入表中
                    deleteContacts.remove(Long.valueOf(mappingCache.getClientId()));
                    insertData.add(contact);
                    logger.debug("compare#notequre contact serverId:%0", mappingCache.getServerId());
                } else if (mappingCache != null && mappingCache.getMark() == MappingCache.Mark.UPDATE) {
                    // 标记位修改过的从删除表移除写入表中
                    deleteContacts.remove(Long.valueOf(mappingCache.getClientId()));
                    insertData.add(contact);
                    logger.debug("compare#notequre contact serverId:%0", mappingCache.getServerId());
                } else {
                    insertData.add(contact);
                    logger.debug("compare#add contact serverId:%0", contact.getServerId());
                }

                syncCache.notify(SyncCache.SyncNotification.Event.HANDLING, 1.0, totalSize);
            }
        }

        if (!insertData.isEmpty() || !deleteContacts.isEmpty()) {
            doWriteContacts(insertData);
        }
    }

    /**
     * 根据服务器ID和版本号对比映射表，并删除服务器端已不存在的分组
     * @param serverIds 服务器分组ID
     * @param serverVersions 服务器分组版本号
     * @return 返回需要从服务器下载数据的分组ID列表
     */
    public Set<Integer> compareGroupIdAndVersion(List<Integer> serverIds, List<Integer> serverVersions) {

        Set<Integer> needDownloadIds = new HashSet<>();
        if (serverIds.size() > 0) {
            for (int i = 0; i < serverIds.size(); i++) {
                MappingCache mapping = getGroupMappingCacheByServerId(serverIds.get(i));
                if (mapping != null && mapping.getMark() == MappingCache.Mark.NONE && mapping.getServerVersion() == serverVersions.get(i)) {
                    deleteGroups.remove(Long.valueOf(mapping.getClientId()));
                    logger.debug("compare#igonre group serverId:%0", mapping.getServerId());
                } else if (mapping != null && mapping.getMark() == MappingCache.Mark.NONE && mapping.getServerVersion() != serverVersions.get(i)) {
                    deleteGroups.remove(Long.valueOf(mapping.getClientId()));
                    needDownloadIds.add(serverIds.get(i));
                    logger.debug("compare#notequre group serverId:%0", mapping.getServerId());
                } else if (mapping != null && mapping.getMark() == MappingCache.Mark.UPDATE) {
                    deleteGroups.remove(Long.valueOf(mapping.getClientId()));
                    needDownloadIds.add(serverIds.get(i));
                    logger.debug("compare#notequre group serverId:%0", mapping.getServerId());
                } else {
                    needDownloadIds.add(serverIds.get(i));
                    logger.debug("compare#add group serverId:%0", serverIds.get(i));
                }

                syncCache.notify(SyncCache.SyncNotification.Event.HANDLING, 1.0, totalSize);
            }
        }

        // 删除最后映射表中在服务器端已经删除的数据
        if (!deleteGroups.isEmpty()) {
            // Mapping entries are removed before the local batch delete. The same set object is
            // then passed to the data manager.
            for (long clientId : deleteGroups) {
                syncMappingCacheManager.removeGroupCachByClientId(clientId);
            }

            syncDataManager.batchDeleteGroups(deleteGroups, new ProgressListener() {
                @Override
                public void onProgress(int done, int total) {
                    syncCache.notify(SyncCache.SyncNotification.Event.DELETE_GROUP, done, total);
                }
            });
            // Clearing the set means later compare or write calls on this instance do not delete
            // the same groups again.
            deleteGroups.clear();
        }

        return needDownloadIds;
    }


    /**
     * 根据服务器ID和版本号对比映射表，并删除服务器端已不存在的联系人
     * @param serverIds 服务器联系人ID
     * @param serverVersions 服务器联系人版本号
     * @return 返回需要从服务器下载数据的联系人ID列表
     */
    public Set<Integer> compareContactIdAndVersion(List<Integer> serverIds, List<Integer> serverVersions) {

        Set<Integer> needDownloadIds = new HashSet<>();
        if (serverIds.size() > 0) {
            for (int i = 0; i < serverIds.size(); i++) {
                MappingCache mapping = getContactMappingCacheByServerId(serverIds.get(i));
                if (mapping != null && mapping.getMark() == MappingCache.Mark.NONE && mapping.getServerVersion() == serverVersions.get(i)) {
                    deleteContacts.remove(Long.valueOf(mapping.getClientId()));
                    logger.debug("compare#igonre contact serverId:%0", mapping.getServerId());
                } else if (mapping != null && mapping.getMark() == MappingCache.Mark.NONE && mapping.getServerVersion() != serverVersions.get(i)) {
                    deleteContacts.remove(Long.valueOf(mapping.getClientId()));
                    needDownloadIds.add(serverIds.get(i));
                    logger.debug("compare#notequre contact serverId:%0", mapping.getServerId());
                } else if (mapping != null && mapping.getMark() == MappingCache.Mark.UPDATE) {
                    deleteContacts.remove(Long.valueOf(mapping.getClientId()));
                    needDownloadIds.add(serverIds.get(i));
                    logger.debug("compare#notequre contact serverId:%0", mapping.getServerId());
                } else {
                    needDownloadIds.add(serverIds.get(i));
                    logger.debug("compare#add contact serverId:%0", serverIds.get(i));
                }

                syncCache.notify(SyncCache.SyncNotification.Event.HANDLING, 1.0, totalSize);
            }
        }

        // 删除最后映射表中在服务器端已经删除的数据
        if (!deleteContacts.isEmpty()) {
            for (long clientId : deleteContacts) {
                syncMappingCacheManager.removeContactCachByClientId(clientId);
            }

            syncDataManager.batchDeleteContacts(deleteContacts, new ProgressListener() {
                @Override
                public void onProgress(int done, int total) {
                    syncCache.notify(SyncCache.SyncNotification.Event.DELETE_CONTACT, done, total);
                }
            }, null);
            // Cleared after the batch delete so that doWriteContacts does not repeat these
            // deletions.
            deleteContacts.clear();
        }

        return needDownloadIds;
    }

    /**
     * Server ids are kept as strings, so the int is converted with String.valueOf: 42 looks up
     * "42". A stored id such as "042" would never match.
     */
    private MappingCache getGroupMappingCacheByServerId(int serverId) {
        return groupServerMappingCaches.get(String.valueOf(serverId));
    }

    private MappingCache getContactMappingCacheByServerId(int serverId) {
        return contactServerMapingCaches.get(String.valueOf(serverId));
    }

    /**
     * If cancelled, neither deletion nor writing happens, and both the candidate set and the
     * passed list are left unchanged. Otherwise deletions run before inserts.
     */
    private void doWriteContacts(List<ContactProto.Contact> contacts) {

        if (cancelListener != null && cancelListener.cancel()) {
            return;
        }

        // 删除数据
        if (!deleteContacts.isEmpty()) {
            for (long clientId : deleteContacts) {
                syncMappingCacheManager.removeContactCachByClientId(clientId);
            }

            syncDataManager.batchDeleteContacts(deleteContacts, new ProgressListener() {
                @Override
                public void onProgress(int done, int total) {
                    syncCache.notify(SyncCache.SyncNotification.Event.DELETE_CONTACT, done, total);
                }
            }, null);
            deleteContacts.clear();
        }

        // 写入数据并更新映射表
        if (!contacts.isEmpty()) {
            // The returned map is keyed by a Long that is cast to int for the mapping update,
            // which keeps only its low 32 bits. Each entry's id and version become the new server
            // id and server version of that mapping.
            Map<Long, IdAndVersion> idAndVersionMap = syncDataManager.batchAddContacts(contacts, syncCache.getDataMap().getGroupMapping(), new ProgressListener() {
                @Override
                public void onProgress(int done, int total) {
                    syncCache.notify(SyncCache.SyncNotification.Event.WRITE_CONTACT, done, total);
                }
            }, null);
            // Clears the list the caller passed in, which the compare methods create locally for
            // each call.
            contacts.clear();
            for (Map.Entry<Long, IdAndVersion> entry : idAndVersionMap.entrySet()) {
                IdAndVersion info = entry.getValue();

                syncMappingCacheManager.updateContactMapping((int) entry.getKey().longValue(), Integer.valueOf(info.getId()), -1, info.getVersion());
            }
        }
    }

    /**
     * Deletes leftover candidate groups first, then adds the new groups. The client ids that
     * batchAddGroups returns are merged into the SyncCache group mapping, which later contact
     * writes use to place contacts in groups.
     */
    private void doWriteGroups(List<ContactProto.Group> groups) {

        if (cancelListener != null && cancelListener.cancel()) {
            return;
        }

        // 删除服务器端已删除的分组
        if (!deleteGroups.isEmpty()) {
            for (long clientId : deleteGroups) {
                syncMappingCacheManager.removeGroupCachByClientId(clientId);
            }

            syncDataManager.batchDeleteGroups(deleteGroups, new ProgressListener() {
                @Override
                public void onProgress(int done, int total) {
                    syncCache.notify(SyncCache.SyncNotification.Event.DELETE_GROUP, done, total);
                }
            });
            deleteGroups.clear();
        }

        if (!groups.isEmpty()) {
            syncCache.getDataMap().getGroupMapping().putAll(syncDataManager.batchAddGroups(groups, new ProgressListener() {
                @Override
                public void onProgress(int done, int total) {
                    // The reported total is the group count from the server data summary, not the
                    // total the data manager passes in.
                    syncCache.notify(SyncCache.SyncNotification.Event.WRITE_GROUP, done, syncCache.getServerDataSummary().getGroups().size());
                }
            }));

            groups.clear();
        }
    }
}
