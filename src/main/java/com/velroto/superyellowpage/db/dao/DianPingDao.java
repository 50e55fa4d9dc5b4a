/*
 * Stores Comments beans as rows of the "dianping" table by overriding the helper, table-name and
 * bean-to-row methods of SQLiteOpenHelperBaseDAO. It also adds an insert that links each review
 * row to a shop through a shop id supplied by the caller. Both conversion methods write the same
 * review columns, and only the two-argument one sets shop_id.
 */
package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.db.SQLiteOpenHelperBaseDAO;
import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.Comments;

public class DianPingDao extends SQLiteOpenHelperBaseDAO<Comments> {
    private String tableName = "dianping";
    private Context context;


    public DianPingDao(Context context) {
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
     * No shop_id column is set here, so values built by this method carry no shop link.
     */
    @Override
    protected ContentValues beanToContentValues(Comments entity) {

        ContentValues values = new ContentValues();
        values.put("more_reviews_url", entity.getMore_reviews_url());
        values.put("review_id", entity.getReview_id());
        values.put("user_nickname", entity.getUser_nickname());
        values.put("created_time", entity.getCreated_time());
        values.put("text_excerpt", entity.getText_excerpt());
        values.put("review_rating", entity.getReview_rating());
        values.put("product_rating", entity.getProduct_rating());
        values.put("decoration_rating", entity.getDecoration_rating());
        values.put("service_rating", entity.getService_rating());
        values.put("review_url", entity.getReview_url());
        values.put("count", entity.getCount());
        return values;
    }

    /**
     *
     * @param entity
     * @return 强制向数据库添加一条记录
     */
    public  long insert(Comments entity, String shopId) {
        // Returns the row id from SQLiteDatabase.insert, or -1 on failure; nothing checks whether
        // the review is already stored.
        SQLiteDatabase database = getSQLiteOpenHelper().getWritableDatabase();
        long id = database.insert(getTableName(),
                null, beanToContentValues(entity, shopId));
        return id;
    }

    /**
     * The shop id parameter is put first, followed by the same eleven review fields as the
     * one-argument version.
     */
    protected  ContentValues beanToContentValues(Comments entity, String shoId) {
        ContentValues values = new ContentValues();
        values.put("shop_id", shoId);
        values.put("more_reviews_url", entity.getMore_reviews_url());
        values.put("review_id", entity.getReview_id());
        values.put("user_nickname", entity.getUser_nickname());
        values.put("created_time", entity.getCreated_time());
        values.put("text_excerpt", entity.getText_excerpt());
        values.put("review_rating", entity.getReview_rating());
        values.put("product_rating", entity.getProduct_rating());
        values.put("decoration_rating", entity.getDecoration_rating());
        values.put("service_rating", entity.getService_rating());
        values.put("review_url", entity.getReview_url());
        values.put("count", entity.getCount());
        return values;
    }


}
