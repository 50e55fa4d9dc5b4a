/*
 * Queues the offline-data update check and the offline package download as background jobs on the
 * long thread pool. The caller's listener is attached to each job, so results arrive
 * asynchronously, and the stored context is passed to every request. FilePkgBizImpl offers the
 * same two operations with the same request types.
 */
package com.velroto.superyellowpage.biz.offlinefile;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncJobListener;
import com.pelnerix.android.common.pool.ThreadManager;
import com.velroto.superyellowpage.modelbean.PkgInfo;
import com.velroto.superyellowpage.req.DownloadOfflineFileReq;
import com.velroto.superyellowpage.req.UpdateOfflineDataReq;

public class FileUpdateBizImpl implements FileUpdateBiz {
	
	private Context context;
	
	public FileUpdateBizImpl(Context context) {
		super();
		this.context = context;
	}

	public void checkOfflineFileUpdate(AsyncJobListener listener){
		UpdateOfflineDataReq updateOfflineDataReq = new UpdateOfflineDataReq(this.context);
		updateOfflineDataReq.addListener(listener);
		ThreadManager.getInstance().getLongPool().execute(updateOfflineDataReq);
	}
	public void downloadOfflineFile(AsyncJobListener listener,PkgInfo pkgInfo){
		DownloadOfflineFileReq downloadOfflineFileReq = new DownloadOfflineFileReq(this.context, pkgInfo);
		downloadOfflineFileReq.addListener(listener);
		ThreadManager.getInstance().getLongPool().execute(downloadOfflineFileReq);
	}

}
