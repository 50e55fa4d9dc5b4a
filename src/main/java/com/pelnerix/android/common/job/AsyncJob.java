/*
 * Base job whose run does nothing; subclasses call notifyObserver, which passes an event number to
 * the listeners in the order they were added.
 */
package com.pelnerix.android.common.job;

import java.util.ArrayList;
import java.util.List;

public class AsyncJob implements Runnable {

	private final List<AsyncJobListener> listeners = new ArrayList<AsyncJobListener>();

	@Override
	public void run() {
	}

	/**
	 * Null is ignored; adding the same listener twice makes it receive each event twice.
	 */
	public void addListener(AsyncJobListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/** 以事件号通知每个监听者 */
	protected void notifyObserver(int event, AsyncJob job) {
		for (AsyncJobListener listener : listeners) {
			listener.update(event, job);
		}
	}
}
