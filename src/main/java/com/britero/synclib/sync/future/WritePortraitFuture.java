/*
 * Reads downloaded portraits from local storage in lists and saves each non-empty JPG image as the
 * photo of the local contact mapped to its server id. It then records the portrait version for
 * that contact in the mapping cache. Progress is reported once per delivered list, and no
 * cancellation check is made.
 */
package com.britero.synclib.sync.future;

import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.sync.manager.LocalStorage;
import com.britero.synclib.sync.model.SyncCache;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.DownloadPortraitProto;

import java.util.List;

/**
 * 存储头像
 * <p/>
 * 仅存储 JPG 格式的头像
 *
 */
public class WritePortraitFuture extends SyncFuture {

    public WritePortraitFuture(FutureManagerFactory futureManagerFactory, final SyncCache syncCache) {
        super(futureManagerFactory, syncCache);
    }

    @Override
    protected boolean run() throws Exception {
        cache.getLocalStorage()
                .read(
                        SyncMetadata.DataType.PORTRAIT,
                        new LocalStorage.Listener<DownloadPortraitProto.DownloadPortraitData>() {
                            @Override
                            public void read(List<DownloadPortraitProto.DownloadPortraitData> datas) {
                                // The current value is this list's size, not a running count, so
                                // lists of 50, 50 and 20 out of 120 downloads report 50, 50 and
                                // 20.
                                cache.notify(SyncCache.SyncNotification.Event.WRITE_PORTRAIT, datas.size(),
                                        cache.getPortraitSummary().getDownloadList().size());
                                for (DownloadPortraitProto.DownloadPortraitData d : datas) {
                                    BaseTypeProto.PortraitData portraitData = d.getPortraitData();
                                    // 存储头像
                                    if (portraitData != null) {
                                        // Portraits with empty image data or a non-JPG image type
                                        // are skipped without notice.
                                        if (portraitData.getImageData().size() > 0) {
                                            if (BaseTypeProto.ImageType.JPG == portraitData.getImageType()) {
                                                // The server id is narrowed to int for the lookup,
                                                // and Long.parseLong throws NumberFormatException
                                                // when the mapping returns null or a non-numeric
                                                // value, which ends the list.
                                                long id = Long.parseLong(syncMappingCacheManager
                                                        .getContactClientIdByServerId((int) portraitData.getSid()));
                                                syncMediaFileManager.setContactPhoto(id, portraitData.getImageData()
                                                        .toByteArray());
                                                // The client id is narrowed back to int for the
                                                // portrait mapping update.
                                                syncMappingCacheManager.updateContactPortraitMapping((int) id,
                                                        d.getPortraitVersion());
                                            }
                                        }
                                    }
                                }
                            }
                        });
        return true;
    }
}
