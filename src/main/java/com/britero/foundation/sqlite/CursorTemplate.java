package com.britero.foundation.sqlite;

import android.database.Cursor;

/**
 * The cursor helpers of com.galdador.foundation.sqlite, with this package's CursorCallback.
 */
public class CursorTemplate extends com.galdador.foundation.sqlite.CursorTemplate {

    /**
     * Runs the callback on every row until it answers CursorCallback.VETO; the cursor is closed
     * afterwards.
     */
    public static void each(Cursor cursor, CursorCallback callback) {
        if (cursor == null) return;

        try {
            if (cursor.moveToFirst()) {
                do {
                    if (callback.doInCursor(cursor) == CursorCallback.VETO) break;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }
}
