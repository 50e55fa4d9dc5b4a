package com.pinyinsearch.util;

import com.pinyinsearch.model.PinyinSearchUnit;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stand-in for the PinyinSearch library's pinyin helper, which no registry serves. The readings
 * of Chinese characters are handed on to pinyin4j; letters and digits read as themselves.
 */
public class PinyinUtil {

	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/** Fills the unit with the readings of each character of its text; blanks and marks are skipped. */
	public static void parse(PinyinSearchUnit unit) {
		List<Integer> positions = new ArrayList<Integer>();
		List<String[]> readings = new ArrayList<String[]>();
		String text = unit.getBaseData() == null ? "" : unit.getBaseData();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			String[] reading = null;
			if (isKanji(c)) {
				reading = toPinyin(c);
			} else if (Character.isLetterOrDigit(c)) {
				reading = new String[] {String.valueOf(Character.toLowerCase(c))};
			}
			if (reading != null && reading.length > 0) {
				positions.add(i);
				readings.add(reading);
			}
		}
		unit.setReadings(positions, readings);
	}

	/** The text with each Chinese character replaced by its first reading, such as "zhang san" for 张三. */
	public static String getSortKey(PinyinSearchUnit unit) {
		if (!unit.isParsed()) {
			parse(unit);
		}
		String text = unit.getBaseData() == null ? "" : unit.getBaseData();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			String[] reading = isKanji(c) ? toPinyin(c) : null;
			if (reading != null && reading.length > 0) {
				sb.append(' ').append(reading[0]).append(' ');
			} else {
				sb.append(c);
			}
		}
		return sb.toString().trim().replaceAll("\\s+", " ");
	}

	/** The upper-case first letter of the sort key, or "#" when there is none. */
	public static String getFirstLetter(PinyinSearchUnit unit) {
		String key = getSortKey(unit);
		return key.length() == 0 ? "#" : key.substring(0, 1).toUpperCase();
	}

	public static boolean isKanji(char c) {
		return Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS;
	}

	private static String[] toPinyin(char c) {
		try {
			String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
			if (all == null) {
				return null;
			}
			LinkedHashSet<String> distinct = new LinkedHashSet<String>();
			for (String s : all) {
				distinct.add(s);
			}
			return distinct.toArray(new String[distinct.size()]);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			return null;
		}
	}
}
