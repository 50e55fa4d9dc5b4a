/*
 * Fetches the server's call log directly, without a SyncStepExecuter, and reports the number of
 * call records in the reply to the sync adapter as the server call count.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.RecoverCalllogProto;

public class GetServerCallCountFuture extends SyncFuture {

	public GetServerCallCountFuture(FutureManagerFactory futureManager, SyncCache syncCache) {
		super(futureManager, syncCache);
	}

	@Override
	protected boolean run() throws Exception {
		SyncResponse<RecoverCalllogProto.RecoverCallLogResponse> response = syncStepManager.downloadCalllog();
		syncAdapter.serverCalllogCount(response.getBody().getCallLogCount());
		return true;
	}

}
