/*
 * Uploads all local contacts to the server, then writes the resulting mappings. It records an
 * UPLOAD report, counts the contacts, fails if there are none, and clears the mapping cache and
 * pending futures. If the file manager reports pending local work, it registers a snapshot
 * listener and waits on _lock until the snapshot finishes. After a further one-second pause, it
 * unregisters the listener and runs the upload future and the mapping-write future one after the
 * other. The listener forwards snapshot progress as READ_GROUP_CONTACT and LOCAL_DISPOSE
 * notifications.
 */
package com.britero.synclib.sync.task;

import com.britero.foundation.share.model.PimContactProto;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.listener.SyncSnapshotListener;
import com.britero.synclib.sync.model.SyncCache;

import java.util.Date;
import java.util.concurrent.ExecutionException;

public class UploadTask extends AbstractSyncTask {
	
	private SyncStat syncStat;
	/**
	 * This is the contact count taken at the start of task(). startUploadTask compares it with the
	 * stored upload request.
	 */
	private int contactLength;
	private Object _lock = new Object();
	/**
	 * The listener's thread sets this flag under _lock. The waiting loop rechecks it, so a notify
	 * sent before wait() is not lost.
	 */
	private volatile boolean snapshotFinished;
	private SyncSnapshotListener syncSnapshotListener = new SyncSnapshotListener() {
		@Override
		public void onStart() {
		}
		
		private int handlerCurrent = 0;
		private int readCurrent = 0;
		
		@Override
		public void onRead(int size, int total) {
			// The first call reports the real size and remembers it. Later calls report 1.0 with
			// the total. For example, onRead(10, 100) then onRead(20, 100) notifies (10, 100) and
			// then (1.0, 100). If the first size is 0, the real size keeps being reported.
			if (readCurrent == 0) {
				cache.notify(SyncCache.SyncNotification.Event.READ_GROUP_CONTACT, size, total);
				readCurrent = size;
			} else {
				cache.notify(SyncCache.SyncNotification.Event.READ_GROUP_CONTACT, 1.0, total);
			}
		}
		
		@Override
		public void onProgress(int size, int total) {
			// This follows the same first-call rule as onRead, but for LOCAL_DISPOSE progress.
			if (handlerCurrent == 0) {
				cache.notify(SyncCache.SyncNotification.Event.LOCAL_DISPOSE, size, total);
				handlerCurrent = size;
			} else {
				cache.notify(SyncCache.SyncNotification.Event.LOCAL_DISPOSE, 1.0, total);
			}
		}
		
		@Override
		public void onFinish() {
			// The flag is set and waiters are woken under the same lock the task thread waits on.
			synchronized (_lock) {
				snapshotFinished = true;
				_lock.notifyAll();
			}
		}
	};

	public UploadTask(Auth auth, SyncLauncherListener syncLauncherListener) {
		super(auth, syncLauncherListener);
	}

	@Override
	protected boolean task() throws Exception {
		
		boolean result = true;

		SyncReport syncReport = new SyncReport();
		cache.setSyncReport(syncReport);
		cache.getSyncReport().setSyncMode(Session.SyncMode.UPLOAD);
		cache.getSyncReport().setSyncStartTime(new Date());
		syncStat = new SyncStat();
		contactLength = syncAddressBookManager.getAllContactLength();
		syncStat.end("sync##### getContactLength end ");

		if (contactLength == 0) {
			throw new SyncException(SyncException.STATUS_CODE_ERROR_CLIENT_CONTACT_NULL);
		}
		
		syncMappingCacheManager.clear();
		futureManagerFactory.clearFutures();
		
		if (syncFileManager.checkLocal()) {
			// The flag is reset before the listener is registered, so a finish left over from an
			// earlier run cannot end this wait.
			snapshotFinished = false;
			syncFileManager.registerSyncSnapshotListener(syncSnapshotListener);
			synchronized (_lock) {
				// The wait ends when the snapshot reports finish, or when a wakeup finds that
				// checkLocal no longer reports pending work.
				while (!snapshotFinished && syncFileManager.checkLocal()) {
					_lock.wait();
				}
			}
		}
		
		synchronized (_lock) {
			// This waits up to 1000 ms on every path, including when no snapshot was needed. A
			// notify on _lock ends the wait early.
			_lock.wait(1000);
		}
		
		startUploadTask();
		return result;
	}
	
	private void startUploadTask() throws InterruptedException, ExecutionException{
		// The listener is removed before uploading, so later snapshot callbacks no longer touch
		// the cache or the flag.
		syncFileManager.unregisterSyncSnapshotListener(syncSnapshotListener);
		authIsFinish();
		
		syncStat = new SyncStat();
		PimContactProto.PimContactList pimContactList = syncFileManager.findUploadRequest();
		// The file-based upload is used only when the stored request holds exactly the counted
		// contacts. For example, 250 stored against 250 counted uses the file. 249 stored, or no
		// request at all, builds a fresh upload.
		if (pimContactList != null && pimContactList.getPimContactCount() == contactLength) {
			logger.debug("sync#createUploadFutureFile");
			futureManagerFactory.buildFuture(futureManagerFactory.createUploadFileFuture(cache))
				.get();
		} else {
			logger.debug("sync#createUploadFuture");
			futureManagerFactory.buildFuture(futureManagerFactory.createUploadFuture(cache))
				.get();
		}
		
		syncStat.end("upload");
		syncStat = new SyncStat();
		// Mappings are written only after the upload future's get() returns, so they reflect the
		// completed upload.
		futureManagerFactory.buildFuture(futureManagerFactory.createWriteMappings(cache))
			.get();
		syncStat.end("writeMappings");
	}
}
