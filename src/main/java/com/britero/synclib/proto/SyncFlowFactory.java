/*
 * Declares one factory method per kind of sync flow, each returning a SyncFlow that SyncTask picks
 * by sync type and runs, plus access to the SyncManager.
 */
package com.britero.synclib.proto;

import com.britero.synclib.proto.manager.SyncManager;

public interface SyncFlowFactory {


    SyncFlow createSlowSyncFlow();

    SyncFlow createDeviceSignFlow();

    SyncFlow createUploadFlow();

    SyncFlow createDownloadFlow();

    SyncFlow createSyncFlow();

    SyncFlow createUploadSmsFlow();

    SyncFlow createDownloadSmsFlow();

    SyncFlow createUploadMmsFlow();

    SyncFlow createUploadCalllogFlow();

    SyncFlow createDownloadCalllogFlow();

    SyncFlow createIncrementUploadFlow();

    SyncFlow createIncrementDownloadFlow();

    SyncManager getSyncManager();
}
