/*
 * Stores and looks up call notes in the callbackitems SQLite table through SqliteTemplate, mapping
 * each CallBook to and from one row. Writes go through createContentValues, which fills every
 * column except _id. Inserts therefore get a new id from the database, and updates select the row
 * by the object's id. Each lookup runs its query inside sqliteTemplate.execute and passes the
 * cursor to CursorTemplate.each. It then collects a CallBook built by buildCallBook in a
 * one-element array and returns null when no row was visited. Rows can be found or deleted by call
 * log id, phone number or row id.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.sqlite.CursorCallback;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

public class DefaultCallBookManager implements CallBookManager {

    /**
     * Supplied by the constructor and used by every method; the class keeps no other mutable
     * state.
     */
    private SqliteTemplate sqliteTemplate;

    /**
     * Projection for the find queries; buildCallBook reads each of these columns by name, so any
     * column it reads must stay in this list.
     */
    private String[] columns = new String[] {"_id", "call_log_id", "call_number", "book_content", "record_file",
            "address_locat", "time"};

    public DefaultCallBookManager(SqliteTemplate sqliteTemplate) {
        this.sqliteTemplate = sqliteTemplate;
    }

    @Override
    public long insertCallBookItem(CallBook callBook) {
        // Returns whatever sqliteTemplate.insert returns for the new row.
        return sqliteTemplate.insert("callbackitems", createContentValues(callBook), null);
    }

    @Override
    public void updateCallBookItem(CallBook callBook) {
        // A null CallBook is ignored, so createContentValues is never called with null.
        if (callBook == null) {
            return;
        }
        // The id is written straight into the clause, e.g. id 7 gives "_id=7 ". All other columns
        // are then overwritten from the object, so fields left null on it are stored as null.
        String where = "_id=" + callBook.getId() + " ";
        sqliteTemplate.update("callbackitems", createContentValues(callBook), where, null);
    }

    @Override
    public CallBook findCallBookItemByLogId(final String logId) {
        // The anonymous callback can only write to an effectively final variable, so a one-element
        // array carries the result out. It stays null when the query returns no rows.
        final CallBook[] callBook = {null};
        CursorTemplate.each(sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                String where = "call_log_id=? ";
                return database.query("callbackitems", columns, where, new String[] {String.valueOf(logId)}, null,
                        null, null);
            }
        }), new CursorCallback() {
            @Override
            public Object doInCursor(Cursor cursor) {
                // If several rows share this log id and each visits them all, the last row visited
                // is the one returned.
                callBook[0] = buildCallBook(cursor);
                return null;
            }
        });
        return callBook[0];
    }

    @Override
    public CallBook findCallBookItemByBookId(final long bookId) {
        final CallBook[] callBook = {null};
        CursorTemplate.each(sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                // The numeric id is inlined, so no selection arguments are passed.
                String where = "_id=" + bookId + " ";
                return database.query("callbackitems", columns, where, null, null, null, null);
            }
        }), new CursorCallback() {
            @Override
            public Object doInCursor(Cursor cursor) {
                callBook[0] = buildCallBook(cursor);
                return null;
            }
        });
        return callBook[0];
    }

    @Override
    public CallBook findCallBookItemByPhone(final String phoneNum) {
        final CallBook[] callBook = {null};
        CursorTemplate.each(sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                String where = "call_number=? ";
                // String.valueOf turns a null phoneNum into the text "null", which then becomes
                // the bound value.
                return database.query("callbackitems", columns, where, new String[] {String.valueOf(phoneNum)}, null,
                        null, null);
            }
        }), new CursorCallback() {
            @Override
            public Object doInCursor(Cursor cursor) {
                // As with the other finders, a later matching row replaces an earlier one.
                callBook[0] = buildCallBook(cursor);
                return null;
            }
        });
        return callBook[0];
    }

    @Override
    public void delItemById(final String logId) {
        // Rows are removed by call log id, matching what findCallBookItemByLogId looks up.
        String where = "call_log_id=? ";
        sqliteTemplate.delete("callbackitems", where, new String[] {String.valueOf(logId)});
    }

    @Override
    public void delItemByBookId(final long bookId) {
        // The row id is inlined into the clause the same way as in updateCallBookItem.
        String where = "_id=" + bookId + " ";
        sqliteTemplate.delete("callbackitems", where, null);
    }

    @Override
    public void delItemByNum(final String num) {
        String where = "call_number=? ";
        // Deletes every row stored under this phone number.
        sqliteTemplate.delete("callbackitems", where, new String[] {String.valueOf(num)});
    }

    /**
     * _id is left out, so an insert gets a fresh id and an update never changes the key.
     */
    private ContentValues createContentValues(CallBook callBook) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("call_log_id", callBook.getCallLogId());
        contentValues.put("call_number", callBook.getNumber());
        contentValues.put("record_file", callBook.getRecordFile());
        contentValues.put("book_content", callBook.getBookContent());
        contentValues.put("address_locat", callBook.getLocationAddress());
        contentValues.put("time", callBook.getTime());
        return contentValues;
    }

    /**
     * Reads the cursor's current row by column name. It must only be called while the cursor is
     * positioned on a row whose projection includes these columns.
     */
    private CallBook buildCallBook(Cursor cursor) {
        CallBook callBook = new CallBook();
        callBook.setId(CursorUtils.getLong(cursor, "_id"));
        callBook.setCallLogId(CursorUtils.getString(cursor, "call_log_id"));
        callBook.setNumber(CursorUtils.getString(cursor, "call_number"));
        callBook.setBookContent(CursorUtils.getString(cursor, "book_content"));
        callBook.setRecordFile(CursorUtils.getString(cursor, "record_file"));
        callBook.setLocationAddress(CursorUtils.getString(cursor, "address_locat"));
        callBook.setTime(CursorUtils.getLong(cursor, "time"));
        return callBook;
    }
}
