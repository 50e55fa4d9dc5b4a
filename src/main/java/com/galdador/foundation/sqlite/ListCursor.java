package com.galdador.foundation.sqlite;

import java.util.List;

/**
 * The app's list cursor under this library's package name; get gives the element at a position.
 */
public class ListCursor<T> extends com.evlevio.pim.foundation.lang.sqlite.ListCursor<T> {

    public ListCursor() {
    }

    public ListCursor(List<T> list) {
        super(list);
    }

    public T get(int position) {
        return getList().get(position);
    }
}
