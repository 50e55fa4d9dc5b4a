package com.evlevio.pim.utils.net;

import org.apache.http.HttpResponse;

/**
 * 描述：http请求成功的回调函数
 */
public interface IHttpPostCallBack {
	
	/**
	 * http请求成功,输出其状态和内容
	 * 
	 * @param response
	 *            http请求的response
	 * @throws Exception
	 */
	void onHttpPostBackSuccess(HttpResponse response) throws Exception;
}
