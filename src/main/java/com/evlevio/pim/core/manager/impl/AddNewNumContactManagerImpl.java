/*
 * Records, in the SQLite table "cityitems", the time each phone number was first added to a
 * contact, and looks those times up again. checkPhoneList compares a contact's old and new phone
 * lists. Numbers found only in the new list go through insertAddNumTime, which stores the current
 * time unless a row for that raw contact id and number already exists. Numbers found only in the
 * old list have their rows deleted by number alone. Both lookups return 0 when no row matches, and
 * insertAddNumTime reads 0 as "not recorded yet".
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.manager.AddNewNumContactManager;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.sqlite.CursorCallback;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 控制新添加号码操作
 */
public class AddNewNumContactManagerImpl implements AddNewNumContactManager {
    private SqliteTemplate sqliteTemplate;
    /**
     * Projection shared by both lookups; of these columns only last_edit_time is read back.
     */
    private String[] columns = new String[]{"_id", "add_contact_id", "add_raw_contact_id", "add_phone_num", "last_edit_time"};

    public AddNewNumContactManagerImpl(SqliteTemplate sqliteTemplate) {
        this.sqliteTemplate = sqliteTemplate;

    }

    @Override
    public long findTimeByContactId(final Long rawContactId, final String phone) {
        // A one-element array lets the anonymous callback write the result, because captured
        // locals must be final; it starts at 0 so that no matching row yields 0.
        final Long[] time = new Long[1];
        time[0] = 0L;
        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase db) {
                String whereClause = "add_raw_contact_id=? and add_phone_num=?";
                // String.valueOf turns a null id or null phone into the text "null" before it is
                // bound as an argument.
                return db.query("cityitems", columns, whereClause,
                        new String[]{String.valueOf(rawContactId), String.valueOf(phone)}, null, null, null);
            }
        });
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(Cursor cursor) {
                // Each row overwrites the value, so with several matching rows the last row the
                // cursor visits wins.
                time[0] = CursorUtils.getLong(cursor, "last_edit_time");
                return null;
            }
        });
        return time[0];
    }

    @Override
    public long findTimeByNum(final String phone) {
        final Long[] time = new Long[1];
        time[0] = 0L;
        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase db) {
                String whereClause = "add_phone_num=?";
                return db.query("cityitems", columns, whereClause,
                        new String[]{String.valueOf(phone)}, null, null, null);
            }
        });
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(Cursor cursor) {
                // Matches on the number alone, across all contacts; if several rows match, the
                // last one visited decides the result.
                time[0] = CursorUtils.getLong(cursor, "last_edit_time");
                return null;
            }
        });
        return time[0];
    }

    @Override
    public void insertAddNumTime(Long contactId, Long rawContactId, String phone, long time) {
        // Returns early only when both ids are null; if just one is null, the concatenation below
        // stores it as the text "null".
        if (contactId == null && rawContactId == null) return;
        if (StringUtils.isEmpty(phone)) return;
        // The duplicate check uses the raw contact id and the number, not contactId, so the same
        // number under another raw contact still gets its own row.
        if (findTimeByContactId(rawContactId, phone) > 0) {
            //新添加电话号码数据库已有此电话号码,此电话号码的联系人不是首次添加了
            return;
        }
        ContentValues values = new ContentValues();
        values.put("add_contact_id", "" + contactId);
        values.put("add_raw_contact_id", "" + rawContactId);
        values.put("last_edit_time", time);
        values.put("add_phone_num", phone);
        sqliteTemplate.insert("cityitems", values, null);
    }

    @Override
    public void delItemByPhone(String phone) {
        String whereClause = "add_phone_num=? ";
        // Removes every row with this number, whichever contact it was recorded for.
        sqliteTemplate.delete("cityitems", whereClause, new String[]{String.valueOf(phone)});
    }

    @Override
    public void checkPhoneList(List<Phone> oldPhones, List<Phone> newPhones, Long contactId, Long rawContactId) {
        // Both lists must be non-null because they are iterated directly. Example: old [A, B] and
        // new [B, C] inserts C with the current time, deletes A, and leaves B's earlier time
        // untouched.
        for (Phone phone : newPhones) {
            if (phone != null) {
                if (containsPhone(phone.getNumber(), oldPhones) == false) {
                    insertAddNumTime(contactId, rawContactId, phone.getNumber(), System.currentTimeMillis());
                }
            }
        }
        for (Phone phone : oldPhones) {
            if (phone != null) {
                if (containsPhone(phone.getNumber(), newPhones) == false) {
                    delItemByPhone(phone.getNumber());
                }
            }
        }
    }

    /**
     * Returns false for an empty number or a null or empty list, so a new entry with an empty
     * number reaches insertAddNumTime, which then ignores it.
     */
    private boolean containsPhone(String phone, List<Phone> oldPhones) {
        if (StringUtils.isNotEmpty(phone) && oldPhones != null && oldPhones.size() > 0) {
            boolean isContain = false;
            for (Phone item : oldPhones) {
                if (item == null) {
                    continue;
                }
                if (StringUtils.equals(item.getNumber(), phone)) {
                    isContain = true;
                    break;
                }
            }
            return isContain;
        }
        return false;
    }

}
