package com.britero.synclib.sync.test.utils;

import java.util.Random;

/**
 * Random texts for the sync test cases.
 */
public class RandomUtils {

	private static final String LETTERS_AND_DIGITS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	private static final Random RANDOM = new Random();

	public static String generateString(int length) {
		return generate(LETTERS_AND_DIGITS, length);
	}

	public static String generateNumberString(int length) {
		return generate("0123456789", length);
	}

	private static String generate(String chars, int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}
}
