package com.evlevio.pim.core;

import java.util.List;

/**
 * The list cursor of the foundation package, under the name that the older screens import.
 */
public class ListCursor<T> extends com.evlevio.pim.foundation.lang.sqlite.ListCursor<T> {

	public ListCursor(List<T> list) {
		super(list);
	}
}
