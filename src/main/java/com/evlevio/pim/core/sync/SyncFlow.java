/*
 * Contract for a sync flow that runs against a step listener, can be cancelled and queried, and
 * drops its session.
 */
package com.evlevio.pim.core.sync;

import com.evlevio.pim.core.sync.listener.SyncStepListener;

public interface SyncFlow {
	
	public void execute(SyncStepListener listener);
	
	public void cancelFlow(boolean clientCancel);
	
	public boolean isCancel();
	
	public void destrySession();
	
}
