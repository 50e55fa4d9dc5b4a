package com.evlevio.pim.core.manager.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evlevio.pim.core.manager.AutoWebSendManager;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.StringUtils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Visits the page of a system message in the background, on the network type the message allows.
 */
public class DefaultAutoWebSendManager extends BaseManager implements AutoWebSendManager {

	@Override
	public void sendWebs(final SysMsgItem item) {
		if (item == null || StringUtils.isBlank(item.getUrlDetail()) || !networkAllowed(item.getNetType())) {
			return;
		}
		new Runner<Object>(new BackgroundJob<Object>() {
			@Override
			public void prepare(Runner.Info info) {
			}

			@Override
			public Object run(Runner.Info info) {
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(item.getUrlDetail()).openConnection();
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					logger.debug("send web %s: %d", item.getUrlDetail(), connection.getResponseCode());
				} catch (Exception e) {
					logger.error("fail to send web " + e.getMessage());
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
			}
		}).execute();
	}

	/**
	 * WIFI needs a Wi-Fi connection, OTHER any other one, WIFI_OR_OTHER (or no setting) any.
	 */
	private boolean networkAllowed(int netType) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			return false;
		}
		boolean wifi = network.getType() == ConnectivityManager.TYPE_WIFI;
		if (netType == SysMsgItem.NetType.WIFI.getType()) {
			return wifi;
		}
		if (netType == SysMsgItem.NetType.OTHER.getType()) {
			return !wifi;
		}
		return true;
	}
}
