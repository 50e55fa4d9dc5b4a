/*
 * Lazily created singleton location API. getInstance builds the instance on the first call and
 * returns it afterwards. initLocationParam, startLocation and stopLocation do nothing, so the
 * context field stays null.
 */
package com.velroto.superyellowpage.impl;

import android.content.Context;

import com.velroto.superyellowpage.LocationApi;

public class LocationApiBDImpl implements LocationApi {
	private static LocationApiBDImpl locationApiBDImpl;
	
	private LocationApiBDImpl() {
	}
	
	public static LocationApiBDImpl getInstance() {
		if (locationApiBDImpl == null) {
			locationApiBDImpl = new LocationApiBDImpl();
		}
		return locationApiBDImpl;
	}
	
	private Context context;
	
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
