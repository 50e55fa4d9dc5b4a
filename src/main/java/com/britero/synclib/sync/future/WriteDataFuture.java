/*
 * Writes one pushed download response into local storage in two steps, groups first and then
 * contacts. push must be called before run, because run reads contactResponse without a null
 * check. Each step runs in a future built by the factory, and run blocks on get() before moving
 * on. Contacts are therefore added only after the group step has merged its results into the
 * cache's group mapping, which the contact step passes to batchAddContacts. Cancellation is
 * checked before each step, and the contact step also checks it while the batch is being added.
 */
package com.britero.synclib.sync.future;

import com.britero.foundation.share.model.IdAndVersion;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.sync.model.SyncCache;

import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * 数据下载到本地
 * <p/>
 * 分别启动两个任务，等待执行结果
 * 1. 下载分组列表到本地
 * 2. 下载好友列表到本地
 * <p/>
 */
public class WriteDataFuture extends SyncFuture {
    /**
     * Set by push and read by run; it is null until push has been called.
     */
    private SyncDownloadContactProto.SyncDownloadContactResponse contactResponse;

    public WriteDataFuture(FutureManagerFactory futureManagerFactory, SyncCache syncCache) {
        super(futureManagerFactory, syncCache);
    }

    @Override
    protected boolean run() throws Exception {
        // 1. 下载分组到本地
        if (!cache.isCancel() && contactResponse.getGroupCount() > 0) {
            Future<Boolean> groupFuture = futureManagerFactory.buildFuture(false, new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    // The mapping returned by batchAddGroups is merged into the group mapping
                    // shared through the cache, which the contact step reads later.
                    cache.getDataMap().getGroupMapping().putAll(syncDataManager.batchAddGroups(contactResponse.getGroupList(), new ProgressListener() {
                        @Override
                        public void onProgress(int current, int total) {
                            // The callback's own total is ignored, and the server summary's group
                            // count is used as the total, so 5 groups written against a 20-group
                            // summary report 5 of 20 even when this response holds only 10 groups.
                            cache.notify(SyncCache.SyncNotification.Event.WRITE_GROUP, current, cache.getServerDataSummary().getGroups().size());
                        }
                    }));
                    return true;
                }
            });
            // Blocks until the groups are written, and a failure inside the callable comes back
            // from get() as an ExecutionException that leaves run.
            groupFuture.get();
            logger.debug("sync#writeDataFutureOver group:%0", contactResponse.getGroupCount());
        }
        // 2. 下载好友到本地
        if (!cache.isCancel() && contactResponse.getContactCount() > 0) {
            Future<Boolean> contactFuture = futureManagerFactory.buildFuture(false, new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    Map<Long, IdAndVersion> contactMapping = syncDataManager.batchAddContacts(contactResponse.getContactList(), cache.getDataMap().getGroupMapping(), new ProgressListener() {
                        @Override
                        public void onProgress(int current, int total) {
                            cache.notify(SyncCache.SyncNotification.Event.WRITE_CONTACT, current, cache.getServerDataSummary().getContacts().size());
                        }
                    }, new CancelListener() {
                        @Override
                        public boolean cancel() {
                            // Lets batchAddContacts stop partway through when the sync is
                            // cancelled.
                            return cache.isCancel();
                        }
                    });

                    // Each entry returned by the batch add is recorded in the mapping cache, with
                    // its Long key narrowed to int and -1 passed as the third argument.
                    for (Map.Entry<Long, IdAndVersion> entry : contactMapping.entrySet()) {
                        IdAndVersion value = entry.getValue();
                        syncMappingCacheManager.updateContactMapping(entry.getKey().intValue(), Integer.valueOf(value.getId()), -1, value.getVersion());
                    }
                    return true;
                }
            });
            contactFuture.get();
            logger.debug("sync#writeDataFutureOver contact:%0", contactResponse.getContactCount());
        }
        return true;
    }

    /**
     * Replaces any response pushed earlier, and only the latest one is written by the next run.
     */
    public void push(SyncDownloadContactProto.SyncDownloadContactResponse contactResponse) {
        this.contactResponse = contactResponse;
        logger.debug("sync#pushToWriteDataFuture groupSize:%0 contactSize:%1", contactResponse.getGroupCount(), contactResponse.getContactCount());
    }
}
