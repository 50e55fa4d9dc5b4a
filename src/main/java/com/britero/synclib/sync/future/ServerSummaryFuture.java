/*
 * Fetches the server's contact list summary and copies it into the shared cache without comparing
 * it to local data: the versions first, then every group and contact summary as new sets. An empty
 * contact list is treated as a failure and raised as a SyncException. Otherwise the contact count
 * goes to the sync adapter, and a card version above zero marks the card for download, deletes the
 * local one and resets its version to "0#0".
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.GetContactListSummaryProto;

import java.util.HashSet;

public class ServerSummaryFuture extends SyncFuture {
	public ServerSummaryFuture(FutureManagerFactory futureManager, SyncCache syncCache) {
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
				parserServerSummary(resp.getBody());
			}
		}.execute();
		return true;
	}

	protected void parserServerSummary(GetContactListSummaryProto.ContactListSummaryResponse resp) {
		//1.保存服务器版本
		cache.getServerDataSummary().setTotalVersion(resp.getContactListVersion());
		cache.getServerDataSummary().setCardVersion(resp.getBusinessCardVersion());
		// Copying into a HashSet drops repeated equal summaries and detaches the cache from the
		// reply's list.
		cache.getServerDataSummary().setGroups(new HashSet<>(resp.getGroupSummaryList()));
		cache.getServerDataSummary().setContacts(new HashSet<>(resp.getContactSummaryList()));
		//2. 检测下载联系人
		int serverChanges = resp.getContactSummaryCount();
		// Unlike the compare variant, the groups and contacts are already stored in the cache when
		// this throws.
		if(serverChanges == 0){
			throw new SyncException(SyncException.STATUS_CODE_ERROR_SERVER_NULL);//服务器端没有联系人时视为异常
		}
		syncAdapter.numberOfServerChanges(serverChanges);
		if(resp.getBusinessCardVersion() > 0 ){
			cache.getNameCardSummary().setHasDownloadMycard(true);
			syncMediaFileManager.deleteMycard();
			syncManager.setMycardPVersion("0#0");
		}
	}
}
