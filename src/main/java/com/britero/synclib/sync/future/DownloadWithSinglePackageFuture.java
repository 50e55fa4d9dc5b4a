/*
 * Downloads all contact data as one byte package and writes it to local storage, unless the shared
 * cache is already cancelled. When the server summary reports a card version above zero, the local
 * card is deleted and its version reset to "0#0" before the download. A single package gives no
 * partial progress, so progress is sent once as total out of total after the reply arrives.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

/**
 * 联系人下载,一次下载全部联系人,组,和头像的数据包,写入本地存储
 */
public class DownloadWithSinglePackageFuture extends SyncFuture {

	public DownloadWithSinglePackageFuture(FutureManagerFactory futureManager,
			SyncCache syncCache) {
		super(futureManager, syncCache);
		initCompareWriteData();
	}

	@Override
	protected boolean run() throws Exception {
		if(!cache.isCancel()){
			//服务器存在名片时,删除本地名片并重置名片版本
			if(cache.getServerDataSummary().getCardVersion() > 0){
				cache.getNameCardSummary().setHasDownloadMycard(true);
				syncMediaFileManager.deleteMycard();
				syncManager.setMycardPVersion("0#0");
			}
			new SyncStepExecuter<byte[]>() {

				@Override
				protected SyncResponse<byte[]> call() throws Exception {
					SyncStat pst = new SyncStat();
						SyncResponse<byte[]> resp = syncStepManager.downloadFullContacts();
					// Logs the package length, or 0 when the response or its body is null, so the
					// timing line is written even for an empty reply.
					pst.end("downloadContact packageLength:"
							+ (resp != null
									&& resp.getBody() != null ? resp.getBody().length
									: 0));
					return resp;
				}

				@Override
				protected void onResponse(SyncResponse<byte[]> resp)
						throws Exception {
					//由于下载是一次性下载，因此该处不全是任务进度信息，在此处强制发出100%的进度信息。
					//以通讯录总数为进度条分母
					int totalCount = cache.getServerDataSummary().getTotalCount();
					cache.notify(SyncCache.SyncNotification.Event.DOWNLOAD_GROUP_CONTACT,
							totalCount, totalCount);
					cache.getLocalStorage().write(resp.getBody());
				}
			}.execute(); 
		}
		// Returns true whether or not the cache was cancelled, so the result alone does not tell a
		// skipped run from a finished one.
		return true;
	}
}
