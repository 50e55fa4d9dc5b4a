package com.galdador.foundation.sqlite;

import android.database.Cursor;

/**
 * Callback that works on a {@link android.database.Cursor}.
 *
 */
public interface CursorCallback {
    /**
     * A unique sentinel object, compared by identity, never equal to any other returned value.
     */
    public static Object VETO = new Object();

    public Object doInCursor(Cursor cursor);
}
