/*
 * Persists Groupon deals in the "groupon" table through SQLiteOpenHelperBaseDAO, supplying the
 * helper from SQLiteOpenHelperFactory, the table name and the bean-to-row conversion. An extra
 * insert writes the same deal columns plus a shop_id given by the caller, which attaches the deal
 * to a shop. The two conversion methods differ only in that shop_id column.
 */
package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.db.SQLiteOpenHelperBaseDAO;
import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.Groupon;

public class GrouponDao extends SQLiteOpenHelperBaseDAO<Groupon> {

    private String tableName = "groupon";
    private Context context;

    public GrouponDao(Context context) {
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
     * The bean's id is stored in the groupon_id column.
     */
    @Override
    protected ContentValues beanToContentValues(Groupon entity) {
        ContentValues values = new ContentValues();
        values.put("groupon_id", entity.getId());
        values.put("title", entity.getTitle());
        values.put("short_title", entity.getShortTitle());
        values.put("url", entity.getUrl());
        values.put("wap_url", entity.getWapUrl());
        values.put("detail", entity.getDetail());
        values.put("city", entity.getCity());
        values.put("source", entity.getSource());
        values.put("category", entity.getCategory());
        values.put("subcategory", entity.getSubCategory());
        values.put("logo", entity.getLogo());
        // Boolean flags are stored as the strings "1" and "0"; for example, a sold-out deal yields
        // sold_out = "1".
        values.put("sold_out", entity.isSoldOut() ? "1" : "0");
        values.put("refund", entity.isRefund() ? "1" : "0");
        values.put("reservation", entity.isReservation() ? "1" : "0");
        values.put("rebate", entity.getRebate());
        values.put("price", entity.getPrice());
        values.put("value", entity.getValue());
        values.put("start_time", entity.getStartTime());
        values.put("bought", entity.getBought());
        values.put("end_time", entity.getEndTime());
        return values;
    }


    /**
     * @param entity
     * @return 强制向数据库添加一条记录
     */
    public long insert(Groupon entity, String shopId) {
        // Returns the new row id, or -1 if the insert fails; nothing checks whether the deal is
        // already stored for this shop.
        SQLiteDatabase database = getSQLiteOpenHelper().getWritableDatabase();
        long id = database.insert(getTableName(),
                null, beanToContentValues(entity, shopId));
        return id;
    }

    /**
     * Must stay in step with the one-argument method: a column added there has to be added here
     * too, or rows inserted with a shop id will lack it.
     */
    protected ContentValues beanToContentValues(Groupon entity, String shopId) {
        ContentValues values = new ContentValues();
        values.put("shop_id", shopId);
        values.put("groupon_id", entity.getId());
        values.put("title", entity.getTitle());
        values.put("short_title", entity.getShortTitle());
        values.put("url", entity.getUrl());
        values.put("wap_url", entity.getWapUrl());
        values.put("detail", entity.getDetail());
        values.put("city", entity.getCity());
        values.put("source", entity.getSource());
        values.put("category", entity.getCategory());
        values.put("subcategory", entity.getSubCategory());
        values.put("logo", entity.getLogo());
        // Uses the same "1"/"0" string encoding for the boolean flags as the one-argument version.
        values.put("sold_out", entity.isSoldOut() ? "1" : "0");
        values.put("refund", entity.isRefund() ? "1" : "0");
        values.put("reservation", entity.isReservation() ? "1" : "0");
        values.put("rebate", entity.getRebate());
        values.put("price", entity.getPrice());
        values.put("value", entity.getValue());
        values.put("start_time", entity.getStartTime());
        values.put("bought", entity.getBought());
        values.put("end_time", entity.getEndTime());
        return values;
    }
}
