/*
 * Uploads local group and contact changes to the sync server in two packets, groups first and
 * contacts second. run reads the group and contact mapping caches and sums their sizes for
 * progress notifications. It then walks each set by mark: ADD and UPDATE entries are rebuilt from
 * local data, DELETE entries send only a server id, and UPDATE and NONE entries also record server
 * id and version summaries. The group counts are held in fields so that syncContact can add them
 * to the contact counts in the sync report. The contact packet also carries the summaries and
 * name-card data, and its response is either parsed or, for the slow-sync status code, replaced by
 * a slow sync.
 */
package com.britero.synclib.sync.future;

import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.model.MappingCache;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;
import com.galdador.foundation.apache.lang.StringUtils;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncUploadContactProto.SyncSummary;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;

import java.util.HashSet;
import java.util.Set;

public class SyncContactFuture extends SyncFuture {

    /**
     * Group plus contact mapping entries, used as the total in every upload progress notification
     * from both passes.
     */
    private int         totalSize;
    /**
     * Sequence number for each sync packet, post-incremented inside each call. The group packet
     * gets 1 and the contact packet 2 when both are sent; when no group changed, the contact
     * packet gets 1.
     */
    private int         packetIndex = 1;
    /**
     * Server id and version pairs of updated and unchanged groups, written into the contact
     * request by sendSummary.
     */
    private Set<IdAndVersion> groupSummarys = new HashSet<IdAndVersion>();
    /**
     * Server id and version pairs of updated and unchanged contacts, written into the contact
     * request by sendSummary.
     */
    private Set<IdAndVersion> contactSummarys = new HashSet<IdAndVersion>();
    /**
     * Group add, update and delete counts set by syncGroup, which syncContact adds to its contact
     * counts in the sync report.
     */
    private int clientAdd = 0;
    private int clientUpd = 0;
    private int clientDel = 0;

    public SyncContactFuture(FutureManagerFactory factory, SyncCache cache) {
        super(factory, cache);
    }

    @Override
    protected boolean run() throws Exception {

        Set<MappingCache> groupCacheList = syncMappingCacheManager.getGroupCacheList();
        Set<MappingCache> contactCacheList = syncMappingCacheManager.getContactCacheList();

        // The total is taken before either pass, so both passes report against one denominator;
        // for example, 3 groups and 10 contacts give 13.
        totalSize = groupCacheList.size() + contactCacheList.size();

        // syncGroup must run first because it fills clientAdd, clientUpd, clientDel and
        // groupSummarys, which syncContact reads.
        syncGroup(groupCacheList);
        syncContact(contactCacheList);

        return true;
    }

    /**
     * Collects all group changes into one request and sends it only if it holds at least one add,
     * update or delete. A cancel seen inside the loop returns before any count is stored or
     * anything is sent.
     */
    private void syncGroup(Set<MappingCache> oGroupCacheList) {

        final SyncUploadContactRequest.Builder builder = SyncUploadContactRequest.newBuilder();


        for (final MappingCache groupCache : oGroupCacheList) {

            // Cancellation is checked once per entry, so a cancel stops the pass at the next
            // entry.
            if (this.cache.isCancel()) {
                return;
            }

            String clientId = groupCache.getClientId();

            if (groupCache.getMark() == MappingCache.Mark.ADD
                || groupCache.getMark() == MappingCache.Mark.UPDATE) {

                ContactProto.Group.Builder oGroupB = syncDataManager
                        .createGroupProtoById(Long.valueOf(clientId));

                if (groupCache.getMark() == MappingCache.Mark.ADD) {
                    // A new group has no server id yet, so a placeholder id from the data map is
                    // sent in its place; Integer.valueOf requires that id to be numeric.
                    String minusId = cache.getDataMap().putToClientGroupMaps(clientId);
                    // 记录客户端版本，用来发送summary
                    cache.getDataMap().getClientGroupIdAndVersions()
                            .put(clientId, oGroupB.getVersion());
                    logger.debug("sync#syncUpload groupAdd minusId:%0 clientId:%1", minusId, clientId);

                    builder.addGroupAdd(oGroupB.setServerId(Integer.valueOf(minusId)));
                } else {
                    // 记录客户端版本，用来发送summary
                    cache.getDataMap().getClientGroupIdAndVersions()
                            .put(clientId, oGroupB.getVersion());
                    //直接拿手机端mappingcache记录的版本
                    groupSummarys
                            .add(new IdAndVersion(groupCache.getServerId(),
                                    groupCache.getServerVersion()));

                    // Updated groups are sent with the server id and server version taken from the
                    // mapping cache, not the local version, matching the pair added to
                    // groupSummarys.
                    logger.debug("sync#syncUpload groupUpd serverId:%0 clientId:%1",
                            groupCache.getServerId(), clientId);

                    builder.addGroupUpd(oGroupB.setServerId(Integer.valueOf(groupCache.getServerId())).setVersion(
                            groupCache.getServerVersion()));
                }
                // Progress advances only for adds and updates; deletes and unchanged entries do
                // not count toward it.
                cache.notify(SyncCache.SyncNotification.Event.SYNC_UPLOAD, 1.0, totalSize);
            } else if (groupCache.getMark() == MappingCache.Mark.DELETE) {
                logger.debug("sync#syncUpload groupDel serverId:%0 clientId:%1",
                        groupCache.getServerId(), groupCache.getClientId());
                builder.addGroupDel(Integer.valueOf(groupCache.getServerId()));
            } else if (groupCache.getMark() == MappingCache.Mark.NONE) {
                // Unchanged groups add nothing to the request but still contribute a summary.
                groupSummarys.add(new IdAndVersion(groupCache.getServerId(), groupCache
                        .getServerVersion()));
                logger.debug("sync#syncUpload groupUnchange serverId:%0 clientId:%1",
                        groupCache.getServerId(), groupCache.getClientId());
            }
        }
        // Counts are read from the builder before any send, so they reach the report even when no
        // group packet goes out.
        this.clientAdd = builder.getGroupAddCount();
        this.clientUpd = builder.getGroupUpdCount();
        this.clientDel = builder.getGroupDelCount();
        // No packet is sent on cancel or when nothing changed; for example, a set holding only
        // NONE entries gives 0 + 0 + 0, and packetIndex stays 1.
        if (!this.cache.isCancel() && this.clientAdd + this.clientUpd + this.clientDel != 0) {
            new SyncStepExecuter<SyncUploadContactResponse>() {
                @Override
                protected SyncResponse<SyncUploadContactResponse> call() throws Exception {

                    SyncStat syncStat = new SyncStat();
                    // 同步分组
                    SyncResponse<SyncUploadContactResponse> response = syncStepManager
                            .sync(packetIndex++, false, builder.build());
                    syncStat.end("syncUploadAndResponse");

                    return response;
                }

                // The group response is not parsed; only the contact packet's response updates
                // local state.
                @Override
                protected void onResponse(SyncResponse<SyncUploadContactResponse> response)
                        throws Exception {
                    // 无对应处理逻辑
                }
            }.execute();
        }
    }


    /**
     * 同步通讯录
     *
     * @throws Exception
     */
    private void syncContact(Set<MappingCache> oContactCacheList) throws Exception {
        // One request for all contact changes; summaries and name-card data are added to this same
        // builder before it is built.
        final SyncUploadContactRequest.Builder builder = SyncUploadContactRequest.newBuilder();

        // 联系人
        for (final MappingCache contactCache : oContactCacheList) {

            if (this.cache.isCancel()) {
                return;
            }

            String clientId = contactCache.getClientId();

            if (contactCache.getMark() == MappingCache.Mark.ADD
                || contactCache.getMark() == MappingCache.Mark.UPDATE) {
                PimContactProto.PimContact.Builder oPimContactB = syncDataManager.
                        createPimContactProtoById(Long.valueOf(clientId));
                ContactProto.Contact.Builder oContactB = oPimContactB
                        .getPlatformContact().toBuilder();


                // Applied to every added or updated contact before its server id and version are
                // set.
                dispatchGroupIdsOfContact(oContactB);

                if (contactCache.getMark() == MappingCache.Mark.ADD) {
                    // A placeholder id stands in for the missing server id, as with new groups.
                    String minusId = cache.getDataMap().putToClientContactMaps(clientId);
                    // 记录客户端版本，用来发送summary
                    cache.getDataMap().getClientContactIdAndVersions()
                            .put(clientId, oContactB.getVersion());
                    //contactcache.getPhotoId 拿手机上镜像头像id
                    cache.getDataMap()
                            .getClientHavePortraitContacts()
                            .put(contactCache.getClientId(),
                                    StringUtils.isEmpty(contactCache.getPhotoId()) == true ? -1
                                            : Integer.valueOf(contactCache.getPhotoId()));

                    logger.debug("sync#syncUpload contactAdd minusId:%0 clientId:%1", minusId,
                            contactCache.getClientId());
                    // Added and updated contacts are both sent with version -1; only the server id
                    // source differs.
                    builder.addContactAdd(oContactB.setServerId(Integer.valueOf(minusId)).setVersion(-1));

                } else {
                    // 记录客户端版本，用来发送summary
                    cache.getDataMap().getClientContactIdAndVersions()
                            .put(clientId, oContactB.getVersion());
                    cache.getDataMap()
                            .getClientHavePortraitContacts()
                            .put(contactCache.getClientId(),
                                    StringUtils.isEmpty(contactCache.getPhotoId()) == true ? -1
                                            : Integer.valueOf(contactCache.getPhotoId()));
                    //直接拿手机端mappingcache记录的版本
                    contactSummarys.add(new IdAndVersion(contactCache
                            .getServerId(), contactCache.getServerVersion()));
                    // Records the server portrait version keyed by the numeric server id;
                    // SyncPortraitFuture.setupSummary reads this map later. Integer.parseInt
                    // throws if the server id is not numeric.
                    cache.getPortraitSummary().getPortraitSummarys()
                            .put(Integer.parseInt(contactCache.getServerId()), contactCache.getServerPortraitVersion());
                    logger.debug("sync#syncUpload contactUpd serverId:%0 clientId:%1", contactCache.getServerId(), clientId);
                    builder.addContactUpd(oContactB.setServerId(Integer.valueOf(contactCache.getServerId())).setVersion(
                            -1));
                }


                // As for groups, only adds and updates advance progress.
                cache.notify(SyncCache.SyncNotification.Event.SYNC_UPLOAD, 1.0, totalSize);
            } else if (contactCache.getMark() == MappingCache.Mark.DELETE) {
                logger.debug("sync#syncUpload contactDel serverId:%0 clientId:%1",
                        contactCache.getServerId(), contactCache.getClientId());
                builder.addContactDel(Integer.valueOf(contactCache.getServerId()));
            } else if (contactCache.getMark() == MappingCache.Mark.NONE) {
                contactSummarys.add(new IdAndVersion(contactCache.getServerId(),
                        contactCache.getServerVersion()));
                // Unchanged contacts also record their portrait version, so the portrait summary
                // covers them too.
                cache.getPortraitSummary().getPortraitSummarys()
                        .put(Integer.parseInt(contactCache.getServerId()), contactCache.getServerPortraitVersion());
                logger.debug("sync#syncUpload contactUnchange serverId:%0 clientId:%1",
                        contactCache.getServerId(), contactCache.getClientId());
            }
        }

        // Report totals combine group and contact counts; for example, 1 group add and 4 contact
        // adds give clientAdd 5.
        cache.getSyncReport().setClientAdd(this.clientAdd + builder.getContactAddCount());
        cache.getSyncReport().setClientUpdate(this.clientUpd + builder.getContactUpdCount());
        cache.getSyncReport().setClientDelete(this.clientDel + builder.getContactDelCount());

        // The sent total is the sum of the three report counts after they are set above.
        cache.getSyncReport().setClientSent(
                cache.getSyncReport().getClientAdd()
                        + cache.getSyncReport().getClientUpdate()
                        + +cache.getSyncReport().clientDelete);

        // 发送summary
        if (!this.cache.isCancel()) {
            // Summaries go into the contact builder, so they travel in the contact packet and not
            // in the group packet.
            sendSummary(builder);
        }

        // 请求
        if (!this.cache.isCancel()) {
            // Sent even when no contact changed, because the packet still carries the summaries
            // and name-card data.
            new SyncStepExecuter<SyncUploadContactResponse>() {
                @Override
                protected SyncResponse<SyncUploadContactResponse> call() throws Exception {

                    //-- 增加名片上传
                    syncUploadNameCard(builder);

                    // 同步联系人
                    return syncStepManager.sync(
                            packetIndex++, true, builder.build());
                }

                @Override
                protected void onResponse(SyncResponse<SyncUploadContactResponse> response)
                        throws Exception {
                    // 返回码为-100时转为慢同步
                    if (response.getCode() == SyncException.STATUS_CODE_ERROR_SLOW_SYNC) {
                        // For the slow-sync status code, the body is not parsed; a slow-sync
                        // future is created and run instead.
                        futureManagerFactory.createSlowSyncFuture(cache).call();
                    } else if (response.isOk()) {
                        // Only an OK response updates the mappings, the sync report and the name
                        // card, in that order.
                        parseSyncResponse(response.getBody(),
                                cache.isIncrementUploadTask());

                        // 跑完整个流程后,服务端返的mapping也处理完成，记录增加删除更新数
                        updateSyncReport(response.getBody());

                        //-- 解析名片
                        analysisNameCard(response.getBody());
                    }
                }
            }.execute();
        }

    }

    /**
     * 发送联系人的summary
     *
     * @param builder
     */
    private void sendSummary(SyncUploadContactRequest.Builder builder) {
        // Entries with an empty id are skipped because the id is parsed to an int. Group summaries
        // are added before contact summaries.
        for (IdAndVersion groupSummary : groupSummarys) {
            if (StringUtils.isNotEmpty(groupSummary.getId())) {
                SyncSummary.Builder summary = SyncSummary.newBuilder();

                summary.setId(Integer.valueOf(groupSummary.getId()));
                summary.setVersion(groupSummary.getVersion());

                builder.addGroupSyncSummary(summary);

                logger.debug("sync#syncUpload groupSummary id:%0 version:%1", groupSummary.getId(),
                        groupSummary.getVersion());
            }
        }

        for (IdAndVersion contactSummary : contactSummarys) {
            if (StringUtils.isNotEmpty(contactSummary.getId())) {
                SyncSummary.Builder summary = SyncSummary.newBuilder();

                summary.setId(Integer.valueOf(contactSummary.getId()));
                summary.setVersion(contactSummary.getVersion());

                builder.addContactSyncSummary(summary);

                logger.debug("sync#syncUpload contactSummary id:%0 version:%1",
                        contactSummary.getId(), contactSummary.getVersion());
            }
        }
    }
}
