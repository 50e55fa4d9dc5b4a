package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu location SDK, which no registry serves: a plain stand-in with only the members this app calls; there is no location service here. It starts and stops, and never receives a fix, so its listeners are not called. */
public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public int requestLocation() {
		return started ? 0 : 1;
	}
}
