package com.evlevio.pim.core;

import android.database.Cursor;

/**
 * Runs a CursorCallback over the rows of a cursor and, unless told otherwise, closes it
 * afterwards.
 */
public class CursorTemplate {

	public static void each(Cursor cursor, CursorCallback callback) {
		each(cursor, callback, true);
	}

	/**
	 * Every row in turn, until the callback returns CursorCallback.VETO. A null cursor does
	 * nothing.
	 */
	public static void each(Cursor cursor, CursorCallback callback, boolean closeCursor) {
		if (cursor == null) {
			return;
		}
		try {
			CursorAdapter adapter = new CursorAdapter(cursor);
			if (adapter.moveToFirst()) {
				do {
					if (callback.doInCursor(adapter) == CursorCallback.VETO) {
						break;
					}
				} while (adapter.moveToNext());
			}
		} finally {
			if (closeCursor) {
				cursor.close();
			}
		}
	}

	/**
	 * The callback's result for the first row, or null when there is none.
	 */
	public static Object one(Cursor cursor, CursorCallback callback) {
		if (cursor == null) {
			return null;
		}
		try {
			CursorAdapter adapter = new CursorAdapter(cursor);
			return adapter.moveToFirst() ? callback.doInCursor(adapter) : null;
		} finally {
			cursor.close();
		}
	}
}
