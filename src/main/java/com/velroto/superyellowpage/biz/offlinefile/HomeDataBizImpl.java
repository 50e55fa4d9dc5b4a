/*
 * Supplies the home-screen entity from the cached c0.json under APP_DB_PATH while refreshing data
 * in the background. Each local read first launches a city-list request and an online home-data
 * request on the thread pools. It then parses the cache synchronously and returns it, or null if
 * the file is absent or cannot be read or parsed. getHomeData instead leaves both loading and
 * delivery to an OfflineHomeDataReq on the short pool.
 */
package com.velroto.superyellowpage.biz.offlinefile;

import android.content.Context;
import android.text.TextUtils;

import com.pelnerix.android.common.job.AsyncJobListener;
import com.pelnerix.android.common.pool.ThreadManager;
import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.AsyncDataCallback;
import com.velroto.superyellowpage.biz.LogicBizFactory;
import com.velroto.superyellowpage.modelbean.HomeEntity;
import com.velroto.superyellowpage.parser.HomeEntityParser;
import com.velroto.superyellowpage.req.OfflineHomeDataReq;
import com.velroto.superyellowpage.req.OnlineHomeDataReq;
import com.velroto.superyellowpage.utils.Constant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;

public class HomeDataBizImpl implements HomeDataBiz {

	private static final String TAG = HomeDataBizImpl.class.getSimpleName();

	private Context context;

	public HomeDataBizImpl(Context context) {
		super();
		this.context = context;
	}

	public void getHomeData(AsyncDataCallback<HomeEntity> callback,
			AsyncJobListener listener) {
		OfflineHomeDataReq offlineHomeDataReq = new OfflineHomeDataReq(
				this.context, callback);
		offlineHomeDataReq.addListener(listener);
		ThreadManager.getInstance().getShortPool()
				.execute(offlineHomeDataReq);
	}

	@Override
	public HomeEntity getLocalHomeData() {
		Logger.i(TAG, "requestLocalData");
		File file = new File(Constant.APP_DB_PATH + "c0.json");
		Logger.i(TAG, "file url = " + file);
		loadAsyncData();
		if (file.isFile() && file.exists()) {
			return initOfflineData(file);
		} else {
			return null;
		}
	}

	/**
	 * Starts the city-list request, then the online home request with no callback.
	 */
	private void loadAsyncData() {

		CityDataBiz cityDataBiz = LogicBizFactory
				.createCityDataBiz();
		cityDataBiz.requestCityList();
		requestOnlineHomeData(null);
	}

	/**
	 * Same as the no-argument refresh, but the online request reports to listener.
	 */
	private void loadAsyncData(AsyncDataCallback<HomeEntity> listener) {

		CityDataBiz cityDataBiz = LogicBizFactory
				.createCityDataBiz();
		cityDataBiz.requestCityList();
		requestOnlineHomeData(listener);
	}

	/**
	 * Parses only the first line of the file as the home JSON. An empty file or a blank first line
	 * returns null, as do read and JSON errors.
	 */
	private HomeEntity initOfflineData(File file) {
		try {
			InputStreamReader read = new InputStreamReader(
					new FileInputStream(file));
			BufferedReader bufferedReader = new BufferedReader(read);
			String lineTxt = null;
			HomeEntity entity = null;
			if ((lineTxt = bufferedReader.readLine()) != null) {
				Logger.i(TAG, "read cache file==" + lineTxt);
				if (!TextUtils.isEmpty(lineTxt)) {
					HomeEntityParser homeEntityParser = new HomeEntityParser();
					entity = homeEntityParser.parseJSON(lineTxt);
				}
			}
			bufferedReader.close();
			return entity;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	@Override
	public void requestOnlineHomeData(AsyncDataCallback<HomeEntity> listener) {
		OnlineHomeDataReq onlineHomeDataReq = new OnlineHomeDataReq(context,
				listener);
		ThreadManager.getInstance().getLongPool()
				.execute(onlineHomeDataReq);
	}

	@Override
	public HomeEntity getLocalHomeData(AsyncDataCallback<HomeEntity> listener) {
		Logger.i(TAG, "requestLocalData ");
		File file = new File(Constant.APP_DB_PATH + "c0.json");
		Logger.i(TAG, "file url = " + file);
		loadAsyncData(listener);
		if (file.isFile() && file.exists()) {
			return initOfflineData(file);
		} else {
			return null;
		}
	}
}
