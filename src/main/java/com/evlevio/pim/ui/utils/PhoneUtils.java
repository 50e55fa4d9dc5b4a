/*
 * Static helpers for phone numbers. One reports the device radio type. Another reduces a number
 * string to its digits and drops a leading 86 once more than 11 digits remain. A third checks
 * whether a string is all digits once spaces, dashes and a +86 prefix are removed.
 */
package com.evlevio.pim.ui.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.evlevio.pim.foundation.lang.utils.ArrayUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class PhoneUtils {

	private static final int MOBILE_LEN = 11;
	public static final char[] DIGITS = "0123456789".toCharArray();

	// 0 for CDMA phones, 1 otherwise
	public static int getPhoneType(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA ? 0
				: 1;
	}

	/**
	 * Blank input gives "". Input made only of letters and spaces, or containing an underscore, is
	 * returned unchanged. Anything else keeps its digits only.
	 */
	public static String getNumber(String _tel) {
		String tel = _tel;
		if (StringUtils.isBlank(tel))
			return "";
		if (StringUtils.isAlphaSpace(tel) || StringUtils.contains(tel, "_"))
			return _tel;

		StringBuilder builder = new StringBuilder();
		for (char c : tel.toCharArray()) {
			if (ArrayUtils.contains(DIGITS, c)) {
				builder.append(c);
			}
		}
		tel = builder.toString();
		// Example: "+86 138-0013-8000" gives "8613800138000", which has 13 digits and starts with
		// 86, so the result is "13800138000".
		if (builder.length() > MOBILE_LEN && StringUtils.startsWith(tel, "86")) {
			tel = StringUtils.substringAfter(tel, "86");
		}
		return tel;
	}

	/**
	 * Null or empty input gives false. A string that becomes empty after stripping, such as "+86",
	 * also gives false, because isDigits rejects empty strings.
	 */
	public static boolean checkPhoneCanMessage(String Phone) {
		String phoneNum = Phone;
		if (StringUtils.isNotEmpty(phoneNum)) {
			// 清除前后空格,包含全角空格
			phoneNum = phoneNum.trim().replaceAll("\u00a0", "").replaceAll(" ", "")
					.replace("\u3000", "");
			if (StringUtils.startsWith(phoneNum, "+86"))
				phoneNum = StringUtils.substring(phoneNum, 3);
			// 替换中间空格 '-'
			phoneNum = phoneNum.replaceAll(" ", "").replaceAll("-", "");

			return NumberUtils.isDigits(phoneNum) ? true : false;
		}
		return false;
	}
}
