/*
 * Builds the home-screen data from the local offline package. The decoder first prepares the
 * offline file, and only if that returns true does the yellow-page API produce the home entity,
 * which is stored and announced to observers with code 74. Both API objects are created once, in
 * the constructor, from the context.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncJob;
import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.AsyncDataCallback;
import com.velroto.superyellowpage.PkgDecoderApi;
import com.velroto.superyellowpage.YellowPageApi;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.HomeEntity;

public class OfflineHomeDataReq extends AsyncJob {

	private PkgDecoderApi pkgDecoderApi;
	private YellowPageApi yellowPageApi;
	private HomeEntity homeEntity;
	private AsyncDataCallback<HomeEntity> callback;

	public OfflineHomeDataReq(Context context,
			AsyncDataCallback<HomeEntity> callback) {
		this.callback = callback;
		pkgDecoderApi = VelrotoApiFactory.createFileDecoderApi(context);
		yellowPageApi = VelrotoApiFactory.createYellowPageApi(context);
	}

	@Override
	public void run() {
		// If the factory gave back no decoder, the job does nothing and observers never hear back.
		if (null != pkgDecoderApi) {
			try {
				boolean result = pkgDecoderApi.initOfflineFile();
				if (result) {
					HomeEntity homeEntity = yellowPageApi
							.requestHomeEntityData(callback);
					// Reading both list sizes here means a null entity or a null list throws
					// before setHomeEntity. The catch absorbs it, so nothing is stored or
					// announced.
					Logger.i("homeEntity", "homeEntity="
							+ homeEntity.hotCatList.size() + "  "
							+ homeEntity.serviceList.size());
					setHomeEntity(homeEntity);
					notifyObserver(74, this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public HomeEntity getHomeEntity() {
		return homeEntity;
	}

	public void setHomeEntity(HomeEntity homeEntity) {
		this.homeEntity = homeEntity;
	}
}
