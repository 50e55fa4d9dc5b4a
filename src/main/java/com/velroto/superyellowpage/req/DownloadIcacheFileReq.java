/*
 * Downloads the offline cache package icache.zip for an already resolved location into the icache
 * subdirectory, with no address lookup. The location must be non-null, have a package with a
 * non-empty URL, and have latitude and longitude both above zero. Exceptions are printed, and no
 * observer is notified.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncJob;
import com.velroto.superyellowpage.biz.offlinefile.DldType;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.VelrotoLocation;
import com.velroto.superyellowpage.utils.Constant;

/**
 * 通过Location请求下载离线提醒文件 
 */
public class DownloadIcacheFileReq extends AsyncJob {
	
	private static final String TAG = DownloadIcacheFileReq.class.getSimpleName();
	private Context context;
	private VelrotoLocation location;
	
	public DownloadIcacheFileReq(Context context,VelrotoLocation location){
		this.context = context;
		this.location=location;
	}
	@Override
	public void run() {
		try {
			// Coordinates equal to zero or below skip the download; for example, a location with a
			// longitude of -0.1 is skipped.
			if (null!=location
					&&location.getLatitude()>0.0&&location.getLongitude()>0.0
					&&null!=location.getPkgInfo()
					&&null!=location.getPkgInfo().getPkgUrl()
					&&location.getPkgInfo().getPkgUrl().length()>0) {
				VelrotoApiFactory.createFileDecoderApi(context).downloadFile(context, location.getPkgInfo(),Constant.APP_SUB_DIRNAME+"icache", "icache.zip", DldType.SmartCacheFile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	

}
