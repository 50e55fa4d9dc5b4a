package com.velroto.superyellowpage.utils;

import android.os.Build;

/**
 * 崩溃日志上报时附带的系统版本与机型
 */
public class CrashHandler {

	public static String mVersionName = Build.VERSION.RELEASE;

	public static String mDeviceName = Build.MODEL;
}
