package com.galdador.foundation.sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * Callback that works on a {@link SQLiteDatabase}.
 * Can do almost everything like with direct SQLiteDatabase access.
 *
 */
public interface SqliteCallback<T> {
    /**
     * The return value passes straight back to whoever invoked the callback.
     */
    public T doInSqlite(SQLiteDatabase db);
}
