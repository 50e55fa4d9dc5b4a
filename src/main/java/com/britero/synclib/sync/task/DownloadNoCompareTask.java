/*
 * Replaces the default account's address book with the server copy without comparing the two. It
 * records the current default contact IDs, authenticates and fetches the server summary. Futures
 * then delete those contacts and the default-account groups while groups, contacts and, if
 * enabled, portraits are downloaded. After waitUntilOver, contacts, portraits and mappings are
 * written, and finally the contact deletion future is awaited. Each step is timed by a fresh
 * SyncStat stored in the shared syncStat field.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * 通讯录无对比的下载
 *
 */
public class DownloadNoCompareTask extends  AbstractSyncTask{
    /**
     * Every timed step assigns a new SyncStat here and ends it under that step's label.
     */
    private SyncStat syncStat = null;

    public DownloadNoCompareTask(Auth auth, SyncLauncherListener syncLauncherListener) {
        super(auth, syncLauncherListener);
    }

    @Override
    protected boolean task() throws Exception {
        SyncReport syncReport = new SyncReport();
        cache.setSyncReport(syncReport);
        cache.getSyncReport().setSyncMode(Session.SyncMode.DOWNLOAD);
        cache.getSyncReport().setSyncStartTime(new Date());

        // The mapping cache starts empty here; mappings are written again only at the end.
        syncMappingCacheManager.clear();

        futureManagerFactory.clearFutures();

        // IDs are read before anything is deleted or written, so the deletion removes only
        // contacts that existed when the run started, not the ones downloaded here.
        final Set<Long> contactIds = syncDataManager.getAllDefaultContactIds();

        //确认授权完成
        authIsFinish();

        List<Future<Boolean>> futures = new ArrayList<>();

        //获取服务器数据摘要
        futureManagerFactory.createServerSummaryFuture(cache).call();
        cache.getSyncReport().setServerReceive(cache.getServerDataSummary().getTotalCount());

        if (syncAdapter.enablePortraitSync()) { // 创建同步头像和下载头像的Future
            syncAndDownPortraitFuture();
        }

        futures.add(createDeleteContacts(contactIds));

        // Groups are deleted, downloaded and written in that order within one future, so the new
        // groups are not removed by the delete.
        Future<Boolean> futureGroup = futureManagerFactory.buildFuture(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                deleteGroups();

                syncStat = new SyncStat();
                futureManagerFactory.createDownloadGroupFuture(cache).call();
                syncStat.end("downloadGroups");
                syncStat = new SyncStat();
                futureManagerFactory.createWriteGroupFuture(cache).call();
                syncStat.end("writeGroups");
                return true;
            }
        });

        Future<Boolean> future = futureManagerFactory.buildFuture(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                syncStat = new SyncStat();
                futureManagerFactory.createDownloadContactFuture(cache).call();
                syncStat.end("downloadContacts");
                return true;
            }
        });

        // Contact, portrait and mapping writes start only after this wait.
        futureManagerFactory.waitUntilOver();
        Future<Boolean> futureWrite = futureManagerFactory.buildFuture(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                syncStat = new SyncStat();
                futureManagerFactory.createWriteContactFuture(cache).call();
                syncStat.end("updateCacheFiles");

                if (syncAdapter.enablePortraitSync()) {
                    syncStat = new SyncStat();
                    futureManagerFactory.createWritePortraitFuture(cache).call();
                    syncStat.end("writePortraits");
                }

                syncStat = new SyncStat();
                futureManagerFactory.createWriteMappings(cache).call();
                syncStat.end("writeMappings");
                return true;
            }
        });
        futureWrite.get();

        // The contact deletion future is awaited last; a failure there arrives as
        // ExecutionException, which doInBackground unwraps.
        for (Future<Boolean> futureThis : futures) {
            futureThis.get();
        }
        return true;
    }
    /**
     * Deletes the given contact IDs and reports progress as DELETE_CONTACT notifications; it is
     * built with a false first argument, unlike the other futures.
     */
    private Future<Boolean> createDeleteContacts(final Set<Long> contactIds) {
        return futureManagerFactory.buildFuture(false, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                //清空联系人
                syncStat = new SyncStat();
                syncDataManager.batchDeleteContacts(contactIds, new ProgressListener() {
                    @Override
                    public void onProgress(int current, int max) {
                        cache.notify(SyncCache.SyncNotification.Event.DELETE_CONTACT, current, max);
                    }
                }, null);
                syncStat.end("batchDeleteContacts");
                return true;
            }
        });
    }
    /**
     * Runs on the group future's thread, with progress reported as DELETE_GROUP notifications.
     */
    private void deleteGroups() {
        // 清空分组
        syncStat = new SyncStat();
        syncDataManager.batchDeleteGroupsFromDefaultAccount(new ProgressListener() {
            @Override
            public void onProgress(int current, int max) {
                cache.notify(SyncCache.SyncNotification.Event.DELETE_GROUP, current, max);
            }
        });
        syncStat.end("batchDeleteGroupsFromDefaultAccount");
    }
    /**
     * Builds one future that syncs portraits and then downloads them, timing each step under its
     * own label.
     */
    private void syncAndDownPortraitFuture() {
        Future<Boolean>  futureDownload = futureManagerFactory.buildFuture(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                syncStat = new SyncStat();
                futureManagerFactory.createSyncPortraitFuture(cache).call();
                syncStat.end("syncPortrait");

                syncStat = new SyncStat();
                futureManagerFactory.createDownloadPortraitFuture(cache).call();
                syncStat.end("downloadPortrait");

                return true;
            }
        });
    }
}
