/*
 * Packages a paged search request as an AsyncHttpRequest job: the target URL, city id, page number
 * and size, the caller's latitude and longitude, a cache flag with its directory path, and a
 * context. The result is held as a SearchEntity behind getSearchInfo and setSearchInfo.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.velroto.superyellowpage.modelbean.SearchEntity;

public class SearchReq extends AsyncHttpRequest {

	private SearchEntity searchEntity;

	private int currentCityId;
	private int currentPage;
	private int size;
	private double myLatitude;
	private double myLongitude;
	private String url;

	private boolean isCache;
	private String dirPath;
	private Context context;


	/**
	 * Values are stored exactly as given, with no range checks on page, size or coordinates.
	 */
	public SearchReq(String url, int currentCityId, int currentPage, int size,double myLatitude, double myLongitude,boolean isCache,String dirPath,Context context) {
		this.url = url;
		this.currentCityId = currentCityId;
		this.currentPage = currentPage;
		this.size = size;
		this.myLatitude = myLatitude;
		this.myLongitude = myLongitude;
		this.isCache = isCache;
		this.dirPath = dirPath;
		this.context = context;
	}

	public SearchEntity getSearchInfo() {
		return searchEntity;
	}

	public void setSearchInfo(SearchEntity searchInfo) {
		this.searchEntity = searchInfo;
	}

	@Override
	public void run() {
	}

}
