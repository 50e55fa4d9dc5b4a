/*
 * Single-method test over one element, used by ListUtils.getItem to choose an item.
 */
package com.evlevio.pim.core.utils;

public interface Predicate<E> {
	boolean evaluate(E e);
}
