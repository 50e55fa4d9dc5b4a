package com.britero.foundation.pinyin;

import java.util.HashMap;
import java.util.List;

/**
 * The readings of polyphonic Chinese characters: polyCodes.get("长") gives "CHANG ZHANG". A
 * character with one reading, or none, gives null. Entries are looked up on first use and kept.
 */
public class PyCode {

	public static final HashMap<String, String> polyCodes = new HashMap<String, String>() {

		private static final long serialVersionUID = 1L;

		@Override
		public synchronized String get(Object key) {
			if (!containsKey(key)) {
				String readings = null;
				if (key instanceof String && ((String) key).length() == 1) {
					List<String> list = PinyinGenerator.readings(((String) key).charAt(0));
					if (list.size() > 1) {
						StringBuilder sb = new StringBuilder();
						for (String reading : list) {
							sb.append(sb.length() == 0 ? "" : " ").append(reading);
						}
						readings = sb.toString();
					}
				}
				put((String) key, readings);
			}
			return super.get(key);
		}
	};
}
