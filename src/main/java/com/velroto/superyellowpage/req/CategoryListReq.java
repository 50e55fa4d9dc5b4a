/*
 * Fetches merchants for the request URL in a background job. It reads the current city id from
 * shared preferences (0 when unset) and asks the search business object for 20 items starting at
 * index 0, with zero coordinates. It then stores the resulting SearchEntity. Observers receive
 * code 27 on success, and 70 on a timeout, protocol, JSON or I/O failure.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.pelnerix.android.common.job.AsyncJobListener;
import com.pelnerix.android.common.utils.SharedPreferencesUtility;
import com.velroto.superyellowpage.biz.LogicBizFactory;
import com.velroto.superyellowpage.modelbean.SearchEntity;
import com.velroto.superyellowpage.utils.Constant;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class CategoryListReq extends AsyncHttpRequest {

	private SharedPreferencesUtility spUtil;
	private int currentCityId;
	private int step_index = 0;
	private int step_size = 20;
	private SearchEntity entity = null;
	private AsyncJobListener listener;

	public CategoryListReq(Context context, String url, AsyncJobListener listener) {
		super(context, url);
		this.listener = listener;
	}

	public SearchEntity getEntity() {
		return entity;
	}

	public void setEntity(SearchEntity entity) {
		this.entity = entity;
	}

	@Override
	public void run() {
		
		try {
			spUtil = LogicBizFactory.createSharedPreferencesUtility(context);
			currentCityId = spUtil.getInt("currentCityId", 0);
			try {
				// The listener from the constructor, the true flag and Constant.APP_DB_PATH are
				// passed straight through to queryMerchants.
				entity = LogicBizFactory.createSearchBiz(context).queryMerchants(listener, reqUrl, currentCityId, step_index, step_size,0.0,0.0,true,Constant.APP_DB_PATH);
				setEntity(entity);
				notifyObserver(27,
						CategoryListReq.this);
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				notifyObserver(70, CategoryListReq.this);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				notifyObserver(70, CategoryListReq.this);
			} catch (JSONException e) {
				e.printStackTrace();
				notifyObserver(70, CategoryListReq.this);
			} catch (IOException e) {
				e.printStackTrace();
				notifyObserver(70, CategoryListReq.this);
			}
			
		} catch (Exception e) {
			// Other runtime failures, such as one from the preferences lookup, are only printed
			// and no code is sent.
			e.printStackTrace();
		}

	}

}
