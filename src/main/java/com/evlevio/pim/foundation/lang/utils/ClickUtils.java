/*
 * Debounces clicks using static state under class-level locking; both methods share lastClickTime,
 * so a call to either one moves the other's window too.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.view.View;

public class ClickUtils {
	private static long lastClickTime;
	private static View myView;

	public synchronized static boolean isFastClick() {
		long time = System.currentTimeMillis();
		// A fast click leaves lastClickTime unchanged, so the window runs from the last accepted
		// click: clicks at 0, 600 and 1100 ms give false, true and false.
		if (time - lastClickTime < 1000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	public synchronized static boolean isFastClick(View view) {
		long time = System.currentTimeMillis();
		// A different view is never fast; it becomes the tracked view and restarts the window.
		if (myView == view) {
			if (time - lastClickTime < 1000) {
				return true;
			}
			lastClickTime = time;
			return false;
		}
		myView = view;
		lastClickTime = time;
		return false;
	}
}
