/*
 * Click listener that drops clicks arriving within 500 ms of the last accepted click.
 */
package com.evlevio.pim.foundation.lang.listener;

import android.view.View;

public abstract class PimFastOnClickListener implements View.OnClickListener {

	public abstract void onFastClick(View v);

	/**
	 * onFastClick runs only for clicks that pass the time check, despite its name.
	 */
	@Override
	public void onClick(View v) {
		if (!isFastClick()) {
			onFastClick(v);
		}
	}

	/**
	 * Static, so the 500 ms window is shared by every instance across the app.
	 */
	private static long lastClickTime;

	/**
	 * Rejected clicks leave lastClickTime unchanged: clicks at 1000, 1300 and 1600 ms give
	 * accepted, rejected (300 < 500) and accepted (600 ms after 1000).
	 */
	public synchronized static boolean isFastClick() {
		long currentTime = System.currentTimeMillis();
		long timeD = currentTime - lastClickTime;
		if (timeD < 500) {
			return true;
		}
		lastClickTime = currentTime;
		return false;
	}
}
