/*
 * Synchronizes contact portraits with the server in two phases. Unless the session is
 * download-only, it gathers portrait sync data while reporting preload progress, puts the created,
 * modified and removed ids into the session's download portrait-id list, and uploads when the data
 * has a positive total. Then, if the device has any contacts, it sends a sync request with one
 * version summary per cached contact. The response clears local photos for deleted ids and
 * replaces the session's portrait-id list with the ids to download, overwriting what the upload
 * phase left there.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.cache.model.ContactCacheItem;
import com.evlevio.pim.proto.ProgressListener;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.SyncPortraitCommand;
import com.evlevio.pim.proto.model.SyncData;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.SyncPortraitProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.Iterator;
import java.util.Map;

public class SyncPortraitStep extends BaseUploadPortraitStep {

    /**
     * Device contact count, read again at the start of every doExecute; a value of zero skips the
     * sync request.
     */
    private int contactSize = 0;

    @Inject
    protected SyncPortraitStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void doExecute(Session session, final SyncListener syncListener) throws Exception {
        contactSize = getAndroidContactManager().getAllContactLength();
        // Download-only mode skips gathering and uploading local portrait changes; only the sync
        // request below may run.
        if (Session.SyncMode.DOWNLOAD != session.getEnvironment().getSyncMode()) {
            // 获取需要同步的头像
            SyncData syncData = syncDataManager.getPortraitSyncData(new ProgressListener() {
                @Override
                public void onProgress(int count, int total) {
                    syncListener.onPreloading(count, total);
                }
            });

            syncListener.onPreloadingFinish();

            // 上传头像
            uploadPortrait(syncData, session, syncListener);
        }

        // With no device contacts no request is sent, so the portrait-id list keeps whatever the
        // upload phase put in it.
        if (contactSize > 0) {
            // 构造同步头像请求报文
            SyncPortraitProto.SyncPortraitRequest.Builder request = buildSyncPortraitRequest(session, syncListener);

            // 执行同步头像
            syncPortrait(session, syncListener, request.build());
        }

    }

    /**
     * Clears the session's portrait-id list, then refills it from the create, modify and remove
     * lists in that order, narrowing each Long with intValue. The list is filled before
     * executeUploadPortrait is called.
     */
    private void uploadPortrait(SyncData portraitSyncData, Session session, SyncListener syncListener) throws Exception {
        // 准备列表
        session.getDownloadList().getPortraitIds().clear();
        Iterator<Long> iterator = portraitSyncData.getCreateList().iterator();
        while (iterator.hasNext()) {
            Long portraitId = iterator.next();
            session.getDownloadList().getPortraitIds().add(portraitId.intValue());
        }

        iterator = portraitSyncData.getModifyList().iterator();
        while (iterator.hasNext()) {
            Long portraitId = iterator.next();
            session.getDownloadList().getPortraitIds().add(portraitId.intValue());
        }

        iterator = portraitSyncData.getRemoveList().iterator();
        while (iterator.hasNext()) {
            Long portraitId = iterator.next();
            session.getDownloadList().getPortraitIds().add(portraitId.intValue());
        }

        // An empty sync data set still leaves the list cleared, but no upload is made.
        if (portraitSyncData.getTotalCount() > 0) {
            // 上传
            executeUploadPortrait(session, syncListener);
        }

    }

    /**
     * POSTs to the sync-portrait URL with the session authentication as cookie; the adapter hands
     * over the prebuilt request and applies the response in onComplete.
     */
    private void syncPortrait(Session session, SyncListener syncListener, final SyncPortraitProto.SyncPortraitRequest request) {
        SyncPortraitCommand command = new SyncPortraitCommand(syncManager, getHttpTemplate(), new Packet(Packet.MethodType.POST, session.getEnvironment().getSyncPortraitUrl()));
        command.setAdapter(new CommandAdapter<SyncPortraitProto.SyncPortraitRequest, SyncPortraitProto.SyncPortraitResponse>() {
            @Override
            public SyncPortraitProto.SyncPortraitRequest prepare() {
                return request;
            }

            @Override
            public void onComplete(SyncPortraitProto.SyncPortraitResponse result) {
                // delete portrait
                Iterator<Integer> iterator = result.getDeletedPortraitIdList().iterator();
                while (iterator.hasNext()) {
                    Integer sid = iterator.next();
                    // Each deleted server id is looked up in the cache as a string. The photo is
                    // removed by the entry's key, and the item is marked photo-less with photo id
                    // -1 and version -1.
                    Map.Entry<Long, ContactCacheItem> entry = cacheManager.getContactCacheItemEntryByServerId(String.valueOf(sid));
                    ContactCacheItem item = entry.getValue();
                    mediaFileManager.removeContactPhoto(entry.getKey());
                    item.setPhotoId(-1l);
                    item.setPortraitVersion(-1);
                }

                // 准备列表
                session.getDownloadList().getPortraitIds().clear();
                iterator = result.getDownloadPortraitIdList().iterator();
                while (iterator.hasNext()) {
                    Integer sid = iterator.next();
                    session.getDownloadList().getPortraitIds().add(sid);
                }
            }
        });
        command.setCookie(session.getAuthentication());
        command.execute();
    }

    private SyncPortraitProto.SyncPortraitRequest.Builder buildSyncPortraitRequest(Session session, SyncListener syncListener) {
        SyncPortraitProto.SyncPortraitRequest.Builder request = SyncPortraitProto.SyncPortraitRequest.newBuilder();
        // In download-only mode the request carries no summaries at all.
        if (Session.SyncMode.DOWNLOAD != session.getEnvironment().getSyncMode()) {
            setupSummary(request, syncListener);
        }
        return request;
    }

    /**
     * Adds one summary per raw contact id that has a cache item, using the item id as sid.
     * Versions above zero are sent as they are; zero or negative is sent as 0, meaning no
     * portrait. For example, an item set to version -1 by a deletion is reported as 0.
     */
    private void setupSummary(SyncPortraitProto.SyncPortraitRequest.Builder request, SyncListener syncListener) {
        for (Long id : cacheManager.findAllRawContactIds()) {
            ContactCacheItem item = cacheManager.getContactCacheItem(id);
            if (item != null) {
                if (item.getPortraitVersion() > 0) {
                    request.addPortraitSummary(UploadPortraitProto.PortraitSummary.newBuilder().setSid(Integer.valueOf(item.getId()).intValue()).setPortraitVersion(item.getPortraitVersion()).build());
                } else {
                    // 没有头像
                    request.addPortraitSummary(UploadPortraitProto.PortraitSummary.newBuilder().setSid(Integer.valueOf(item.getId()).intValue()).setPortraitVersion(0).build());
                }
            }
        }
    }

    /**
     * Logs the sid and version of every summary already added to the builder, at debug level.
     */
    private void printSummary(SyncPortraitProto.SyncPortraitRequest.Builder request) {
        Iterator<UploadPortraitProto.PortraitSummary> iterator = request.getPortraitSummaryList().iterator();
        while (iterator.hasNext()) {
            UploadPortraitProto.PortraitSummary portraitSummary = iterator.next();
            logger.debug("step#syncPortrait summary - sid:{} sver:{}", portraitSummary.getSid(), portraitSummary.getPortraitVersion());
        }
    }
}
