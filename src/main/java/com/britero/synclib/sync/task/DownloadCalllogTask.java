/*
 * Downloads the call log. task() opens a DOWNLOAD_CALLLOG report with its start time, clears
 * earlier futures, waits for authentication, then runs the call log download future and blocks
 * until it ends. Failures go to doInBackground; because this type is excluded from slow sync, the
 * slow-sync flag is never touched.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.listener.SyncLauncherListener;

import java.util.Date;
import java.util.concurrent.Future;

/**
 * 下载通话记录
 */
public class DownloadCalllogTask extends AbstractSyncTask{
    public DownloadCalllogTask(Auth auth, SyncLauncherListener syncLauncherListener) {
        super(auth, syncLauncherListener);
    }

    @Override
    protected boolean task() throws Exception {
        SyncReport syncReport = new SyncReport();
        cache.setSyncReport(syncReport);
        cache.getSyncReport().setSyncMode(Session.SyncMode.DOWNLOAD_CALLLOG);
        cache.getSyncReport().setSyncStartTime(new Date());

        futureManagerFactory.clearFutures();
        //确认授权完成
        authIsFinish();

        Future<Boolean> future  =  futureManagerFactory.buildFuture(futureManagerFactory.createDownloadCalllogFuture(cache));

        future.get();

        return true;
    }
}
