/*
 * Carries out the contract's operations on the shared SQLite database from DBHelper, taking the
 * table names, the default columns and the bean-to-ContentValues mapping from the AbsDBController
 * passed in. Every query overload fills the next clause with null and ends in the seven-argument
 * query. Reads use getQueryTableName, while update, insert and delete use getInsertTableName, so
 * the two may name different tables. All calls run on the caller's thread.
 */
package com.velroto.superyellowpage.db.T9;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velroto.superyellowpage.db.T9.controller.AbsDBController;

import java.util.List;

class DatabaseDAO<T> implements DBDaoInteface<T> {
    private final AbsDBController<T> mAbsDBController;
    private DBHelper mVelrotoDBHelper;
    private DBThreadController mDBThreadController;

    protected DatabaseDAO(Context context, AbsDBController<T> absDBController){
        // A null controller fails here at once, rather than on the first query or write.
        if(absDBController == null) throw new NullPointerException("mAbsDBController is not null !!!");
        mAbsDBController = absDBController;
        mVelrotoDBHelper = DBHelper.getInstance(context);
        mDBThreadController = DBThreadController.getInstrance();
    }

    @Override
    public Cursor query(String[] columns) {
        return query(columns, null, null);
    }

    @Override
    public Cursor query(String[] columns, String selection, String[] selectionArgs) {
        return query(columns, selection, selectionArgs, null);
    }

    @Override
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy) {
        return query(columns, selection, selectionArgs, groupBy, null);
    }

    @Override
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having) {
        return query(columns, selection, selectionArgs, groupBy, having, null);
    }

    @Override
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return query(columns, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    @Override
    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        // A null or empty column array becomes the controller's full column list, so query(null)
        // reads every column the controller lists.
        String[] mColumns = (columns != null && columns.length >=1) ? columns : mAbsDBController.getTableAllColumns();
        SQLiteDatabase sqLiteDatabase = mVelrotoDBHelper.getWritableDatabase();

        return sqLiteDatabase.query(mAbsDBController.getQueryTableName(), mColumns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public long update(T result, String whereClause, String[] whereArgs) {
        return update(mAbsDBController.transformBeanToContentValues(result), whereClause, whereArgs);
    }

    @Override
    public long update(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase sqLiteDatabase = mVelrotoDBHelper.getWritableDatabase();

        return sqLiteDatabase.update(mAbsDBController.getInsertTableName(), values, whereClause, whereArgs);
    }

    @Override
    public long insert(T result) {
        return insertToDB(mVelrotoDBHelper.getWritableDatabase(), result);
    }

    @Override
    public long batchInsert(List<T> results) {
        SQLiteDatabase sqLiteDatabase = mVelrotoDBHelper.getWritableDatabase();
        // All inserts share one transaction: if an insert throws, setTransactionSuccessful is
        // skipped, the finally block ends the transaction, and every row of the batch is rolled
        // back before the exception propagates.
        sqLiteDatabase.beginTransaction();
        // Counts the rows that were inserted; a failed insert is not counted.
        long insertNum = -1;
        // A null list returns -1 after closing the transaction that was just opened; an empty list
        // commits nothing and returns 0.
        if(results == null){
            sqLiteDatabase.endTransaction();
        }else{
            try {
                insertNum = 0;
                for(T result : results){
                    // SQLiteDatabase.insert returns -1 for a row that fails instead of throwing,
                    // so the batch still commits; for example, three beans with one key conflict
                    // return 2.
                    if(insertToDB(sqLiteDatabase, result) != -1) insertNum++;
                }

                sqLiteDatabase.setTransactionSuccessful();
            }finally {
                sqLiteDatabase.endTransaction();
            }
        }

        return insertNum;
    }

    private long insertToDB(SQLiteDatabase sqLiteDatabase, T result){
        return sqLiteDatabase.insert(mAbsDBController.getInsertTableName(), "", mAbsDBController.transformBeanToContentValues(result));
    }

    @Override
    public long delete(String whereClause, String[] whereArgs) {
        SQLiteDatabase sqLiteDatabase = mVelrotoDBHelper.getWritableDatabase();

        return sqLiteDatabase.delete(mAbsDBController.getInsertTableName(), whereClause, whereArgs);
    }

    @Override
    public Cursor rawQuery(String rawSQL, String[] selectionArgs) {
        // Raw SQL goes to the readable database, while every other method here opens it writable.
        SQLiteDatabase sqLiteDatabase = mVelrotoDBHelper.getReadableDatabase();

        return sqLiteDatabase.rawQuery(rawSQL, selectionArgs);
    }
}
