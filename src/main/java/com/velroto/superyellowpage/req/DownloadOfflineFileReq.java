package com.velroto.superyellowpage.req;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.PkgInfo;

/**
 * 在线程池中下载一个离线数据包
 */
public class DownloadOfflineFileReq extends AsyncHttpRequest {

	private final PkgInfo pkgInfo;

	public DownloadOfflineFileReq(Context context, PkgInfo pkgInfo) {
		this.context = context;
		this.pkgInfo = pkgInfo;
	}

	@Override
	public void run() {
		try {
			VelrotoApiFactory.createFileDecoderApi(context).downloadPkg(context, pkgInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
