/*
 * Sends an SMS sync request built with no fields set and reports the number of download ids in the
 * reply to the sync adapter as the server SMS count. It calls the step manager directly rather
 * than through a SyncStepExecuter.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.SyncSmsProto;

public class GetServerSmsCountFuture extends SyncFuture {

	public GetServerSmsCountFuture(FutureManagerFactory futureManager, SyncCache syncCache) {
		super(futureManager, syncCache);
	}

	@Override
	protected boolean run() throws Exception {
		SyncSmsProto.SyncSmsRequest.Builder request = SyncSmsProto.SyncSmsRequest.newBuilder();
		SyncResponse<SyncSmsProto.SyncSmsResponse> response = syncStepManager
				.syncSms(request.build());
		syncAdapter.serverSmsCount(response.getBody().getDownloadIdCount());
		return true;
	}

}
