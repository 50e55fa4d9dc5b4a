/*
 * Runs the SMS sync in the backup direction, uploading what the server asks for and applying its
 * deletions and favourite flags, and then returns true.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.model.SyncCache;

public class UploadSmsFuture extends SyncSmsFuture {

	public UploadSmsFuture(FutureManagerFactory factory, SyncCache cache) {
		super(factory, cache);
	}

	@Override
	protected boolean run() throws Exception {
		syncUploadSmsMethod();
		return true;
	}
}
