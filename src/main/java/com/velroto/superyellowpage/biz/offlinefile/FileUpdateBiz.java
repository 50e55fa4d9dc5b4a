package com.velroto.superyellowpage.biz.offlinefile;

import com.pelnerix.android.common.job.AsyncJobListener;
import com.velroto.superyellowpage.modelbean.PkgInfo;

/**
 * 离线数据的更新检查与下载
 */
public interface FileUpdateBiz {

	void checkOfflineFileUpdate(AsyncJobListener listener);

	void downloadOfflineFile(AsyncJobListener listener, PkgInfo pkgInfo);
}
