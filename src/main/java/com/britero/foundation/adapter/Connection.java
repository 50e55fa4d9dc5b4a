package com.britero.foundation.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network connection: whether there is one, and whether it goes through the CTWAP
 * access point (which needs the operator's proxy).
 */
public class Connection {

	private final Context context;

	private Connection(Context context) {
		this.context = context;
	}

	public static Connection getInstance(Context context) {
		return new Connection(context);
	}

	public static boolean checkConnection(Context context) {
		return getInstance(context).isConnected();
	}

	private NetworkInfo activeNetwork() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public boolean isConnected() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected();
	}

	public boolean isWIFI() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * True on a mobile connection whose access point is "ctwap".
	 */
	public boolean isCtwap() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE
				&& "ctwap".equalsIgnoreCase(info.getExtraInfo());
	}
}
