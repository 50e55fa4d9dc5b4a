/*
 * Runs one sync job on an Android background thread. The constructor resets the shared SyncCache
 * and routes its notifications into publishProgress, and onPreExecute tells the launcher listener
 * the job has started. doInBackground runs the subclass's task(), turns any failure into an ALERT
 * progress entry and a false result, and may send the error to the server. onPostExecute or
 * onCancelled then writes the sync report and, on the normal path, tells the listener the outcome.
 * The onlyAlert flag, set during the background run, decides whether a failed report is saved; the
 * isErrUp flag decides whether doInBackground sends errors itself.
 */
package com.britero.synclib.sync.task;

import android.os.AsyncTask;

import com.britero.cache.LocalCacheManager;
import com.britero.pim.share.listener.SyncAdapter;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.manager.SyncMappingManager;
import com.britero.synclib.proto.manager.SyncService;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.Stat;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.future.FutureManagerFactory;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.listener.TestListener;
import com.britero.synclib.sync.manager.SyncFileManager;
import com.britero.synclib.sync.manager.SyncMappingCacheManager;
import com.britero.synclib.sync.manager.SyncStepManager;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncProgress;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * Execute parameters are ignored, progress is published as SyncProgress objects, and the Boolean
 * result is passed to onPostExecute.
 */
public abstract class  AbstractSyncTask extends AsyncTask<Object, SyncProgress, Boolean>{
    protected PimLogger logger = new PimLogger(AbstractSyncTask.class);
    /**
     * Keyed by event name, so repeated notifications for one event update a single SyncProgress
     * instead of creating new ones.
     */
    protected Map<String, SyncProgress> progressMap=new HashMap<>();
    /**
     * Per-run state: auth, cancel flag, report, data map and local storage; each future the
     * subclasses build is given this same object.
     */
    protected SyncCache cache = new SyncCache();
    private TestListener testListener;
    private boolean alreadyAlert = false;

    /**
     * When true, doInBackground skips its own server report for unknown exceptions and for
     * SyncException codes -1 and 0.
     */
    protected boolean isErrUp = false;

    public AbstractSyncTask(Auth auth, SyncLauncherListener syncLauncherListener) {
        this.syncLauncherListener = syncLauncherListener;

        // The factory is initialised before any subclass builds futures through it in task().
        futureManagerFactory = FutureManagerFactory.getInstance().initalize();

        cache.setAuth(auth);
        // The cancel flag starts false, so doInBackground reaches task() unless cancelFutures is
        // called first.
        cache.setCancel(false);
        onlyAlert = false;

        // Times the local storage clear and records it under the label localStorageClear.
        SyncStat syncStat = new SyncStat();
        cache.getLocalStorage().clear();
        syncStat.end("localStorageClear");

        // Each cache.notify from a step ends here and is published with no description; its
        // progress is added to that event's running count.
        cache.setNotification(new SyncCache.SyncNotification() {
            @Override
            public void onProgress(Event identifier, double progress, double total) {
                updateProgress(identifier, null, progress, total);
            }
        });
    }

    class InitAsyncTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... params) {
            // Empties every local cache and then rebuilds the base cache, in that order, on its
            // own background thread.
            localCacheManager.clearAllCaches();
            localCacheManager.initalizeBase();
            return null;
        }
    }

    /**
     * 取消任务
     */
    public void cancelFutures() {
        // Setting the flag first means a run that has not yet reached task() returns false without
        // starting any step.
        cache.setCancel(true);
        futureManagerFactory.cancelFutures();
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (syncLauncherListener != null) {
            syncLauncherListener.onStart();
        }
    }


    @Override
    protected Boolean doInBackground(Object... objects) {

        try {
            // Call log and SMS runs never touch the slow-sync flag. Other types set it before work
            // begins, and only onPostExecute clears it, on success or when the run is alert-only.
            if (isSetSlowSync())
                syncManager.setSlowSync(true);
            if (!cache.isCancel()) {
                // The three populate calls run only after task() succeeds and do nothing unless a
                // test listener is set.
                boolean result = task();
                populateLocalData();
                populatePlatformData();
                populateMappingData();
                return result;
            } else {
                return false;
            }
        } catch (Exception e) {
            // A SyncException, thrown directly or wrapped as the cause (as Future.get wraps it in
            // ExecutionException), shows its description as an ALERT. It may mark the run
            // alert-only, and it is sent to the server only for codes -1 or 0.
            if (e instanceof SyncException) {
                SyncException se = (SyncException) e;
                updateProgress(SyncCache.SyncNotification.Event.ALERT, se.getDescription());
                checkAlert(se);
                if (needReportErrorToPlatform(se))
                    reportException(e);
            } else if (e != null && e.getCause() instanceof SyncException) {
                SyncException se = (SyncException) e.getCause();
                updateProgress(SyncCache.SyncNotification.Event.ALERT, se.getDescription());
                checkAlert(se);
                if (needReportErrorToPlatform(se))
                    reportException(e);
            } else if (e instanceof InterruptedException || e instanceof CancellationException) {//取消任务异常
                return false;
            } else {
                // 判断是否已经上报,没上报的进行上报操作
                updateProgress(SyncCache.SyncNotification.Event.ALERT, "抱歉,同步未知名错误!");
                // Any other exception shows a generic ALERT and goes to the server unless isErrUp
                // is already set.
                if (!isErrUp) {
                    reportException(e);
                }
            }

            if (e != null) {
                e.printStackTrace();
            }
            return false;
        } finally {
            // Runs on every exit path and clears the service account. If a future recorded a
            // SyncException, its description is published as an ALERT and false is returned.
            // Because this return is inside finally, it replaces whatever try or catch returned,
            // including true.
            SyncManagerFactory.getInstance().getSyncService().setAccount(null);
            if (futureManagerFactory.getSyncException() != null) {
                updateProgress(SyncCache.SyncNotification.Event.ALERT, futureManagerFactory.getSyncException().getDescription());
                return false;
            }

        }
    }

    /**
     * True only for codes -1 and 0 while isErrUp is false; for example, code 0 is reported but
     * code -5 is not.
     */
    private boolean needReportErrorToPlatform(SyncException e) {
        if ((e.getCode() == -1 || e.getCode() == 0) && !isErrUp)
            return true;
        return false;
    }

    private void reportException(Exception e) {
        // 异常上报到服务器
        SyncManagerFactory.getInstance().getSyncAndroidDeviceManager().handleException(e);
    }

    /**
     * A code below -300, such as -301, makes the run alert-only, so onPostExecute clears slow sync
     * instead of saving a failed report; -300 itself does not.
     */
    private void checkAlert(SyncException se) {
        if (se.getCode() < -300)
            onlyAlert = true;
    }

    /**
     * 授权完成,才执行doInbackground中其他请求
     */
    protected void authIsFinish() {
        // Sends a COMMUNICATION notification, runs the auth step as a future and blocks on it, so
        // callers continue only after authentication. A false result becomes an unauthorized
        // SyncException, which the catch rethrows as is, as it does for a SyncException found as
        // the cause. Any other failure, interruption included, becomes a network SyncException.
        // SyncException must be unchecked, since no throws clause is declared.
        try {
            cache.notify(SyncCache.SyncNotification.Event.COMMUNICATION);
            Future<Boolean> future = futureManagerFactory.buildFuture(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return syncStepManager.auth(cache, cache.getAuth());
                }
            });
            if (!future.get())
                throw new SyncException(SyncException.STATUS_CODE_ERROR_UNAUTHORIZED);
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof SyncException) {
                throw (SyncException) e;
            } else if (e.getCause() instanceof SyncException) {
                throw (SyncException) e.getCause();
            } else {
                throw new SyncException(SyncException.STATUS_CODE_ERROR_NETWORK);
            }
        }
    }

    /**
     * These collaborators come from the factory singleton during field initialisation, which runs
     * before the constructor body.
     */
    private SyncService syncService = SyncManagerFactory.getInstance().getSyncService();
    private SyncManager syncManager = SyncManagerFactory.getInstance().getSyncManager();
    private SyncStepManager syncStepManager = SyncManagerFactory.getInstance().getSyncStepManager();
    protected SyncDataManager syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();
    protected SyncContactQueryFactory syncContactQueryFactory = SyncManagerFactory.getInstance().getSyncContactQueryFactory();
    protected SyncMappingCacheManager syncMappingCacheManager = SyncManagerFactory.getInstance().getSyncMappingCacheManager();
    protected SyncMappingManager syncMappingManager = SyncManagerFactory.getInstance().getSyncMappingManager();
    protected SyncFileManager syncFileManager = SyncManagerFactory.getInstance().getSyncFileManager();
    protected SyncAddressBookManager syncAddressBookManager = SyncManagerFactory.getInstance().getSyncAddressBookManager();
    protected LocalCacheManager localCacheManager = SyncManagerFactory.getInstance().getLocalCacheManager();
    protected SyncAdapter syncAdapter = SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class);


    protected SyncLauncherListener syncLauncherListener;
    protected FutureManagerFactory futureManagerFactory;

    /**
     * The subclasses shown create cache's sync report here; if no report is set, onPostExecute and
     * onCancelled save none. Any exception thrown is handled by doInBackground.
     */
    protected abstract boolean task() throws Exception;

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // The account and data map are cleared whatever the result.
        clearCache();
        // On success slow sync is cleared (except for call log and SMS) and a SUCCESS report is
        // saved. On failure, a run that is not alert-only keeps slow sync set and saves a FAILED
        // report, while an alert-only run clears slow sync for every type and saves no report.
        if (aBoolean) {
            if (cache.getSyncReport() != null) {
                if (isSetSlowSync())
                    syncManager.setSlowSync(false);
                cache.getSyncReport().setState(SyncReport.State.SUCCESS);
                cache.getSyncReport().setSyncEndTime(new Date());
                syncDataManager.createReport(cache.getSyncReport());
            }
        } else {
            if (!onlyAlert) {
                if (cache.getSyncReport() != null) {
                    if (isSetSlowSync())
                        syncManager.setSlowSync(true);
                    cache.getSyncReport().setState(SyncReport.State.FAILED);
                    cache.getSyncReport().setSyncEndTime(new Date());
                    syncDataManager.createReport(cache.getSyncReport());
                }
            } else {
                syncManager.setSlowSync(false);
            }
        }

        if (syncLauncherListener != null)
            syncLauncherListener.onEnd(aBoolean);
    }

    /**
     * 通话记录和短信以外的同步类型才设置 slowsync
     */
    private boolean isSetSlowSync() {

        // Only the two call log types and the two SMS types return false; every other type, null
        // included, returns true.
        SyncMetadata.SyncType syncType = SyncManagerFactory.getInstance().getSyncTaskFactory().getSyncType();

        if (syncType != SyncMetadata.SyncType.UPLOAD_CALLLOG && syncType != SyncMetadata.SyncType.DOWNLOAD_CALLLOG
                && syncType != SyncMetadata.SyncType.UPLOAD_SMS && syncType != SyncMetadata.SyncType.DOWNLOAD_SMS) {
            return true;
        }
        return false;
    }


    @Override
    protected void onProgressUpdate(SyncProgress... values) {
        super.onProgressUpdate(values);
        // Progress stops reaching the listener once the task is cancelled; only the first value is
        // forwarded.
        if (syncLauncherListener != null)
            if (!isCancelled())
                syncLauncherListener.onUpdate(values[0]);
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancellation, so this path saves a
     * CANCELED report and the listener's onEnd is not called.
     */
    @Override
    protected void onCancelled() {
        if (cache.getSyncReport() != null) {
            cache.getSyncReport().setState(SyncReport.State.CANCELED);
            cache.getSyncReport().setSyncEndTime(new Date());
            syncDataManager.createReport(cache.getSyncReport());
        }
        super.onCancelled();
    }

    protected void clearCache() {
        SyncManagerFactory.getInstance().getSyncService().setAccount(null);
        cache.getDataMap().clear();

    }

    /**
     * Set by checkAlert during the background run and read by onPostExecute.
     */
    private boolean onlyAlert = false;

    /**
     * 更新任务状态(进度条, 文字说明)
     */
    private void updateProgress(SyncCache.SyncNotification.Event identifier, String description) {
        updateProgress(identifier, description, 0, 0);
    }

    /**
     * 更新任务状态(进度条, 文字说明)
     */
    private void updateProgress(SyncCache.SyncNotification.Event identifier) {
        updateProgress(identifier, null, 0, 0);
    }

    /**
     * 更新任务状态(进度条, 文字说明)
     */
    private void updateProgress(SyncCache.SyncNotification.Event identifier, String description, double progress, double total) {
        // Reuses the event's SyncProgress and adds progress to its current count. Once a round has
        // finished (current above zero and equal to max), the count restarts: after 10 of 10, a
        // call with progress 1 and total 20 gives 1 of 20, not 11. The short overloads pass 0 and
        // 0, which leaves the count as is and sets max to 0.
        SyncProgress syncProgress;
        if (progressMap.containsKey(identifier.toString())) {
            syncProgress = progressMap.get(identifier.toString());
        } else {
            syncProgress = new SyncProgress();
        }
        if (syncProgress.getCurent() > 0 && syncProgress.getCurent() == syncProgress.getMax())
            syncProgress.setCurent(0);
        syncProgress.setCurent(syncProgress.getCurent() + progress);
        syncProgress.setMax(total);
        syncProgress.setMessage(identifier.toString());
        syncProgress.setDescription(description);

        progressMap.put(identifier.toString(), syncProgress);
        publishProgress(syncProgress);
    }

    public void setTestListener(TestListener testListener) {
        this.testListener = testListener;
    }

    private void populateLocalData() {
        if (testListener != null) {
            // The base cache is rebuilt before its group and contact values are copied for the
            // test listener.
            localCacheManager.initalizeBase();
            testListener.populateLocalData(new ArrayList<>(localCacheManager.getGroupCaches().values())
                    , new ArrayList<>(localCacheManager.getSyncContactCaches().values()));
        }
    }

    protected void populatePlatformData() {
        if (testListener != null) {
            testListener.populatePlatformData(syncStepManager.getContactListSummary());
        }
    }

    private void populateMappingData() {
        if (testListener != null) {
            // The mapping cache is reloaded before its group and contact lists are copied.
            syncMappingCacheManager.initalize(null);
            testListener.populateMappingData(new ArrayList<>(syncMappingCacheManager.getGroupCacheList())
                    , new ArrayList<>(syncMappingCacheManager.getContactCacheList()));
        }
    }


    /**
     * Full resync, which needs cache's sync report already set. It marks the report SLOW_SYNC,
     * empties the mapping cache and data map, and runs the slow-sync step inline. It then starts
     * futures for group download and write, contact download and, if enabled, portrait sync and
     * download.
     */
    protected boolean slowSyncTask() throws Exception {

        cache.getSyncReport().setSyncMode(Session.SyncMode.SLOW_SYNC);
        syncMappingCacheManager.clear();
        cache.getDataMap().clear();
        futureManagerFactory.createSlowSyncFuture(this.cache).call();

        Future<Boolean> futureUp = futureManagerFactory.buildFuture(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                futureManagerFactory.createDownloadGroupFuture(cache).call();
                futureManagerFactory.createWriteGroupFuture(cache).call();
                return true;
            }
        });

        Future<Boolean> future = futureManagerFactory.buildFuture(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                futureManagerFactory.createDownloadContactFuture(cache).call();
                return true;
            }
        });

        if (syncAdapter.enablePortraitSync()) {
            Future<Boolean> futurePhoto = futureManagerFactory.buildFuture(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    Stat.Time time = new Stat.Time();
                    time.setStart();
                    futureManagerFactory.createSyncPortraitFuture(cache).call();
                    futureManagerFactory.createDownloadPortraitFuture(cache).call();
                    time.setEnd();
                    logger.debug("stat#syncPortraitAndDownloadPortrait %0", time.getTimespan());
                    return true;
                }
            });
        }
        // Writing starts only after the download futures above have finished.
        futureManagerFactory.waitUntilOver();
        Future<Boolean> futureWrite = futureManagerFactory.buildFuture(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Contacts, then portraits, then mappings are written in one future, in that
                // order.
                futureManagerFactory.createWriteContactFuture(cache).call();
                futureManagerFactory.createWritePortraitFuture(cache).call();
                futureManagerFactory.createWriteMappings(cache).call();
                return true;
            }
        });
        // A failure in the write future surfaces here as ExecutionException; doInBackground
        // unwraps a SyncException cause.
        futureWrite.get();
        return true;
    }
}
