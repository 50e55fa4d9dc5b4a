/*
 * Holds a fixed list of first-boot, backup and auto-sync notification managers, and on each send
 * lets only those whose canNotify check passes actually send.
 */
package com.evlevio.pim.manager.impl;

import com.evlevio.pim.manager.PimNotificationManager;
import com.evlevio.pim.manager.impl.notify.AutoSyncManager;
import com.evlevio.pim.manager.impl.notify.BackupNotifyManager;
import com.evlevio.pim.manager.impl.notify.FirstBootNotifyManager;

import java.util.ArrayList;
import java.util.List;

public class ScheduleNotification {

	private List<PimNotificationManager> lstNotifications = new ArrayList<PimNotificationManager>();

	public ScheduleNotification() {
		lstNotifications.add(new FirstBootNotifyManager ());
		lstNotifications.add(new BackupNotifyManager ());
		lstNotifications.add(new AutoSyncManager ());
	}
	
	public void send(){
		for(PimNotificationManager notificationManager : lstNotifications){
			// Each manager decides for itself, and they are checked in list order; one that
			// declines does not stop the rest.
			if(notificationManager.canNotify()){
				notificationManager.send();
			}
		}
	}
	
}
