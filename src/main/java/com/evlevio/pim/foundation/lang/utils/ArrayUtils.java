package com.evlevio.pim.foundation.lang.utils;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * The array helpers of commons-lang3, and a collection to a typed array.
 */
public class ArrayUtils extends org.apache.commons.lang3.ArrayUtils {

    @SuppressWarnings("unchecked")
    public static <E> E[] toArray(Collection<?> source, Class<E> type) {
        E[] result = (E[]) Array.newInstance(type, source.size());
        return source.toArray(result);
    }
}
