/*
 * Keeps a short log of numbers, each with a time, name and photo, in the local "supernum" table.
 * addSuperNumCallLog first removes any rows for the same phone number and then inserts one new
 * row, so a number appears once when written through it. The two list queries read rows in
 * ascending id order, either all of them or at most three, and turn each into a superNumInfo. Most
 * methods print and swallow exceptions instead of passing them up.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.superNumInfo;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

import java.util.ArrayList;
import java.util.List;

public class SuperNumCallLogManager {

    private static final String SUPERNUM_TABLE_NAME = "supernum";
    private static final String SUPERNUM_ID = "id";
    private static final String SUPERNUM_PHONE_NUMBER = "phone";
    private static final String SUPERNUM_TIME = "time";
    private static final String SUPERNUM_NAME = "name";
    private static final String SUPERNUM_PHOTO = "photo";

    private SqliteTemplate sqliteTemplate;
    /**
     * Reassigned at the start of each query, so each call fills and returns a fresh list.
     */
    private ArrayList<superNumInfo> list;
    private ArrayList<superNumInfo> list3;

    public SuperNumCallLogManager(SqliteTemplate sqliteTemplate) {
        this.sqliteTemplate = sqliteTemplate;
    }

    public void addSuperNumCallLog(final superNumInfo superNumBean) {

        try {
            // This cursor is used only to check whether a row exists and is closed right after.
            Cursor cursor = queryOneSuperNum(superNumBean.getNumber());
            boolean exists;
            try {
                // A null cursor counts as no row; the finally block closes the cursor even when
                // getCount throws.
                exists = cursor != null && cursor.getCount() > 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (exists) {
                // Deletes every row with this number, so the insert below leaves a single one.
                deleteOneSuperNum(superNumBean.getNumber());
            }
            sqliteTemplate.execute(new SqliteCallback<Object>() {
                @Override
                public Object doInSqlite(SQLiteDatabase db) {
                    ContentValues contentValues = new ContentValues();
                    // The id column is not set here, and the name column is filled from the bean's
                    // content.
                    contentValues.put(SUPERNUM_PHONE_NUMBER, superNumBean.getNumber());
                    contentValues.put(SUPERNUM_TIME, superNumBean.getTime());
                    contentValues.put(SUPERNUM_NAME, superNumBean.getContent());
                    contentValues.put(SUPERNUM_PHOTO, superNumBean.getPhoto());
                    db.insert(SUPERNUM_TABLE_NAME, null, contentValues);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public List<superNumInfo> qurryAll() {
        list = new ArrayList<superNumInfo>();
        return sqliteTemplate.execute(new SqliteCallback<List<superNumInfo>>() {

            @Override
            public List<superNumInfo> doInSqlite(SQLiteDatabase database) {

                // The callback's database parameter is unused; the query runs on
                // sqliteTemplate.getDatabase() with all columns, ordered by id ascending, so the
                // lowest ids come first.
                CursorTemplate.each(sqliteTemplate.getDatabase().query(SUPERNUM_TABLE_NAME, null, null, null, null,
                        null, SUPERNUM_ID, null), new Closure<Cursor>() {

                    @Override
                    public boolean execute(Cursor cursor) {
                        superNumInfo info = new superNumInfo();
                        info.setNumber(CursorUtils.getString(cursor, SUPERNUM_PHONE_NUMBER));
                        info.setContent(CursorUtils.getString(cursor, SUPERNUM_NAME));
                        info.setTime(CursorUtils.getLong(cursor, SUPERNUM_TIME));
                        info.setPhoto(CursorUtils.getString(cursor, SUPERNUM_PHOTO));
                        list.add(info);
                        return true;
                    }
                });
                return list;
            }

        });
    }

    public List<superNumInfo> qurryLimitThree() {
        // Same as qurryAll but with a limit of "3", giving at most the three rows with the lowest
        // ids.
        list3 = new ArrayList<superNumInfo>();
        return sqliteTemplate.execute(new SqliteCallback<List<superNumInfo>>() {

            @Override
            public List<superNumInfo> doInSqlite(SQLiteDatabase database) {

                CursorTemplate.each(sqliteTemplate.getDatabase()
                        .query(SUPERNUM_TABLE_NAME, null, null, null, null, null, SUPERNUM_ID, "3"),
                        new Closure<Cursor>() {

                            @Override
                            public boolean execute(Cursor cursor) {
                                superNumInfo info = new superNumInfo();
                                info.setNumber(CursorUtils.getString(cursor, SUPERNUM_PHONE_NUMBER));
                                info.setContent(CursorUtils.getString(cursor, SUPERNUM_NAME));
                                info.setTime(CursorUtils.getLong(cursor, SUPERNUM_TIME));
                                info.setPhoto(CursorUtils.getString(cursor, SUPERNUM_PHOTO));
                                list3.add(info);
                                return true;
                            }
                        });
                return list3;
            }

        });
    }

    public void deleteAll() {
        try {
            // Removes every row; an SQLException is printed and ignored.
            sqliteTemplate.getDatabase().execSQL("delete from " + SUPERNUM_TABLE_NAME);
        } catch (SQLException e) {
            e.printStackTrace();

        }

    }

    public Cursor queryOneSuperNum(String number) {

        // The number is bound as a parameter and matched as plain text. Only the phone column is
        // returned, and the caller must close the cursor.
        return sqliteTemplate.getDatabase().query(SUPERNUM_TABLE_NAME, new String[] { SUPERNUM_PHONE_NUMBER },
                SUPERNUM_PHONE_NUMBER + "=?", new String[] { number }, null, null, null);
    }

    public void deleteOneSuperNum(String number) {
        try {
            // Removes all rows whose phone equals number; errors are printed, not thrown.
            sqliteTemplate.getDatabase().delete(SUPERNUM_TABLE_NAME, SUPERNUM_PHONE_NUMBER + "=?",
                    new String[] { number });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
