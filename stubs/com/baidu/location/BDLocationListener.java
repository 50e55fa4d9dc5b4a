package com.baidu.location;

/** Stand-in for the Baidu location SDK, which no registry serves: a plain stand-in with only the members this app calls; there is no location service here. */
public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
