package com.evlevio.pim.foundation.lang.sqlite;

import android.database.Cursor;

public interface CursorCallback {

    /**
     * Sentinel compared by identity; returning this exact object from doInCursor stops the
     * iteration.
     */
    public Object VETO = new Object();

    /**
     * 工作于 Cursor
     *
     * @return not VETO if you continue moving, VETO that you veto to move next
     */
    public Object doInCursor(Cursor cursor);
}
