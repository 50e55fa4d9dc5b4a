package com.galdador.foundation.apache.lang;

import java.util.ArrayList;
import java.util.List;

public class CharsUtils {

	public static boolean isChinese(char c) {
		return Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS;
	}

	/**
	 * True for a one-character text that is a Chinese character.
	 */
	public static boolean isChinese(String s) {
		return s != null && s.length() == 1 && isChinese(s.charAt(0));
	}

	/**
	 * True for a non-empty text of the digits 0-9 only.
	 */
	public static boolean isInteger(String s) {
		if (s == null || s.length() == 0) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) < '0' || s.charAt(i) > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Matches letters against a contact sort key such as "ZHANG 张 SAN 三" (each reading before its
	 * character, a word standing for itself): the letters must spell the start of the readings of
	 * consecutive units from some unit on, such as "ZS", "ZHANGS" or "SAN". Gives the matched
	 * characters or words, or null when the letters don't match.
	 */
	public static String[] getMatchLetters(String sortKey, String letters) {
		if (sortKey == null || letters == null || letters.length() == 0) {
			return null;
		}
		String[] parts = sortKey.trim().split("\\s+");
		List<String> readings = new ArrayList<String>();
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < parts.length; i++) {
			if (i + 1 < parts.length && isChinese(parts[i + 1])) {
				readings.add(parts[i].toUpperCase());
				shown.add(parts[i + 1]);
				i++;
			} else if (parts[i].length() > 0) {
				readings.add(parts[i].toUpperCase());
				shown.add(parts[i]);
			}
		}
		String keys = letters.toUpperCase();
		for (int start = 0; start < readings.size(); start++) {
			int end = matchFrom(readings, start, keys, 0);
			if (end >= 0) {
				return shown.subList(start, end + 1).toArray(new String[end + 1 - start]);
			}
		}
		return null;
	}

	private static int matchFrom(List<String> readings, int index, String keys, int from) {
		if (index >= readings.size()) {
			return -1;
		}
		String reading = readings.get(index);
		for (int n = 1; n <= reading.length() && from + n <= keys.length()
				&& reading.charAt(n - 1) == keys.charAt(from + n - 1); n++) {
			if (from + n == keys.length()) {
				return index;
			}
			int end = matchFrom(readings, index + 1, keys, from + n);
			if (end >= 0) {
				return end;
			}
		}
		return -1;
	}
}
