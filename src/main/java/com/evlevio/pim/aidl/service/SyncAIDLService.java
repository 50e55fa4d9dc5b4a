/*
 * Exposes the sync engine to other apps through a bound service. onCreate builds one SyncBinder,
 * and onBind hands that same instance to each client, so all bound clients share one registered
 * SyncNotify. A client registers a notify callback and then calls sync. The binder starts the
 * engine with the requested type and relays each engine event through whichever callback is
 * registered when that event fires.
 */
package com.evlevio.pim.aidl.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.evlevio.pim.aidl.ISync;
import com.evlevio.pim.aidl.SyncNotify;
import com.evlevio.pim.aidl.SyncServiceConfig;
import com.britero.pim.share.listener.SyncUiListener;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.SyncTask;
import com.britero.synclib.proto.manager.SyncService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 同步服务
 * 提供给外部调用，执行同步任务
 */
public class SyncAIDLService extends Service {

    private static final Logger logger = LoggerFactory.getLogger(SyncAIDLService.class.getSimpleName());

    /**
     * Binder implementation of ISync; when constructed, it takes its sync service entry from the
     * shared SyncManagerFactory instance.
     */
    public class SyncBinder extends ISync.Stub {

        /**
         * 同步业务入口
         */
        private SyncService syncService;

        /**
         * 同步任务
         */
        private SyncTask syncTask;

        /**
         * 同步进度通知接口对象
         */
        private SyncNotify syncNotify;


        SyncBinder() {
            this.syncService = SyncManagerFactory.getInstance().getSyncService();
        }

        /**
         * Hands the engine a listener that forwards each event to syncNotify when one is set. A
         * RemoteException from the remote side is printed and dropped, so it is not thrown back
         * into the engine's callback.
         */
        private void startSyncTask(SyncMetadata.SyncType syncType) {
            syncService.sync(syncType, new SyncUiListener() {
                @Override
                public void onForceFinish() {
                    // useless
                }

                @Override
                public void onSuccess() {
                    // syncNotify is read when each event arrives, not when the sync started, so a
                    // callback registered later still gets later events, and unregisterNotify
                    // stops them.
                    if (syncNotify != null) {
                        try {
                            syncNotify.onSuccess();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (syncNotify != null) {
                        try {
                            syncNotify.onFailure(error);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (syncNotify != null) {
                        try {
                            syncNotify.onCancel();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onProgress(double current, double max, String info) {
                    if (syncNotify != null) {
                        try {
                            // Progress is truncated to ints: for example, current 2.7 of max 10.0
                            // is sent as 2 of 10.
                            syncNotify.onProgress((int) current, (int) max, info);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onMessage(String message) {
                    if (syncNotify != null) {
                        try {
                            syncNotify.onMessage(message);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStyleTypeChanges(SyncMetadata.StyleType styleType) {
                    if (syncNotify != null) {
                        try {
                            // The style type is passed on as its enum constant name, a String.
                            syncNotify.onStyleTypeChanges(styleType.name());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onDataChanged() {
                    if (syncNotify != null) {
                        try {
                            syncNotify.onDataChanged();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void sync(SyncServiceConfig syncServiceConfig) throws RemoteException {
            // The message is built with String.format before debug is called, so it is formatted
            // even when debug logging is off.
            logger.debug("sync# {}", String.format("type:%s full:%s instant:%s",
                    syncServiceConfig.getSyncType().name(), syncServiceConfig.isFull(), syncServiceConfig.isInstant()));
            startSyncTask(syncServiceConfig.getSyncType());
        }

        @Override
        public void registerNotify(SyncNotify syncNotify) throws RemoteException {
            // Replaces any earlier callback; since every client shares this binder, the last
            // registration wins.
            this.syncNotify = syncNotify;
        }

        @Override
        public void unregisterNotify() throws RemoteException {
            this.syncNotify = null;
        }
    }

    private SyncBinder syncBinder;

    public SyncAIDLService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        syncBinder = new SyncBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncBinder;
    }
}
