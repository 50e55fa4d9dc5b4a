/*
 * Fetches the server's contact list summary, times both the request and the parsing, and stores
 * the result in the shared cache. parserServerSummary saves the list and card versions and rejects
 * an empty server list with a SyncException. It keeps in the cache only the groups and contacts
 * that compareWriteData finds different from local data. The constructor sets up that comparator
 * so it is ready when run parses the reply. A positive card version also deletes the local card
 * and resets its version.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.GetContactListSummaryProto;

public class ServerCompareSummaryFuture extends SyncFuture {
	public ServerCompareSummaryFuture(FutureManagerFactory futureManager, SyncCache syncCache) {
		super(futureManager, syncCache);
		initCompareWriteData();
	}

	@Override
	protected boolean run() throws Exception {
		new SyncStepExecuter<GetContactListSummaryProto.ContactListSummaryResponse>() {

			@Override
			protected SyncResponse<GetContactListSummaryProto.ContactListSummaryResponse> call()
					throws Exception {
				SyncStat st = new SyncStat();
				SyncResponse<GetContactListSummaryProto.ContactListSummaryResponse> summary =  syncStepManager.getContactListSummary();
				st.end("getContactListSummary");
				return summary;
			}

			@Override
			protected void onResponse(SyncResponse<GetContactListSummaryProto.ContactListSummaryResponse> resp)
					throws Exception {
				SyncStat st = new SyncStat();
				parserServerSummary(resp.getBody());
				st.end("parserServerSummary");
			}
		}.execute();
		return true;
	}

	protected void parserServerSummary(GetContactListSummaryProto.ContactListSummaryResponse resp) {
		//1.保存服务器版本
		cache.getServerDataSummary().setTotalVersion(resp.getContactListVersion());
		cache.getServerDataSummary().setCardVersion(resp.getBusinessCardVersion());
		int serverChanges = resp.getContactSummaryCount();
		// The versions above are already saved when this throws, but the comparison, the change
		// count and the card handling are skipped.
		if(serverChanges == 0){
			throw new SyncException(SyncException.STATUS_CODE_ERROR_SERVER_NULL);//服务器端没有联系人时视为异常
		}
		//2. 检测下载联系人
	    /*校验服务器发过来的联系人和组与本地是否有差异*/		
		cache.getServerDataSummary().setGroups(compareWriteData.compareGroupIdAndVersion(resp.getGroupSummaryList(), resp.getGroupVersionList()));
		cache.getServerDataSummary().setContacts(compareWriteData.compareContactIdAndVersion(resp.getContactSummaryList(),resp.getContactVersionList()));
		// The count reported is the full server contact count, not the number left after the
		// comparison.
		syncAdapter.numberOfServerChanges(serverChanges);
		if(resp.getBusinessCardVersion() > 0 ){
			cache.getNameCardSummary().setHasDownloadMycard(true);
			syncMediaFileManager.deleteMycard();
			syncManager.setMycardPVersion("0#0");
		}
	}
}
