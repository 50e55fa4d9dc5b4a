/*
 * Reads and writes entries of the rolls table, each holding a number, content, type and name, with
 * every operation scoped to a type. Reads go through SqliteTemplate for the cursor, and rows
 * become Roll objects in buildRoll, while writes use the template's delete and replace helpers.
 * Numbers are normalised through PhoneUtils.getNumber when stored.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.sqlite.CursorCallback;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class DefaultRollManager implements RollManager {

    private SqliteTemplate sqliteTemplate;

    /**
     * Projection shared by findAllRolls and hasRoll; buildRoll reads these same column names.
     */
    private String[] columns = new String[]{"_id", "number", "content", "type", "name"};

    public DefaultRollManager(SqliteTemplate sqliteTemplate) {
        this.sqliteTemplate = sqliteTemplate;
    }

    @Override
    public int getRollsCount(int type) {

        // A one-element array lets the closure hand the count back; it stays 0 if no row is read.
        final int[] totalCount = new int[1];
        Cursor cursor = this.sqliteTemplate.query("SELECT COUNT(*) FROM  rolls where type= ?", new String[]{type + ""});
        CursorTemplate.one(cursor, new Closure<Cursor>() {

            @Override
            public boolean execute(Cursor row) {
                totalCount[0] = cursor.getInt(0);
                return false;
            }
        });
        return totalCount[0];
    }

    @Override
    public List<Roll> findAllRolls(int type) {
        final List<Roll> rolls = new ArrayList<>();

        String where = null;
        // Type 0 means no filter, so all types are returned; any other value limits the rows to
        // that type.
        if (type != 0) {
            where ="type ="+type+" ";
        }

        final String finalSql = where;

        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {

                    @Override
                    public Cursor doInSqlite(SQLiteDatabase database) {
                       // Ordered by _id descending, so the most recently inserted rows come first.
                       return database.query("rolls", columns, finalSql, null, null, null, "_id DESC");
                    }

        });

        CursorTemplate.each(cursor, new CursorCallback() {

            @Override
            public Object doInCursor(Cursor cursor) {
                Roll roll = buildRoll(cursor);
                rolls.add(roll);
                return null;
            }
        });
        return rolls;
    }

    @Override
    public boolean hasRoll(final String number, final int type) {
        final String finalSql = "number =? and type =" + type ;

        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {

            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                return database.query("rolls", columns, finalSql, new String[]{number}, null, null, "_id DESC");
            }

        });

        // A null cursor from the template counts as no match; otherwise the cursor is closed in
        // finally after counting.
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void delItemById(int id, int type) {

        // A row is removed only when both id and type match, so an id under another type is left
        // alone.
        String where = "_id=" + id + " and type=" + type + " ";

        sqliteTemplate.delete("rolls", where, null);
    }

    @Override
    public void delItemByNum(String number, int type) {
        String where = "number =? and " + "type=" + type + " ";
        sqliteTemplate.delete("rolls", where, new String[]{number});
    }

    @Override
    public void insertRoll(final Roll roll) {

        // Uses replace rather than insert, so a row that hits a table constraint replaces the
        // existing one instead of failing.
        sqliteTemplate.replace("rolls", createContentValues(roll), null);
    }

    private ContentValues createContentValues(final Roll roll) {

        ContentValues values = new ContentValues();
        // Stores the number as returned by PhoneUtils.getNumber, not as given, so later lookups by
        // number compare against that stored form.
        values.put("number", PhoneUtils.getNumber(roll.getNumber()));
        values.put("content", roll.getContent());
        values.put("type", roll.getType());
        values.put("name", roll.getName());
        return values;
    }


    private Roll buildRoll(Cursor cursor) {
        Roll roll = new Roll();
        roll.setId(CursorUtils.getInt(cursor, "_id"));
        roll.setContent(CursorUtils.getString(cursor, "content"));
        roll.setNumber(CursorUtils.getString(cursor, "number"));
        roll.setType(CursorUtils.getInt(cursor, "type"));
        roll.setName(CursorUtils.getString(cursor, "name"));
        return roll;
    }
}
