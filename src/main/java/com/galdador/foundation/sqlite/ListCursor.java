package com.galdador.foundation.sqlite;

import android.database.AbstractCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A Cursor over a list, so that list views bind lists like query results; getItem gives the
 * element at the cursor's position. Its one column, _id, is the position.
 */
public class ListCursor<T> extends AbstractCursor {

    private static final String[] COLUMNS = {"_id"};

    private final List<T> list;

    public ListCursor(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public T getItem() {
        int position = getPosition();
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public T get(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public void add(T item) {
        list.add(item);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String[] getColumnNames() {
        return COLUMNS;
    }

    @Override
    public String getString(int column) {
        return String.valueOf(getPosition());
    }

    @Override
    public short getShort(int column) {
        return (short) getPosition();
    }

    @Override
    public int getInt(int column) {
        return getPosition();
    }

    @Override
    public long getLong(int column) {
        return getPosition();
    }

    @Override
    public float getFloat(int column) {
        return getPosition();
    }

    @Override
    public double getDouble(int column) {
        return getPosition();
    }

    @Override
    public boolean isNull(int column) {
        return false;
    }
}
