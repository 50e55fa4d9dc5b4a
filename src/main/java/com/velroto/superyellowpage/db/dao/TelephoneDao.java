/*
 * Stores TelephoneNum beans as rows of the telephone table through the base DAO, which receives
 * the table name, an open helper from SQLiteOpenHelperFactory and a bean-to-row converter. The
 * extra insert method adds a pNumber column that ties each stored number to a phone number the
 * caller supplies. TelephoneHandlerList reads these rows back using the same five column names,
 * but it does not read pNumber.
 */
package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.db.SQLiteOpenHelperBaseDAO;
import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

public class TelephoneDao extends SQLiteOpenHelperBaseDAO<TelephoneNum> {

    private String tableName = "telephone";
    /**
     * Kept so that each getSQLiteOpenHelper call can pass it to the factory; the DAO uses it for
     * nothing else.
     */
    private Context context;

    public TelephoneDao(Context context){
        this.context = context;
    }

    @Override
    protected SQLiteOpenHelper getSQLiteOpenHelper() {
        return SQLiteOpenHelperFactory.createSQLiteOpenHelper(context);
    }

    @Override
    protected String getTableName() {
        return tableName;
    }

    @Override
    protected ContentValues beanToContentValues(TelephoneNum telephoneNum){
        ContentValues contentValues = new ContentValues();
        contentValues.put("telnum",telephoneNum.getTelNum());
        contentValues.put("teldesc",telephoneNum.getTelDesc());
        contentValues.put("teltype",telephoneNum.getTelType());
        contentValues.put("telrank",telephoneNum.getTelRanking());
        contentValues.put("flag",telephoneNum.getTelFlag());
        return contentValues;
    }

    /**
     * Opens the writable database and inserts one row built by the two-argument converter. It
     * returns the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public long insert(TelephoneNum telephoneNum,String telnumber){
        SQLiteOpenHelper sqLiteOpenHelper = getSQLiteOpenHelper();
        SQLiteDatabase writableDatabase = sqLiteOpenHelper.getWritableDatabase();
        ContentValues contentValues = beanToContentValues(telephoneNum, telnumber);
        return writableDatabase.insert(getTableName(), null, contentValues);
    }

    /**
     * Writes the same five columns as the one-argument converter plus pNumber, so only rows
     * written through this path carry it.
     */
    protected ContentValues beanToContentValues(TelephoneNum telephoneNum,String pNumber){
        ContentValues contentValues = new ContentValues();
        contentValues.put("pNumber",pNumber);
        contentValues.put("telnum",telephoneNum.getTelNum());
        contentValues.put("teldesc",telephoneNum.getTelDesc());
        contentValues.put("teltype",telephoneNum.getTelType());
        contentValues.put("telrank",telephoneNum.getTelRanking());
        contentValues.put("flag",telephoneNum.getTelFlag());
        return contentValues;
    }
}
