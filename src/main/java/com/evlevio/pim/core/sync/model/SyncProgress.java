/*
 * Progress value passed to SyncLauncherListener.onUpdate; it holds only a constant tag and no
 * progress data.
 */
package com.evlevio.pim.core.sync.model;

public class SyncProgress {
	
	private static final String TAG = "SyncProgress";
	
	
}
