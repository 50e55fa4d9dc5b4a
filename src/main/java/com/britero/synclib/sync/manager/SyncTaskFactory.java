/*
 * Contract for turning a sync type, credentials and a launcher listener into a task, and for
 * reporting the sync type last requested.
 */
package com.britero.synclib.sync.manager;

import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.task.AbstractSyncTask;

public interface SyncTaskFactory {

    public AbstractSyncTask choice(SyncMetadata.SyncType syncType, Auth auth, SyncLauncherListener syncLauncherListener);

    public SyncMetadata.SyncType getSyncType();
}
