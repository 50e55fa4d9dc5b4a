package com.britero.foundation.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Sort keys in the form the contacts provider gives them: each Chinese character preceded by its
 * pinyin, such as "ZHANG 张 SAN 三"; other characters stay as they are. The readings come from
 * pinyin4j.
 */
public class PinyinGenerator {

	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static String generate(String name) {
		if (name == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			List<String> readings = readings(c);
			if (readings.isEmpty()) {
				sb.append(c);
			} else {
				sb.append(' ').append(readings.get(0)).append(' ').append(c).append(' ');
			}
		}
		return sb.toString().trim().replaceAll("\\s+", " ");
	}

	/**
	 * The distinct upper-case readings of a Chinese character, most common first; none for any
	 * other character.
	 */
	public static List<String> readings(char c) {
		List<String> result = new ArrayList<String>();
		try {
			String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
			if (all != null) {
				result.addAll(new LinkedHashSet<String>(java.util.Arrays.asList(all)));
			}
		} catch (Exception e) {
			// a format pinyin4j refuses gives no reading
		}
		return result;
	}
}
