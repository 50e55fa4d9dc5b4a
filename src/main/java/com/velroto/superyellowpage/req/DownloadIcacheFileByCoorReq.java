/*
 * Resolves a coordinate pair to a location. If that location carries a non-empty package URL, it
 * downloads the package as icache.zip into the icache subdirectory as a smart-cache file. Any
 * failure is printed and ignored, and no observer is notified.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncJob;
import com.velroto.superyellowpage.biz.offlinefile.DldType;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.VelrotoLocation;
import com.velroto.superyellowpage.utils.Constant;

/**
 * 通过经纬度请求下载离线提醒文件 
 */
public class DownloadIcacheFileByCoorReq extends AsyncJob {
	
	private static final String TAG = DownloadIcacheFileByCoorReq.class.getSimpleName();
	private Context context;
	private double lat;
	private double lng;
	/**
	 * The constructor takes longitude before latitude, matching the argument order of
	 * queryAddressByGeo.
	 */
	public DownloadIcacheFileByCoorReq(Context context,double lng,double lat){
		this.context = context;
		this.lat=lat;
		this.lng=lng;
	}
	@Override
	public void run() {
		try {
			VelrotoLocation location=VelrotoApiFactory.createYellowPageApi(context).queryAddressByGeo(lng, lat, 0);
			// A location without package info, or with an empty URL, ends the job without a
			// download.
			if (null!=location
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
