package com.evlevio.pim.core.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens "ctpim_slave.db", the second database of the managers that CoreManagerFactory builds by
 * hand: public numbers, number areas, system messages, call notes, new-number contacts,
 * intercepts, black/white lists (rolls) and marked numbers.
 */
public class SlaveSqliteHelper extends SQLiteOpenHelper {

    public SlaveSqliteHelper(Context context) {
        super(context, "ctpim_slave.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //公共电话
        db.execSQL("CREATE TABLE IF NOT EXISTS public_telephones(_id INTEGER PRIMARY KEY,CP_TEL TEXT,CP_NAME TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_cptel ON public_telephones (CP_TEL)");
        //号码归属地
        db.execSQL("CREATE TABLE IF NOT EXISTS hcodes(_id INTEGER PRIMARY KEY,number TEXT,area_code TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_number ON hcodes (number)");
        //系统消息
        db.execSQL("CREATE TABLE IF NOT EXISTS sysmsgs(_id INTEGER PRIMARY KEY,"
                + "msg_type INTEGER,sys_msg_type INTEGER,job_server_id INTEGER,read_type INTEGER,read_count INTEGER,"
                + "display_type INTEGER,net_type INTEGER,url_detail TEXT,frequency INTEGER,last_display_time TEXT,"
                + "time_stamp INTEGER,time_stamp_client INTEGER,title TEXT,img_content_url1 TEXT,img_content_url2 TEXT,"
                + "img_content_url3 TEXT,img_logo TEXT,img_title_url TEXT,content TEXT,msg_random INTEGER,"
                + "start_date TEXT,end_date TEXT,IconId TEXT,IconTextColor TEXT,Power INTEGER)");
        //通话了解
        db.execSQL("CREATE TABLE IF NOT EXISTS callbackitems(_id INTEGER PRIMARY KEY,call_log_id INTEGER,time INTEGER,"
                + "book_content TEXT,address_locat TEXT,record_file TEXT,call_number TEXT)");
        //新号码联系人
        db.execSQL("CREATE TABLE IF NOT EXISTS cityitems(_id INTEGER PRIMARY KEY,add_contact_id INTEGER,"
                + "add_phone_num TEXT,add_raw_contact_id INTEGER,last_edit_time INTEGER)");
        //拦截记录
        db.execSQL("CREATE TABLE IF NOT EXISTS intercepts(_id INTEGER PRIMARY KEY,number TEXT,content TEXT,time INTEGER,type INTEGER)");
        //黑白名单
        db.execSQL("CREATE TABLE IF NOT EXISTS rolls(_id INTEGER PRIMARY KEY,number TEXT,content TEXT,type INTEGER,name TEXT)");
        //标记号码
        db.execSQL("CREATE TABLE IF NOT EXISTS marknums(_id INTEGER PRIMARY KEY,number TEXT,content TEXT,time INTEGER,type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
