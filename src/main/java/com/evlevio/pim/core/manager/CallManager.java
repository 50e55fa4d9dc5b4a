/*
 * Declares one operation placing a call to a destination string using an Android Context.
 */
package com.evlevio.pim.core.manager;

import android.content.Context;

/**
 * 拨打电话操作
 * 
 *
 */
public interface CallManager {

	public void call(String dest, Context context);
}
