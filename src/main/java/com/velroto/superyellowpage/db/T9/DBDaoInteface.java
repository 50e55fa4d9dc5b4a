/*
 * Declares the data-access contract shared by the DAO and its proxy: a chain of query overloads
 * that add one SQL clause each, from columns alone up to limit, plus insert, batch insert, update,
 * delete and raw SQL. Queries return an open Cursor that the caller must close, and writes return
 * a long such as a row count or row id.
 */
package com.velroto.superyellowpage.db.T9;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

interface DBDaoInteface<T> {
    public Cursor query(String[] columns);

    public Cursor query(String[] columns, String selection, String[] selectionArgs);

    public Cursor query(String[] columns, String selection, String[] selectionArgs,
                        String groupBy);

    public Cursor query(String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having);

    public Cursor query(String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy);

    public Cursor query(String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit);

    /**
     * Takes the row values as a bean of type T, while the ContentValues overload below takes them
     * already built.
     */
    public long update(T result, String whereClause, String[] whereArgs);

    public long insert(T result);

    public long batchInsert(List<T> results);

    public long update(ContentValues values, String whereClause, String[] whereArgs);

    public long delete(String whereClause, String whereArgs[]);

    public Cursor rawQuery(String rawSQL, String[] selectionArgs);
}
