/*
 * Declares query, insert, delete and update operations that each take both a table name and a
 * content Uri, so an implementation can choose between a content provider and a local SQLite
 * table. It also declares begin and end transaction hooks.
 */
package com.britero.synclib.share;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * 与Sqlite操作的选择工厂
 */
public interface SqliteChoiceFactory {

    public void beginTransaction();

    public void endTransaction();

    public Cursor query(final String tableName, Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String order);

    public Uri insert(final String tableName, Uri uri, final ContentValues contentValues);

    public Integer delete(final String tableName, Uri uri, final String selection, final String[] selectionArgs);

    public Integer update(final String tableName, Uri uri, final ContentValues contentValues, final String selection,
            final String[] selectionArgs);
}
