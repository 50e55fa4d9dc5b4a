package com.evlevio.pim;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Test stand-in for Android's contacts provider, which Robolectric lacks: raw_contacts, data and
 * groups tables in an in-memory SQLite database, queried through views that join the raw
 * contact's columns as the real provider does. As there, a change of a contact's data raises its
 * version, deleting a contact deletes its data, and a contact's photo is its photo row (photo_id)
 * and its display_photo file.
 * Registered under ContactsContract.AUTHORITY.
 */
public class FakeContactsProvider extends ContentProvider {

    public SQLiteDatabase db;

    public static FakeContactsProvider install() {
        return Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /** Runs the main looper until the condition holds (background jobs post back to it). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not reached");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            data.append(", data").append(i);
        }
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                + " display_name TEXT, deleted INTEGER DEFAULT 0, starred INTEGER DEFAULT 0, custom_ringtone TEXT,"
                + " account_name TEXT, account_type TEXT, version INTEGER DEFAULT 1, dirty INTEGER DEFAULT 0,"
                + " aggregation_mode INTEGER DEFAULT 0, sourceid TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
                + " mimetype TEXT, is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0,"
                + " data_version INTEGER DEFAULT 0" + data + ")");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, version INTEGER DEFAULT 1,"
                + " account_name TEXT, account_type TEXT, deleted INTEGER DEFAULT 0, should_sync INTEGER,"
                + " group_visible INTEGER, dirty INTEGER, sourceid TEXT, system_id TEXT, notes TEXT)");
        String photoId = "(SELECT p._id FROM data p WHERE p.raw_contact_id = raw_contacts._id AND p.mimetype = '"
                + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "') AS photo_id";
        db.execSQL("CREATE VIEW data_view AS SELECT data.*, raw_contacts.contact_id, raw_contacts.display_name,"
                + " raw_contacts.deleted, raw_contacts.starred, raw_contacts.account_name, raw_contacts.account_type,"
                + " raw_contacts.version, " + photoId + " FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id");
        db.execSQL("CREATE TRIGGER raw_contact_delete AFTER DELETE ON raw_contacts BEGIN DELETE FROM data"
                + " WHERE raw_contact_id = old._id; END");
        for (String change : new String[] {"INSERT", "UPDATE", "DELETE"}) {
            String row = change.equals("DELETE") ? "old" : "new";
            db.execSQL("CREATE TRIGGER data_" + change + " AFTER " + change + " ON data BEGIN UPDATE raw_contacts"
                    + " SET version = version + 1 WHERE _id = " + row + ".raw_contact_id; END");
        }
        db.execSQL("CREATE VIEW contacts_view AS SELECT contact_id AS _id, contact_id AS name_raw_contact_id,"
                + " display_name, starred, custom_ringtone FROM raw_contacts WHERE deleted = 0");
        return true;
    }

    private static String table(Uri uri, boolean forQuery) {
        String path = uri.getPathSegments().get(0);
        if (path.startsWith("groups")) {
            return "groups";
        }
        if (path.equals("data")) {
            return forQuery ? "data_view" : "data";
        }
        if (path.equals("contacts")) {
            return "contacts_view";
        }
        return "raw_contacts";
    }

    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() > 1) {
            String id = "_id = " + ContentUris.parseId(uri);
            return selection == null ? id : "(" + selection + ") AND " + id;
        }
        return selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (uri.getPathSegments().size() == 3 && uri.getLastPathSegment().equals(ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)) {
            return db.query("data_view", projection, "contact_id = ? AND mimetype = ?", new String[] {
                    uri.getPathSegments().get(1), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null, null, null);
        }
        if (uri.getPathSegments().get(0).equals("phone_lookup")) {
            // The contacts whose phone is exactly the looked-up number.
            return db.rawQuery("SELECT DISTINCT contact_id AS _id, display_name FROM data_view WHERE mimetype = ? AND data1 = ?",
                    new String[] {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, uri.getLastPathSegment()});
        }
        return db.query(table(uri, true), projection, where(uri, selection), args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri, false);
        long id = db.insertOrThrow(table, "_id", values);
        if (table.equals("raw_contacts")) {
            db.execSQL("UPDATE raw_contacts SET contact_id = _id WHERE _id = ?", new Object[] {id});
        } else if (table.equals("data") && ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                .equals(values.getAsString("mimetype"))) {
            // As the real provider does, the raw contact's display name follows its name row.
            db.execSQL("UPDATE raw_contacts SET display_name = ? WHERE _id = ?",
                    new Object[] {values.getAsString("data1"), values.getAsLong("raw_contact_id")});
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri, false), values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri, false), where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** contacts/#/display_photo: the contact's photo row (contacts/#/photo above), as a file. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor c = db.rawQuery("SELECT data15 FROM data_view WHERE contact_id = ? AND mimetype = ?", new String[] {
                uri.getPathSegments().get(1), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE});
        try {
            if (!uri.getLastPathSegment().equals("display_photo") || !c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = File.createTempFile("photo", ".png");
            FileOutputStream out = new FileOutputStream(file);
            out.write(c.getBlob(0));
            out.close();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        } finally {
            c.close();
        }
    }

    public long addContact(String name, long... groupIds) {
        return addContact(name, null, groupIds);
    }

    /** Adds a raw contact with a name, a mobile number (or none) and group memberships. */
    public long addContact(String name, String number, long... groupIds) {
        long id = ContentUris.parseId(insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues n = new ContentValues();
        n.put("raw_contact_id", id);
        n.put("mimetype", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        n.put("data1", name);
        insert(ContactsContract.Data.CONTENT_URI, n);
        if (number != null) {
            ContentValues p = new ContentValues();
            p.put("raw_contact_id", id);
            p.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            p.put("data1", number);
            p.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            db.insert("data", null, p);
        }
        for (long g : groupIds) {
            ContentValues m = new ContentValues();
            m.put("raw_contact_id", id);
            m.put("mimetype", ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
            m.put("data1", g);
            db.insert("data", null, m);
        }
        return id;
    }

    /** Sets a raw contact's photo row, as the contact editor does. */
    public void addPhoto(long rawContactId, byte[] photo) {
        ContentValues p = new ContentValues();
        p.put("raw_contact_id", rawContactId);
        p.put("mimetype", ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        p.put("is_super_primary", 1);
        p.put("data15", photo);
        db.insert("data", null, p);
    }

    public long addGroup(String title) {
        ContentValues g = new ContentValues();
        g.put("title", title);
        return db.insert("groups", null, g);
    }

    public int count(String table, String selection) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table + (selection == null ? "" : " WHERE " + selection), null);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }
}
