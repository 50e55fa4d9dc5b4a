package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu map SDK, which no registry serves: a plain stand-in with only the members this app calls; there is no map service here. With no map service, every address lookup answers "not found". */
public class GeoCoder {

	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean geocode(GeoCodeOption option) {
		if (listener != null) {
			GeoCodeResult result = new GeoCodeResult();
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
			listener.onGetGeoCodeResult(result);
		}
		return true;
	}
}
