/*
 * Uploads the device call log. It records an UPLOAD_CALLLOG report with its start time and refuses
 * to run when there are no call-log entries. It then clears pending futures, waits for
 * authentication, and runs one upload future, blocking until it completes. It returns true only
 * after that future finishes, and any failure propagates as an exception.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.listener.SyncLauncherListener;

import java.util.Date;

public class UploadCalllogTask extends AbstractSyncTask {

	public UploadCalllogTask(Auth auth, SyncLauncherListener syncLauncherListener) {
		super(auth, syncLauncherListener);
	}

	@Override
	protected boolean task() throws Exception {
		boolean result = false;

		SyncReport syncReport = new SyncReport();
		cache.setSyncReport(syncReport);
		cache.getSyncReport().setSyncMode(Session.SyncMode.UPLOAD_CALLLOG);
		cache.getSyncReport().setSyncStartTime(new Date());
		
		int callLogLength = syncAddressBookManager.getAllCallLogLength();
		// With zero call-log entries the task aborts before authentication or any future, using
		// the client-call-null status code.
		if(callLogLength == 0){
			throw new SyncException(SyncException.STATUS_CODE_ERROR_CLIENT_CALL_NULL);
		}
		
		futureManagerFactory.clearFutures();
		
		authIsFinish();
		
		// get() blocks this thread until the upload completes. A failure inside the future
		// surfaces here as an ExecutionException.
		futureManagerFactory.buildFuture(futureManagerFactory.createUploadCalllogFuture(cache))
			.get();
		
		result = true;
		return result;
	}
}
