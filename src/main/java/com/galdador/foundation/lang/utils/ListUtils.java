package com.galdador.foundation.lang.utils;

import java.util.Collection;

public class ListUtils {

	/**
	 * The elements' texts joined with the separator; an empty or null collection gives "".
	 */
	public static String join(Collection<?> collection, String separator) {
		return collection == null ? "" : StringUtils.join(collection, separator);
	}
}
