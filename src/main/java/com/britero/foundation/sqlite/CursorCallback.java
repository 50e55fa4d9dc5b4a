package com.britero.foundation.sqlite;

import android.database.Cursor;

/**
 * Callback that receives a cursor and maps it to any result; what the caller does with the result
 * is up to the caller.
 */
public interface CursorCallback {
    /**
     * @param cursor The cursor resource.
     * @return an arbitrary result object.
     */
    Object doInCursor(Cursor cursor);

    /**
     * Shared marker object that a callback can return instead of a real result.
     */
    static final Object VETO = new Object();
}
