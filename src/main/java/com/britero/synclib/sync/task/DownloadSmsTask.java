/*
 * Downloads SMS messages. task() opens a DOWNLOAD_SMS report with its start time, clears earlier
 * futures, waits for authentication, then runs the SMS download future and blocks until it ends.
 * Failures go to doInBackground; as an SMS type, the run never touches the slow-sync flag.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.listener.SyncLauncherListener;

import java.util.Date;
import java.util.concurrent.Future;

public class DownloadSmsTask extends AbstractSyncTask{

    public DownloadSmsTask(Auth auth, SyncLauncherListener syncLauncherListener) {
        super(auth, syncLauncherListener);
    }

    @Override
    protected boolean task() throws Exception {
        SyncReport syncReport = new SyncReport();
        cache.setSyncReport(syncReport);
        cache.getSyncReport().setSyncMode(Session.SyncMode.DOWNLOAD_SMS);
        cache.getSyncReport().setSyncStartTime(new Date());

        futureManagerFactory.clearFutures();

        //确认授权完成
        authIsFinish();

        Future<Boolean> future  =  futureManagerFactory.buildFuture(futureManagerFactory.createDownloadSmsFuture(cache));

        future.get();

        return true;
    }
}
