/*
 * Declares table-name-qualified insert, delete, update and query calls that also take a Uri, plus
 * beginTransaction and endTransaction. insert returns a Uri, delete and update return an Integer,
 * and query returns an Android Cursor, which the caller must close.
 */
package com.evlevio.pim.core.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface SqliteChoiceFactory {

    public Uri insert(String TABLE_NAME, Uri uri, ContentValues values);

    public Integer delete(String TABLE_NAME, Uri uri, String selection,
                          String[] selectionArgs);

    public Integer update(String TABLE_NAME, Uri uri, ContentValues values,
                          String selection, String[] selectionArgs);

    public Cursor query(String TABLE_NAME, Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder);

    public void endTransaction();

    public void beginTransaction();

}
