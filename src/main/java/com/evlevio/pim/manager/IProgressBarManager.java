/*
 * Declares the progress-bar lifecycle: show the bar, count the work and start progress, then
 * either finish with a callback or stop.
 */
package com.evlevio.pim.manager;

import android.app.Activity;

import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;

public interface IProgressBarManager {

	void endProgressBar();

	void continueProgressBar(Closure closure);

	void showProgressBar(Activity activity, SyncMetadata.SyncType slowSync, String msg);

	void setMaxTaskAndUpdateProgress();
	
}
