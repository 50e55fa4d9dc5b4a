package com.velroto.superyellowpage.impl;

import android.content.Context;

import com.velroto.superyellowpage.LocationApi;

/**
 * 不接第三方定位 SDK 的定位方式：与其它两种一样不给出位置
 */
public class LocationApiNativeImpl implements LocationApi {

	@Override
	public void initLocationParam(Context context) {
	}

	@Override
	public void startLocation(LocationCallback mLocationCallback) {
	}

	@Override
	public void stopLocation() {
	}
}
