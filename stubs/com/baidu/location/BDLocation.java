package com.baidu.location;

/** Stand-in for the Baidu location SDK, which no registry serves: a plain stand-in with only the members this app calls; there is no location service here. */
public class BDLocation {

	double latitude;
	double longitude;
	String city;
	String addrStr;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
