package com.evlevio.pim.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;

import org.robolectric.Robolectric;

/** Test stand-in for the system call log (Robolectric has none): one in-memory "calls" table. */
public class FakeCallLogProvider extends ContentProvider {

    private SQLiteDatabase db;

    /** Registers the provider and adds one call per number: {number, type, time}. */
    public static FakeCallLogProvider install(Object[]... calls) {
        FakeCallLogProvider provider = Robolectric.setupContentProvider(FakeCallLogProvider.class, CallLog.AUTHORITY);
        for (Object[] call : calls) {
            ContentValues values = new ContentValues();
            values.put(CallLog.Calls.NUMBER, (String) call[0]);
            values.put(CallLog.Calls.TYPE, (Integer) call[1]);
            values.put(CallLog.Calls.DATE, (Long) call[2]);
            values.put(CallLog.Calls.DURATION, 30);
            values.put(CallLog.Calls.NEW, (Integer) call[1] == CallLog.Calls.MISSED_TYPE ? 1 : 0);
            provider.insert(CallLog.Calls.CONTENT_URI, values);
        }
        return provider;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                + " type INTEGER, duration INTEGER, name TEXT, new INTEGER, is_read INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("calls", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(CallLog.Calls.CONTENT_URI, String.valueOf(db.insert("calls", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("calls", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("calls", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
