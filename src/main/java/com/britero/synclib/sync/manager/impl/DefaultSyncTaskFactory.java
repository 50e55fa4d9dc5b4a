/*
 * Maps each requested sync type to a concrete task, passing the caller's credentials and listener
 * to the task it builds. For contact download, contact sync and incremental download, a slow-sync
 * variant is chosen when the sync manager asks for one or when the adapter's surfing account name
 * no longer matches the stored sync number. Incremental upload consults only the sync manager.
 * choice records the type it was given, and getSyncType then returns it.
 */
package com.britero.synclib.sync.manager.impl;

import com.britero.pim.share.listener.SyncAdapter;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.manager.SyncTaskFactory;
import com.britero.synclib.sync.task.AbstractSyncTask;
import com.britero.synclib.sync.task.DownloadCalllogTask;
import com.britero.synclib.sync.task.DownloadNoCompareTask;
import com.britero.synclib.sync.task.DownloadSmsTask;
import com.britero.synclib.sync.task.DownloadTask;
import com.britero.synclib.sync.task.GetServerCallCountTask;
import com.britero.synclib.sync.task.GetServerContactCountTask;
import com.britero.synclib.sync.task.GetServerSmsCountTask;
import com.britero.synclib.sync.task.IncrementDownloadTask;
import com.britero.synclib.sync.task.IncrementUploadTask;
import com.britero.synclib.sync.task.SlowSyncTask;
import com.britero.synclib.sync.task.SyncTask;
import com.britero.synclib.sync.task.UploadCalllogTask;
import com.britero.synclib.sync.task.UploadSmsTask;
import com.britero.synclib.sync.task.UploadTask;
import com.galdador.foundation.apache.lang.StringUtils;

public class DefaultSyncTaskFactory implements SyncTaskFactory {

    /**
     * Last type passed to choice; it is null until choice has run and is overwritten on every
     * call, so getSyncType reflects only the most recent choice.
     */
    private SyncMetadata.SyncType syncType;

    /**
     * Resolved once per factory instance, when the object is constructed, not on each choice.
     */
    private SyncManager syncManager = SyncManagerFactory.getInstance().getSyncManager();

    private SyncAddressBookManager syncAddressBookManager = SyncManagerFactory.getInstance().getSyncAddressBookManager();

    @Override
    public AbstractSyncTask choice(SyncMetadata.SyncType syncType, Auth auth, SyncLauncherListener syncLauncherListener) {
        // Any sync type without a case below leaves this null, and choice then returns null.
        AbstractSyncTask abstractSyncTask = null;
        this.syncType = syncType;
        switch (syncType) {
            case DOWNLOAD_CONTACT:
                // When a slow sync is needed, this case swaps in DownloadNoCompareTask rather than
                // the SlowSyncTask used by the other sync paths.
                if (needSlowSync(auth)) {
                    abstractSyncTask = new DownloadNoCompareTask(auth, syncLauncherListener);
                } else {
                    abstractSyncTask = new DownloadTask(auth, syncLauncherListener);
                }
                break;
            case UPLOAD_CONTACT:
                abstractSyncTask = new UploadTask(auth, syncLauncherListener);
                break;
            case SYNC_CONTACT:
                abstractSyncTask = buildSyncTask(auth, syncLauncherListener);
                break;

            case INCREMENT_UPLOAD:
                // Unlike the other branches, this checks only the sync manager flag, so an account
                // change alone does not turn an incremental upload into a slow sync.
                if (syncManager.needSlowSync()) {
                    abstractSyncTask = new SlowSyncTask(auth, syncLauncherListener);
                } else {
                    abstractSyncTask = new IncrementUploadTask(auth, syncLauncherListener);
                }
                break;
            case INCREMENT_DOWNLOAD:
                if (needSlowSync(auth)) {
                    abstractSyncTask = new SlowSyncTask(auth, syncLauncherListener);
                } else {
                    abstractSyncTask = new IncrementDownloadTask(auth, syncLauncherListener);
                }
                break;
            case UPLOAD_SMS:
                abstractSyncTask = new UploadSmsTask(auth, syncLauncherListener);
                break;
            case DOWNLOAD_SMS:
                abstractSyncTask = new DownloadSmsTask(auth, syncLauncherListener);
                break;
            case UPLOAD_CALLLOG:
                abstractSyncTask = new UploadCalllogTask(auth, syncLauncherListener);
                break;
            case DOWNLOAD_CALLLOG:
                abstractSyncTask = new DownloadCalllogTask(auth, syncLauncherListener);
                break;
            case GET_SERVER_CONTACT_COUNT:
                abstractSyncTask = new GetServerContactCountTask(auth, syncLauncherListener);
                break;
            case GET_SERVER_SMS_COUNT:
                abstractSyncTask = new GetServerSmsCountTask(auth, syncLauncherListener);
                break;
            case GET_SERVER_CALL_COUNT:
                abstractSyncTask = new GetServerCallCountTask(auth, syncLauncherListener);
                break;

        }
        return abstractSyncTask;
    }

    /**
     * Uses the same slow-sync check as the download and incremental download paths, and falls back
     * to a regular SyncTask.
     */
    private AbstractSyncTask buildSyncTask(Auth auth, SyncLauncherListener syncLauncherListener) {
        AbstractSyncTask abstractSyncTask;
        if (needSlowSync(auth)) {
            abstractSyncTask = new SlowSyncTask(auth, syncLauncherListener);
        } else {
            abstractSyncTask = new SyncTask(auth, syncLauncherListener);
        }
        return abstractSyncTask;
    }

    /**
     * Returns true when the sync manager reports a pending slow sync. Otherwise it returns true
     * only when credentials are present, a SyncAdapter with a surfing account is registered, and
     * the stored sync number differs from that account's name. For example, stored number A with
     * account name B gives true, while a null auth or no registered adapter gives false.
     */
    private boolean needSlowSync(Auth auth) {
        if (syncManager.needSlowSync()) {
            return true;
        }
        // a slow sync is also needed when the surfing account differs from the last synced number
        boolean accountChanged = auth != null
                && SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class) != null
                && SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class).getSurfingAccount() != null
                && !StringUtils.equals(syncManager.getSyncNum(), SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class).getSurfingAccount().getName());
        return accountChanged;
    }

    @Override
    public SyncMetadata.SyncType getSyncType() {
        return syncType;
    }
}
