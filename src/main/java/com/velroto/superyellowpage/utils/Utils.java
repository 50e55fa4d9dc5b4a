package com.velroto.superyellowpage.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.velroto.superyellowpage.db.T9.util.PhoneNumberUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 号码格式、设备与数据库的常用方法
 */
public class Utils {

	/** 本地识别结果的有效期：7 天 */
	private static final long UPDATE_INTERVAL_MILLIS = 7L * 24 * 60 * 60 * 1000;

	/** 去掉分隔符与拨号前缀、国家码，见 PhoneNumberUtil */
	public static String trimTelNum(String number) {
		return PhoneNumberUtil.trimTelNum(number);
	}

	public static boolean isNumeric(String str) {
		return PhoneNumberUtil.isNumeric(str);
	}

	public static boolean isMobiPhoneNum(String number) {
		return PhoneNumberUtil.isMobiPhoneNum(number);
	}

	public static boolean isFixedPhoneNumber(String number) {
		return PhoneNumberUtil.isFixedPhoneNumber(number);
	}

	/** 运营商类型：1 移动，2 联通，3 电信 */
	public static String getMobileOperatorType(int type) {
		switch (type) {
		case 1:
			return "移动";
		case 2:
			return "联通";
		case 3:
			return "电信";
		default:
			return "";
		}
	}

	/** 本地缓存的识别结果是否已过期 */
	public static boolean isExceedUpdateTime(long dateTime) {
		return System.currentTimeMillis() - dateTime > UPDATE_INTERVAL_MILLIS;
	}

	public static boolean isExternalStorageAvailable(Context context) {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** GSM 基站信息：mcc、mnc、lac、cellid */
	public static Map<String, Integer> getGSMCellLocation(Context context) {
		Map<String, Integer> map = new HashMap<String, Integer>();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm == null ? null : tm.getNetworkOperator();
		if (operator != null && operator.length() >= 5) {
			map.put("mcc", Integer.parseInt(operator.substring(0, 3)));
			map.put("mnc", Integer.parseInt(operator.substring(3)));
		}
		try {
			if (tm != null && tm.getCellLocation() instanceof GsmCellLocation) {
				GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
				map.put("lac", location.getLac());
				map.put("cellid", location.getCid());
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return map;
	}

	/** 本机号码，没有权限或取不到时为 null */
	public static String getLocalTel(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm == null ? null : tm.getLine1Number();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** 请求头 Cookie：设备标识与应用名 */
	public static String setCookie(Context context) {
		return "uid=" + Constant.GLOBLE_DEVICE_ID + "; app=" + Constant.APP_NAME;
	}

	public static boolean checkDBColumnExist(SQLiteDatabase db, String tableName, String columnName) {
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
			return cursor != null && cursor.getColumnIndex(columnName) != -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
