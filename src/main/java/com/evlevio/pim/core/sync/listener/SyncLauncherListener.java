/*
 * Callbacks for a sync launcher: a start, progress updates carrying a SyncProgress, and an end
 * with a success flag.
 */
package com.evlevio.pim.core.sync.listener;

import com.evlevio.pim.core.sync.model.SyncProgress;

public interface SyncLauncherListener {
	
	public void onStart();
	
	public void onUpdate(SyncProgress progress);
	
	public void onEnd(boolean success);
	
}
