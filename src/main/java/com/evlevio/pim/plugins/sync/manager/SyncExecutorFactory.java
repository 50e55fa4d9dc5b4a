/*
 * Declares one method per sync operation, each returning an Executor. The operations cover auth,
 * contacts (full, slow, incremental, upload and download), calls, messages, bug reports and log
 * events. The caller picks the method for the operation it wants and runs the returned chain. The
 * get-prefixed methods also return Executors rather than data.
 */
package com.evlevio.pim.plugins.sync.manager;

import com.evlevio.pim.core.flow.executer.Executor;

public interface SyncExecutorFactory {

    Executor createQRCodeAuth();

    Executor createAuth();

    Executor createSyncContact();

    Executor createUploadCall();
    Executor getServerChangedContactCount();
    Executor getServerWillDeleteContacts();
    Executor getServerChangedContactInfo();

    Executor createDownloadCall();

    Executor createUploadMessage();

    Executor createDownloadMessage();

    Executor createSlowSyncContact();

    Executor createUploadContact();

    Executor createDownloadContact();

    Executor getServerAllContact();

    Executor createIncreaseUploadContact();

    Executor createIncreaseDownloadContact();

    Executor createFindServerCount();

    Executor createDownload();

    Executor createUpload();

    Executor createBugReport();

    Executor createLogEvent();
}
