/*
 * Callback that is given an SQLiteDatabase and returns a typed result.
 */
package com.britero.foundation.sqlite;

import android.database.sqlite.SQLiteDatabase;

public interface SqliteCallback<T> {
    T doInSqlite(SQLiteDatabase db);
}
