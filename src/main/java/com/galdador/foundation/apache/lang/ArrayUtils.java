package com.galdador.foundation.apache.lang;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * commons-lang's ArrayUtils under this library's package name, with a collection to array copy.
 */
public class ArrayUtils extends org.apache.commons.lang.ArrayUtils {

	@SuppressWarnings("unchecked")
	public static <T> T[] toArray(Collection<? extends T> collection, Class<T> type) {
		return collection.toArray((T[]) Array.newInstance(type, collection.size()));
	}
}
