package com.britero.foundation.xml.impl;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor whose values can be read by column name; a column the cursor lacks reads as null, or 0.
 */
public class CursorDecorator extends CursorWrapper {

	public CursorDecorator(Cursor cursor) {
		super(cursor);
	}

	public String getString(String columnName) {
		int index = getColumnIndex(columnName);
		return index < 0 ? null : getString(index);
	}

	public int getInt(String columnName) {
		int index = getColumnIndex(columnName);
		return index < 0 ? 0 : getInt(index);
	}
}
