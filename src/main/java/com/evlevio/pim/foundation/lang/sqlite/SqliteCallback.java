/*
 * Callback that runs against an SQLiteDatabase and returns a typed result.
 */
package com.evlevio.pim.foundation.lang.sqlite;

import android.database.sqlite.SQLiteDatabase;

public interface SqliteCallback<T> {

    public T doInSqlite(SQLiteDatabase db);
}
