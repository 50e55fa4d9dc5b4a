package com.galdador.foundation.sqlite;

import android.database.Cursor;

import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Predicate;
import com.galdador.foundation.lang.Transformer;

public class CursorTemplate {

    /**
     * True as soon as one row matches; the cursor is closed in finally even on that early return
     * when closeCursor is set.
     */
    public static boolean any(Cursor cursor, Predicate<Cursor> predicate, boolean closeCursor) {
        if (cursor == null) return false;

        try {
            if (cursor.moveToFirst()) {
                do {
                    if (predicate.eval(cursor)) {
                        return true;
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (closeCursor && cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return false;
    }

    public static boolean any(Cursor cursor, Predicate<Cursor> predicate) {
        return any(cursor, predicate, true);
    }

    /**
     * Runs the closure on every row; Closure.Execution.veto() stops it, and other exceptions are
     * only printed.
     */
    public static void each(Cursor cursor, Closure<Cursor> closure, boolean closeCursor) {
        if (cursor == null) return;

        try {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        closure.execute(cursor);
                    } while (cursor.moveToNext());
                }
            } catch (Closure.VetoException e) {
                // a veto just stops the iteration
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (closeCursor) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    public static void each(Cursor cursor, CursorCallback callback, boolean closeCursor) {
        // Unlike the other helpers, a null cursor here throws instead of returning quietly.
        if (cursor == null) throw new IllegalArgumentException("cursor is null");

        // An empty cursor is closed and left at once, before any move.
        if (cursor.getCount() == 0) {
            if (closeCursor && cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            return;
        }

        try {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        Object instruction = callback.doInCursor(cursor);
                        if (instruction == CursorCallback.VETO) break;
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (closeCursor) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    public static void one(Cursor cursor, Closure<Cursor> closure, boolean closeCursor) {
        if (cursor == null) return;

        try {
            try {
                // moveToNext rather than moveToFirst, so a cursor already moved on yields the row
                // after its current one.
                if (cursor.moveToNext()) {
                    closure.execute(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (closeCursor) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    public static void one(Cursor cursor, Closure<Cursor> closure) {
        one(cursor, closure, true);
    }

    public static void each(Cursor cursor, Closure<Cursor> closure) {
        each(cursor, closure, true);
    }

    public static void each(Cursor cursor, CursorCallback callback) {
        each(cursor, callback, true);
    }

    public static <T> T one(Cursor cursor, Transformer<Cursor, T> transformer) {
        return one(cursor, transformer, true);
    }

    /**
     * Null comes back for a null cursor, no next row, or any exception from the transformer.
     */
    public static <T> T one(Cursor cursor, Transformer<Cursor, T> transformer, boolean closeCursor) {
        if (cursor == null) return null;

        try {
            if (cursor.moveToNext()) {
                return transformer.transform(cursor);
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (closeCursor) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Always closes the cursor, and throws on null.
     */
    public static boolean exist(Cursor cursor) {
        boolean exist = cursor.getCount() > 0;
        cursor.close();
        return exist;
    }
}
