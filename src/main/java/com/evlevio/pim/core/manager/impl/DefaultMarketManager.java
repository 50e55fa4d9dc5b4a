/*
 * Fetches recommended apps. It POSTs the request, serialized to JSON with Gson, to a fixed market
 * URL through the shared HTTP template, and parses the JSON reply into an `AppRecomdResponse`. The
 * anonymous callback cannot assign a local variable, so it writes its result into a one-element
 * array that the method returns afterwards. The result is null when the status is not 200, when
 * the body is blank, or when the callback does not store anything.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MarketManager;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdRequest;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdResponse;
import com.evlevio.pim.foundation.lang.net.HttpCallback;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.google.gson.Gson;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class DefaultMarketManager implements MarketManager {
	private Log logger = Log.build(DefaultMarketManager.class);
	Gson gson = new Gson();

	@Override
	public AppRecomdResponse getRecommendAppList(final AppRecomdRequest request) {
		// The array is final, so the inner class can capture it and still fill slot 0.
		final AppRecomdResponse[] appRecomdResponse = new AppRecomdResponse[1];
		CoreManagerFactory.getInstance().getHttpTemplateFactory()
				.getHttpTemplate().execute(new HttpCallback() {
					@Override
					public void call(HttpClient httpClient) throws Exception {
						String url = "http://market.example:9090/sdk/market";
						HttpPost httpPost = new HttpPost(url);
						httpPost.addHeader("Accept", "application/json");
						httpPost.addHeader("Content-Type",
								"application/json");

						String resquestBody = gson.toJson(request);
						StringEntity entity = new StringEntity(resquestBody);
						httpPost.setEntity(entity);
						HttpResponse response = httpClient.execute(httpPost);
						String result = null;
						// Only a 200 response has its body read; for every other status, `result`
						// stays null and no parsing happens.
						if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							result = EntityUtils.toString(response.getEntity());
							logger.debug("respContent:%s", result);
						} else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
							// server errors are not logged
						}else {
							// This logs statuses other than 200 and 500 so that unexpected replies
							// can be traced.
							logger.debug("StatusCode:%d", response
									.getStatusLine().getStatusCode());
						}
						// A blank or null body leaves slot 0 null, which is what the method then
						// returns.
						if (StringUtils.isNotBlank(result)) {
							appRecomdResponse[0] = gson.fromJson(result,
									AppRecomdResponse.class);
						}

					}
				});

		return appRecomdResponse[0];
	}

}
