package com.evlevio.pim.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * Work that SQLiteDatabaseTemplate runs on its database.
 */
public interface SQLiteDatabaseCallback<T> {

	T doInSqlite(SQLiteDatabase database);
}
