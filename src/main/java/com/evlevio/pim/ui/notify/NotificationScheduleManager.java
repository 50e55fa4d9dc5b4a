/*
 * Contract for registering notification managers and scheduling them.
 */
package com.evlevio.pim.ui.notify;

public interface NotificationScheduleManager {

	public void addSchedule(PimNotificationManager notification);
	
	public void schedule();
}
