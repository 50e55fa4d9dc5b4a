/*
 * IcacheBiz implementation that LogicBizFactory builds from a Context; both downloadIcacheFile
 * overloads return without side effects.
 */
package com.velroto.superyellowpage.biz.icache;

import android.content.Context;

import com.velroto.superyellowpage.modelbean.VelrotoLocation;

public class IcacheBizImpl implements IcacheBiz {

	public IcacheBizImpl(Context context) {

	}

	@Override
	public void downloadIcacheFile(double latitude, double longitude) {
	}

	@Override
	public void downloadIcacheFile(VelrotoLocation mCurrentLocation) {
	}
}
