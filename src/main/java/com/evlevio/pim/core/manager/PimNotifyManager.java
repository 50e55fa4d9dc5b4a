/*
 * Per-event notification contract: listeners are registered and unregistered for a Notify.Event,
 * changed reports an event together with a tag, and each event has a Status that can be read, set
 * and checked for pause.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;

public interface PimNotifyManager {
	public void changed(Notify.Event event, Object tag);

	public void registerListener(Notify.Event event, NotifyListenerContainer listener);

	public void unregisterListener(Notify.Event event, NotifyListenerContainer listener);

	public Notify.Status getStatus(Notify.Event event);

	public void setStatus(Notify.Event event, Notify.Status status);

	public boolean isPause(Notify.Event event);
}
