package com.evlevio.pim;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the open pages of the app so that exitApp can finish them all together. The list is
 * static, so every caller of the single instance shares it.
 */
public class PimActivitysManager {
	private static List<Activity> activityStack = new LinkedList<Activity>();
	private static PimActivitysManager instance;

	private PimActivitysManager() {
		super();
	}

	/**
	 * Creates the instance on first call and returns the same one afterwards.
	 */
	public static PimActivitysManager getPimActivitysManagerInstance() {
		if (instance == null) {
			instance = new PimActivitysManager();
		}
		return instance;
	}

	public void pushActivity(Activity act) {
		if (null != act && !activityStack.contains(act)) {
			activityStack.add(act);
		}
	}

	public void popActivity(Activity act) {
		if (null != act) {
			activityStack.remove(act);
		}
	}

	/**
	 * Finishes every tracked page that is not already finishing, then forgets them.
	 */
	public void exitApp() {
		for (Activity activity : new LinkedList<Activity>(activityStack)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activityStack.clear();
	}
}
