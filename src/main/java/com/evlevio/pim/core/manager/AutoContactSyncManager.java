/*
 * Declares contact sync started either by updates or by schedule, plus accessors for a running
 * flag, a wait-for-next-update flag and a Status value defined on DefaultAutoContactSyncManager.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.manager.impl.DefaultAutoContactSyncManager;

public interface AutoContactSyncManager {

	/**
	 * sync contact by update
	 */
	void syncContactByUpdate();

	/**
	 * sync contact by schedule
	 */
	void syncContactBySchedule();

	boolean synContactIsRuning();

	void setSyncContactIsRuning(boolean runing);

	void setWaiteForNextByUpdate(boolean isFinish);

	DefaultAutoContactSyncManager.Status getsyncStatus();

	void setSyncStatus(DefaultAutoContactSyncManager.Status newStatus);

}
