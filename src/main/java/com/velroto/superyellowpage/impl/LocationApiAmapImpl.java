/*
 * Lazily created singleton location API that also implements Runnable. initLocationParam stores
 * the given context, while startLocation, stopLocation and run do nothing. The no-argument Handler
 * binds to the Looper of the creating thread, so the first getInstance call must run on a thread
 * that has one.
 */
package com.velroto.superyellowpage.impl;

import android.content.Context;
import android.os.Handler;

import com.velroto.superyellowpage.LocationApi;

public class LocationApiAmapImpl implements LocationApi, Runnable{
	private static final String TAG = LocationApiAmapImpl.class.getSimpleName();
	private LocationCallback mLocationCallback;
	private static LocationApiAmapImpl locationApiAmapImpl;
	private Handler handler = new Handler();
	private Context context;
	
	private LocationApiAmapImpl() {
	}
	
	public static LocationApiAmapImpl getInstance() {
		if (locationApiAmapImpl == null) {
			locationApiAmapImpl = new LocationApiAmapImpl();
		}
		return locationApiAmapImpl;
	}
	
	@Override
	public void initLocationParam(Context context) {
		this.context = context;
	}

	@Override
	public void startLocation(LocationCallback mLocationCallback) {
		
	}

	@Override
	public void stopLocation() {
	}

	@Override
	public void run() {
	}
	
}
