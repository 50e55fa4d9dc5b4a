/*
 * Downloads SMS by delegating all the work to syncDownloadSmsMethod() inherited from
 * SyncSmsFuture; run() returns true whenever that call does not throw.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.model.SyncCache;

public class DownloadSmsFuture extends SyncSmsFuture{

    public DownloadSmsFuture(FutureManagerFactory futureManagerFactory, SyncCache cache) {
        super(futureManagerFactory, cache);
    }

    @Override
    protected boolean run() throws Exception {
        syncDownloadSmsMethod();
        return true;
    }


}
