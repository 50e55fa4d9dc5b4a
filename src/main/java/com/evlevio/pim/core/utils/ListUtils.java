/*
 * Small list helpers that find the first element matching a Predicate and join elements into one
 * string.
 */
package com.evlevio.pim.core.utils;

import java.util.List;

public class ListUtils {
			
	/**
	 * Returns the first element the predicate accepts, or null for a null or empty list or when
	 * nothing matches, so a matching null element looks the same as no match.
	 */
	public static <E> E getItem(List<E> list, Predicate<E> predicate) {
		E result = null;
		if (list == null || list.size() == 0) {
			return result;
		}

		for (E e : list) {
			if (predicate.evaluate(e)) {				
				result = e;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Appends the separator after every item but the last. Example: [a, b, c] with ", " gives "a,
	 * b, c". An empty list gives an empty string, and null items appear as null.
	 */
	public static String join(List<?> list, String seperator) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 1, N = list.size(); i <= N; i++) {
			    Object item = list.get(i - 1);
			    buffer.append(item);
			    if (i != list.size()) {
			    	buffer.append(seperator);
			    }
		    }
			return buffer.toString();
	}
}
