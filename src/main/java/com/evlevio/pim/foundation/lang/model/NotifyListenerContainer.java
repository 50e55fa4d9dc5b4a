/*
 * Pairs a NotifyListener with a Notify.Mode and forwards each onChanged call to that listener. The
 * mode is FILTER unless the constructor or setMode sets another. When no listener is set,
 * onChanged does nothing.
 */
package com.evlevio.pim.foundation.lang.model;

import com.evlevio.pim.foundation.lang.listener.NotifyListener;

public class NotifyListenerContainer {
	private Notify.Mode mode = Notify.Mode.FILTER; // default
	private NotifyListener listener;

	public NotifyListenerContainer(NotifyListener listener) {
		this.listener = listener;
	}

	public NotifyListenerContainer(Notify.Mode mode, NotifyListener listener) {
		this.mode = mode;
		this.listener = listener;
	}

	public void onChanged(Notify notify) {
		if (listener != null) {
			listener.onChanged(notify);
		}
	}

	public Notify.Mode getMode() {
		// A null mode, from either the two-argument constructor or setMode, reads back as
		// NOT_FILTER rather than the FILTER default.
		if (mode == null) {
			return Notify.Mode.NOT_FILTER;
		}
		return mode;
	}

	public void setMode(Notify.Mode mode) {
		this.mode = mode;
	}

	public NotifyListener getListener() {
		return listener;
	}

	public void setListener(NotifyListener listener) {
		this.listener = listener;
	}

}
