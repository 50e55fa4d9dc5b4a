/*
 * Matches contacts and groups downloaded from a server against those already on the device by an
 * MD5 of each record, with ids, versions and some other fields stripped, so identical records are
 * linked rather than added twice. initalize loads every local group and every syncable raw contact
 * with a non-empty display name into GroupAndContact as hashed DataItems. pushData then hashes
 * each server group and contact: a hash hit removes the local item and records a mapping to its
 * client id, while misses are batch added and their new client ids filled in afterwards. Local
 * items left unmatched are what clearData deletes, and writeMappings persists the collected
 * server-to-client pairs. setContactsPortraitsVer stores downloaded portraits for contacts that
 * have a mapping.
 */
package com.britero.synclib.proto.builder;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;

import com.britero.foundation.share.cache.model.GroupCacheItem;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.ContactUtils;
import com.britero.foundation.utils.EncryptUtils;
import com.britero.synclib.cache.manager.CacheManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.manager.SyncMappingManager;
import com.britero.synclib.proto.manager.SyncMediaFileManager;
import com.britero.synclib.proto.model.SyncMapping;
import com.britero.synclib.proto.transformer.ShorterContactProtoTransformer;
import com.galdador.foundation.apache.lang.ArrayUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;
import dalvavex.proto.ContactProto.Contact;
import dalvavex.proto.ContactProto.Group;
import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactDispatcher {

    private static final Logger logger = LoggerFactory.getLogger(ContactDispatcher.class.getSimpleName());

    /**
     * Base raw-contact projection; initalizeContact appends the sort-key column when one is
     * supplied, and always the display-name column, before querying.
     */
    public static final String[] CONTACT_COLUMNS = new String[]{RawContacts._ID, RawContacts.CONTACT_ID,
            RawContacts.ACCOUNT_NAME, RawContacts.ACCOUNT_TYPE, RawContacts.VERSION, RawContacts.STARRED};

    /**
     * Holds the run's record state, together with groupMapping, and is shared by initalize,
     * pushData, clearData, writeMappings and setContactsPortraitsVer.
     */
    public GroupAndContact groupAndContact = new GroupAndContact();


    private ShorterContactProtoTransformer shorterContactProtoTransformer = new ShorterContactProtoTransformer();

    /**
     * Server group id to client group id, both as decimal strings. parserGroups fills it from hash
     * hits and from batchAddGroups, and parserGroupOfContact and batchAddContacts read it, so
     * groups must be parsed before contacts.
     */
    private Map<String, String> groupMapping = new HashMap<String, String>();

    /**
     * These collaborators are taken from SyncManagerFactory when the object is constructed, so the
     * factory must be ready before new ContactDispatcher().
     */
    private Context context = SyncManagerFactory.getInstance().getContext();
    private SyncAddressBookManager syncAddressBookManager = SyncManagerFactory.getInstance().getSyncAddressBookManager();
    private SyncContactQueryFactory syncContactQueryFactory = SyncManagerFactory.getInstance().getSyncContactQueryFactory();
    private SyncDataManager syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();
    private SyncMappingManager syncMappingManager = SyncManagerFactory.getInstance().getSyncMappingManager();
    private CacheManager cacheManager = SyncManagerFactory.getInstance().getCacheManager();
    private SyncMediaFileManager syncMediaFileManager = SyncManagerFactory.getInstance().getSyncMediaFileManager();

    public ContactDispatcher() {

    }

    public GroupAndContact getGroupAndContact() {
        return groupAndContact;
    }

    /**
     * Both local sets must be loaded before pushData, since an empty local set turns every server
     * record into a miss that gets added.
     */
    public void initalize() {
        initalizeGroup();
        initalizeContact();
    }

    /**
     * Groups go first because parserContacts rewrites each contact's group ids through
     * groupMapping, which only parserGroups fills.
     */
    public void pushData(SyncDownloadContactProto.SyncDownloadContactResponse response) {
        parserGroups(response.getGroupList());
        parserContacts(response.getContactList());
    }

    /**
     * After pushData the groups and contacts sets hold only local items whose hash matched no
     * server record, so this deletes just those by client id; called before pushData it would
     * delete every loaded local record.
     */
    public void clearData() {
        syncDataManager.batchDeleteGroups(groupAndContact.getAllGroupIds());
        syncDataManager.batchDeleteContacts(groupAndContact.getAllContactIds());
        syncMappingManager.removeAllMappings();

    }

    /**
     * Contact mappings are collected before group mappings into one batch. Items whose batch add
     * returned no id still hold client id 0 and are written as "0".
     */
    public void writeMappings() {
        List<SyncMapping> addMappings = new ArrayList<SyncMapping>();

        for (DataItem item : groupAndContact.getContactsMapping()) {
            addMappings.add(createGroupAndContactMapping(item));
        }

        for (DataItem item : groupAndContact.getGroupsMapping()) {
            addMappings.add(createGroupAndContactMapping(item));
        }

        this.syncMappingManager.batchAddMapping(addMappings);

    }

    /**
     * Ids become decimal strings; a photo id that was never set is 0 and is stored as "0", and an
     * unset portrait version stays 0.
     */
    private SyncMapping createGroupAndContactMapping(DataItem item) {
        SyncMapping mapping = new SyncMapping();
        mapping.setClientId(String.valueOf(item.getClientId()));
        mapping.setServerId(String.valueOf(item.getServerId()));
        mapping.setClientVersion(item.getClientVersion());
        mapping.setServerVersion(item.getServerVersion());
        mapping.setPhotoId(String.valueOf(item.getPhotoId()));
        mapping.setServerPortraitVersion(item.getServerPortraitVersion());
        mapping.setDataType(item.getDataType());
        return mapping;
    }

    private void parserGroups(List<Group> lst) {
        /**
         * 	为保证增量算法的高度等价性，需要映射至客户端分组ID
         */
        // 创建组集合
        List<Group> groups = new ArrayList<Group>();
        // The response list is copied because hits are removed from it during iteration, leaving
        // only the groups to add.
        groups.addAll(lst);
        for (Iterator<Group> iterator = groups.iterator(); iterator.hasNext(); ) {
            Group group = iterator.next();
            String sid = String.valueOf(group.getServerId());
            Group builder = group;

            // Clears the same three fields initalizeGroup clears, so a server group and a local
            // group with otherwise equal content hash alike; for example server group 7 at version
            // 3 and local group 12 at version 5 give one MD5.
            builder = builder.toBuilder().clearPimGroupId().clearServerId().clearVersion().build();
            String md5 = EncryptUtils.toMd5(builder.toByteArray());
            // Removes the first local group with this hash, so each local group matches at most
            // one server group; with duplicate hashes the one picked depends on HashSet iteration
            // order.
            DataItem groupItem = groupAndContact.findGroupIdAndRemove(md5);
            Long find = null;
            if (groupItem != null) {
                find = groupItem.getClientId();
            }
            if (find != null) {
                String cuid = find.toString();
                // A hit maps the server id to the existing client id and drops the group from the
                // add list, so the local group is kept as it is.
                groupMapping.put(sid, cuid);
                iterator.remove();
                DataItem item = new DataItem(find, md5);
                item.setClientVersion(groupItem.getClientVersion());
                item.setServerId(Long.parseLong(sid));
                item.setServerVersion(group.getVersion());
                item.setDataType(SyncMapping.DataType.GROUP);
                groupAndContact.pushToGroupsMaping(item);
            } else {
                builder.toBuilder().setServerId(Integer.valueOf(sid)).build();
                builder.toBuilder().setVersion(group.getVersion());

                // A miss records client id 0 as a placeholder until batchAddGroups returns the new
                // id.
                DataItem item = new DataItem(0L, md5);
                item.setServerId(Long.parseLong(sid));
                item.setServerVersion(group.getVersion());
                item.setDataType(SyncMapping.DataType.GROUP);
                groupAndContact.pushToGroupsMaping(item);
            }
        }
        if (!groups.isEmpty()) {
            // Merges the ids of the newly added groups, then fills each placeholder whose server
            // id now resolves, taking its client version from the group cache.
            groupMapping.putAll(syncDataManager.batchAddGroups(groups));
            for (DataItem item : groupAndContact.getGroupsMapping()) {
                // Only placeholders are touched; hit items already carry their client id.
                if ((groupMapping.get(String.valueOf(item.getServerId()))) != null && item.getClientId() == 0L) {
                    long clientId = Long.parseLong(groupMapping.get(String.valueOf(item.getServerId())));
                    GroupCacheItem groupCacheItem = cacheManager.getGroupCacheItem(clientId);
                    item.setClientId(clientId);
                    item.setClientVersion(groupCacheItem.getVersion());
                }
            }
        }
    }

    private void parserContacts(List<Contact> lst) {
        /**
         * 	为保证增量算法的高度等价性，需要映射至客户端分组ID
         */
        // 创建联系人集合
        List<Contact> contacts = new ArrayList<Contact>();
        contacts.addAll(lst);
        for (Iterator<Contact> iterator = contacts.iterator(); iterator.hasNext(); ) {
            Contact contact = iterator.next();
            int sid = contact.getServerId();

            // 原始分组
            List<Integer> groupServerIds = contact.getGroupIdList();
            // Local contacts carry client group ids, so server ids are swapped for client ids
            // before hashing; a contact in server group 7 that mapped to client group 12 is hashed
            // with group 12. Group ids with no mapping are left out of the hash.
            List<Integer> groupClientIds = parserGroupOfContact(contact);
            Contact.Builder builder = contact.toBuilder();
            builder.clearGroupId();
            if (!groupClientIds.isEmpty()) {
                builder.addAllGroupId(groupClientIds);
            }

            // Strips the same fields as initalizeContact and shortens with the same transformer,
            // so only the remaining content decides the hash.
            Contact contactBuild = builder.clearServerId().clearPimContactId().clearVersion().clearLastSource().clearLunarBirthday().build();
            ContactProto.Contact shortContact = shorterContactProtoTransformer.transform(contactBuild);

            String md5 = EncryptUtils.toMd5(shortContact.toByteArray());
            // Same first-match-and-remove rule as for groups: one local contact can pair with at
            // most one server contact.
            DataItem contactItem = groupAndContact.findContactIdAndRemove(md5);
            Long find = null;
            if (contactItem != null) {
                find = contactItem.getClientId();
            }
            if (find != null) {
                iterator.remove();
                DataItem item = new DataItem(find, md5);
                item.setClientVersion(contactItem.getClientVersion());
                item.setServerId(contact.getServerId());
                item.setServerVersion(contact.getVersion());
                item.setPhotoId(contactItem.getPhotoId());
                item.setDataType(SyncMapping.DataType.CONTACT);
                groupAndContact.pushToContactsMaping(item);

                // Records the server id and version against the matched local contact in the
                // contact cache.
                IdAndVersion idAndVersion = new IdAndVersion(String.valueOf(contact.getServerId()), contact.getVersion());
                cacheManager.updateContactCache(find, idAndVersion, false);
            } else {
                builder.clearGroupId();
                builder.addAllGroupId(groupServerIds);


                builder.setServerId(sid);
                builder.setVersion(contact.getVersion());
                // A miss records client id 0 until batchAddContacts returns the new local id.
                DataItem item = new DataItem(0L, md5);
                item.setServerId(contact.getServerId());
                item.setServerVersion(contact.getVersion());
                item.setDataType(SyncMapping.DataType.CONTACT);

                groupAndContact.pushToContactsMaping(item);
            }

        }
        if (!contacts.isEmpty()) {
            // Remaining contacts are added with groupMapping passed along for their group ids; the
            // returned map is keyed by the new client id.
            Map<Long, IdAndVersion> contactsMap = syncDataManager.batchAddContacts(contacts, groupMapping,
                    new ProgressListener() {

                        @Override
                        public void onProgress(int size, int total) {

                        }

                    }, null);
            /** 加入同步数据后，对应的联系人更新数据缓存，以后增量判断使用*/
            for (DataItem item : groupAndContact.getContactsMapping()) {
                if (item.getClientId() == 0L) {
                    // Looks up the client id whose value carries this server id; a server contact
                    // that got no id stays at client id 0 and is skipped.
                    Long contactId = ContactUtils.getIdByValueId(contactsMap, String.valueOf(item.getServerId()));
                    if (contactId != null) {
                        item.setClientId(contactId);

                        IdAndVersion idAndVersion = new IdAndVersion(String.valueOf(item.getServerId()),
                                item.getServerVersion());
                        cacheManager.updateContactCache(contactId, idAndVersion, false);
                        // The client version is read back from the cache after the update, not
                        // taken from the add result.
                        item.setClientVersion(cacheManager.getContactCacheItem(contactId).getVersion());
                    }
                }
            }
        }
    }

    /**
     * Returns client group ids in the contact's order; a server id with no or blank mapping is
     * skipped, and an empty list comes back when the contact has no groups. A mapped value that is
     * not a number throws NumberFormatException.
     */
    private List<Integer> parserGroupOfContact(Contact contact) {
        List<Integer> ids = new ArrayList<Integer>();
        if (contact.getGroupIdCount() > 0) {
            for (Integer groupServerId : contact.getGroupIdList()) {
                String groupClientId = groupMapping.get(String.valueOf(groupServerId));
                if (StringUtils.isNotBlank(groupClientId)) {
                    ids.add(Integer.valueOf(groupClientId));
                }
            }
        }
        return ids;
    }


    /**
     * Each local group is rebuilt as a proto from its id and hashed the same way parserGroups
     * hashes server groups.
     */
    private void initalizeGroup() {
        Cursor cursor = syncAddressBookManager.findAllGroups(null);
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor input) {
                Long id = CursorUtils.getLong(input, Groups._ID);
                Group.Builder createGroupProtoById = syncDataManager
                        .createGroupProtoById(id);
                // The version must be read here, before clearVersion removes it from the builder
                // that gets hashed.
                int clientVersion = createGroupProtoById.getVersion();
                createGroupProtoById.clearPimGroupId().clearServerId().clearVersion();
                String md5 = EncryptUtils.toMd5(createGroupProtoById.build().toByteArray());
                DataItem item = new DataItem(id, md5);
                item.setClientVersion(clientVersion);
                groupAndContact.pushToGroups(item);
            }
        });
    }

    private void initalizeContact() {

        StringBuilder builder = new StringBuilder();
        builder.append(syncAddressBookManager
                .getSyncContactWhereClause());
        // Raw contacts with an empty display name are left out, so they are never matched, mapped
        // or deleted by clearData.
        builder.append(" AND " + Contacts.DISPLAY_NAME + "<>''");
        syncContactQueryFactory.getAccount();

        String sortKey = syncContactQueryFactory.getSortKey();
        String displayName = syncContactQueryFactory.getDisplayName();
        boolean supportSortKey = StringUtils.isNotBlank(sortKey);
        // The sort-key column is added only when the factory gives a non-blank one.
        String[] columns = supportSortKey ? (String[]) ArrayUtils.add(CONTACT_COLUMNS, sortKey)
                : CONTACT_COLUMNS;
        columns = (String[]) ArrayUtils.add(columns, displayName);


        Cursor cursor = context.getContentResolver().query(
                RawContacts.CONTENT_URI, columns, builder.toString(),
                null, null);
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor input) {
                Long id = CursorUtils.getLong(input, RawContacts._ID);
                // The client version comes from the row's VERSION column, not from the built
                // proto.
                int version = CursorUtils.getInt(input, RawContacts.VERSION);
                PimContactProto.PimContact.Builder pimContact = syncDataManager.createPimContactProtoById(id);

                ContactProto.Contact.Builder contactBuilder = pimContact.getPlatformContact().toBuilder();
                if (contactBuilder != null) {
                    // Same stripping and shortening as parserContacts, which keeps local and
                    // server hashes comparable.
                    Contact contactProto = contactBuilder.clearServerId().clearPimContactId().clearVersion().clearLastSource().clearLunarBirthday().build();
                    ContactProto.Contact shortContact = shorterContactProtoTransformer.transform(contactProto);
                    // 生成本地联系人的MD5
                    String md5 = EncryptUtils.toMd5(shortContact.toByteArray());
                    DataItem item = new DataItem(id, md5);
                    item.setClientVersion(version);
                    Long photoId = (long) pimContact.getPhotoId();
                    if (photoId != null) {
                        item.setPhotoId(photoId);
                    }
                    groupAndContact.pushToContacts(item);
                }
            }
        });

    }

    /**
     * Matches mapping items by server id compared as decimal strings; every item with that id gets
     * the photo, and none does when the id is unknown. The photo id is read back after writing so
     * writeMappings stores the id the address book assigned, next to the portrait version.
     */
    public void setContactsPortraitsVer(DownloadPortraitProto.DownloadPortraitData d) {
        BaseTypeProto.PortraitData data = d.getPortraitData();
        for (DataItem dataItem : getGroupAndContact().getContactsMapping()) {
            if (StringUtils.equals(String.valueOf(dataItem.getServerId()), String.valueOf(data.getSid()))) {
                long contactId = dataItem.getClientId();
                syncMediaFileManager.setContactPhoto(contactId, data.getImageData().toByteArray());
                long photoId = syncMediaFileManager.getPhotoIdByRawContactId(contactId);
                dataItem.setPhotoId(photoId);
                dataItem.setServerPortraitVersion(d.getPortraitVersion());
            }
        }
    }

    /**
     * One group or contact from the device or from a server response; client id 0 marks a server
     * record not yet given a local id. It does not override equals or hashCode, so sets of
     * DataItem compare by identity and two items with the same hash both stay.
     */
    public static class DataItem {
        private long clientId;
        private long serverId;
        private int clientVersion;
        private int serverVersion;
        private int serverPortraitVersion;
        private long photoId;
        private String md5;
        private SyncMapping.DataType dataType;

        public SyncMapping.DataType getDataType() {
            return dataType;
        }

        public void setDataType(SyncMapping.DataType dataType) {
            this.dataType = dataType;
        }

        public DataItem(long clientId, String md5) {
            this.clientId = clientId;
            this.md5 = md5;
        }

        /**
         * @return the clientId
         */
        public long getClientId() {
            return clientId;
        }

        /**
         * @param clientId the clientId to set
         */
        public void setClientId(long clientId) {
            this.clientId = clientId;
        }

        /**
         * @return the serverId
         */
        public long getServerId() {
            return serverId;
        }

        /**
         * @param serverId the serverId to set
         */
        public void setServerId(long serverId) {
            this.serverId = serverId;
        }

        /**
         * @return the clientVersion
         */
        public int getClientVersion() {
            return clientVersion;
        }

        /**
         * @param clientVersion the clientVersion to set
         */
        public void setClientVersion(int clientVersion) {
            this.clientVersion = clientVersion;
        }

        /**
         * @return the serverVersion
         */
        public int getServerVersion() {
            return serverVersion;
        }

        /**
         * @param serverVersion the serverVersion to set
         */
        public void setServerVersion(int serverVersion) {
            this.serverVersion = serverVersion;
        }

        public long getPhotoId() {
            return photoId;
        }

        public void setPhotoId(long photoId) {
            this.photoId = photoId;
        }

        public int getServerPortraitVersion() {
            return serverPortraitVersion;
        }

        public void setServerPortraitVersion(int serverPortraitVersion) {
            this.serverPortraitVersion = serverPortraitVersion;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

    }

    /**
     * groups and contacts hold local items still waiting for a match, and matching removes from
     * them, so they shrink as pushData runs; the two mapping sets collect hit and newly added
     * server records.
     */
    public static class GroupAndContact {
        private Set<DataItem> groups = new HashSet<>();
        private Set<DataItem> contacts = new HashSet<>();
        /**
         * Public, and also returned by the getters; writeMappings and setContactsPortraitsVer read
         * them.
         */
        public Set<DataItem> groupsMapping = new HashSet<>();
        public Set<DataItem> contactsMapping = new HashSet<>();

        public void pushToGroups(DataItem item) {
            this.groups.add(item);
        }

        public void pushToContacts(DataItem item) {
            this.contacts.add(item);
        }

        public void pushToGroupsMaping(DataItem item) {
            this.groupsMapping.add(item);
        }

        public void pushToContactsMaping(DataItem item) {
            this.contactsMapping.add(item);
        }

        /**
         * Linear scan of the local groups; the first item with an equal hash is removed and
         * returned, or null when none matches.
         */
        public DataItem findGroupIdAndRemove(String md5) {
            for (Iterator<DataItem> iterator = this.groups.iterator(); iterator.hasNext(); ) {
                DataItem item = iterator.next();
                if (StringUtils.equals(md5, item.getMd5())) {
                    iterator.remove();
                    return item;
                }
            }
            return null;
        }

        /**
         * Same as findGroupIdAndRemove, over the local contacts.
         */
        public DataItem findContactIdAndRemove(String md5) {
            for (Iterator<DataItem> iterator = this.contacts.iterator(); iterator.hasNext(); ) {
                DataItem item = iterator.next();
                if (StringUtils.equals(md5, item.getMd5())) {
                    iterator.remove();
                    return item;
                }
            }
            return null;
        }

        public Set<DataItem> getGroupsMapping() {
            return groupsMapping;
        }

        public Set<DataItem> getContactsMapping() {
            return contactsMapping;
        }

        /**
         * Client ids of local groups still unmatched; these are the ids clearData deletes.
         */
        public Set<Long> getAllGroupIds() {
            Set<Long> ids = new HashSet<Long>();
            for (DataItem item : groups) {
                ids.add(item.getClientId());
            }
            return ids;
        }

        /**
         * Returns a new set of the same item objects, so removing from it leaves the unmatched
         * groups unchanged, while changes to an item show in both.
         */
        public Set<DataItem> getAllGroupItems() {
            Set<DataItem> items = new HashSet<DataItem>();
            for (DataItem item : groups) {
                items.add(item);
            }
            return items;
        }

        /**
         * New set over the same contact items, built like getAllGroupItems.
         */
        public Set<DataItem> getAllContactItems() {
            Set<DataItem> items = new HashSet<DataItem>();
            for (DataItem item : contacts) {
                items.add(item);
            }
            return items;
        }

        /**
         * Client ids of local contacts still unmatched; these are the ids clearData deletes.
         */
        public Set<Long> getAllContactIds() {
            Set<Long> ids = new HashSet<Long>();
            for (DataItem item : contacts) {
                ids.add(item.getClientId());
            }
            return ids;
        }
    }
}
