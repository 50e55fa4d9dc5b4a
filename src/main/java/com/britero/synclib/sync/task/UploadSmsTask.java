/*
 * Uploads device SMS messages in the same way as the call-log upload. It records an UPLOAD_SMS
 * report with its start time and aborts if there are no messages. It then clears futures, waits
 * for authentication, and blocks on a single upload future. It returns true only when that future
 * completes without throwing.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.listener.SyncLauncherListener;

import java.util.Date;

public class UploadSmsTask extends AbstractSyncTask {

	private SyncStat syncStat;

	public UploadSmsTask(Auth auth, SyncLauncherListener syncLauncherListener) {
		super(auth, syncLauncherListener);
	}

	@Override
	protected boolean task() throws Exception {
		boolean result = false;

		SyncReport syncReport = new SyncReport();
		cache.setSyncReport(syncReport);
		cache.getSyncReport().setSyncMode(Session.SyncMode.UPLOAD_SMS);
		cache.getSyncReport().setSyncStartTime(new Date());
		

		int messageLength = syncAddressBookManager.getAllMessageLength();
		// An empty message store stops the task with the client-SMS-null status before
		// authentication or any future is created.
		if(messageLength == 0){
			throw new SyncException(SyncException.STATUS_CODE_ERROR_CLIENT_SMS_NULL);
		}
		futureManagerFactory.clearFutures();

		authIsFinish();
		// get() waits for the upload to finish, so result is set to true only after the future
		// completes normally.
		futureManagerFactory.buildFuture(futureManagerFactory.createUploadSmsFuture(cache))
			.get();
		
		result = true;
		return result;
	}
}
