/*
 * Defines the schema of the local ctpim.db SQLite database through Android's SQLiteOpenHelper. The
 * framework calls onCreate when the file has no schema yet, and onUpgrade when the stored version
 * differs from the one passed in the constructor. onCreate builds every table and the two mappings
 * indexes with IF NOT EXISTS. onUpgrade drops those tables and then calls onCreate, so any version
 * change throws away all stored rows and leaves an empty schema. Other code reaches these tables
 * by the exact table and column names spelled here.
 */
package com.evlevio.pim.core.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteHelper extends SQLiteOpenHelper {

    /**
     * Every instance opens the same file name, so several helpers all work on one on-disk
     * database.
     */
    public SqliteHelper(Context context) {
        // The framework compares this version with the one stored in the file and runs onUpgrade
        // on first open when they differ. Changing it is how a schema change reaches installed
        // copies, at the cost of the wipe done in onUpgrade.
        super(context, "ctpim.db", null, 2018081710);
    }

    /**
     * Each statement uses IF NOT EXISTS, so this method can also run from onUpgrade after the
     * drops, or over tables that still exist, without failing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //关系映射表
        String sql = "CREATE TABLE IF NOT EXISTS mappings(" +
                "raw_contact_id" + " INTEGER PRIMARY KEY," +
                "client_id" + " INTEGER," +
                "client_version" + " INTEGER," +
                "client_photo_id" + " INTEGER," +
                "server_id" + " INTEGER," +
                "server_version" + " INTEGER," +
                "server_portrait_version" + " INTEGER," +
                "data_type" + " varchar," +
                "LAST_SYNC_MD5" + " varchar," +
                "PHOTO_SIZE" + " INTEGER)";
        // raw_contact_id is an INTEGER PRIMARY KEY, so it is SQLite's rowid. An insert that leaves
        // it out gets the next rowid, and an insert that repeats an existing id breaks the key.
        db.execSQL(sql);

        // execSQL runs only one statement per call
        sql = "CREATE INDEX IF NOT EXISTS idx_clientid ON mappings (client_id);";
        // Lookups by client_id or server_id use these indexes instead of scanning mappings. The
        // indexes are not UNIQUE, so duplicate and null values stay allowed.
        db.execSQL(sql);
        sql = "CREATE INDEX IF NOT EXISTS idx_serverid ON mappings (server_id);";
        db.execSQL(sql);
        
        //通讯录缓存表
        sql = "CREATE TABLE IF NOT EXISTS " + "contact_caches" + "(" +
                "raw_contact_id" + " INTEGER PRIMARY KEY," +
                "contact_id" + " INTEGER," +
                "stared" + " INTEGER," +
                "version" + " INTEGER," +
                "account_type" + " TEXT," +
                "account_name" + " TEXT," +
                "display_name" + " TEXT," +
                "groups" + " TEXT," +
                "phones" + " TEXT)";
        // contact_caches is keyed by raw_contact_id like mappings, so the two tables can be joined
        // on that column.
        db.execSQL(sql);
        
        //短信缓存表
        sql = "CREATE TABLE IF NOT EXISTS " + "message_caches" + "(" +
                "_id" + " INTEGER PRIMARY KEY," +
                "thread_id" + " INTEGER," +
                "address" + " TEXT," +
                "body" + " TEXT," +
                "snippet" + " TEXT," +
                "date" + " INTEGER," +
                "read" + " INTEGER DEFAULT 0," +
                "locked" + " INTEGER DEFAULT 0," +
                "recipient_ids" + " TEXT," +
                "has_draft" + " INTEGER DEFAULT 0 )";
        // read, locked and has_draft default to 0, so an insert that leaves them out stores 0
        // rather than NULL.
        db.execSQL(sql);
        
        sql = "CREATE TABLE IF NOT EXISTS " + "cityitems" + "(" +
                "_id" + " INTEGER PRIMARY KEY," +
                "city_id" + " INTEGER," +
                "city_name" + " TEXT," +
                "is_hot" + " INTEGER," +
                "first_word" + " TEXT)";
        db.execSQL(sql);
        
        sql = "CREATE TABLE IF NOT EXISTS " + "categoryitems" + "(" +
                "_id" + " INTEGER PRIMARY KEY," +
                "category_id" + " INTEGER," +
                "category_name" + " TEXT," +
                "category_image" + " BLOB)";
        // category_image is a BLOB, so the image bytes are kept inline in each row.
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS " + "sync_report" + "(" +
                "_id" + " INTEGER PRIMARY KEY," +
                "type" + " TEXT," +
                "sync_exception_code" + " INTEGER," +
                "state" + " TEXT," +
                "server_receive" + " INTEGER," +
                "server_add" + " INTEGER," +
                "server_update" + " INTEGER," +
                "server_delete" + " INTEGER," +
                "server_error" + " INTEGER," +
                "client_sent" + " INTEGER," +
                "client_add" + " INTEGER," +
                "client_update" + " INTEGER," +
                "client_delete" + " INTEGER," +
                "client_error" + " INTEGER," +
                "conflict" + " INTEGER," +
                "sync_start_time" + " INTEGER," +
                "sync_end_time" + " INTEGER)";
        // Keeps separate counters for the server side and the client side, next to start and end
        // times stored as integers.
        db.execSQL(sql);
        
        //上传日志记
        sql = "CREATE TABLE IF NOT EXISTS " + "log_event" + "(" +
                "_id" + " INTEGER PRIMARY KEY," +
                "event_type" + " INTEGER," +
                "event_source" + " INTEGER," +
                "client_version" + " TEXT," +
                "event_time" + " TEXT," +
                "imsi" + " TEXT)";
        db.execSQL(sql);
        
        sql = "CREATE TABLE IF NOT EXISTS " + "snapshot" + "(" +
                "raw_contact_id" + " INTEGER PRIMARY KEY," +
                "display_name" + " varchar," +
                "version" + " INTEGER," +
                "favorite" + " INTEGER," +
                "PHOTOID" + " INTEGER," +
                "CONTACTID" + " INTEGER," +
                "contact_data" + " blob," +
                "MD5SUMMARY" + " varchar)";
        // Stores contact_data as a blob with an MD5SUMMARY string beside it, keyed by
        // raw_contact_id like mappings.
        db.execSQL(sql);
        
        //上传bug记
        sql = "CREATE TABLE IF NOT EXISTS " + "bug_report" + "(" +
                "_id" + " INTEGER PRIMARY KEY," +
                "client_version" + " TEXT," +
                "number" + " TEXT," +
                "log_data" + " TEXT," +
                "phone_type" + " TEXT," +
                "LOG_TIME" + " TEXT," +
                "imsi" + " TEXT)";
        db.execSQL(sql);
        
        //photo op record
        sql = "CREATE TABLE IF NOT EXISTS " + "photo_data" + "(" +
                "rawcontact_id" + " INTEGER PRIMARY KEY," +
                "_photo_data" + " blob," +
                "contact_id" + " INTEGER)";
        // The key column here is spelled rawcontact_id, without the underscore the other tables
        // use, so queries must use this spelling.
        db.execSQL(sql);
        //加密短信
        sql = "CREATE TABLE IF NOT EXISTS " + "encrypt_message" + "(" +
                "_id" + " INTEGER PRIMARY KEY," +
                "localid" + " TEXT," +
                "senduserid" + " INTEGER," +
                "sendpuserid" + " TEXT," +
                "sendmobile" + " TEXT," +
                "recmobile" + " TEXT," +
                "smsbody" + " TEXT," +
                "smsread" + " TEXT," +
                "smstime" + " TEXT," +
                "smssenddel" + " INTEGER," +
                "smsrecdel" + " INTEGER," +
                "smssign" + " TEXT," +
                "smsencrypt" + " TEXT," + "smsstate" + " INTEGER DEFAULT 0)";
        // smsstate defaults to 0 when an insert leaves it out.
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS " + "web_message" + "(" +
                "_id" + " INTEGER," +
                "is_del" + " INTEGER," +
                "is_deliver" + " INTEGER," +
                "send_mobile" + " TEXT," +
                "rec_mobile" + " TEXT," +
                "send_user_id" + " INTEGER," +
                "send_puser_id" + " TEXT," +
                "sms_body" + " TEXT," +
                "sms_time" + " TEXT," +
                "error_description" + " TEXT," +
                "resoult_code" + " INTEGER," +
                "is_send" + " INTEGER)";
        
        // _id here is a plain INTEGER, not a primary key. The table keeps SQLite's hidden rowid,
        // and duplicate or null _id values are accepted.
        db.execSQL(sql);
        
        sql = "CREATE TABLE IF NOT EXISTS " + "time_machine_info" + "(" +
                "_id" + " INTEGER PRIMARY KEY," +
                "contactcount" + " TEXT," +
                "_OPERATE" + " TEXT," +
                "OP_TIME" + " TEXT," +
                "user_id" + " INTEGER," +
                "group_count" + " INTEGER)";
        db.execSQL(sql);
        
        sql = "CREATE TABLE IF NOT EXISTS " + "contact_recycled" + "(" +
                "_id" + " INTEGER PRIMARY KEY," +
                "phone" + " TEXT," +
                "email" + " TEXT," +
                "name" + " TEXT," +
                "blood_type" + " TEXT," +
                "employed" + " TEXT," +
                "instantmessage" + " TEXT," +
                "website" + " TEXT," +
                "address" + " TEXT," +
                "birthday" + " TEXT," +
                "note" + " TEXT)";
        db.execSQL(sql);
        
        sql = "CREATE TABLE IF NOT EXISTS " + "CONTACT_SHARE" + "(" +
                "local_ID" + " INTEGER PRIMARY KEY," +                //自增ID
                "_id" + " INTEGER," +
                "receive_or_create" + " INTEGER," +
                "crdt" + " INTEGER," +
                "extractcode" + " TEXT," +
                "shareurl" + " TEXT," +
                "sharetitle" + " TEXT," +
                "timeout" + " INTEGER," +
                "frommobilenum" + " TEXT," +
                "status" + " TEXT," +
                "userId" + " INTEGER," +
                "status2" + " TEXT)";
        // SQLite table names ignore case, so CONTACT_SHARE can also be queried as contact_share.
        db.execSQL(sql);
        
        /**
         * superNum
         */
        sql = "CREATE TABLE IF NOT EXISTS " + "supernum" + "(" +
                "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +                //自增ID
                "phone" + " TEXT," +
                "time" + " INTEGER," +
                "name" + " TEXT," +
                "photo" + " TEXT" +
                ")";
        // Unlike the other keys here, id uses AUTOINCREMENT, so SQLite never hands out the id of a
        // deleted row again. The columns match SuperNumCallLogConstants, but that table sits in
        // its own file and also makes phone unique.
        db.execSQL(sql);
        
        sql = "CREATE TABLE IF NOT EXISTS " + "supernumber" + "(" +
                "_ids" + " INTEGER," +
                "id" + " TEXT," +
                "name" + " TEXT," +
                "telFlag" + " TEXT," +
                "logo" + " TEXT," +
                "largeImage" + " TEXT," +
                "address" + " TEXT," +
                "website" + " TEXT," +
                "weibo" + " TEXT" +
                ")";
        // No column is declared a key, so rows are told apart only by the hidden rowid, and
        // repeated _ids or id values are accepted.
        db.execSQL(sql);
        
        sql = "CREATE TABLE IF NOT EXISTS " + "supernumCorrelation" + "(" +
                "Name" + " TEXT," +
                "telDesc" + " TEXT," +
                "telNum" + " TEXT," +
                "telSource" + " TEXT," +
                "telType" + " INTEGER," +
                "telRanking" + " INTEGER" +
                ")";
        // supernumCorrelation has no key either, so the same telNum can appear in any number of
        // rows.
        db.execSQL(sql);
    }

    /**
     * Every table is dropped before onCreate runs, so no rows survive a version change. onCreate
     * is called outside the if, so the schema is rebuilt in every case.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion!=newVersion){
            String sql = "DROP INDEX IF EXISTS idx_clientid;DROP INDEX IF EXISTS idx_serverid;";
            db.execSQL(sql);
            // Dropping mappings also removes any index still defined on it, so onCreate can
            // recreate idx_clientid and idx_serverid afterwards.
            sql="DROP TABLE IF EXISTS " + "mappings";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "contact_caches";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "message_caches";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "cityitems";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "categoryitems";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "sync_report";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "log_event";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "snapshot";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "bug_report";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "photo_data";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "encrypt_message";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "web_message";
            db.execSQL(sql);
            //时光机
            sql="DROP TABLE IF EXISTS " + "time_machine_info";
            db.execSQL(sql);
            //回收站
            sql="DROP TABLE IF EXISTS " + "contact_recycled";
            db.execSQL(sql);
            //名片分享
            sql="DROP TABLE IF EXISTS " + "CONTACT_SHARE";
            db.execSQL(sql);
            // This list of drops must name every table onCreate builds. A table left out here
            // would keep its old columns, because onCreate skips tables that already exist.
            sql="DROP TABLE IF EXISTS " + "supernum";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "supernumber";
            db.execSQL(sql);
            sql="DROP TABLE IF EXISTS " + "supernumCorrelation";
            db.execSQL(sql);
            
        }
        onCreate(db);
    }
}
