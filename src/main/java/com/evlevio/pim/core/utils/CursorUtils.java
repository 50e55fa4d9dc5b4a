/*
 * Reads one column of the Cursor's current row by name and returns a default instead of failing
 * when the column is absent: an empty string for text and zero for numbers. Each getter first
 * checks getColumnIndex, which yields -1 for an unknown name, so the later getColumnIndexOrThrow
 * does not throw. The cursor must already be positioned on a row.
 */
package com.evlevio.pim.core.utils;

import android.database.Cursor;

public class CursorUtils {
	public static String getString(Cursor cursor, String columnName) {
		String value = "";
		if (cursor.getColumnIndex(columnName) >= 0) {
			value = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
			// String values pass through StringUtils.trimToEmpty before they are returned.
			value = StringUtils.trimToEmpty(value);
		}
		return value;
	}

	public static int getInt(Cursor cursor, String columnName) {
		int value = 0;
		if (cursor.getColumnIndex(columnName) >= 0) {
			value = cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
		}
		return value;
	}

	public static long getLong(Cursor cursor, String columnName) {
		long value = 0;
		if (cursor.getColumnIndex(columnName) >= 0) {
			value = cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
		}
		return value;
	}

	public static float getFloat(Cursor cursor, String columnName) {
		float value = 0;
		if (cursor.getColumnIndex(columnName) >= 0) {
			value = cursor.getFloat(cursor.getColumnIndexOrThrow(columnName));
		}
        return value;
    }

    public static double getDouble(Cursor cursor, String columnName) {
        double value = 0;
        if (cursor.getColumnIndex(columnName) >= 0) {
            value = cursor.getDouble(cursor.getColumnIndexOrThrow(columnName));
        }
        return value;
    }
	
}
