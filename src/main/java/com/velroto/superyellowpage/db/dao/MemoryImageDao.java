/*
 * Maps MemoryImageBean objects to the "largeimage" table via SQLiteOpenHelperBaseDAO. The helper
 * comes from SQLiteOpenHelperFactory, using the Context given at construction.
 */
package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.db.SQLiteOpenHelperBaseDAO;
import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.MemoryImageBean;

public class MemoryImageDao extends SQLiteOpenHelperBaseDAO<MemoryImageBean> {
    private String tableName = "largeimage";
    private Context context;


    public MemoryImageDao(Context context) {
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
     * Each row pairs a shop id with an image URL; the bean's image URL is written to the old_image
     * column.
     */
    @Override
    protected ContentValues beanToContentValues(MemoryImageBean memoryImageBean) {
        ContentValues values = new ContentValues();
        values.put("shop_id", memoryImageBean.getShopId());
        values.put("old_image", memoryImageBean.getImageUrl());
        return values;
    }
}
