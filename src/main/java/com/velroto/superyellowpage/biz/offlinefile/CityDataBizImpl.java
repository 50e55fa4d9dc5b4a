/*
 * Starts a background city-list request and reads the offline data version stored in the local
 * city JSON. A JSON parse failure is only logged, and the version then comes back as -1.
 */
package com.velroto.superyellowpage.biz.offlinefile;

import com.pelnerix.android.common.pool.ThreadManager;
import com.velroto.superyellowpage.parser.OfflineVersionParser;
import com.velroto.superyellowpage.req.CityListReq;
import com.velroto.superyellowpage.utils.FileUtil;

import org.json.JSONException;

public class CityDataBizImpl implements CityDataBiz {
	
	/**
	 * Fire-and-forget: the request runs on the short pool with no listener or callback attached.
	 */
	public void requestCityList(){
		CityListReq cityListReq = new CityListReq();
		ThreadManager.getInstance().getShortPool().execute(cityListReq);
	}
	public int getOfflineVersionInCity(){
		int versionInCity = -1;
		String city = FileUtil.readCityJsonStr();
		OfflineVersionParser parser = new OfflineVersionParser();
		try {
			versionInCity = parser.parseJSON(city);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return versionInCity;
	}
}
