package com.galdador.foundation.lang.utils;

public class Glob {

	/**
	 * True when the whole text matches the pattern, in which '*' stands for any run of characters
	 * and '?' for any one character. A null text never matches.
	 */
	public static boolean match(String pattern, String text) {
		return text != null && match(pattern, 0, text, 0);
	}

	private static boolean match(String pattern, int p, String text, int t) {
		while (p < pattern.length()) {
			char c = pattern.charAt(p);
			if (c == '*') {
				for (int i = t; i <= text.length(); i++) {
					if (match(pattern, p + 1, text, i)) {
						return true;
					}
				}
				return false;
			}
			if (t >= text.length() || (c != '?' && c != text.charAt(t))) {
				return false;
			}
			p++;
			t++;
		}
		return t == text.length();
	}
}
