/*
 * Implements SqliteChoiceFactory with no effect. The transaction calls do nothing, and query,
 * insert, delete and update each return null whatever they are given, so callers get a null
 * cursor, Uri or count.
 */
package com.britero.synclib.share;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class MineSqliteFactory implements SqliteChoiceFactory {

    public void beginTransaction() {}

    public void endTransaction() {}

    public Cursor query(String tableName, Uri uri, String[] projection, String selection, String[] selectionArgs, String order) {
        return null;
    }

    public Uri insert(String tableName, Uri uri, ContentValues contentValues) {
        return null;
    }

    public Integer delete(String tableName, Uri uri, String selection, String[] selectionArgs) {
        return null;
    }

    public Integer update(String tableName, Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return null;
    }

}
