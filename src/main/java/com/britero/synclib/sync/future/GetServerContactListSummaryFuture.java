/*
 * Fetches the server's contact list summary and reports the number of contact summaries in it to
 * the sync adapter as the count of server changes. Unlike the summary steps that parse the whole
 * reply, it stores nothing in the shared cache and does not treat an empty list as a failure.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.GetContactListSummaryProto;

public class GetServerContactListSummaryFuture extends SyncFuture {

	public GetServerContactListSummaryFuture(FutureManagerFactory futureManager, SyncCache syncCache) {
		super(futureManager, syncCache);
	}

	@Override
	protected boolean run() throws Exception {
		new SyncStepExecuter<GetContactListSummaryProto.ContactListSummaryResponse>() {

			@Override
			protected SyncResponse<GetContactListSummaryProto.ContactListSummaryResponse> call()
					throws Exception {
				return syncStepManager.getContactListSummary();
			}

			@Override
			protected void onResponse(SyncResponse<GetContactListSummaryProto.ContactListSummaryResponse> resp)
					throws Exception {
				syncAdapter.numberOfServerChanges(resp.getBody().getContactSummaryCount());
			}
		}.execute();
		
		return true;
	}
}
