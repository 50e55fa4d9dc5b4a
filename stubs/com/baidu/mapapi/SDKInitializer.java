package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK, which no registry serves: a plain stand-in with only the members this app calls; there is no map service here. */
public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
