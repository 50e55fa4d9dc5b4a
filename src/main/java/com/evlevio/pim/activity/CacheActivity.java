/*
 * Static helpers that track activities in the shared PimApplication.activityList so they can be
 * finished all together or one at a time.
 */
package com.evlevio.pim.activity;

import android.app.Activity;

import com.evlevio.pim.PimApplication;

import java.util.Iterator;

public class CacheActivity {
	

	public static void addActivity(Activity activity) {
		
		// Skips an activity already in the list, so each is held once.
		if (!PimApplication.activityList.contains(activity)) {
			PimApplication.activityList.add(activity);
		}
	}

	public static void finishActivity() {
		Iterator iterator = PimApplication.activityList.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			activity.finish();
		}
		// Cleared only after every tracked activity was asked to finish.
		PimApplication.activityList.clear();
	}

	public static void finishSingleActivity(Activity activity) {
		if (activity != null) {
			if (PimApplication.activityList.contains(activity)) {
				PimApplication.activityList.remove(activity);
			}
			// Finished even when it was never tracked.
			activity.finish();
		}
	}
	
	
	public static void finishSingleActivityByClass(Class<?> cls) {
		Activity activity = null;
		Iterator iterator = PimApplication.activityList.iterator();
		while (iterator.hasNext()) {
			Activity _activity = (Activity) iterator.next();
			// Exact class match; if several match, the last one found is finished, and if none
			// match, null is passed and nothing happens.
			if(_activity.getClass().equals(cls)){
				activity = _activity;
			}
		}

		finishSingleActivity(activity);
	}

	
}
