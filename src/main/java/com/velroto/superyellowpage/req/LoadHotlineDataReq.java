/*
 * Runs one merchant-list fetch in the background through the search business object, passing along
 * the caller's parameters, host, cache flag, category id and cache path unchanged. Observers hear
 * code 91 only when the result holds at least one merchant. A null entity, a null or empty
 * merchant list, or any exception ends the run without a notification, so a listener cannot count
 * on a reply.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.velroto.superyellowpage.biz.LogicBizFactory;
import com.velroto.superyellowpage.modelbean.SearchEntity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class LoadHotlineDataReq extends AsyncHttpRequest {
	private SearchEntity searchEntity;
	private Context context;
	private Map<String, String> requestParamMap;
	private boolean isCache;
	private String catId;
	private String cachePath;

	public SearchEntity getSearchEntity() {
		return searchEntity;
	}

	public void setSearchEntity(SearchEntity searchEntity) {
		this.searchEntity = searchEntity;
	}

	public LoadHotlineDataReq(Context context,
			Map<String, String> requestParamMap, boolean isCache,
			String catId, String cachePath) {
		this.context = context;
		this.requestParamMap = requestParamMap;
		this.isCache = isCache;
		this.catId = catId;
		this.cachePath = cachePath;
	}

	@Override
	public void run() {
		try {
			SearchEntity se = LogicBizFactory.createSearchBiz(context)
					.loadOnlineFile(requestParamMap,
							"https://api-one.service.example/", isCache, catId,
							cachePath);
			// An empty list is treated like no result at all, so the previously stored entity
			// stays in place and nothing is announced.
			if (null != se && null != se.merchantList
					&& 0 != se.merchantList.size()) {
				setSearchEntity(se);
				// The request object itself goes to observers, so they read the merchants through
				// getSearchEntity rather than from the notification.
				notifyObserver(91, this);
			}

		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
