/*
 * Uploads contact portraits, then exchanges portrait summaries with the server. run drains the
 * client ids queued by SyncContactFuture in the data map and loads each found contact's photo. It
 * builds one entry per contact: JPG bytes when a photo exists, an unknown image type otherwise.
 * The entries are sent in split packages, with the name-card portrait added to the first, and each
 * response stores the new portrait versions in the mapping cache. When nothing is queued but a
 * name card exists, only the name-card portrait is uploaded. A summary request built from stored
 * portrait versions always follows, and its reply fills the delete and download lists and the
 * name-card download flag.
 */
package com.britero.synclib.sync.future;

import android.graphics.Bitmap;

import com.google.protobuf.ByteString;
import com.britero.foundation.utils.BitmapUtils;
import com.britero.foundation.utils.ContactUtils;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.sync.model.MappingCache;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncCache.SyncNotification.Event;
import com.britero.synclib.sync.model.SyncResponse;
import com.galdador.foundation.apache.lang.StringUtils;

import dalvavex.proto.BaseTypeProto.ImageType;
import dalvavex.proto.BaseTypeProto.PortraitData;
import dalvavex.proto.message.SyncPortraitProto.SyncPortraitRequest;
import dalvavex.proto.message.SyncPortraitProto.SyncPortraitResponse;
import dalvavex.proto.message.UploadPortraitProto.PortraitSummary;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitData;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitRequest;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SyncPortraitFuture extends SyncFuture {

    public SyncPortraitFuture(FutureManagerFactory factory, SyncCache cache) {

        super(factory, cache);
    }

    @Override
    protected boolean run() throws Exception {

        // Keys are client contact ids as strings; the photo-id values are not read here.
        final Map<String, Integer> havePortraitContactsIds =
                cache.getDataMap().getClientHavePortraitContacts();
        final List<PortraitData> portraitDatas = new ArrayList<PortraitData>();
        // The size is taken before draining, so every notification uses the original count; for
        // example, 5 queued ids give a total of 5 even if some are dropped.
        int portraitSize = havePortraitContactsIds.size();

        if (havePortraitContactsIds.size() > 0) {
            Iterator<String> iterHave = havePortraitContactsIds.keySet().iterator();

            while (iterHave.hasNext()) {
                Integer id = Integer.valueOf(iterHave.next());

                // Each id is removed as it is read, so the map is empty after this loop.
                iterHave.remove();

                // A result of 0 means no contact was found for this raw id; such ids are dropped
                // with no entry and no progress notification.
                long contactId = syncAddressBookManager.getContactIdByRawContactId((long) id);

                if (contactId != 0) {
                    Bitmap bmp = ContactUtils.loadPhoto(context, contactId);
                    if (bmp != null) {
                        // 获取图片的文件数组
                        byte[] bytes = BitmapUtils.toByteArray(bmp);
                        // The server id is looked up from the client id and must parse as an int.
                        PortraitData.Builder portraitDataBuilder =
                                PortraitData
                                        .newBuilder()
                                        .setImageData(ByteString.copyFrom(bytes))
                                        .setImageType(ImageType.JPG)
                                        .setSid(
                                                Integer.valueOf(syncMappingCacheManager.getContactServerIdByClientId(id)));
                        portraitDatas.add(portraitDataBuilder.build());
                    } else {// 无头像，图片类型设为未知
                        // Still produces an entry, with the unknown type and no image data.
                        PortraitData.Builder portraitDataBuilder =
                                PortraitData
                                        .newBuilder()
                                        .setImageType(ImageType.UNKNOWN_IMAGE_TYPE)
                                        .setSid(
                                                Integer.valueOf(syncMappingCacheManager.getContactServerIdByClientId(id)));
                        portraitDatas.add(portraitDataBuilder.build());
                    }
                    // Progress advances once per found contact, with or without a photo.
                    cache.notify(Event.UPLOAD_PORTRAIT, 1.0, portraitSize);
                }
            }

            // Uploads only when at least one entry was built; otherwise it falls back to a
            // name-card-only upload when a name card exists.
            if (portraitDatas.size() > 0) {
                /**
                 * 上传头像
                 */
                new SplitPackageBuilder<UploadPortraitData>(null) {

                    @Override
                    protected UploadPortraitData next() {
                        // Each call takes the head of the list and removes it, so repeated calls
                        // hand out entries in order and return null once the list is empty.
                        UploadPortraitData uploadPortraitData = null;
                        Iterator<PortraitData> iterator = portraitDatas.iterator();
                        if (iterator.hasNext()) {
                            PortraitData portraitData = iterator.next();
                            iterator.remove();
                            uploadPortraitData =
                                    UploadPortraitData.newBuilder().setPortraitData(portraitData)
                                            .build();
                            return uploadPortraitData;
                        }

                        return uploadPortraitData;
                    }

                    @Override
                    protected boolean forceChangePackage() {
                        return false;
                    }

                    @Override
                    protected void each(final List<UploadPortraitData> lst) {
                        // Each package produced by the builder is sent as its own upload request.
                        new SyncStepExecuter<UploadPortraitResponse>() {

                            @Override
                            protected SyncResponse<UploadPortraitResponse> call() throws Exception {
                                UploadPortraitRequest.Builder builder = UploadPortraitRequest.newBuilder();
                                builder.addAllPortrait(lst);
                                //头像分包上传第一包中加上mycard上传
                                if (isFirst()) {
                                    uploadCardPortrait(builder);
                                }
                                return syncStepManager.uploadPortrait(builder.build());
                            }

                            @Override
                            protected void onResponse(SyncResponse<UploadPortraitResponse> response)
                                    throws Exception {

                                // Maps each returned server id back to a client id and stores the
                                // returned portrait version for it.
                                for (PortraitSummary summary : response.getBody()
                                        .getPortraitSummaryList()) {
                                    syncMappingCacheManager.updateContactPortraitMapping(Integer.valueOf(syncMappingCacheManager
                                                    .getContactClientIdByServerId(summary.getSid())),
                                            summary.getPortraitVersion());
                                }
                                storageNamecard(response.getBody());
                            }

                        }.execute();
                    }

                }.build(12);
            } else if (cache.getNameCardSummary().isHasNamecard()) {
                // Reached when ids were queued but none matched a contact.
                onlyUploadNameCardPortrait();
            }
        } else if (cache.getNameCardSummary().isHasNamecard()) {
            // Reached when no ids were queued at all.
            onlyUploadNameCardPortrait();
        }

        // The summary exchange runs on every path, whether or not anything was uploaded.
        final SyncPortraitRequest.Builder builder = SyncPortraitRequest.newBuilder();

        new SyncStepExecuter<SyncPortraitResponse>() {

            @Override
            protected SyncResponse<SyncPortraitResponse> call() throws Exception {

                // The summary is assembled inside call, after the upload steps above have
                // executed.
                setupSummary(builder);
                return syncStepManager.syncPortrait(builder.build());
            }

            @Override
            protected void onResponse(SyncResponse<SyncPortraitResponse> response) throws Exception {

                // Delete and download id lists are copied into new sets that replace the previous
                // ones.
                cache.getPortraitSummary().setDeleteList(
                        new HashSet<Integer>(response.getBody().getDeletedPortraitIdList()));
                cache.getPortraitSummary().setDownloadList(
                        new HashSet<Integer>(response.getBody().getDownloadPortraitIdList()));
                // Stores the value of the flag from the response.
                cache.getNameCardSummary().setDownloadMycardP(response.getBody().getIsNeedToDownloadBusinessCardPortrait());
            }
        }.execute();

        return true;
    }

    /**
     * 组建头像summary
     *
     * @param builder
     */
    private void setupSummary(SyncPortraitRequest.Builder builder) {


        // Filled by SyncContactFuture for updated and unchanged contacts, keyed by server id.
        Map<Integer, Integer> idAndVersions = cache.getPortraitSummary().getPortraitSummarys();

        // With an empty map, no contact summary is sent, and the name-card summary is not added
        // either.
        if (idAndVersions.size() > 0) {

            // 联系人
            for (MappingCache contactCache : syncMappingCacheManager.getContactCacheList()) {

                // Contacts without a server id are skipped, because the id is parsed to an int.
                if (StringUtils.isNotEmpty(contactCache.getServerId())) {
                    // 有头像版本记录
                    if (idAndVersions.containsKey(Integer.valueOf(contactCache.getServerId()))) {
                        int version = idAndVersions.get(Integer.valueOf(contactCache.getServerId()));

                        // Non-positive versions are sent as 0; for example, -1 becomes 0 while 3
                        // stays 3.
                        if (version > 0) {
                            builder.addPortraitSummary(
                                    PortraitSummary.newBuilder()
                                            .setSid(Integer.valueOf(contactCache.getServerId()))
                                            .setPortraitVersion(version))
                                    .build();
                        } else {
                            builder.addPortraitSummary(
                                    PortraitSummary.newBuilder()
                                            .setSid(Integer.valueOf(contactCache.getServerId()))
                                            .setPortraitVersion(0)).build();
                        }
                    } else {// 版本号为0，表示原镜像上无头像
                        // Every contact with a server id gets an entry, so the summary lists all
                        // mapped contacts.
                        builder.addPortraitSummary(
                                PortraitSummary.newBuilder()
                                        .setSid(Integer.parseInt(contactCache.getServerId()))
                                        .setPortraitVersion(0).build());
                    }
                }
            }
            //附加名片summary
            addNameCardPortraitSummary(builder);

        }
    }

}
