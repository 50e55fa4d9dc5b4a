package com.britero.foundation.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Makes the SqliteTemplate of a database helper; the database is opened (and created or
 * upgraded) here, so an open that fails throws from the constructor.
 */
public class DefaultSqliteTemplateFactory implements SqliteTemplateFactory {

    private final SqliteTemplate sqliteTemplate;

    public DefaultSqliteTemplateFactory(SQLiteOpenHelper helper) {
        helper.getWritableDatabase();
        this.sqliteTemplate = new HelperSqliteTemplate(helper);
    }

    @Override
    public SqliteTemplate getSqliteTemplate() {
        return sqliteTemplate;
    }

    private static class HelperSqliteTemplate implements SqliteTemplate {

        private final SQLiteOpenHelper helper;

        HelperSqliteTemplate(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        @Override
        public <T> T execute(SqliteCallback<T> callback) {
            return callback.doInSqlite(getDatabase());
        }

        @Override
        public SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }

        @Override
        public boolean isOpen() {
            return getDatabase().isOpen();
        }

        @Override
        public Cursor query(String sql, String[] selectionArgs) {
            return getDatabase().rawQuery(sql, selectionArgs);
        }

        @Override
        public long insert(String table, ContentValues values, String nullColumnHack) {
            return getDatabase().insert(table, nullColumnHack, values);
        }

        @Override
        public long replace(String table, ContentValues values, String nullColumnHack) {
            return getDatabase().replace(table, nullColumnHack, values);
        }

        @Override
        public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            return getDatabase().update(table, values, whereClause, whereArgs);
        }

        @Override
        public int delete(String table, String whereClause, String[] whereArgs) {
            return getDatabase().delete(table, whereClause, whereArgs);
        }
    }
}
