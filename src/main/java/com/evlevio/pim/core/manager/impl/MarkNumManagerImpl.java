/*
 * Stores marks for phone numbers in the "marknums" SQLite table through the injected
 * SqliteTemplate, keyed by the pair of number and type. Writes go through insertMark, which first
 * deletes any row with the same number and type, so this class keeps one row per pair. Reads turn
 * each cursor row into a MarkNum with buildInterceptInfo, newest _id first.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

import java.util.ArrayList;
import java.util.List;

public class MarkNumManagerImpl implements MarkNumManager {

    private SqliteTemplate sqliteTemplate;
    /**
     * Projection shared by both queries; buildInterceptInfo reads these columns by name, so the
     * two must stay in step.
     */
    private String[] columns = new String[] { "_id", "number", "content", "time", "type" };
    
    public MarkNumManagerImpl(SqliteTemplate sqliteTemplate) {
     this.sqliteTemplate = sqliteTemplate;
    }

    @Override
    public void insertMark(MarkNum markNum) {
        // Deleting first makes a new mark replace an earlier one for the same number and type
        // instead of adding a second row.
        delMarkByNum(markNum.getNumber(), markNum.getType());
        sqliteTemplate.insert("marknums", createContentValues(markNum), null);
    }

    @Override
    public MarkNum findMarkByNum(String number, long type) {
        // A one-element array lets the anonymous Closure hand the result back; it stays null when
        // no row matches.
        final MarkNum[] markNum = new MarkNum[]{null};
        // The number is quoted and escaped by sqlEscapeString, while the long type is appended as
        // digits; for number 10086 and type 2 the clause reads number ='10086'  and type =2. A
        // null number becomes the text 'null' through String.valueOf.
        final String finalSql = "number =" + DatabaseUtils.sqlEscapeString(String.valueOf(number)) + "  and type =" + type;
        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                // Sorting by _id descending puts the most recently inserted matching row first.
                return database.query("marknums", columns, finalSql, null, null, null, "_id DESC");
            }
        });

        CursorTemplate.one(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                markNum[0]= buildInterceptInfo(cursor);
                return false;
            }
        });
        return markNum[0];
    }

    @Override
    public List<MarkNum> findMarks() {
        final List<MarkNum> list = new ArrayList<MarkNum>();
        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                // No selection, so every mark in the table is returned, newest first.
                return database.query("marknums", columns, null, null, null, null, "_id DESC");
            }
        });

        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                MarkNum markNum = buildInterceptInfo(cursor);
                list.add(markNum);
                return false;
            }
        });
        return list;
    }

    @Override
    public void delMarkByNum(String number, long type) {
        // Same clause as findMarkByNum, so delete and lookup select exactly the same rows.
        final String finalSql = "number =" + DatabaseUtils.sqlEscapeString(String.valueOf(number)) + "  and type =" + type;
        sqliteTemplate.delete("marknums", finalSql, null);
    }

    private ContentValues createContentValues(MarkNum markNum) {
        // _id is left out, so the table assigns it on insert.
        ContentValues values = new ContentValues();
        values.put("number", markNum.getNumber());
        values.put("content", markNum.getContent());
        values.put("time", markNum.getTime());
        values.put("type", markNum.getType());
        return values;
    }

    private MarkNum buildInterceptInfo(Cursor cursor) {
     MarkNum markNum = new MarkNum();
        markNum.setId(CursorUtils.getInt(cursor, "_id"));
        markNum.setContent(CursorUtils.getString(cursor, "content"));
        markNum.setNumber(CursorUtils.getString(cursor, "number"));
        markNum.setTime(CursorUtils.getLong(cursor, "time"));
        markNum.setType(CursorUtils.getLong(cursor, "type"));
        return markNum;
    }

}
