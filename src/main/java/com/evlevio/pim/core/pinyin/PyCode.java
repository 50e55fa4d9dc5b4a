package com.evlevio.pim.core.pinyin;

import com.britero.foundation.pinyin.PinyinGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pinyin table of PinyinFactory: one entry per reading, the reading padded to 6 characters,
 * a space, then every common Chinese character (U+4E00 to U+9FA5) whose first reading it is; built
 * from pinyin4j on first use. polyCodes gives the readings of polyphonic characters.
 */
public class PyCode {

	public static final String[] codes = build();

	public static final HashMap<String, String> polyCodes = com.britero.foundation.pinyin.PyCode.polyCodes;

	private static String[] build() {
		Map<String, StringBuilder> byReading = new LinkedHashMap<String, StringBuilder>();
		for (char c = '\u4E00'; c <= '\u9FA5'; c++) {
			List<String> readings = PinyinGenerator.readings(c);
			if (readings.isEmpty()) {
				continue;
			}
			StringBuilder chars = byReading.get(readings.get(0));
			if (chars == null) {
				chars = new StringBuilder();
				byReading.put(readings.get(0), chars);
			}
			chars.append(c);
		}
		List<String> list = new ArrayList<String>();
		for (Map.Entry<String, StringBuilder> entry : byReading.entrySet()) {
			list.add(String.format("%-6s %s", entry.getKey(), entry.getValue()));
		}
		return list.toArray(new String[list.size()]);
	}
}
