/*
 * Runs registered test cases through real syncs. For each case, a SyncExecuter loops over the sync
 * types. For each type it applies the case's client and server data changes, pauses up to a
 * second, starts a sync through SyncService, and blocks until onEnd reports success or failure.
 * Cases and sync types run one after another on the calling thread. One case and one sync type are
 * registered.
 */
package com.britero.synclib.sync.test;

import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncService;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncProgress;
import com.britero.synclib.sync.test.testcase.SyncTestCase;
import com.britero.synclib.sync.test.testcase.client.UpdateTestCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncTestCaseLanucher {
	private static final String LOGGER_HEADER = "RESULT#";
	private static final PimLogger logger = new PimLogger(SyncTestCaseLanucher.class);
	
	/**
	 * Cases are kept in a static HashMap, so with several entries the run order is not the
	 * registration order.
	 */
	private static Map<String, SyncTestCase> cases = new HashMap<String, SyncTestCase>();

	private static List<SyncMetadata.SyncType> syncTypes = new ArrayList<SyncMetadata.SyncType>();
	
	static {
		cases.put("UpdateTestCase", new UpdateTestCase());
		syncTypes.add(SyncMetadata.SyncType.UPLOAD_CONTACT);
	}
	
	/**
	 * This lock is shared by the pause in each handler and by the wait for each sync's onEnd,
	 * across all executers of this launcher.
	 */
	private Object _LOCK = new Object();

	public void execute() {
		for (Map.Entry<String, SyncTestCase> entry : cases.entrySet()) {
			final String desc = entry.getKey();
			final SyncTestCase syncTestCase = entry.getValue();

			new SyncExecuter() {
				@Override
				protected void handler() {
					syncTestCase.dataChangeOfClient();
					syncTestCase.dataChangeOfServer();
					synchronized (_LOCK) {
						try {
							// This gives up to one second after the data changes before the sync
							// starts. Interruption is only printed, and the handler continues.
							_LOCK.wait(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					logger.info(LOGGER_HEADER + "HANDLER %0 FINISH", desc);
				}
			}.execute();
		}
	}
	
	private abstract class SyncExecuter {
		private int index = 0;
		/**
		 * Reset before each sync and set in onEnd under _LOCK, so each wait is tied to the sync
		 * just started.
		 */
		private boolean ended;
		
		public void execute() {
			for (int i = 0 ; i < syncTypes.size() ; i++) {
				// The handler runs once per sync type, so the data changes are applied again
				// before every sync.
				handler();
				final SyncMetadata.SyncType syncType = syncTypes.get(i);
				SyncService syncService = SyncManagerFactory.getInstance().getSyncService();
				// The auth uses the service's current auth mode, with null for the other two
				// arguments.
				Auth auth = syncService.createAuth(syncService.getAuthMode(), null, null);
				ended = false;
				syncService.sync(syncType, auth, new SyncLauncherListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onUpdate(SyncProgress progress) {
					}

					@Override
					public void onEnd(boolean success) {
						if (success) {
							logger.warn(LOGGER_HEADER + "%0 FINISH %1", syncType.name(), success);
						} else {
							logger.error(LOGGER_HEADER + "%0 FINISH %1", syncType.name(), success);
						}
						synchronized (_LOCK) {
							ended = true;
							_LOCK.notifyAll();
						}
					}
				});
				// Waits with no timeout until onEnd has fired, even if it fired before this point;
				// if it never fires, this blocks forever.
				synchronized (_LOCK) {
					try {
						while (!ended) {
							_LOCK.wait();
						}
					} catch (InterruptedException e) {
						// An interrupt ends the wait for onEnd without checking ended, and the
						// loop moves on to the next sync type.
						e.printStackTrace();
					}
				}
			}
		}
		
		protected abstract void handler();
	}
	
	
}
