package com.galdador.foundation.apache.lang;

import com.galdador.foundation.lang.Predicate;

import java.util.Collection;

public class CollectionUtils {

	/**
	 * The first element the predicate accepts, or null; a null collection gives null.
	 */
	public static <T> T one(Collection<T> collection, Predicate<T> predicate) {
		if (collection != null) {
			for (T t : collection) {
				if (predicate.eval(t)) {
					return t;
				}
			}
		}
		return null;
	}
}
