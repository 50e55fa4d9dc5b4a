/*
 * Manages the "recognize" table of identified phone numbers and their shop details. Besides the
 * SQLiteOpenHelperBaseDAO overrides, it sets the favorites flag and the history_time column of
 * rows matched by tel_number. Each per-number method passes the number through Utils.trimTelNum
 * and matches rows on the result. A null Context makes those methods return false before touching
 * the database. addFavoriteTelephone and addHistory call find first and only update rows that
 * already exist; neither creates a row.
 */
package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.pelnerix.android.common.db.SQLiteOpenHelperBaseDAO;
import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.utils.Utils;

public class RecognizeDao extends SQLiteOpenHelperBaseDAO<RecognitionTelephone> {
    private String tableName = "recognize";
    private Context context;

    public RecognizeDao(Context context) {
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
     * 取消收藏
     *
     * @param tel 号码
     * @return 成功为true
     */
    public boolean cancelFav(String tel) {
        // Returns false without a query when the trimmed number is empty or no Context is set.
        if (TextUtils.isEmpty(Utils.trimTelNum(tel)) || context == null) {
            return false;
        }
        //更新favorites字段
        ContentValues contentValues = new ContentValues();
        contentValues.put("favorites", 0);
        SQLiteDatabase database = getSQLiteOpenHelper().getWritableDatabase();
        // Sets favorites to 0 on rows whose tel_number equals the trimmed number; true means at
        // least one row matched.
        int update = database.update("recognize", contentValues,
                "tel_number = ?", new String[]{Utils.trimTelNum(tel)});
        return update > 0;
    }

    /**
     * 根据号码清除一条历史记录
     *
     * @param tel 号码
     * @return 成功为true
     */
    public boolean clearHistoryByNumber(String tel) {
        if (TextUtils.isEmpty(Utils.trimTelNum(tel)) || context == null) {
            return false;
        }
        //更新history_time字段
        ContentValues contentValues = new ContentValues();
        contentValues.put("history_time", 0);
        SQLiteDatabase database = getSQLiteOpenHelper().getWritableDatabase();
        int update = database.update("recognize", contentValues,
                "tel_number = ?", new String[]{Utils.trimTelNum(tel)});
        // Gives false when no stored row has this number.
        return update > 0;
    }

    /**
     * 清除所有历史记录
     *
     * @return 成功为true
     */
    public boolean clearAllHistories() {
        ContentValues contentValues = new ContentValues();
        //历史记录时间变成0，不做展示
        contentValues.put("history_time", 0);
        SQLiteDatabase database = getSQLiteOpenHelper().getWritableDatabase();
        // The where clause has no bind arguments, so null is passed. Rows whose tel_number
        // compares equal to 0 keep their history_time.
        int update = database.update("recognize", contentValues,
                "tel_number != 0 ", null);
        // True when at least one row was updated; an empty table gives false.
        return update > 0;
    }

    /**
     * 根据机主名片号码判断是否收藏
     *
     * @param tel 号码
     * @return 是为true
     */
    public boolean isFavorited(String tel) {
        if (TextUtils.isEmpty(Utils.trimTelNum(tel)) || context == null) {
            return false;
        }
        SQLiteDatabase db = getSQLiteOpenHelper().
                getWritableDatabase();
        String[] columns = {"favorites"};
        String selection = "tel_number = ?";
        String[] selectionArgs = {Utils.trimTelNum(tel)};
        String orderBy = null;
        String groupBy = null;
        String having = null;
        Cursor cursor = null;
        try {
            cursor = db.query("recognize", columns, selection, selectionArgs,
                    groupBy, having, orderBy);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    // Only the first matching row is read, and only a stored favorites value of
                    // exactly 1 counts as favorited.
                    int falv = cursor.getInt(cursor.getColumnIndex("favorites"));
                    if (falv == 1) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // 如果库没有打开，或者游标迭代过程中出现异常则返回false
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached on empty input, a missing Context, no matching row, a value other than 1, or a
        // query error.
        return false;
    }

    /**
     * 根据号码收藏一条机主名片
     *
     * @param tel 号码
     * @return 成功为true
     */
    public boolean addFavoriteTelephone(String tel) {
        // Checks the raw number here, but find then rejects a number that becomes empty after
        // trimming, so such input also ends as false.
        if (TextUtils.isEmpty(tel) || context == null) {
            return false;
        }
        if (find(tel)) {   //已经存在此信息，就需要更新
            ContentValues contentValues = new ContentValues();
            contentValues.put("favorites", 1);
            SQLiteDatabase database = getSQLiteOpenHelper().getWritableDatabase();
            int update = database.update("recognize", contentValues,
                    "tel_number = ?", new String[]{Utils.trimTelNum(tel)});
            return update > 0;
        }
        // A number with no stored row is not inserted; the method just reports false.
        return false;
    }

    /**
     * 判断某个号码的机主名片是否存在
     *
     * @param tel 号码
     * @return 存在true，不存在false
     */
    public boolean find(String tel) {
        if (TextUtils.isEmpty(Utils.trimTelNum(tel)) || context == null) {
            return false;
        }
        // Uses a readable database because this method only counts matches.
        SQLiteDatabase db = getSQLiteOpenHelper().getReadableDatabase();
        String[] columns = {"tel_number"};
        String selection = "tel_number = ?";
        String[] selectionArgs = {Utils.trimTelNum(tel)};
        String orderBy = null;
        String groupBy = null;
        String having = null;
        Cursor cursor = null;
        try {
            cursor = db.query("recognize", columns, selection, selectionArgs,
                    groupBy, having, orderBy);
            if (cursor != null) {
                // Presence is decided by the row count alone; the selected column value is never
                // read.
                if (cursor.getCount() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            // 如果库没有打开，或者游标迭代过程中出现异常则返回false
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 根据号码添加一条历史记录
     *
     * @param tel 号码
     * @return 成功为true
     */
    public boolean addHistory(String tel) {
        if (TextUtils.isEmpty(Utils.trimTelNum(tel)) || context == null) {
            return false;
        }
        // Only rows already present get a timestamp; an unknown number returns false and creates
        // nothing.
        if (find(tel)) {
            ContentValues contentValues = new ContentValues();
            // The current time in milliseconds is nonzero, so it differs from the 0 written by the
            // two clearing methods.
            Long currentTime = System.currentTimeMillis();
            contentValues.put("history_time", currentTime);
            SQLiteDatabase database = getSQLiteOpenHelper().getWritableDatabase();
            int update = database.update("recognize", contentValues,
                    "tel_number = ?", new String[]{Utils.trimTelNum(tel)});
            return update > 0;
        }
        return false;
    }

    /**
     * Flattens a RecognitionTelephone and its nested telephone object into one row. getTel() must
     * not return null, since six columns read from it without a check.
     */
    @Override
    protected ContentValues beanToContentValues(
            RecognitionTelephone recognitionTel) {
        ContentValues values = new ContentValues();
        // The bean's id is written into shop_id.
        values.put("shop_id", recognitionTel.getId());
        values.put("shop_name", recognitionTel.getName());
        values.put("tel_number", recognitionTel.getTel().getTelNum());
        values.put("tel_desc", recognitionTel.getTel().getTelDesc());
        values.put("tel_source", recognitionTel.getTel().getTelSource());
        values.put("tel_type", recognitionTel.getTel().getTelType());
        values.put("tel_flag", recognitionTel.getTel().getTelFlag());
        values.put("tel_ranking", recognitionTel.getTel().getTelRanking());
        values.put("tel_location", recognitionTel.getLocation());
        String logo;
        // A null logo is stored as an empty string, and the large image below gets the same
        // treatment.
        if (recognitionTel.getLogo() == null) {
            logo = "";
        } else {
            logo = recognitionTel.getLogo();
        }
        values.put("logo", logo);
        String largeImage;
        if (recognitionTel.getLargeImage() == null) {
            largeImage = "";
        } else {
            largeImage = recognitionTel.getLargeImage();
        }
        values.put("image", largeImage);
        values.put("website", recognitionTel.getWebsite());
        values.put("address", recognitionTel.getAddress());
        // weibo is always written as an empty string.
        values.put("weibo", "");
        values.put("city_name", recognitionTel.getCityName());
        values.put("city_id", recognitionTel.getCityId());
        values.put("district_name", recognitionTel.getDistrictName());
        values.put("district_id", recognitionTel.getDistrictId());
        values.put("intro", recognitionTel.getIntro());
        values.put("url", recognitionTel.getUrl());
        // When the bean has no flag, flag_type and flag_num are left out of the values entirely
        // rather than being put as null.
        if (recognitionTel.getFlag() != null) {
            values.put("flag_type", recognitionTel.getFlag().getType());
            values.put("flag_num", recognitionTel.getFlag().getNum());
        }
        values.put("auth", recognitionTel.getAuth());
        values.put("highrisk", recognitionTel.getHighRisk());
        values.put("slogan", recognitionTel.getSlogan());
        // date_time records when this conversion ran, not a value taken from the bean.
        values.put("date_time", System.currentTimeMillis());
        values.put("lat", recognitionTel.getLat());
        values.put("lng", recognitionTel.getLng());
        values.put("price", recognitionTel.getPrice());
        values.put("score", recognitionTel.getScore());
        values.put("slogan_img", recognitionTel.getSloganImg());
        values.put("mainname", recognitionTel.getMainname());
        return values;
    }
}
