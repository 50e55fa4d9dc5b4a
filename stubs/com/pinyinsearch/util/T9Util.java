package com.pinyinsearch.util;

import com.pinyinsearch.model.PinyinSearchUnit;

import java.util.List;

/**
 * Stand-in for the PinyinSearch library's T9 matcher, which no registry serves. Keys typed on a
 * phone pad match a name when, from some character on, they spell the start of each following
 * character's reading: initials (9 7 for 张三), whole readings (94264726) or a mix.
 */
public class T9Util {

	private static final String KEYS = "22233344455566677778889999";

	public static char toT9(char c) {
		char lower = Character.toLowerCase(c);
		if (lower >= 'a' && lower <= 'z') {
			return KEYS.charAt(lower - 'a');
		}
		return c;
	}

	/** On a match, the unit's match keyword holds the matched part of its text. */
	public static boolean match(PinyinSearchUnit unit, String input) {
		unit.getMatchKeyword().setLength(0);
		if (input == null || input.length() == 0 || unit.getBaseData() == null) {
			return false;
		}
		if (!unit.isParsed()) {
			PinyinUtil.parse(unit);
		}
		StringBuilder keys = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			keys.append(toT9(input.charAt(i)));
		}
		List<String[]> readings = unit.getReadings();
		for (int start = 0; start < readings.size(); start++) {
			int end = matchFrom(readings, start, keys.toString(), 0);
			if (end >= 0) {
				List<Integer> positions = unit.getPositions();
				unit.getMatchKeyword().append(unit.getBaseData(), positions.get(start), positions.get(end) + 1);
				return true;
			}
		}
		return false;
	}

	/** The index of the last character used when keys[from..] match from character index on, else -1. */
	private static int matchFrom(List<String[]> readings, int index, String keys, int from) {
		if (index >= readings.size()) {
			return -1;
		}
		for (String reading : readings.get(index)) {
			int n = 0;
			while (n < reading.length() && from + n < keys.length() && toT9(reading.charAt(n)) == keys.charAt(from + n)) {
				n++;
				if (from + n == keys.length()) {
					return index;
				}
				int end = matchFrom(readings, index + 1, keys, from + n);
				if (end >= 0) {
					return end;
				}
			}
		}
		return -1;
	}
}
