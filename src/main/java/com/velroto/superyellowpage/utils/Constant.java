/*
 * Holds process-wide settings as public static fields that other code assigns and reads directly:
 * directory and path names, API key and secret, device id and app name, intent and location keys,
 * and the location source. HTML_PATH, CSS_PATH and JS_PATH are built once, when the class
 * initializes, from the value APP_DB_PATH has at that moment, so later assignments to APP_DB_PATH
 * do not change them.
 */
package com.velroto.superyellowpage.utils;

import com.velroto.superyellowpage.impl.VelrotoApiFactory;

public class Constant {

	public static final String TAG = "SUPERYELLOWPAGE";
	public static String CLASS_NAME;
	public static VelrotoApiFactory.PhoneRootDir APP_ROOT_DIRNAME;
	/** 项目内部sugdir */
	public static String APP_SUB_DIRNAME = "";
	/** 项目路径 */
	public static String APP_DB_PATH = "";
	/**IVR文件路径**/
	public static String APP_IVR_DIRNAME= "" ;
	/** 拼接项目H5Path目录 */
	public static String HTML_PATH = APP_DB_PATH + "html/";
	/** 项目css目录 */
	public static String CSS_PATH = APP_DB_PATH + "html/css/";
	/** 拼接项目JS目录 */
	public static String JS_PATH = APP_DB_PATH + "html/js/";
	public static String APP_H5_CACHE_DIRNAME = "";
	public static int LOGGER_LEVEL;

	public static String API_KEY = "";
	public static String API_SECRET = "";

	public static String TELNUM = "";

	/** 设备标识，请求中的 uid */
	public static String GLOBLE_DEVICE_ID = "";
	/** 应用名，请求中的 app */
	public static String APP_NAME = "";
	/** 离线数据所在的根目录 */
	public static String BASE_PATH = "";

	public static boolean CITY_CHANGED = false;

	public static String PKG_NAME;

	public static String intentKey = "";
	public static String intentValue = "";
	public static String locationKey = "";
	/**
	 * 定位来源
	 */
	public static VelrotoApiFactory.LocationMode locationmode = VelrotoApiFactory.LocationMode.YULORELOCATION;

}
