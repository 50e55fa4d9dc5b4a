package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu map SDK, which no registry serves: a plain stand-in with only the members this app calls; there is no map service here. It keeps the map type, the centre and the markers it is given. */
public class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	int mapType = MAP_TYPE_NORMAL;
	MapStatusUpdate status;
	final List<MarkerOptions> overlays = new ArrayList<MarkerOptions>();

	public void setMapType(int mapType) {
		this.mapType = mapType;
	}

	public void setMapStatus(MapStatusUpdate status) {
		this.status = status;
	}

	public void addOverlay(MarkerOptions options) {
		overlays.add(options);
	}

	public void clear() {
		overlays.clear();
	}
}
