/*
 * Keeps a custom detail URL per shop id in the "custom_detail" table and works directly on
 * SQLiteDatabase. find reads the URL, while update and delete match rows on shop_id. insert acts
 * as an upsert: it calls find first, then either updates the existing rows or adds a new one.
 */
package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;

public class CustomDetailDao {
    private String tableName = "custom_detail";

    private Context context;

    public CustomDetailDao(Context context) {
        this.context = context;
    }

    protected SQLiteOpenHelper getSQLiteOpenHelper() {
        return SQLiteOpenHelperFactory.createSQLiteOpenHelper(context);
    }

    /**
     * Returns true only when at least one row was removed; a null or empty shopId skips the
     * database and returns false.
     */
    public boolean delete(String shopId) {
        boolean ret = false;
        if (!TextUtils.isEmpty(shopId)) {
            SQLiteDatabase database = getSQLiteOpenHelper().getWritableDatabase();
            int delete = database.delete(tableName,
                    "shop_id = ?",
                    new String[]{shopId});
            if (delete > 0) {
                ret = true;
            }

        }
        return ret;
    }

    /**
     * Returns custom_detail_url from the first matching row, or null when shopId is empty, no row
     * matches, or the query throws.
     */
    public String find(String shopId) {
        String url = null;
        if(!TextUtils.isEmpty(shopId)) {
            SQLiteDatabase db = getSQLiteOpenHelper().getWritableDatabase();
            String[] columns = {"custom_detail_url"};
            String selection = "shop_id = ?";
            String[] selectionArgs = {shopId};
            String orderBy = null;
            String groupBy = null;
            String having = null;
            Cursor cursor = null;
            try {
                cursor = db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        url = cursor.getString(cursor.getColumnIndex("custom_detail_url"));
                        // The finally block still closes the cursor after this early return.
                        return url;
                    }
                }
            } catch (Exception e) {
                // 如果库没有打开，或者游标迭代过程中出现异常则返回null
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return url;
    }

    /**
     * Returns the number of rows changed, or 0 when either argument is empty.
     */
    public long update(String url, String shopId) {
        long result = 0;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(shopId)) {
            SQLiteDatabase db = getSQLiteOpenHelper().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("custom_detail_url", url);
            result = db.update(tableName,
                    values,
                    "shop_id = ?",
                    new String[]{shopId});
        }
        return result;
    }

    /**
     * The result means different things per branch. When a URL is already stored it is a row
     * count, e.g. 1 for one matching row. When nothing was found it is the new row id, or -1 on
     * failure. It is 0 when either argument is empty.
     */
    public long insert(String url, String shopId) {
        long result = 0;
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(shopId)) {
            return result;
        }
        // A stored but empty URL is treated as absent and leads to the insert branch.
        if (!TextUtils.isEmpty(find(shopId))) {
            result = update(url, shopId);
        } else {
            SQLiteDatabase db = getSQLiteOpenHelper().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("shop_id", shopId);
            values.put("custom_detail_url", url);
            result = db.insert(tableName, null, values);
        }
        return result;
    }
}
