/*
 * Small generic list helpers: first element matching a predicate, a list repeating one element,
 * and joining elements with a separator.
 */
package com.evlevio.pim.foundation.lang.utils;

import com.evlevio.pim.foundation.lang.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
	/**
	 * Returns null for a null or empty list and when nothing matches, so a null result cannot tell
	 * these cases apart.
	 */
	public static <E> E getItem(List<E> list, Predicate<E> p) {
		if (list == null || list.size() == 0) {
			return null;
		}

		for (E e : list) {
			if (p.eval(e)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Adds the same reference count times; a negative count makes the ArrayList constructor throw
	 * IllegalArgumentException.
	 */
	public static <T> List<T> fill(T t, int count) {
		List<T> ts = new ArrayList<T>(count);
		for (int i = 0; i < count; i++) {
			ts.add(t);
		}

		return ts;
	}
	/**
	 * 拼接字串
	 * 
	 * @param list
	 * @param s
	 * @return
	 */
	public static String join(List<?> list, String s) {
		StringBuffer buffer = new StringBuffer();
		int size = list.size();
		// The 1-based loop adds the separator after every element but the last. ["a","b","c"] with
		// "," gives "a,b,c", and an empty list gives "".
		for (int i = 1; i <= size; i++) {
			buffer.append(list.get(i - 1));
			if (i != list.size()) {
				buffer.append(s);
			}
		}
		return buffer.toString();
	}
}
