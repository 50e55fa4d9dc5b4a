/*
 * Static helpers for arrays and lists: they build typed arrays from enumerations and collections,
 * test membership, append, and compare sets of Phone. Typed arrays come from Array.newInstance
 * with the given Class, so the result's runtime component type is that class rather than Object.
 * The Collection-based toArray is what intersect and add finally call. It returns null, not an
 * empty array, when its input is null or empty, while the Enumeration overload returns an empty
 * array.
 */
package com.evlevio.pim.core.utils;

import com.evlevio.pim.foundation.lang.model.contact.Phone;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

public class ArrayUtils {
    public static <E> E[] toArray(Enumeration<E> source, Class<E> type) {
        ArrayList<E> list = new ArrayList<E>();
        while (source.hasMoreElements()) {
            list.add(source.nextElement());
        }
        // Because the array is sized exactly to the list, list.toArray fills and returns this same
        // array. An element not assignable to type raises ArrayStoreException.
        E[] array = (E[]) Array.newInstance(type, list.size());
        list.toArray(array);
        return array;
    }

    public static <E> E[] toArray(Collection<?> source, Class<E> type) {
        return toArray(source, type, false);
    }

    /**
     * With sort true, the elements are sorted in natural order on a copy, so the source collection
     * is left untouched. The elements must be mutually Comparable or Collections.sort throws
     * ClassCastException.
     */
    public static <E> E[] toArray(Collection<?> source, Class<E> type, boolean sort) {
        E[] result = null;
        if (source != null && !source.isEmpty()) {
            ArrayList list = new ArrayList<Object>(source);
            if (sort) {
                Collections.sort(list);
            }
            result = (E[]) Array.newInstance(type, list.size());
            list.toArray(result);
        }
        return result;
    }

    /**
     * Keeps, in order, each element of intersectElements for which contains finds no equal entry
     * in source, and keeps duplicates. Example: source [a, b] and intersectElements [b, c, c] give
     * [c, c]. When nothing is kept, the result is null.
     */
    public static <E> E[] intersect(E[] source, E[] intersectElements, Class<E> type) {
        ArrayList<E> list = new ArrayList<E>();
        if (intersectElements != null && intersectElements.length > 0) {
            for (E e : intersectElements) {
                if (!contains(source, e)) {
                    list.add(e);
                }
            }
        }
        return toArray(list, type);
    }

    public static <E> boolean contains(E[] source, E element) {
        if (source != null && source.length > 0) {
            for (E e : source) {
                // Null entries of source are skipped, so a null element is never reported as
                // contained. Equality is decided by the source entry's equals.
                if (e != null && e.equals(element)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null or empty array gives an empty string; otherwise the result is the List form, such as
     * [a, b].
     */
    public static String toString(Object[] array) {
        String result = "";
        if (array != null && array.length != 0) {
            List<Object> list = Arrays.asList(array);
            result = list.toString();
        }
        return result;
    }

    /**
     * A null arr counts as empty, and since the list always holds t, the result is never null.
     * Example: [a, b] plus c gives a new array [a, b, c].
     */
    public static <T> T[] add(T[] arr, T t, Class<T> type) {
        List<T> list = new ArrayList<T>();
        if (arr != null) {
            list.addAll(Arrays.asList(arr));
        }
        list.add(t);
        return toArray(list, type);
    }
    
    public static boolean isEmpty(List list) {
        if(list == null || list.size()==0) {
            return true;
            
        }
        return false;
    }

    public static boolean isNotEmpty(List list) {
        if(list == null || list.size()==0) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when array is null, empty, or has any null entry, and false only when every
     * entry is non-null.
     */
    public static <E> boolean isValid(E[] array) {
        if(array == null || array.length == 0) {
            return true;
        }
        for(E e: array) {
            if(e == null) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * True only when both sets have the same size and every phone in setFrom is contained in
     * setDest, which with equal sizes means the same members. A null set throws
     * NullPointerException.
     */
    public static boolean equals(Set<Phone> setFrom, Set<Phone> setDest) {
        boolean bAllInclude = false;
        if(setFrom.size() == setDest.size()) {
            for(Phone phone : setFrom) {
                if(!setDest.contains(phone)) {
                    return false;
                }
            }
            bAllInclude = true;
        }
        return bAllInclude;
    }
}
