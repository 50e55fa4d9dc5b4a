/*
 * Asks the package decoder whether a newer offline package exists, stores the returned info, and
 * notifies observers with code 94 whatever that info is, null included. If the check throws, the
 * exception is only printed and observers are not notified.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.velroto.superyellowpage.PkgDecoderApi;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.PkgInfo;

public class UpdateOfflineDataReq extends AsyncHttpRequest {

	private PkgDecoderApi pkgDecoderApi;
	private PkgInfo pkgInfo;

	public UpdateOfflineDataReq(Context context) {
		this.context = context;
		pkgDecoderApi = VelrotoApiFactory.createFileDecoderApi(context);
	}

	@Override
	public void run() {
		try {
			PkgInfo nPkg = pkgDecoderApi.checkPkgUpdate(context);
			setPkgInfo(nPkg);
			notifyObserver(94, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public PkgInfo getPkgInfo() {
		return pkgInfo;
	}

	public void setPkgInfo(PkgInfo pkgInfo) {
		this.pkgInfo = pkgInfo;
	}

}
