/*
 * Public entry point to the package-private DatabaseDAO: the constructor builds one DAO for the
 * given controller, and every method passes its arguments straight through and returns the DAO's
 * result unchanged. No thread switching or caching happens here, so each call blocks the caller
 * until the database work finishes, and returned cursors stay the caller's to close.
 */
package com.velroto.superyellowpage.db.T9;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velroto.superyellowpage.db.T9.controller.AbsDBController;

import java.util.List;

public class DatabaseDAOProxy<T> implements DBDaoInteface<T> {
    private DatabaseDAO<T> mDBDao;

    public DatabaseDAOProxy(Context context, AbsDBController<T> absDBController){
        // DatabaseDAO throws NullPointerException for a null controller, so constructing the proxy
        // fails with that exception.
        mDBDao = new DatabaseDAO<>(context, absDBController);
    }

    @Override
    public Cursor query(String[] columns) {
        return mDBDao.query(columns);
    }

    @Override
    public Cursor query(String[] columns, String selection, String[] selectionArgs) {
        return mDBDao.query(columns, selection, selectionArgs);
    }

    @Override
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy) {
        return mDBDao.query(columns, selection, selectionArgs, groupBy);
    }

    @Override
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having) {
        return mDBDao.query(columns, selection, selectionArgs, groupBy, having);
    }

    @Override
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return mDBDao.query(columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    @Override
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        // All the shorter query overloads reach this one inside the DAO, which substitutes the
        // controller's columns when columns is null or empty.
        return mDBDao.query(columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public long update(T result, String whereClause, String[] whereArgs) {
        return mDBDao.update(result, whereClause, whereArgs);
    }

    @Override
    public long update(ContentValues values, String whereClause, String[] whereArgs) {
        return mDBDao.update(values, whereClause, whereArgs);
    }

    @Override
    public long insert(T result) {
        return mDBDao.insert(result);
    }

    @Override
    public long batchInsert(List<T> results) {
        // Returns -1 for a null list, and otherwise the count of rows inserted within one
        // transaction.
        return mDBDao.batchInsert(results);
    }

    @Override
    public long delete(String whereClause, String[] whereArgs) {
        return mDBDao.delete(whereClause, whereArgs);
    }

    @Override
    public Cursor rawQuery(String rawSQL, String[] selectionArgs) {
        return mDBDao.rawQuery(rawSQL, selectionArgs);
    }
}
