package com.evlevio.pim;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the pages opened from the card wallet so that saving a card can close them together.
 */
public class MyCardWalletActivityManager {
	private static List<Activity> activityStack = new LinkedList<Activity>();
	private static MyCardWalletActivityManager instance;

	private MyCardWalletActivityManager() {
		super();
	}

	public static MyCardWalletActivityManager getPimActivitysManagerInstance() {
		if (instance == null) {
			instance = new MyCardWalletActivityManager();
		}
		return instance;
	}

	public void pushActivity(Activity act) {
		Iterator<Activity> it = activityStack.iterator();
		while (it.hasNext()) {
			if (it.next().isFinishing()) {
				it.remove();
			}
		}
		if (null != act && !activityStack.contains(act)) {
			activityStack.add(act);
		}
	}

	/**
	 * Finishes every tracked page that is not already finishing, then forgets them.
	 */
	public void exitAllActivity() {
		for (Activity activity : activityStack) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activityStack.clear();
	}
}
