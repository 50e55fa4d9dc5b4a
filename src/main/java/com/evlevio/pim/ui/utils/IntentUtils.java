/*
 * Reads extras and data from an Intent, returning null, or 0 for numbers, when the Intent has no
 * extras bundle.
 */
package com.evlevio.pim.ui.utils;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class IntentUtils {

	public static Object getIntentExtraByKey(Intent intent, String key) {
		if (intent.getExtras() == null) {
			return null;
		}
		return intent.getExtras().get(key);
	}

	public static String getStringIntentExtra(Intent intent, String key) {
		if (intent.getExtras() == null) {
			return null;
		}
		return intent.getExtras().getString(key);
	}

	public static int getIntegerIntentExtra(Intent intent, String key) {
		Object object = getIntentExtraByKey(intent, key);
		if (object == null) {
			return 0;
		} else {
			// Parsing the value's text accepts both numeric extras and numeric string extras. A
			// non-numeric value, or a long outside the int range, throws NumberFormatException.
			return Integer.valueOf(object.toString());
		}
	}

	public static long getLongIntentExtra(Intent intent, String key) {
		Object object = getIntentExtraByKey(intent, key);
		if (object == null) {
			return 0;
		} else {
			// Uses the same text parsing as getIntegerIntentExtra, but to a long.
			return Long.valueOf(object.toString());
		}
	}

	public static String[] getStringArrayIntentExtra(Intent intent, String key) {
		Bundle bundle = intent.getExtras();
		return bundle != null ? bundle.getStringArray(key) : null;
	}

	public static ArrayList getArrayListIntentExtra(Intent intent, String key) {
		if (intent.getExtras() == null) {
			return null;
		}
		// Returns the extra only through getStringArrayList, as a list of strings.
		return intent.getExtras().getStringArrayList(key);
	}

	/**
	 * Unlike the other helpers this is an instance method.
	 */
	public String getStringIntentData(Intent intent) {
		return intent.getDataString();
	}
}
