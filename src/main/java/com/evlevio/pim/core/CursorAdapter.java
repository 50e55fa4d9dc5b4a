package com.evlevio.pim.core;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor whose values can also be read by column name.
 */
public class CursorAdapter extends CursorWrapper {

	public CursorAdapter(Cursor cursor) {
		super(cursor);
	}

	public String getString(String columnName) {
		return getString(getColumnIndexOrThrow(columnName));
	}

	public int getInt(String columnName) {
		return getInt(getColumnIndexOrThrow(columnName));
	}

	public long getLong(String columnName) {
		return getLong(getColumnIndexOrThrow(columnName));
	}

	public byte[] getBlob(String columnName) {
		return getBlob(getColumnIndexOrThrow(columnName));
	}
}
