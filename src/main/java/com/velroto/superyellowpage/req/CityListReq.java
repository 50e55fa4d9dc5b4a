package com.velroto.superyellowpage.req;

import com.pelnerix.android.common.http.NetUtils;
import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.velroto.superyellowpage.utils.Constant;
import com.velroto.superyellowpage.utils.FileUtil;

import android.text.TextUtils;

/**
 * 请求城市列表，存为数据目录下的 city.json
 */
public class CityListReq extends AsyncHttpRequest {

	@Override
	public void run() {
		try {
			setReqUrl("https://api-one.service.example/".concat("citylist/")
					.concat("?uid=" + Constant.GLOBLE_DEVICE_ID)
					.concat("&apikey=" + Constant.API_KEY));
			String result = NetUtils.get(this);
			if (!TextUtils.isEmpty(result)) {
				FileUtil.writeStrToDisk(result, Constant.APP_DB_PATH, FileUtil.CITY_JSON);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
