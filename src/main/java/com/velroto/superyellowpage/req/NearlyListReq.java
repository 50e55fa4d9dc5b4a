/*
 * Fetches a page of nearby merchants for a city and position as a background job, using the URL
 * handed to the superclass constructor as the request address. The entity is stored and observers
 * get code 91 whatever the query returns, including null. JSON and I/O failures notify with code
 * 93, while any other exception is only printed.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.velroto.superyellowpage.biz.LogicBizFactory;
import com.velroto.superyellowpage.modelbean.SearchEntity;

import java.io.IOException;

import org.json.JSONException;

public class NearlyListReq extends AsyncHttpRequest {

	private SearchEntity mSearchEntity;
	private int currentCityId;
	private int start;
	private int size;
	private double lat;
	private double lng;

	public SearchEntity getmSearchEntity() {
		return mSearchEntity;
	}

	public void setmSearchEntity(SearchEntity mSearchEntity) {
		this.mSearchEntity = mSearchEntity;
	}

	/**
	 * start and size form the page window passed to the query as offset and count, and lat and lng
	 * give the position.
	 */
	public NearlyListReq(Context context, String url, int cityId, int start,
			int size, double lat, double lng) {
		super(context, url);
		this.currentCityId = cityId;
		this.start = start;
		this.size = size;
		this.lat = lat;
		this.lng = lng;
	}

	@Override
	public void run() {
		try {
			SearchEntity se = LogicBizFactory.createSearchBiz(
					context).queryMerchants(null, reqUrl, currentCityId,
					start, size, lat, lng, false, null);
			setmSearchEntity(se);
			notifyObserver(91, this);
		} catch (JSONException e) {
			notifyObserver(93, this);
		} catch (IOException e) {
			notifyObserver(93, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
