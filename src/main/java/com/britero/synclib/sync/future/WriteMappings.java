/*
 * Persists the cached mappings through syncMappingCacheManager.storage unless the sync is
 * cancelled. The storage's dispatch progress is forwarded to the cache as MAPPING_INIT
 * notifications, and its write progress as MAPPING_WRITE. In both cases current and total are
 * passed on unchanged.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.manager.SyncMappingCacheManager;
import com.britero.synclib.sync.model.SyncCache;

/**
 * 存储对照数据
 * <p/>
 * 缓存对照关系并上报进度
 *
 */
public class WriteMappings extends SyncFuture {

    public WriteMappings(FutureManagerFactory futureManagerFactory, SyncCache syncCache) {
        super(futureManagerFactory, syncCache);
    }

    @Override
    protected boolean run() throws Exception {
        if (!cache.isCancel()) {
            syncMappingCacheManager.storage(new SyncMappingCacheManager.StorageListener() {
                @Override
                public void onDispatchProgress(int current, int total) {
                    cache.notify(SyncCache.SyncNotification.Event.MAPPING_INIT, current, total);
                }

                @Override
                public void onWriteProgress(int current, int total) {
                    cache.notify(SyncCache.SyncNotification.Event.MAPPING_WRITE, current, total);
                }
            });
        }
        return true;
    }
}
