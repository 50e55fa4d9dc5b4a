package com.velroto.superyellowpage.biz.offlinefile;

/**
 * 城市列表
 */
public interface CityDataBiz {

	void requestCityList();

	int getOfflineVersionInCity();
}
