package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu map SDK, which no registry serves: a plain stand-in with only the members this app calls; there is no map service here. */
public class GeoCodeResult extends SearchResult {

	LatLng location;

	public LatLng getLocation() {
		return location;
	}
}
