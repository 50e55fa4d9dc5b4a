package com.pelnerix.android.common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.db.handler.CursorHandler;

/**
 * 单表的增删改查：子类给出数据库、表名和对象到列值的转换
 */
public abstract class SQLiteOpenHelperBaseDAO<T> {

    protected abstract SQLiteOpenHelper getSQLiteOpenHelper();

    protected abstract String getTableName();

    protected abstract ContentValues beanToContentValues(T bean);

    public long insert(T bean) {
        return getSQLiteOpenHelper().getWritableDatabase().insert(getTableName(), null, beanToContentValues(bean));
    }

    public int update(T bean, String whereClause, String[] whereArgs) {
        return getSQLiteOpenHelper().getWritableDatabase().update(getTableName(), beanToContentValues(bean), whereClause, whereArgs);
    }

    public int delete(String whereClause, String[] whereArgs) {
        return getSQLiteOpenHelper().getWritableDatabase().delete(getTableName(), whereClause, whereArgs);
    }

    public <R> R query(String[] columns, String selection, String[] selectionArgs, CursorHandler<R> handler) {
        Cursor cursor = getSQLiteOpenHelper().getReadableDatabase().query(getTableName(), columns, selection, selectionArgs, null, null, null);
        try {
            return handler.handle(cursor);
        } finally {
            cursor.close();
        }
    }

    public boolean find(String[] columns, String selection, String[] selectionArgs) {
        Cursor cursor = getSQLiteOpenHelper().getReadableDatabase().query(getTableName(), columns, selection, selectionArgs, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}
