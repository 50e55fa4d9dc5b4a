package com.galdador.foundation.lang.utils;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * commons-lang's ArrayUtils under this library's package name, with typed copies.
 */
public class ArrayUtils extends org.apache.commons.lang3.ArrayUtils {

	@SuppressWarnings("unchecked")
	public static <T> T[] toArray(Collection<? extends T> collection, Class<T> type) {
		return collection.toArray((T[]) Array.newInstance(type, collection.size()));
	}

	/**
	 * A copy of the array (which may be null) with the element added at its end.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] add(T[] array, T element, Class<T> type) {
		int length = array == null ? 0 : array.length;
		T[] result = (T[]) Array.newInstance(type, length + 1);
		if (length > 0) {
			System.arraycopy(array, 0, result, 0, length);
		}
		result[length] = element;
		return result;
	}
}
