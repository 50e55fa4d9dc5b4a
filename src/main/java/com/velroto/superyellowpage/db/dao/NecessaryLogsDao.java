/*
 * Persists NecessaryLogs entries, each holding a type and a content value, in the "necessary_logs"
 * table. It does this by filling in the helper, table-name and conversion overrides of
 * SQLiteOpenHelperBaseDAO.
 */
package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.db.SQLiteOpenHelperBaseDAO;
import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.NecessaryLogs;

public class NecessaryLogsDao extends SQLiteOpenHelperBaseDAO<NecessaryLogs>{

	private Context context;

	public NecessaryLogsDao(Context context) {
        this.context = context;
    }

    @Override
    protected ContentValues beanToContentValues(
            NecessaryLogs necessaryLogs) {
        ContentValues cv = new ContentValues();
        cv.put("type", necessaryLogs.getType());
        cv.put("content", necessaryLogs.getContent());
        return cv;
    }

    /**
     * This override is declared public, wider than the protected override in the other DAOs, so
     * outside code can reach the helper directly.
     */
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        // 获取数据库工具类的实例
        return SQLiteOpenHelperFactory.createSQLiteOpenHelper(context);
    }

    /**
     * The table name is a literal here rather than a field as in the other DAOs.
     */
    @Override
    protected String getTableName() {
        return "necessary_logs";
    }

}
