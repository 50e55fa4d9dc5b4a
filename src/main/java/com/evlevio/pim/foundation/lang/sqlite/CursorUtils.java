/*
 * Reads typed column values from a Cursor by column name. When a column is absent, each getter
 * returns a fixed default instead of throwing.
 */
package com.evlevio.pim.foundation.lang.sqlite;

import android.database.Cursor;

import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class CursorUtils {

    public static String getString(Cursor cursor, String columnName) {
        // getColumnIndex returns -1 for an unknown column, so this check is what prevents the
        // getColumnIndexOrThrow call from throwing.
        if (cursor.getColumnIndex(columnName) >= 0) {
            // A present value is passed through StringUtils.trimToEmpty, while a missing column
            // gives an empty string.
            return StringUtils.trimToEmpty(cursor.getString(cursor.getColumnIndexOrThrow(columnName)));
        }
        return "";
    }

    /**
     * Unlike getString, this returns the raw value without trimming, and null when the column is
     * missing.
     */
    public static String getStringAllowNullReturn(Cursor cursor, String columnName) {
        if (cursor.getColumnIndex(columnName) >= 0) {
            return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        }
        return null;
    }

    public static int getInt(Cursor cursor, String columnName) {
        if (cursor.getColumnIndex(columnName) >= 0) {
            return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
        }
        return 0;
    }

    public static long getLong(Cursor cursor, String columnName) {
        if (cursor.getColumnIndex(columnName) >= 0) {
            return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
        }
        return 0;
    }

    /**
     * Reads the value as an int and treats only positive numbers as true; for example, 1 or 2
     * gives true, while 0 or -1 gives false.
     */
    public static boolean getBoolean(Cursor cursor, String columnName) {
        if (cursor.getColumnIndex(columnName) >= 0) {
            return cursor.getInt(cursor.getColumnIndexOrThrow(columnName)) > 0;
        }
        return false;
    }

    public static float getFloat(Cursor cursor, String columnName) {
        if (cursor.getColumnIndex(columnName) >= 0) {
            return cursor.getFloat(cursor.getColumnIndexOrThrow(columnName));
        }
        return 0f;
    }

    public static double getDouble(Cursor cursor, String columnName) {
        if (cursor.getColumnIndex(columnName) >= 0) {
            return cursor.getDouble(cursor.getColumnIndexOrThrow(columnName));
        }
        return 0;
    }

    /**
     * Behaves the same as getBlob below: it returns the raw blob, or null when the column is
     * missing.
     */
    public static byte[] getByteArray(Cursor cursor, String columnName) {
        if (cursor.getColumnIndex(columnName) >= 0) {
            return cursor.getBlob(cursor.getColumnIndexOrThrow(columnName));
        }
        return null;
    }

    public static byte[] getBlob(Cursor c, String columnName) {
        if (c.getColumnIndex(columnName) >= 0) {
            return c.getBlob(c.getColumnIndexOrThrow(columnName));
        }
        return null;
    }
}
