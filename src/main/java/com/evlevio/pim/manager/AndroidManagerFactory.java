/*
 * Builds the Android contact and call managers for a context, throwing a RuntimeException on
 * platform API levels below 5 before any SDK-5 implementation is created.
 */
package com.evlevio.pim.manager;

import android.content.Context;
import android.os.Build;

import com.evlevio.pim.manager.impl.AndroidCallManagerSdk5;
import com.evlevio.pim.manager.impl.AndroidContactManagerSdk5;

/**
 * {@link AndroidManagerFactory}安卓管理器的工厂类
 */
public class AndroidManagerFactory {
	
	/**
	 * 不兼容的消息提示
	 */
	private static final String IMCOMPATIBLE_MESSAGE = "incompatible version,we require android 2.0 above";

	private static int getVersion() {
	    // Build.VERSION.SDK is a string, so parseInt throws NumberFormatException if it is not
	    // numeric.
	    return Integer.parseInt(Build.VERSION.SDK);  
	}
	
	 public static AndroidContactManager getContactManager(Context context) {
		 if (getVersion() < 5) {
			 throw new RuntimeException(IMCOMPATIBLE_MESSAGE);
		 }
		 // Each call returns a new manager; nothing is cached between calls.
		 return new AndroidContactManagerSdk5(context);
	 }
	
	 public static AndroidCallManager getCallManager(Context context){
		 if (getVersion()<5) {
			 throw new RuntimeException(IMCOMPATIBLE_MESSAGE);
		}
		 return new AndroidCallManagerSdk5(context);
	 }
}
