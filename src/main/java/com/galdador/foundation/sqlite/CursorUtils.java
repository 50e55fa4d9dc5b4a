/*
 * Reads typed column values from the cursor's current row by column name, and falls back to a
 * default value when the column is absent.
 */
package com.galdador.foundation.sqlite;

import android.database.Cursor;

/**
 * Convert value from {@link android.database.Cursor} to java object
 * like {@link Cursor#getString(int) Cursor.getString}.
 *
 */
public class CursorUtils {
    /**
     * A missing column gives "" instead of an exception. getColumnIndexOrThrow cannot throw here
     * because the index was checked first.
     */
    public static String getString(Cursor cursor,String colName) {
        return cursor.getColumnIndex(colName)>=0?cursor.getString(cursor.getColumnIndexOrThrow(colName)):"";
    }

    public static int getInt(Cursor c,String colName) {
        return c.getColumnIndex(colName)>=0?c.getInt(c.getColumnIndexOrThrow(colName)):0;
    }

    public static long getLong(Cursor c,String colName) {
        return c.getColumnIndex(colName)>=0?c.getLong(c.getColumnIndexOrThrow(colName)):0L;
    }

    /**
     * Stored integers above zero read as true, so 1 gives true while 0 and -1 give false. A
     * missing column gives false.
     */
    public static boolean getBoolean(Cursor c,String colName) {
        return c.getColumnIndex(colName)>=0?c.getInt(c.getColumnIndexOrThrow(colName))>0:false;
    }

    public static float getFloat(Cursor c,String colName) {
        return c.getColumnIndex(colName)>=0?c.getFloat(c.getColumnIndexOrThrow(colName)):0f;
    }

    public static double getDouble(Cursor c,String colName) {
        return c.getColumnIndex(colName)>=0?c.getDouble(c.getColumnIndexOrThrow(colName)):0d;
    }
}
