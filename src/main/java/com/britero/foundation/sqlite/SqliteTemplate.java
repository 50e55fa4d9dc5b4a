package com.britero.foundation.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Access to one database: callbacks run against it, and the plain statements.
 */
public interface SqliteTemplate {

    <T> T execute(SqliteCallback<T> callback);

    SQLiteDatabase getDatabase();

    boolean isOpen();

    Cursor query(String sql, String[] selectionArgs);

    long insert(String table, ContentValues values, String nullColumnHack);

    long replace(String table, ContentValues values, String nullColumnHack);

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    int delete(String table, String whereClause, String[] whereArgs);
}
