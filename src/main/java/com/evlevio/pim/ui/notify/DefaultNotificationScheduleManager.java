/*
 * Collects notification managers registered through addSchedule in a list, next to a
 * single-threaded scheduled executor created with each instance.
 */
package com.evlevio.pim.ui.notify;

import com.evlevio.pim.core.manager.impl.BaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class DefaultNotificationScheduleManager extends BaseManager implements
		NotificationScheduleManager {
	
	/**
	 * Keeps registration order and accepts the same manager more than once; the ArrayList has no
	 * synchronization of its own.
	 */
	private List<PimNotificationManager> lstNotifications = new ArrayList<PimNotificationManager>();

	private ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();

	@Override
	public void addSchedule(PimNotificationManager notification) {
		lstNotifications.add(notification);
	}

	@Override
	public void schedule() {
	}

	private void send() {

		for(PimNotificationManager notification: lstNotifications) {
			if (notification.canNotify()) {
				notification.send();
			}	
		}
	}

}
