/*
 * Maps CustomMenu beans onto rows of the "custom" table by overriding the helper, table-name and
 * bean-to-row methods of SQLiteOpenHelperBaseDAO. It also adds an insert that tags the row with a
 * shop id supplied by the caller. The helper comes from SQLiteOpenHelperFactory, using the Context
 * kept at construction.
 */
package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.db.SQLiteOpenHelperBaseDAO;
import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.CustomMenu;

public class CustomDao extends SQLiteOpenHelperBaseDAO<CustomMenu> {
    private String tableName = "custom";
    private Context context;

    public CustomDao(Context context) {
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

    /**
     * Writes the shop id carried by the bean itself into shop_id.
     */
    @Override
    protected ContentValues beanToContentValues(CustomMenu entity) {
        ContentValues values = new ContentValues();
        values.put("title", entity.getTitle());
        values.put("subtitle", entity.getSubTitle());
        values.put("icon", entity.getIcon());
        values.put("url", entity.getUrl());
        values.put("shop_id", entity.getShopId());
        return values;
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public long insert(CustomMenu menu, String shopId) {
        SQLiteDatabase database = getSQLiteOpenHelper().getWritableDatabase();
        long id = database.insert(getTableName(),
                null, beanToContentValues(menu, shopId));
        return id;
    }

    /**
     * Writes the same columns as the one-argument version, but shop_id comes from the parameter
     * and entity.getShopId() is not read.
     */
    protected ContentValues beanToContentValues(CustomMenu entity, String shopId) {
        ContentValues values = new ContentValues();
        values.put("title", entity.getTitle());
        values.put("subtitle", entity.getSubTitle());
        values.put("icon", entity.getIcon());
        values.put("url", entity.getUrl());
        values.put("shop_id", shopId);
        return values;
    }

}
