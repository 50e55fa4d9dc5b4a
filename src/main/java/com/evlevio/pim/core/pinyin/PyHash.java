package com.evlevio.pim.core.pinyin;

import java.util.ArrayList;
import java.util.List;

/**
 * For each bucket (a character modulo the number of PyCode entries), the indexes of the PyCode
 * entries that hold a character of that bucket.
 */
public class PyHash {

	public static final short[][] hashes = build();

	private static short[][] build() {
		int size = PyCode.codes.length;
		List<List<Short>> buckets = new ArrayList<List<Short>>();
		for (int i = 0; i < size; i++) {
			buckets.add(new ArrayList<Short>());
		}
		for (short index = 0; index < size; index++) {
			String code = PyCode.codes[index];
			for (int i = 7; i < code.length(); i++) {
				List<Short> bucket = buckets.get(code.charAt(i) % size);
				if (!bucket.contains(index)) {
					bucket.add(index);
				}
			}
		}
		short[][] result = new short[size][];
		for (int i = 0; i < size; i++) {
			List<Short> bucket = buckets.get(i);
			result[i] = new short[bucket.size()];
			for (int j = 0; j < bucket.size(); j++) {
				result[i][j] = bucket.get(j);
			}
		}
		return result;
	}
}
