package com.evlevio.pim.activity.message;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Binder;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;

import java.lang.reflect.Proxy;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowTelephony;

/** A test's stand-in for the platform SMS provider (content://sms, sms/conversations/ID, mms-sms/threadID,
    conversations and canonical-addresses), over in-memory tables; a thread keeps its last message as
    snippet and date. */
public class FakeSmsProvider extends ContentProvider {

    private SQLiteDatabase db;

    /** Registers one instance under both authorities. */
    public static FakeSmsProvider register() {
        FakeSmsProvider provider = Robolectric.buildContentProvider(FakeSmsProvider.class).create().get();
        ShadowContentResolver.registerProviderInternal("sms", provider);
        ShadowContentResolver.registerProviderInternal("mms-sms", provider);
        return provider;
    }

    /** Registers the provider, and the app is the default SMS app on a phone with SMS (subscription 1) and a ready SIM
        that has sent nothing yet (SmsManager outlives a test). */
    public static FakeSmsProvider registerAsDefaultSmsApp(Context app) {
        Binder binder = new Binder();
        ISms isms = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[]{ISms.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? (Object) 1
                        : method.getReturnType() == boolean.class ? (Object) false : method.getName().equals("asBinder") ? binder : null);
        binder.attachInterface(isms, "com.android.internal.telephony.ISms");
        ShadowServiceManager.addBinderService("isms", ISms.class, isms);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
        return register();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms(_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, body TEXT,"
                + " date INTEGER, read INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER DEFAULT 1,"
                + " locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1)");
        db.execSQL("CREATE TABLE threads(_id INTEGER PRIMARY KEY AUTOINCREMENT, recipients TEXT UNIQUE, recipient_ids TEXT,"
                + " snippet TEXT DEFAULT '', snippet_cs INTEGER DEFAULT 0, date INTEGER DEFAULT 0, message_count INTEGER DEFAULT 0,"
                + " read INTEGER DEFAULT 1, type INTEGER DEFAULT 0, error INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE pdu(_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, read INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE canonical_addresses(_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT UNIQUE)");
        db.execSQL("CREATE TRIGGER sms_thread AFTER INSERT ON sms BEGIN UPDATE threads SET snippet=new.body, date=new.date,"
                + " message_count=(SELECT count(*) FROM sms WHERE thread_id=new.thread_id) WHERE _id=new.thread_id; END");
        db.execSQL("CREATE TRIGGER sms_thread_delete AFTER DELETE ON sms BEGIN UPDATE threads"
                + " SET snippet=ifnull((SELECT body FROM sms WHERE thread_id=old.thread_id ORDER BY date DESC LIMIT 1), ''),"
                + " date=ifnull((SELECT max(date) FROM sms WHERE thread_id=old.thread_id), 0),"
                + " message_count=(SELECT count(*) FROM sms WHERE thread_id=old.thread_id) WHERE _id=old.thread_id; END");
        return true;
    }

    private static final String[] BOXES = {"", "inbox", "sent", "draft", "outbox"};

    private static String where(Uri uri, String selection) {
        String id = uri.getPathSegments().size() > 0 && uri.getLastPathSegment().matches("\\d+") ? uri.getLastPathSegment() : null;
        return id == null ? selection : "_id=" + id + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if ("threadID".equals(uri.getLastPathSegment())) {
            String recipients = String.join(" ", uri.getQueryParameters("recipient"));
            ContentValues thread = new ContentValues();
            thread.put("recipients", recipients);
            StringBuilder ids = new StringBuilder();
            for (String recipient : uri.getQueryParameters("recipient")) {
                ContentValues address = new ContentValues();
                address.put("address", recipient);
                db.insertWithOnConflict("canonical_addresses", null, address, SQLiteDatabase.CONFLICT_IGNORE);
                try (Cursor id = db.query("canonical_addresses", new String[]{"_id"}, "address=?", new String[]{recipient}, null, null, null)) {
                    id.moveToFirst();
                    ids.append(ids.length() == 0 ? "" : " ").append(id.getLong(0));
                }
            }
            thread.put("recipient_ids", ids.toString());
            db.insertWithOnConflict("threads", null, thread, SQLiteDatabase.CONFLICT_IGNORE);
            return db.query("threads", new String[]{"_id"}, "recipients=?", new String[]{recipients}, null, null, null);
        }
        String table = "conversations".equals(uri.getLastPathSegment()) ? "threads"
                : "canonical-addresses".equals(uri.getLastPathSegment()) ? "canonical_addresses" : "sms";
        return db.query(table, projection, where(uri, selection), args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        int box = java.util.Arrays.asList(BOXES).indexOf(uri.getLastPathSegment());
        if (box > 0) {
            row.put("type", box);
        }
        return ContentUris.withAppendedId(Uri.parse("content://sms"), db.insert("sms", null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("sms", values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (uri.getPathSegments().size() == 2 && "conversations".equals(uri.getPathSegments().get(0))) {
            String thread = "thread_id=" + Long.parseLong(uri.getLastPathSegment());
            return db.delete("sms", selection == null ? thread : thread + " AND (" + selection + ")", args);
        }
        return db.delete("sms", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
