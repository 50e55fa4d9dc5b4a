package com.velroto.superyellowpage.biz.icache;

import com.velroto.superyellowpage.modelbean.VelrotoLocation;

/**
 * Downloads the cache file for the area at a position.
 */
public interface IcacheBiz {
	/**
	 * 根据经纬度下载所在地区的icache文件。
	 * @param latitude 纬度。
	 * @param longitude 经度。
	 */
	public void downloadIcacheFile(double latitude, double longitude);
	
	/**
	 * Takes the same position as a location object.
	 */
	public void downloadIcacheFile(VelrotoLocation location);
}
