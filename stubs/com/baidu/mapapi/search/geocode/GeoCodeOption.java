package com.baidu.mapapi.search.geocode;

/** Stand-in for the Baidu map SDK, which no registry serves: a plain stand-in with only the members this app calls; there is no map service here. */
public class GeoCodeOption {

	String city;
	String address;

	public GeoCodeOption city(String city) {
		this.city = city;
		return this;
	}

	public GeoCodeOption address(String address) {
		this.address = address;
		return this;
	}
}
