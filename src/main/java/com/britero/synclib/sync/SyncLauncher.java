/*
 * Builds and starts one sync run. The constructor stores the sync type, the credentials and an
 * optional listener. execute() asks the factory reached through SyncManagerFactory for a task that
 * matches that type, then runs it. The task reports through a wrapper listener, which forwards
 * onStart, onUpdate and onEnd to the caller's listener only when one was given.
 */
package com.britero.synclib.sync;

import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncProgress;
import com.britero.synclib.sync.task.AbstractSyncTask;
import com.britero.synclib.sync.test.SyncResultVerify;

/**
 * 同步启动类,提供同步执行方法入口
 *
 */
public class SyncLauncher {
    private Auth auth;
    private SyncMetadata.SyncType syncType;
    private AbstractSyncTask syncTask;
    private SyncLauncherListener syncLauncherListener;

    /**
     * 初始化同步启动类
     *
     * @param syncType  同步类型
     * @param auth      认证信息
     * @param listener  同步回调接口
     */
    public SyncLauncher(SyncMetadata.SyncType syncType, Auth auth, SyncLauncherListener listener) {
        this.syncType = syncType;
        this.auth = auth;
        this.syncLauncherListener = listener;
    }

    /**
     * 同步执行入口
     */
    public void execute() {
        SyncResultVerify syncResultVerify = new SyncResultVerify();
        // The anonymous listener null-checks the caller's listener on every callback, so a
        // launcher built with a null listener still runs without failing.
        syncTask = SyncManagerFactory.getInstance().getSyncTaskFactory().choice(syncType,auth,new SyncLauncherListener() {
            @Override
            public void onStart() {
                if(syncLauncherListener!=null)syncLauncherListener.onStart();
            }

            @Override
            public void onUpdate(SyncProgress progress) {
                if(syncLauncherListener!=null)syncLauncherListener.onUpdate(progress);
            }

            @Override
            public void onEnd(boolean success) {
                if(syncLauncherListener!=null)syncLauncherListener.onEnd(success);
            }
        });
        syncTask.execute();
    }

    /**
     * Returns null until execute() has been called, and each later execute() replaces it with a
     * newly chosen task.
     */
    public AbstractSyncTask getSyncTask(){
        return syncTask;
    }

}
