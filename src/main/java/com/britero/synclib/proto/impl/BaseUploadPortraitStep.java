/*
 * Builds and sends the portrait-upload request for a sync step. Contact photos named in the
 * session's portrait id list become PortraitData entries, which are split into packages; each
 * package is posted with the session's authentication cookie. When no contact entry is produced, a
 * single request still goes out, carrying only the business-card portrait. Every response updates
 * the cached contacts' portrait versions through uploadPortraitMapping, then stores the returned
 * card version through storageNamecard as a "local#server" string. uploadCardPortrait later parses
 * that string to decide whether the card photo must be sent again.
 */
package com.britero.synclib.proto.impl;

import android.graphics.Bitmap;

import com.google.protobuf.ByteString;
import com.britero.foundation.share.cache.model.ContactCacheItem;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.utils.BitmapUtils;
import com.britero.foundation.utils.ContactUtils;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.UploadPortraitCommand;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract, so it is used through a subclass; executeUploadPortrait is protected for that use.
 */
public abstract class BaseUploadPortraitStep extends BaseStep{

    protected BaseUploadPortraitStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    protected void executeUploadPortrait(final Session session, final SyncStepListener syncStepListener) {
        // The ids are copied into a local list, so the iter.remove() below empties only this copy
        // and never the session's download list.
        List<Integer> ids = new ArrayList<>();
        ids.addAll(session.getDownloadList().getPortraitIds());

        final List<BaseTypeProto.PortraitData> portraitDatas = new ArrayList<>();

        //构建上传补丁数据
        for (Iterator<Integer> iter = ids.iterator(); iter.hasNext(); ) {
            int id = iter.next();
            iter.remove();
            // The id is widened to long for the cache lookup, and the result is used without a
            // null check, so every listed id must have a cache entry.
            final ContactCacheItem item = cacheManager.getContactCacheItem((long) id);
            // A non-negative photo id takes the photo path; a negative one goes straight to the
            // no-photo handling in the outer else.
            if (item.getPhotoId() >= 0) {
                Bitmap bmp = ContactUtils.loadPhoto(context, item.getContactId());
                // Integer.valueOf(item.getId()) below needs a server id. A contact with a photo
                // but no server id falls through to the no-data branch, which skips an entry
                // without a server id.
                if (bmp != null && item.getId() != null) {
                    // The bitmap is encoded by BitmapUtils and tagged JPG, and the server id
                    // string is parsed to an int, so a non-numeric server id throws
                    // NumberFormatException here.
                    byte[] data = BitmapUtils.toByteArray(bmp);
                    BaseTypeProto.PortraitData.Builder portraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
                            .setImageData(ByteString.copyFrom(data)).setImageType(BaseTypeProto.ImageType.JPG)
                            .setSid(Integer.valueOf(item.getId()));
                    logger.debug("step#uploadPortrait setPortraitData sid:{} size:{}",item.getId(),data.length);
                    portraitDatas.add(portraitDataBuilder.build());// 数据
                }else{
                    // Without photo data, UPLOAD and SLOW_SYNC send nothing for the contact, while
                    // any other mode sends an entry with only a sid and UNKNOWN_IMAGE_TYPE.
                    // Example: ids [5, 7], where contact 5 has a photo and server id "101" and
                    // contact 7 has none and server id "102". In another mode two entries go out,
                    // JPG for 101 and empty for 102; in UPLOAD mode only the one for 101 is sent.
                    if (Session.SyncMode.UPLOAD == session.getEnvironment().getSyncMode() || Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
                        //不设置头像数据域
                    }else if (item.getId() != null) {
                        BaseTypeProto.PortraitData.Builder portraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
                                .setImageType(BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE)
                                .setSid(Integer.valueOf(item.getId()));
                        logger.debug("step#uploadPortrait setPortraitData sid:{} dataIsEmpty",item.getId());
                        portraitDatas.add(portraitDataBuilder.build());// 删除字段
                    }
                }
            }else{
                // The same mode rule as the no-bitmap case above applies here, for contacts whose
                // photo id is negative.
                if (Session.SyncMode.UPLOAD == session.getEnvironment().getSyncMode() || Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
                    //不设置头像数据域
                }else if (item.getId() != null) {
                    BaseTypeProto.PortraitData.Builder portraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
                            .setImageType(BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE)
                            .setSid(Integer.valueOf(item.getId()));
                    logger.debug("step#uploadPortrait setPortraitData sid:{} dataIsEmpty",item.getId());
                    portraitDatas.add(portraitDataBuilder.build());// 删除字段
                }
            }
        }

        // An empty list still reaches the server through the else branch, so the business-card
        // portrait is checked and possibly uploaded even when no contact entry was built.
        int sendDataSize = portraitDatas.size();
        if (sendDataSize > 0) {
            SplitPackageBuilder<UploadPortraitProto.UploadPortraitData> splitPackageBuilder = new SplitPackageBuilder<UploadPortraitProto.UploadPortraitData>(buildCancelListener(session.getControl())) {
                @Override
                protected UploadPortraitProto.UploadPortraitData next() {
                    UploadPortraitProto.UploadPortraitData data = null;
                    for (Iterator<BaseTypeProto.PortraitData> iterator = portraitDatas.iterator(); iterator.hasNext(); ) {
                        BaseTypeProto.PortraitData portraitData = iterator.next();
                        iterator.remove();
                        data = UploadPortraitProto.UploadPortraitData.newBuilder()
                                .setPortraitData(portraitData)
                                .build();
                        break;
                    }
                    return data;
                }

                @Override
                protected boolean forceChangePackage() {
                    return false;
                }

                @Override
                protected void each(List<UploadPortraitProto.UploadPortraitData> lst) {
                    // Runs once for each batch that SplitPackageBuilder collects from next().
                    // Every batch gets its own command, POSTed to the session's upload-portrait
                    // URL and executed with a cancel listener built from the session control.
                    UploadPortraitCommand command = new UploadPortraitCommand(syncManager, getHttpTemplate(), new Packet(Packet.MethodType.POST, session.getEnvironment().getUploadPortraitUrl()));
                    command.setAdapter(new CommandAdapter<UploadPortraitProto.UploadPortraitRequest, UploadPortraitProto.UploadPortraitResponse>() {
                        @Override
                        public UploadPortraitProto.UploadPortraitRequest prepare() {
                            UploadPortraitProto.UploadPortraitRequest.Builder builder = UploadPortraitProto.UploadPortraitRequest.newBuilder();
                            builder.addAllPortrait(lst);
                            // The business-card portrait is added only to a request whose
                            // prepare() runs while isFirst() returns true, not to every batch.
                            if (isFirst()){
                                uploadCardPortrait(builder, session);
                            }
                            return builder.build();
                        }

                        @Override
                        public void onComplete(UploadPortraitProto.UploadPortraitResponse response) {
                            logger.debug("step#uploadPortrait responseSummaryCount:{}",response.getPortraitSummaryCount());
                            // Mapping runs before storageNamecard, and each batch's response
                            // updates the cache only for the sids it reports.
                            uploadPortraitMapping(response.getPortraitSummaryList());
                            storageNamecard(response);
                        }

                        @Override
                        public void onComplete(byte[] bytes) {
                        }
                    });
                    command.setCookie(session.getAuthentication());
                    command.execute(buildCancelListener(session.getControl()));
                }
            };
            splitPackageBuilder.build(12);
        } else {
            // Fallback request with no contact entries: prepare() always calls uploadCardPortrait,
            // and the response goes through the same mapping and version storage as the batched
            // path.
            UploadPortraitCommand command = new UploadPortraitCommand(syncManager, getHttpTemplate(), new Packet(Packet.MethodType.POST, session.getEnvironment().getUploadPortraitUrl()));
            command.setAdapter(new CommandAdapter<UploadPortraitProto.UploadPortraitRequest, UploadPortraitProto.UploadPortraitResponse>() {
                @Override
                public UploadPortraitProto.UploadPortraitRequest prepare() {
                    UploadPortraitProto.UploadPortraitRequest.Builder builder = UploadPortraitProto.UploadPortraitRequest.newBuilder();
                    uploadCardPortrait(builder, session);
                    return builder.build();
                }

                @Override
                public void onComplete(UploadPortraitProto.UploadPortraitResponse response) {
                    uploadPortraitMapping(response.getPortraitSummaryList());
                    storageNamecard(response);
                }

                @Override
                public void onComplete(byte[] bytes) {
                }
            });
            command.setCookie(session.getAuthentication());
            command.execute(buildCancelListener(session.getControl()));
        }
    }

    /**
     * Sets the business-card portrait on builder, or leaves it unset, based on the stored
     * "local#server" version string and the sync mode. Nothing is added when no name card is
     * found.
     */
    public void uploadCardPortrait(UploadPortraitProto.UploadPortraitRequest.Builder builder, Session session) {
        NameCard nameCard = syncMediaFileManager.findNameCard();
        if(nameCard != null){
            // 尚未保存名片头像版本
            String cardPVersionStr = syncManager.getMycardPVersion();
            // With no stored version, the card photo is sent as JPG when the download list flags a
            // name card and the photo loads. If the photo is missing, only UPLOAD mode sends an
            // empty UNKNOWN_IMAGE_TYPE entry; other modes send nothing.
            if(cardPVersionStr == null){
                if (session.getDownloadList().isHasNamecard()) {
                    Bitmap bmp = syncMediaFileManager.getMycardPhoto();
                    if (bmp != null) {
                        byte[] data = BitmapUtils.toByteArray(bmp);
                        BaseTypeProto.PortraitData.Builder myCardPortraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
                                .setImageData(ByteString.copyFrom(data)).setImageType(BaseTypeProto.ImageType.JPG);
                        builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                    } else {
                        if (session.getEnvironment().getSyncMode() == Session.SyncMode.UPLOAD) {
                            BaseTypeProto.PortraitData.Builder myCardPortraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
                                    .setImageType(BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE);
                            builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                        }
                    }
                }
            }else{
                //解析
                String[] pVersions = cardPVersionStr.split("#");
                // The string is the one storageNamecard writes, e.g. "3#8": 3 is compared below
                // with the card's current portrait version, and 8 is only parsed. A string without
                // '#', or with a non-numeric part, throws here and aborts the whole method.
                int cardPVersionC = Integer.parseInt(pVersions[0]);
                // 校验服务端版本格式
                Integer.parseInt(pVersions[1]);
                // In UPLOAD and SLOW_SYNC the stored version is ignored, and the same rules as the
                // no-version case apply.
                if (session.getEnvironment().getSyncMode() == Session.SyncMode.UPLOAD || session.getEnvironment().getSyncMode() == Session.SyncMode.SLOW_SYNC) {
                    if (session.getDownloadList().isHasNamecard()){
                        Bitmap bmp = syncMediaFileManager.getMycardPhoto();
                        if (bmp != null) {
                            byte[] data = BitmapUtils.toByteArray(bmp);
                            BaseTypeProto.PortraitData.Builder myCardPortraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
                                    .setImageData(ByteString.copyFrom(data)).setImageType(BaseTypeProto.ImageType.JPG);
                            builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                        } else {
                            if (session.getEnvironment().getSyncMode() == Session.SyncMode.UPLOAD) {
                                BaseTypeProto.PortraitData.Builder myCardPortraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
                                        .setImageType(BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE);
                                builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                            }
                        }
                    }
                }else{
                    // Other modes compare versions. A card version of -4 sends an empty
                    // UNKNOWN_IMAGE_TYPE entry. A version different from the stored local part,
                    // such as 5 against "3#8", resends the photo if one loads. An equal version
                    // sends nothing.
                    if(nameCard.getNameCardPortraitVersion() == -4) {
                        BaseTypeProto.PortraitData.Builder myCardPortraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
                                .setImageType(BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE);
                        builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                    }else if(nameCard.getNameCardPortraitVersion() != cardPVersionC){
                        Bitmap bmp = syncMediaFileManager.getMycardPhoto();
                        if (bmp != null) {
                            byte[] data = BitmapUtils.toByteArray(bmp);
                            BaseTypeProto.PortraitData.Builder myCardPortraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
                                    .setImageData(ByteString.copyFrom(data)).setImageType(BaseTypeProto.ImageType.JPG);
                            builder.setBusinessCardPortrait(myCardPortraitDataBuilder.build());
                        }
                    }
                }
            }
        }
    }

    /**
     * Negative response versions are ignored. Otherwise the card's local version and the response
     * version are joined as "local#server", with a local -4 recorded as 0; for example, local 3
     * and server 8 give "3#8". If no card is found, a new NameCard is created and saved.
     */
    public void storageNamecard(UploadPortraitProto.UploadPortraitResponse response) {
        int cardPVersionS = response.getBusinessCardPortraitVersion();
        logger.debug("step#cardPVersion {}",cardPVersionS);
        if (cardPVersionS >= 0){
            NameCard nameCard = syncMediaFileManager.findNameCard();
            if(nameCard == null){
                nameCard = new NameCard();
            }
            if(nameCard.getNameCardPortraitVersion() == -4) {
                syncManager.setMycardPVersion("0" + "#" + cardPVersionS);
            }else{
                syncManager.setMycardPVersion(nameCard.getNameCardPortraitVersion() + "#" + cardPVersionS);
            }
            syncMediaFileManager.saveNameCardFile(nameCard);
        }
    }

    /**
     * Each response sid is turned back into a string server id to find the cached contact. Unknown
     * sids are skipped, and found items have their portrait version set in place.
     */
    protected void uploadPortraitMapping(List<UploadPortraitProto.PortraitSummary> lst) {
        for (UploadPortraitProto.PortraitSummary s : lst) {
            Map.Entry<Long , ContactCacheItem> entry = cacheManager.getContactCacheItemEntryByServerId(String.valueOf(s.getSid()));
            if (null != entry) {
                ContactCacheItem item = entry.getValue();
                item.setPortraitVersion(s.getPortraitVersion());
            }
        }
    }
}
