package com.evlevio.pim.manager;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the pages of the first login, like PimActivitysManager keeps the app's pages. The list is
 * static, so every caller of the single instance shares it.
 */
public class FirstComeInActivityManager {
	private static List<Activity> activityStack = new LinkedList<Activity>();
	private static FirstComeInActivityManager instance;

	private FirstComeInActivityManager() {
		super();
	}

	public static FirstComeInActivityManager getPimActivitysManagerInstance() {
		if (instance == null) {
			instance = new FirstComeInActivityManager();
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
}
