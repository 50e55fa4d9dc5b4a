/*
 * Gives code without its own Context access to the application Context held by PimApplication.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;

import com.evlevio.pim.PimApplication;

public class ContextUtils {

	public static Context getContext() {
		return PimApplication.getContext();
	}

}
