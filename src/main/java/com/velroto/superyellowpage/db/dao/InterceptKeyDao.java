/*
 * Stores interception keywords as plain strings in the "intercept_keywords" table by implementing
 * the helper, table-name and conversion methods of SQLiteOpenHelperBaseDAO.
 */
package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.db.SQLiteOpenHelperBaseDAO;
import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;

public class InterceptKeyDao extends SQLiteOpenHelperBaseDAO<String> {
    private String tableName = "intercept_keywords";
    private Context context;

    public InterceptKeyDao(Context context) {
        this.context = context;
    }

    /**
     * The entity is the keyword itself, and the ContentValues is sized for its single key_word
     * column.
     */
    @Override
    protected ContentValues beanToContentValues(String entity) {
        ContentValues values = new ContentValues(1);
        values.put("key_word", entity);
        return values;
    }

    @Override
    protected SQLiteOpenHelper getSQLiteOpenHelper() {
        return SQLiteOpenHelperFactory.createSQLiteOpenHelper(context);
    }

    @Override
    protected String getTableName() {
        return tableName;
    }
}
