/*
 * Records server portrait versions for contacts. For each contact mapping marked UPDATE or NONE,
 * it stores the server portrait version in the portrait summary, keyed by the numeric server id,
 * and it skips other marks. A later entry with the same server id replaces an earlier one.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.model.MappingCache;
import com.britero.synclib.sync.model.SyncCache;

import java.util.Set;

public class DownloadPortraitSummaryDisposeFuture extends SyncFuture {

    public DownloadPortraitSummaryDisposeFuture(FutureManagerFactory futureManagerFactory, SyncCache cache) {
        super(futureManagerFactory, cache);
    }

    @Override
    protected boolean run() throws Exception {
        Set<MappingCache> contactCacheList = syncMappingCacheManager.getContactCacheList();

        for (MappingCache mappingCache : contactCacheList) {
            if (mappingCache.getMark() == MappingCache.Mark.UPDATE) {
                // Integer.parseInt throws NumberFormatException if a server id is not numeric,
                // which ends run() with that exception.
                cache.getPortraitSummary().getPortraitSummarys().put(Integer.parseInt(mappingCache.getServerId()),mappingCache.getServerPortraitVersion());
            }else if(mappingCache.getMark() == MappingCache.Mark.NONE){
                cache.getPortraitSummary().getPortraitSummarys().put(Integer.parseInt(mappingCache.getServerId()),mappingCache.getServerPortraitVersion());
            }
        }
        return true;
    }
}
