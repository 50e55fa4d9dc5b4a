/*
 * Base class for sync tasks that run as Callables: call runs an optional pre hook, then the
 * subclass's run, then an optional post hook. Network and other failures are turned into
 * SyncException, recorded on the FutureManagerFactory and rethrown. Shared helpers translate
 * between client ids and server or temporary ids, using the SyncCache data map and the mapping
 * cache, and apply upload responses (new mappings, deletions, the server summary). They also
 * handle contact portraits and the user's name card, whose versions syncManager stores as
 * "client#server" strings. SyncStepExecuter wraps one request/response step with the same
 * exception conversion, and GroupContactReader hands locally cached groups and contacts to a
 * closure in batches while recording their versions in the cache.
 */
package com.britero.synclib.sync.future;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.protobuf.ByteString;
import com.britero.cache.LocalCacheManager;
import com.britero.cache.model.ContactCacheItem;
import com.britero.cache.model.GroupCacheItem;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.foundation.utils.BitmapUtils;
import com.britero.foundation.utils.ContactUtils;
import com.britero.pim.share.listener.SyncAdapter;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.manager.SyncMediaFileManager;
import com.britero.synclib.proto.manager.SyncShortMessageManager;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.manager.CompareWriteData;
import com.britero.synclib.sync.manager.SyncFileManager;
import com.britero.synclib.sync.manager.SyncMappingCacheManager;
import com.britero.synclib.sync.manager.SyncStepManager;
import com.britero.synclib.sync.manager.impl.SyncFileManagerImpl;
import com.britero.synclib.sync.model.MappingCache;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.net.HttpException;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.BaseTypeProto.ImageType;
import dalvavex.proto.BaseTypeProto.PortraitData;
import dalvavex.proto.ContactProto;
import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.SyncDownloadContactProto;
import dalvavex.proto.message.SyncPortraitProto;
import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.UploadContactInfoProto;
import dalvavex.proto.message.UploadPortraitProto.PortraitSummary;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitData;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitRequest;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Subclasses supply run(); everything else here is helpers that read and write the shared
 * SyncCache, so one instance works on one sync session's cache.
 */
@SuppressWarnings("unchecked")
public abstract class SyncFuture implements Callable<Boolean> {
    protected static final PimLogger logger = new PimLogger(SyncFuture.class);
    /**
     * The "SS" pattern prints milliseconds with at least two digits, so 5 ms formats as "05" and
     * 123 ms as "123".
     */
    protected static final SimpleDateFormat FULL_TIME_FORMAT = new SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss.SS");

    /**
     * Receives the SyncException from a failed run through handlerSyncException, so code that
     * polls the factory can see why this task stopped.
     */
    protected FutureManagerFactory futureManagerFactory;
    private Callback preExecute;
    private Callback postExecute;

    /**
     * These initializers run during construction and read the SyncManagerFactory singleton, so it
     * must be set up before any subclass is created.
     */
    protected Context context = SyncManagerFactory.getInstance().getContext();
    protected SyncStepManager syncStepManager = SyncManagerFactory.getInstance().getSyncStepManager();
    protected SyncContactQueryFactory syncContactQueryFactory = SyncManagerFactory.getInstance().getSyncContactQueryFactory();
    protected SyncDataManager syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();
    protected SyncAddressBookManager syncAddressBookManager = SyncManagerFactory.getInstance().getSyncAddressBookManager();
    protected SyncMappingCacheManager syncMappingCacheManager = SyncManagerFactory.getInstance().getSyncMappingCacheManager();
    protected SyncMediaFileManager syncMediaFileManager = SyncManagerFactory.getInstance().getSyncMediaFileManager();
    protected SyncAddressBookManager addressBookManager = SyncManagerFactory.getInstance().getSyncAddressBookManager();
    protected SyncManager syncManager = SyncManagerFactory.getInstance().getSyncManager();
    protected SyncAdapter syncAdapter = SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class);
    protected SyncShortMessageManager syncShortMessageManager = SyncManagerFactory.getInstance().getSyncShortMessageManager();
    protected LocalCacheManager localCacheManager = SyncManagerFactory.getInstance().getLocalCacheManager();
    /**
     * Unlike the managers above, each future gets its own new SyncFileManagerImpl instead of one
     * from the factory.
     */
    protected SyncFileManager syncFileManager = new SyncFileManagerImpl();
    /**
     * Per-session state shared with the helpers below: the id maps, client versions, portrait
     * lists, name card flags, the report and the cancel flag.
     */
    protected SyncCache cache;
    /**
     * Stays null until initCompareWriteData is called, so subclasses that use it must call that
     * first.
     */
    protected CompareWriteData compareWriteData;

    public SyncFuture(FutureManagerFactory futureManagerFactory, SyncCache cache) {
        this.futureManagerFactory = futureManagerFactory;
        this.cache = cache;
    }

    /**
     * When preExecute throws, nothing else runs and the exception escapes. The post hook runs only
     * when run returns normally, because every failure path except interruption rethrows through
     * handlerSyncException. An interruption returns false without recording anything and without
     * running postExecute.
     */
    public Boolean call() throws Exception {
        if (preExecute != null) {
            preExecute.call();
        }

        boolean ret = false;
        try {
            ret = run();
        } catch (SyncException e) {
            // Already a SyncException, so it is recorded and rethrown with its own status code.
            handlerSyncException(e);
        } catch (HttpException e) {
            e.printStackTrace();
            // Any HTTP failure is reported under the network status code, with the original
            // exception kept as the cause.
            handlerSyncException(new SyncException(SyncException.STATUS_CODE_ERROR_NETWORK, e));
        } catch (Exception e) {
            // An InterruptedException means the task was stopped, not that it failed, so it is
            // neither recorded on the factory nor rethrown.
            if (e instanceof InterruptedException) {
                return false;
            }
            e.printStackTrace();
            // Every other exception is wrapped under the unknown-error status code.
            handlerSyncException(new SyncException(SyncException.STATUS_CODE_ERROR_UNKNOW, e));
        }

        if (postExecute != null) {
            postExecute.call();
        }

        return ret;
    }

    /**
     * Records the exception on the factory, then throws it again. The method declares no throws
     * clause, so SyncException has to be an unchecked exception.
     */
    private void handlerSyncException(SyncException e) {
        futureManagerFactory.setSyncException(e);
        throw e;
    }

    protected abstract boolean run() throws Exception;

    /**
     * The listener checks cache.isCancel on every call, so setting the cancel flag later stops a
     * compare that is already running.
     */
    protected void initCompareWriteData() {
        this.compareWriteData = new CompareWriteData(cache, new CancelListener() {
            public boolean cancel() {
                return cache.isCancel();
            }
        });
    }

    protected SyncCache.ServerDataSummary getServerDataSummary() {
        return this.cache.getServerDataSummary();
    }

    public SyncCache getCache() {
        return cache;
    }

    public void setPreExecute(Callback preExecute) {
        this.preExecute = preExecute;
    }

    public void setPostExecute(Callback postExecute) {
        this.postExecute = postExecute;
    }

    /**
     * Replaces the builder's server id with the id that putToClientGroupMaps returns for it, and
     * edits the builder in place. Integer.valueOf needs that returned string to be numeric.
     */
    protected ContactProto.Group.Builder buildGroup(ContactProto.Group.Builder groupBuilder) {
        groupBuilder.setServerId(Integer.valueOf(cache.getDataMap()
            .putToClientGroupMaps(String.valueOf(groupBuilder.getServerId()))));
        return groupBuilder;
    }

    /**
     * Remaps the contact's own server id the same way as buildGroup, then rewrites its group ids
     * so they point at groups as the server request sees them.
     */
    protected ContactProto.Contact.Builder buildContact(ContactProto.Contact.Builder contactBuilder) {
        contactBuilder.setServerId(Integer.valueOf(cache.getDataMap().putToClientContactMaps(String.valueOf(contactBuilder.getServerId()))));
        dispatchGroupIdsOfContact(contactBuilder);
        return contactBuilder;
    }

    /**
     * Each positive group id is first looked up in the data map's minus-random ids, then in the
     * mapping cache's server ids. It is dropped if neither has it. Negative ids are kept as they
     * are and zero is dropped. Example: ids [5, 5, -3, 0], where 5 maps to -17 in the data map,
     * become [-17, -3].
     */
    protected void dispatchGroupIdsOfContact(ContactProto.Contact.Builder contactBuilder) {
        if (contactBuilder != null && contactBuilder.getGroupIdCount() > 0) {
            List<Integer> groupIds = new ArrayList<Integer>();
            for (int groupId : contactBuilder.getGroupIdList()) {
                if (groupId > 0) {
                    String groupServerIdStr = cache.getDataMap().getGroupMinusRandomIdByServerId(String.valueOf(groupId));
                    if (StringUtils.isNotBlank(groupServerIdStr)) {
                        Integer groupServerId = Integer.valueOf(groupServerIdStr);
                        // The duplicate check covers only mapped ids, so two client ids that map
                        // to the same server id are added once.
                        if (!groupIds.contains(groupServerId)) {
                            groupIds.add(groupServerId);
                            logger.debug("sync#updateContactGroupId contactId:%0 groupId:%1 groupMinusId:%2",
                                contactBuilder.getServerId(), groupId, groupServerId);
                        }
                        // A data map hit takes priority, so the mapping cache is not consulted for
                        // this id.
                        continue;
                    }

                    groupServerIdStr = syncMappingCacheManager.getGroupServerIdByClientId(groupId);
                    if (StringUtils.isNotBlank(groupServerIdStr)) {
                        Integer groupServerId = Integer.valueOf(groupServerIdStr);
                        if (!groupIds.contains(groupServerId)) {
                            groupIds.add(groupServerId);
                            logger.debug("sync#updateContactGroupId contactId:%0 groupId:%1 groupServerId:%2",
                                contactBuilder.getServerId(), groupId, groupServerId);
                        }
                    }
                    // A positive id found in neither lookup falls through here without being
                    // added, so it disappears from the contact.
                    continue;
                }
                // Negative ids are added without the duplicate check, so a repeated negative id
                // stays repeated.
                if (groupId < 0) {
                    groupIds.add(groupId);
                }
            }
            // The whole repeated field is replaced with the remapped list.
            contactBuilder.clearGroupId();
            contactBuilder.addAllGroupId(groupIds);
        }
    }

    /**
     * Mapping entries whose temp id is -1 are resolved by their real server id through the mapping
     * cache. All other entries are resolved by their temp id through the data map that buildGroup
     * and buildContact filled. Every resolved client id must be numeric and present in the client
     * version map, because unboxing a missing Integer into fromVersion throws
     * NullPointerException. Integer.valueOf(null) throws NumberFormatException.
     */
    @SuppressWarnings("ConstantConditions")
    protected void parseSyncResponse(SyncUploadContactProto.SyncUploadContactResponse syncResponse,
                                     boolean isIncrementUploadTask) {
        for (SyncUploadContactProto.SyncMappingInfo syncMappingInfo : syncResponse.getGroupMappingInfoList()) {
            int tempServerId = syncMappingInfo.getTempServerId();
            String clientId;
            int fromVersion;
            if (tempServerId == -1) {
                clientId = syncMappingCacheManager
                    .getGroupClientIdByServerId(syncMappingInfo.getServerId());
                fromVersion = cache.getDataMap().getClientGroupIdAndVersions().get(clientId);
                syncMappingCacheManager.updateGroupMapping(Integer.valueOf(clientId),
                    syncMappingInfo.getServerId(), fromVersion, syncMappingInfo.getVersion());
                logger.debug(
                    "sync#syncUploadResponse groupMapping serverId:%0 tempServerId:%1 clientId:%2",
                    syncMappingInfo.getServerId(), syncMappingInfo.getTempServerId(), clientId);
            } else {
                clientId = cache.getDataMap().getGroupMaps().get(String.valueOf(tempServerId));
                fromVersion = cache.getDataMap().getClientGroupIdAndVersions().get(clientId);
                syncMappingCacheManager.updateGroupMapping(Integer.valueOf(clientId),
                    syncMappingInfo.getServerId(), fromVersion, syncMappingInfo.getVersion());
                logger.debug(
                    "sync#syncUploadResponse groupMapping serverId:%0 tempServerId:%1 clientId:%2",
                    syncMappingInfo.getServerId(), syncMappingInfo.getTempServerId(), clientId);
            }
        }

        // Contacts follow the same two paths as groups, using the contact maps and the contact
        // version map.
        for (SyncUploadContactProto.SyncMappingInfo syncMappingInfo : syncResponse.getContactMappingInfoList()) {
            int tempServerId = syncMappingInfo.getTempServerId();
            String clientId;
            int fromVersion;
            if (tempServerId == -1) {
                clientId = syncMappingCacheManager
                    .getContactClientIdByServerId(syncMappingInfo.getServerId());
                fromVersion = cache.getDataMap().getClientContactIdAndVersions().get(clientId);
                syncMappingCacheManager.updateContactMapping(Integer.valueOf(clientId),
                    syncMappingInfo.getServerId(), fromVersion, syncMappingInfo.getVersion());
                logger.debug(
                    "sync#syncUploadResponse contactMapping serverId:%0 tempServerId:%1 clientId:%2",
                    syncMappingInfo.getServerId(), syncMappingInfo.getTempServerId(), clientId);
            } else {
                clientId = cache.getDataMap().getContactMaps().get(String.valueOf(tempServerId));
                fromVersion = cache.getDataMap().getClientContactIdAndVersions().get(clientId);
                syncMappingCacheManager.updateContactMapping(Integer.valueOf(clientId),
                    syncMappingInfo.getServerId(), fromVersion, syncMappingInfo.getVersion());
                logger.debug(
                    "sync#syncUploadResponse contactMapping serverId:%0 tempServerId:%1 clientId:%2",
                    syncMappingInfo.getServerId(), syncMappingInfo.getTempServerId(), clientId);
            }
        }

        // Deletions are applied only for a full upload. Negative server ids are resolved through
        // the data map and others through the mapping cache. The results go into sets, so the same
        // client id listed twice is deleted once.
        if (!isIncrementUploadTask) {
            Set<Long> deleteGroups = new HashSet<Long>();
            Set<Long> deleteContacts = new HashSet<Long>();
            String clientId;
            for (int serverId : syncResponse.getDeletedGroupIdList()) {
                if (serverId < 0) {
                    clientId = cache.getDataMap().getGroupMaps().get(String.valueOf(serverId));
                } else {
                    clientId = syncMappingCacheManager
                        .getGroupClientIdByServerId(serverId);

                }
                deleteGroups.add(Long.valueOf(clientId));
                logger.debug("sync#syncUploadResponse groupDel serverId:%0 clientId:%1", serverId,
                    clientId);
            }

            for (int serverId : syncResponse.getDeletedContactIdList()) {
                if (serverId < 0) {
                    clientId = cache.getDataMap().getContactMaps().get(String.valueOf(serverId));
                } else {
                    clientId = syncMappingCacheManager
                        .getContactClientIdByServerId(serverId);
                }
                deleteContacts.add(Long.valueOf(clientId));
                logger.debug("sync#syncUploadResponse contactDel serverId:%0 clientId:%1", serverId,
                    clientId);
            }

            final int deleteGroupSize = deleteGroups.size();
            final int deleteContactSize = deleteContacts.size();

            // The listener ignores count and total and adds one step per callback against the set
            // size. With 4 groups to delete, each callback moves the DELETE_GROUP progress by 1.0
            // out of 4.
            syncDataManager.batchDeleteGroups(deleteGroups, new ProgressListener() {
                public void onProgress(int count, int total) {
                    cache.notify(SyncCache.SyncNotification.Event.DELETE_GROUP, 1.0, deleteGroupSize);
                }
            });

            syncDataManager.batchDeleteContacts(deleteContacts, new ProgressListener() {
                public void onProgress(int count, int total) {
                    cache.notify(SyncCache.SyncNotification.Event.DELETE_CONTACT, 1.0,
                        deleteContactSize);
                }
            }, null);

            // Only contacts get their mapping marked DELETE after the batch delete. Deleted groups
            // keep their mappings.
            for (Long id : deleteContacts) {
                syncMappingCacheManager.updateContactMapMark(id.intValue(), MappingCache.Mark.DELETE);
            }
        }

        logger.debug("sync#syncUploadResponse update groupSize:%0 contactSize:%1",
            syncResponse.getUpdatedGroupIdCount(), syncResponse.getUpdatedContactIdCount());
        // Clearing first leaves the summary holding only the ids this response reports as updated
        // on the server, replacing whatever an earlier step stored.
        cache.getServerDataSummary().clear();
        cache.getServerDataSummary().getGroups().addAll(syncResponse.getUpdatedGroupIdList());
        cache.getServerDataSummary().getContacts().addAll(syncResponse.getUpdatedContactIdList());
    }

    /**
     * Builds the same live cancel check as initCompareWriteData, for steps that need a listener
     * without a CompareWriteData.
     */
    protected CancelListener createCancelListener() {
        return new CancelListener() {
            public boolean cancel() {
                return cache.isCancel();
            }
        };
    }

    /**
     * Drains both portrait collections in the data map, removing each entry as it is read, so a
     * second call sends nothing until GroupContactReader fills them again. Contacts with a
     * loadable photo are sent as JPG bytes. Those whose photo fails to load, and every entry in
     * the no-portrait set, are sent as UNKNOWN_IMAGE_TYPE with no data. When nothing is collected
     * but the name card is flagged, only the card portrait is uploaded in a single request.
     */
    protected void syncPortrait() {
        final Map<String, Integer> havePortraitContactsIds = cache.getDataMap().getClientHavePortraitContacts();
        int portraitSize = havePortraitContactsIds.size();
        final List<PortraitData> portraitDatas = new ArrayList<PortraitData>();
        Iterator<String> iterHave = havePortraitContactsIds.keySet().iterator();
        logger.debug("sync# havePortraitContactsIds size " + portraitSize);
        while (iterHave.hasNext()) {
            Integer id = Integer.valueOf(iterHave.next());
            // iterator.remove lets the loop drain the map while walking it without a
            // ConcurrentModificationException.
            iterHave.remove();
            // A raw contact that resolves to contact id 0 is skipped, but the notify below still
            // counts it, so progress reaches portraitSize either way.
            if (syncAddressBookManager.getContactIdByRawContactId(Long.valueOf(id)) != 0) {
                Bitmap rawBmp = ContactUtils.loadPhoto(context, syncAddressBookManager.getContactIdByRawContactId(Long.valueOf(id)));
                if (rawBmp != null) {
                    byte[] rawContacts = BitmapUtils.toByteArray(rawBmp);
                    PortraitData.Builder portraitDataBuilder = PortraitData.newBuilder()
                            .setImageData(ByteString.copyFrom(rawContacts))
                            .setImageType(ImageType.JPG)
                            .setSid(Integer.valueOf(syncMappingCacheManager.getContactServerIdByClientId(id)));
                    portraitDatas.add(portraitDataBuilder.build());
                } else {
                    PortraitData.Builder portraitDataBuilder = PortraitData.newBuilder()
                            .setImageType(ImageType.UNKNOWN_IMAGE_TYPE)
                            .setSid(Integer.valueOf(syncMappingCacheManager.getContactServerIdByClientId(id)));
                    portraitDatas.add(portraitDataBuilder.build());
                }
            }
            cache.notify(SyncCache.SyncNotification.Event.UPLOAD_PORTRAIT, 1.0, portraitSize);
        }

        Set<String> noPortraitContacts = cache.getDataMap().getClientNoPortraitContacts();
        Iterator<String> iterNo = noPortraitContacts.iterator();
        while (iterNo.hasNext()) {
            Integer id = Integer.valueOf(iterNo.next());
            iterNo.remove();
            PortraitData.Builder portraitDataBuilder = PortraitData.newBuilder()
                    .setImageType(ImageType.UNKNOWN_IMAGE_TYPE)
                    .setSid(Integer.valueOf(syncMappingCacheManager.getContactServerIdByClientId(id)));
            portraitDatas.add(portraitDataBuilder.build());
        }

        // 分包上传头像
        if (portraitDatas.size() > 0) {
            logger.debug("sync# portraitDatas size " + portraitDatas.size());
            // The anonymous builder pulls items one at a time through next, is told never to force
            // a new package, and receives grouped lists in each. build is called with 12.
            new SplitPackageBuilder<UploadPortraitData>(null) {
                @Override
                protected UploadPortraitData next() {
                    // A fresh iterator on every call always takes and removes the first element,
                    // so items come out in list order. null is returned once the list is empty.
                    Iterator<PortraitData> iterator = portraitDatas.iterator();
                    UploadPortraitData data = null;
                    if (iterator.hasNext()) {
                        PortraitData portraitData = iterator.next();
                        iterator.remove();
                        data = UploadPortraitData.newBuilder().setPortraitData(portraitData).build();
                    }
                    return data;
                }

                @Override
                protected boolean forceChangePackage() {
                    return false;
                }

                @Override
                protected void each(final List<UploadPortraitData> lst) {
                    // Each list is uploaded in its own request. uploadCardPortrait runs for every
                    // list, so each request can carry the card portrait as well.
                    new SyncStepExecuter<UploadPortraitResponse>() {

                        @Override
                        protected SyncResponse<UploadPortraitResponse> call() throws Exception {
                            UploadPortraitRequest.Builder builder = UploadPortraitRequest.newBuilder();
                            builder.addAllPortrait(lst);
                            uploadCardPortrait(builder);
                            // The stat measures only the uploadPortrait call, not building the
                            // request.
                            SyncStat syncStat = new SyncStat();
                            SyncResponse<UploadPortraitResponse> portraitResponse = syncStepManager
                                    .uploadPortrait(builder.build());
                            syncStat.end("uploadPortrait");
                            return portraitResponse;
                        }

                        @Override
                        protected void onResponse(SyncResponse<UploadPortraitResponse> response)
                                throws Exception {
                            // Each returned summary's server id is turned back into a client id
                            // through the mapping cache, and that contact's portrait version is
                            // stored. The id must already be mapped, because Integer.valueOf needs
                            // a numeric string.
                            List<PortraitSummary> portraitSummarys = response.getBody()
                                    .getPortraitSummaryList();
                            for (PortraitSummary s : portraitSummarys) {
                                syncMappingCacheManager.updateContactPortraitMapping(Integer.valueOf(syncMappingCacheManager.getContactClientIdByServerId(s.getSid())),
                                        s.getPortraitVersion());
                            }
                            //头像上传成功后保存
                            storageNamecard(response.getBody());
                        }
                    }.execute();
                }
            }.build(12);
        } else {
            // No contact portraits to send, so a request goes out only when the name card is
            // flagged.
            if (cache.getNameCardSummary().isHasNamecard()) {
                // 单次执行
                new SyncStepExecuter<UploadPortraitResponse>() {
                    @Override
                    protected SyncResponse<UploadPortraitResponse> call() throws Exception {
                        UploadPortraitRequest.Builder builder = UploadPortraitRequest.newBuilder();
                        uploadCardPortrait(builder);
                        return syncStepManager
                                .uploadPortrait(builder.build());
                    }

                    @Override
                    protected void onResponse(SyncResponse<UploadPortraitResponse> response)
                            throws Exception {
                        //头像上传成功后保存
                        storageNamecard(response.getBody());
                    }
                }.execute();
            }
        }
    }

    /**
     * Sets the card portrait only when a name card exists, and otherwise leaves the builder
     * untouched. With no stored portrait version, the portrait is sent only if the card is
     * flagged. With a stored "C#S", a flagged card sends it. An unflagged card sends an empty
     * UNKNOWN entry when its portrait version is -4. Otherwise it sends the JPG when its local
     * portrait version differs from C and a photo exists. Example: stored "3#7", local version 4,
     * unflagged, photo present: the JPG is sent.
     */
    protected void uploadCardPortrait(UploadPortraitRequest.Builder builder) {
        NameCard nameCard = syncMediaFileManager.findNameCard();
        //名片是否存在
        if (null != nameCard) {
            //名片历史版本不存在
            String version = syncManager.getMycardPVersion();
            if (version == null) {
                if (cache.getNameCardSummary().isHasNamecard()) {
                    Bitmap bitmapNameCard = syncMediaFileManager.getMycardPhoto();
                    if (bitmapNameCard != null) {
                        byte[] cardPortraitContact = BitmapUtils.toByteArray(bitmapNameCard);
                        PortraitData.Builder myCardPortraitDataBuilder = PortraitData.newBuilder().setImageData(ByteString.copyFrom(cardPortraitContact))
                                .setImageType(ImageType.JPG);
                        builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                    } else {
                        PortraitData.Builder myCardPortraitDataBuilder = PortraitData.newBuilder()
                                .setImageType(ImageType.UNKNOWN_IMAGE_TYPE);
                        builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                    }
                }
            } else {
                int cardPVersionC, cardPVersionS;
                // The stored string must have a numeric part on each side of '#'. A value without
                // '#' makes the read of index 1 throw.
                String[] cardPVersion = version.split("#");
                cardPVersionC = Integer.parseInt(cardPVersion[0]);
                cardPVersionS = Integer.parseInt(cardPVersion[1]);
                //判断名片是存在需要上传图片
                if (cache.getNameCardSummary().isHasNamecard()) {
                    Bitmap bitmap = syncMediaFileManager.getMycardPhoto();
                    if (bitmap != null) {//头像存在
                        byte[] cardPortraitContact = BitmapUtils.toByteArray(bitmap);
                        PortraitData.Builder myCardPortraitDataBuilder = PortraitData.newBuilder().setImageData(ByteString.copyFrom(cardPortraitContact))
                                .setImageType(ImageType.JPG);
                        builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                    } else {//头像不存在
                        PortraitData.Builder myCardPortraitDataBuilder = PortraitData.newBuilder()
                                .setImageType(ImageType.UNKNOWN_IMAGE_TYPE);
                        builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                    }
                } else {//名片不存在

                    // When the local portrait version is neither -4 nor different from C, nothing
                    // is added, so the request carries no card portrait.
                    if (nameCard.getNameCardPortraitVersion() == -4) {
                        PortraitData.Builder myCardPortraitDataBuilder = PortraitData.newBuilder()
                                .setImageType(ImageType.UNKNOWN_IMAGE_TYPE);
                        builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                    } else if (nameCard.getNameCardPortraitVersion() != cardPVersionC) {
                        Bitmap bitmap = syncMediaFileManager.getMycardPhoto();
                        if (bitmap != null) {//头像存在
                            byte[] cardPortraitContact = BitmapUtils.toByteArray(bitmap);
                            PortraitData.Builder myCardPortraitDataBuilder = PortraitData.newBuilder().setImageData(ByteString.copyFrom(cardPortraitContact))
                                    .setImageType(ImageType.JPG);
                            builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                        }
                    }

                }
            }

        }
    }

    /**
     * Negative server versions are ignored. Otherwise "localPortraitVersion#serverVersion" is
     * stored, with a local -4 written as 0. Example: server 9 and local -4 give "0#9", while local
     * 2 gives "2#9". The name card file is then saved, and a new empty NameCard is created if none
     * exists.
     */
    protected void storageNamecard(UploadPortraitResponse response) {
        int cardPVersionS = response.getBusinessCardPortraitVersion();
        logger.debug("step#cardPVersion {}", cardPVersionS);

        if (cardPVersionS >= 0) {
            NameCard nameCard = syncMediaFileManager.findNameCard();
            if (nameCard == null) {
                nameCard = new NameCard();
            }
            if (nameCard.getNameCardPortraitVersion() == -4) {
                syncManager.setMycardPVersion("0#" + cardPVersionS);
            } else {
                syncManager.setMycardPVersion(nameCard.getNameCardPortraitVersion() + "#" + cardPVersionS);
            }

            syncMediaFileManager.saveNameCardFile(nameCard);
        }
    }

    /**
     * Reading the business card before the has-check is harmless, because a protobuf getter
     * returns the default instance when the field is absent. The card is saved only when the
     * response has one and analysisNameCard has set the download flag. The stored version is
     * "nameCardVersion#contactVersion".
     */
    protected void saveNameCard(SyncDownloadContactProto.SyncDownloadContactResponse response) {
        //保持名片信息
        ContactProto.Contact contactProto = response.getBusinessCard();
        if (response.hasBusinessCard()) {
            if (cache.getNameCardSummary().isHasDownloadMycard()) {
                NameCard nameCard = syncMediaFileManager.findNameCard();
                Contact contact = syncDataManager.transformNamecard(contactProto);
                if (nameCard == null) {
                    nameCard = new NameCard();
                }
                nameCard.setContact(contact);
                logger.debug("step# getVersion " + contact.getVersion());
                syncManager.setMycardVersion(nameCard.getNameCardVersion() + "#" + contact.getVersion());
                syncMediaFileManager.saveNameCardFile(nameCard);
            }
        }
    }

    /**
     * Only a non-empty JPG is decoded and stored as the card photo, and only then is
     * "localPortraitVersion#serverVersion" recorded. The NameCard object is read for its version
     * but not saved here.
     */
    protected void saveNameCardPortrait(DownloadPortraitProto.DownloadPortraitResponse response) {
        DownloadPortraitProto.DownloadPortraitData myCardData = response.getBusinessCardPortrait();
        PortraitData portraitData = myCardData.getPortraitData();
        NameCard nameCard = syncMediaFileManager.findNameCard();
        if (nameCard == null) {
            nameCard = new NameCard();
        }
        int cardPVersionS = myCardData.getPortraitVersion();
        if (portraitData != null && portraitData.getImageData().size() > 0 &&
                ImageType.JPG == portraitData.getImageType()) {
            syncMediaFileManager.setMycardPhoto(BitmapFactory.decodeByteArray(portraitData.getImageData().toByteArray(), 0, portraitData.getImageData().toByteArray().length));
            syncManager.setMycardPVersion(nameCard.getNameCardPortraitVersion() + "#" + cardPVersionS);
        }
    }

    /**
     * With no name card, version 0 is sent. With no stored version, the card is flagged and sent
     * whole with version 0. With a stored "C#S", the card is sent only when its version differs
     * from C, and S is sent in both cases. A card whose contact is null adds nothing. Example:
     * stored "5#12" and local version 6 send the card with version 12.
     */
    protected void syncUploadNameCard(SyncUploadContactProto.SyncUploadContactRequest.Builder requestBuilder) {
        NameCard nameCard = syncMediaFileManager.findNameCard();
        if (nameCard == null) {
            requestBuilder.setBusinessCardVersion(0);
        } else if (null != nameCard && null != nameCard.getContact()) {
            String version = syncManager.getMycardVersion();
            //名片历史版本不存在
            if (version == null) {
                cache.getNameCardSummary().setHasNamecard(true);
                requestBuilder.setBusinessCard(syncDataManager.getMyNameCard());
                requestBuilder.setBusinessCardVersion(0);
            } else if (nameCard != null) { //历史版本存在
                int mycardVersionS, mycardVersionC;
                String[] versions = version.split("#");
                mycardVersionC = Integer.parseInt(versions[0]);
                mycardVersionS = Integer.parseInt(versions[1]);
                logger.debug("step# mycardVersion " + mycardVersionC + " namecard" + nameCard.getContact().getVersion());
                //名片是否发生改变
                if (nameCard.getNameCardVersion() != mycardVersionC) {
                    cache.getNameCardSummary().setHasNamecard(true);
                    requestBuilder.setBusinessCard(syncDataManager.getMyNameCard());
                    requestBuilder.setBusinessCardVersion(mycardVersionS);
                } else { //名片没有发生改变
                    requestBuilder.setBusinessCardVersion(mycardVersionS);
                }
            }
        }
    }

    /**
     * A positive server version is stored as "localVersion#serverVersion". -1 deletes the local
     * card and stores "0#-1". -2 sets the download flag that saveNameCard checks. 0 and other
     * negative values change nothing.
     */
    protected void analysisNameCard(SyncUploadContactProto.SyncUploadContactResponse response) {
        int cardVersionS = response.getBusinessCardVersion();
        logger.debug("step# resp cardVersion " + cardVersionS);
        if (cardVersionS > 0) {
            NameCard nameCard = syncMediaFileManager.findNameCard();
            if (nameCard == null) {
                nameCard = new NameCard();
            }
            syncManager.setMycardVersion(nameCard.getNameCardVersion() + "#" + cardVersionS);
        } else {
            switch (cardVersionS) {
                case -1:
                    syncMediaFileManager.deleteMycard();
                    syncManager.setMycardVersion("0#-1");
                    break;
                case -2:
                    cache.getNameCardSummary().setHasDownloadMycard(true);
                    break;
            }
        }
    }

    /**
     * Reports the last server portrait version, S from a stored "C#S". 0 is sent when there is no
     * card or no stored version. A card portrait version of -4 is sent as 0, and the card is reset
     * to 0 and saved, so later calls fall through to the stored-version branches.
     */
    protected void addNameCardPortraitSummary(SyncPortraitProto.SyncPortraitRequest.Builder builder) {
        int cardPVersionS = 0;
        String versionP = syncManager.getMycardPVersion();
        NameCard nameCard = syncMediaFileManager.findNameCard();
        if (null != nameCard) {
            if (nameCard.getNameCardPortraitVersion() == -4) {
                builder.setBusinessCardPortraitVersion(0);
                nameCard.setNameCardPortraitVersion(0);
                syncMediaFileManager.saveNameCardFile(nameCard);
            } else if (versionP == null) {
                builder.setBusinessCardPortraitVersion(0);
            } else {
                cardPVersionS = Integer.parseInt(versionP.split("#")[1]);
                builder.setBusinessCardPortraitVersion(cardPVersionS);
                logger.debug("step# send cardPVersionS" + cardPVersionS);

            }
        } else {
            builder.setBusinessCardPortraitVersion(0);
        }
    }

    /**
     * A single request that carries only what uploadCardPortrait adds, with the same
     * storageNamecard handling as syncPortrait.
     */
    protected void onlyUploadNameCardPortrait() {
        new SyncStepExecuter<UploadPortraitResponse>() {

            @Override
            protected SyncResponse<UploadPortraitResponse> call() throws Exception {
                UploadPortraitRequest.Builder builder = UploadPortraitRequest.newBuilder();
                uploadCardPortrait(builder);
                return syncStepManager.uploadPortrait(builder.build());
            }

            @Override
            protected void onResponse(SyncResponse<UploadPortraitResponse> response)
                    throws Exception {
                //头像上传成功后保存
                storageNamecard(response.getBody());
            }
        }.execute();
    }

    /**
     * When no card is available the builder and the hasNamecard flag are left untouched.
     */
    protected void uploadNameCard(UploadContactInfoProto.UploadContactInfoRequest.Builder builder) {
        ContactProto.Contact.Builder builderNameCard = syncDataManager.getMyNameCard();
        if(null != builderNameCard) {
            cache.getNameCardSummary().setHasNamecard(true);
            builder.setBusinessCard(builderNameCard.build());
        }
    }

    /**
     * Only positive versions are applied. The server version is written into the card's contact,
     * the card file is saved, and "nameCardVersion#serverVersion" is stored, so the card must
     * carry a contact.
     */
    protected void analysisUploadNameCard(UploadContactInfoProto.UploadContactInfoResponse response) {
        if (response.getBusinessCardVersion() > 0) {
            NameCard nameCard = syncMediaFileManager.findNameCard();
            if (nameCard == null) {
                nameCard = new NameCard();
            }
            nameCard.getContact().setVersion(response.getBusinessCardVersion());
            syncMediaFileManager.saveNameCardFile(nameCard);
            syncManager.setMycardVersion(nameCard.getNameCardVersion() + "#" + response.getBusinessCardVersion());
        }
    }

    /**
     * Hook type for setPreExecute and setPostExecute. Whatever it throws escapes from
     * SyncFuture.call unchanged.
     */
    public interface Callback {
        void call() throws Exception;
    }

    /**
     * Example: 2 updated groups, 3 updated contacts and 1 deleted group give update 5, delete 1
     * and receive 6.
     */
    protected void updateSyncReport(SyncUploadContactProto.SyncUploadContactResponse syncResponse) {
        cache.getSyncReport().
                setServerUpdate(syncResponse.getUpdatedGroupIdCount() + syncResponse.getUpdatedContactIdCount());
        cache.getSyncReport().
                setServerDelete(syncResponse.getDeletedGroupIdCount() + syncResponse.getDeletedContactIdCount());
        cache.getSyncReport().setServerReceive(cache.getSyncReport().getServerDelete() +
                cache.getSyncReport().getServerUpdate());
    }

    /**
     * INCOMING maps to 2, OUTGOING to 1, and every other value, MISSED and null included, to 3.
     */
    protected int getCallLogType_test(BaseTypeProto.CallLogType callLogType) {
        int callType = 3;
        if (BaseTypeProto.CallLogType.INCOMING == callLogType) {
            callType = 2;
        } else if (BaseTypeProto.CallLogType.OUTGOING == callLogType) {
            callType = 1;
        }

        return callType;
    }

    /**
     * Inverse of getCallLogType_test: 2 gives INCOMING, 1 gives OUTGOING, and any other int gives
     * MISSED. So 1, 2 and 3 round-trip unchanged.
     */
    protected BaseTypeProto.CallLogType buildCallLogType_test(int callType) {
        BaseTypeProto.CallLogType callLogType = BaseTypeProto.CallLogType.MISSED;
        if (2 == callType) {
            callLogType = BaseTypeProto.CallLogType.INCOMING;
        } else if (1 == callType) {
            callLogType = BaseTypeProto.CallLogType.OUTGOING;
        }

        return callLogType;
    }

    /**
     * Runs one request/response step: call sends the request, and onResponse handles only a
     * successful reply. A null reply becomes a server-error SyncException and a non-ok reply
     * carries its own code. A SyncException passes through unchanged, an HttpException becomes a
     * network error, and anything else, including failures inside onResponse, becomes an unknown
     * error.
     */
    protected abstract static class SyncStepExecuter<T> {
        public void execute() {
            try {
                SyncResponse<T> response = call();
                if (response == null) {
                    throw new SyncException(SyncException.STATUS_CODE_ERROR_SERVER);
                }

                if (response == null || !response.isOk()) {
                    throw new SyncException(response.getCode());
                }
                onResponse(response);
            } catch (SyncException e) {
                throw e;
            } catch (HttpException e) {
                e.printStackTrace();
                throw new SyncException(SyncException.STATUS_CODE_ERROR_NETWORK, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new SyncException(SyncException.STATUS_CODE_ERROR_UNKNOW, e);
            }
        }

        protected abstract SyncResponse<T> call() throws Exception;

        protected abstract void onResponse(SyncResponse<T> response) throws Exception;
    }

    /**
     * Inner class, so it uses the outer future's localCacheManager, syncDataManager and cache.
     * read sends all groups first, then contacts, recording each one's version in the client
     * version maps and each contact with a photo in the portrait map that syncPortrait later
     * drains.
     */
    protected class GroupContactReader {
        private CancelListener cancelListener;
        /**
         * The raw list holds both Group and Contact builders. The same instance is passed to the
         * closure and then cleared, so a closure that keeps the reference sees it emptied.
         */
        private List callbackDatas = new ArrayList();
        private int totalCount;

        public void read(Closure<List> closure) throws Exception {
            // The local cache is initialized before its sizes are read, so totalCount reflects
            // loaded data.
            localCacheManager.autoInitalize();
            totalCount = localCacheManager.getGroupCaches().size()
                    + localCacheManager.getSyncContactCaches().size();
            // When there is nothing to read, the closure still gets one empty list. With a nonzero
            // total whose contacts all fail to build, it may get none.
            if (totalCount > 0) {
                for (GroupCacheItem item : localCacheManager.getGroupCaches().values()) {
                    ContactProto.Group.Builder groupBuilder = ContactProto.Group.newBuilder()
                            .setServerId((int) item.getGroupId())
                            .setVersion(item.getVersion())
                            .setName(item.getName());
                    cache.getDataMap().getClientGroupIdAndVersions()
                            .put(String.valueOf(groupBuilder.getServerId()), groupBuilder.getVersion());
                    cache.notify(SyncCache.SyncNotification.Event.UPLOAD_GROUP_CONTACT, 1.0, totalCount);
                    callback(groupBuilder, closure);
                }

                for (ContactCacheItem item : localCacheManager.getSyncContactCaches().values()) {
                    PimContactProto.PimContact.Builder pimContactBuilder = syncDataManager
                            .createPimContactProtoById(item.getRawContactId());
                    // A contact that cannot be built is skipped without a notify, so progress can
                    // end below totalCount.
                    if (pimContactBuilder != null) {
                        String rawContactId = String.valueOf(pimContactBuilder
                                .getPlatformContact().getServerId());
                        cache.getDataMap().getClientContactIdAndVersions().put(rawContactId,
                                pimContactBuilder.getPlatformContact().getVersion());
                        cache.notify(SyncCache.SyncNotification.Event.UPLOAD_GROUP_CONTACT, 1.0, totalCount);
                        int photoId = pimContactBuilder.getPhotoId();
                        if (photoId > 0) {
                            cache.getDataMap().getClientHavePortraitContacts()
                                    .put(rawContactId, photoId);
                        }
                        callback(pimContactBuilder.getPlatformContact().toBuilder(), closure);
                    }
                }

                if (!callbackDatas.isEmpty()) {
                    closure.execute(callbackDatas);
                    callbackDatas.clear();
                }
            } else {
                closure.execute(new ArrayList());
            }
        }

        /**
         * Flushes when 5000 items have piled up. Example: 12000 items reach the closure as 5000
         * and 5000 here, then 2000 from the final flush in read.
         */
        private void callback(Object obj, Closure<List> closure) {
            callbackDatas.add(obj);
            if (callbackDatas.size() >= 5000) {
                closure.execute(callbackDatas);
                callbackDatas.clear();
            }
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public void setCancelListener(CancelListener cancelListener) {
            this.cancelListener = cancelListener;
        }
    }
}
