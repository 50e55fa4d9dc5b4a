/*
 * Reads typed column values from a Cursor's current row by column name. When the cursor has no
 * such column, each getter returns a default (empty string, null, 0, 0.0 or false) instead of
 * throwing. Every getter checks getColumnIndex before reading, because it returns -1 for an
 * unknown name.
 */
package com.britero.foundation.sqlite;

import android.database.Cursor;

import com.galdador.foundation.apache.lang.StringUtils;

public class CursorUtils {

    /**
     * Returns the trimmed column value, or an empty string if the column is absent.
     */
    public static String getString(Cursor cursor, String colName) {
        String val = "";
        // Because of this check, getColumnIndexOrThrow below cannot throw; the column name is
        // looked up twice on each call.
        if (cursor.getColumnIndex(colName) >= 0) {
            val = cursor.getString(cursor.getColumnIndexOrThrow(colName));
            // trimToEmpty turns a NULL value into "" as well as trimming it, so callers never
            // receive null from this getter.
            val = StringUtils.trimToEmpty(val);
        }
        return val;
    }



    /**
     * Unlike getString, returns the raw value untrimmed, and null both for an absent column and
     * for a NULL value.
     */
    public static String getStringAllowNullReturn(Cursor cursor, String colName) {

        String val = null;
        if (cursor.getColumnIndex(colName) >= 0) {
            val = cursor.getString(cursor.getColumnIndexOrThrow(colName));
        }
        return val;

    }

    public static int getInt(Cursor cursor, String colName) {
        int val = 0;
        if (cursor.getColumnIndex(colName) >= 0) {
            val = cursor.getInt(cursor.getColumnIndexOrThrow(colName));
        }
        return val;
    }

    public static long getLong(Cursor cursor, String colName) {
        long val = 0;
        if (cursor.getColumnIndex(colName) >= 0) {
            val = cursor.getLong(cursor.getColumnIndexOrThrow(colName));
        }
        return val;
    }
    
    /**
     * Any stored int above zero reads as true; 0, negative values and an absent column give false.
     */
    public static boolean getBoolean(Cursor cursor, String colName) {
        boolean val = false;
        if (cursor.getColumnIndex(colName) >= 0) {
            val = cursor.getInt(cursor.getColumnIndexOrThrow(colName)) > 0;
        }
        return val;
    }

    public static float getFloat(Cursor cursor, String colName) {
        float val = 0.0f;
        if (cursor.getColumnIndex(colName) >= 0) {
            val = cursor.getFloat(cursor.getColumnIndexOrThrow(colName));
        }
        return val;
    }

    public static double getDouble(Cursor cursor, String colName) {
        double val = 0.0;
        if (cursor.getColumnIndex(colName) >= 0) {
            val = cursor.getDouble(cursor.getColumnIndexOrThrow(colName));
        }
        return val;
    }
}
