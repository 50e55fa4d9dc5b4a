package com.velroto.superyellowpage.db.T9;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * 所有数据库处理的辅助类
 *
 *         获取 DBHelper
 *         DBHelper dbHelper = DBHelper.getInstance(context);
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String TAG = "DBHelper";
    public static final String DB_NAME = "VELROTO_DB";
    public static final int VERSION = 1;
    private final String OLD_DB_NAME = "VELROTO_DATA_DB";
    private final String DATABASE_JOURNAL_NAME = OLD_DB_NAME+"-journal";
    private final String DB_DIR_PATH;
    public static DBHelper sDBHelper;

    public static final Object SYNC_LOCK = new Object();

    /**
     * The helper opens VELROTO_DB, but the files directory plus "/databases/" is kept only to find
     * the old database files to remove.
     */
    private DBHelper(Context context){
        super(context, DB_NAME, null, VERSION);
        DB_DIR_PATH = context.getFilesDir().getPath()+"/databases/";
    }

    /**
     * Double-checked lazy singleton. sDBHelper is public and not volatile, so the first check can
     * race, but the locked check stops a second instance being built.
     */
    public static DBHelper getInstance(Context context){
        if(sDBHelper!=null){
            return sDBHelper;
        }
        synchronized (SYNC_LOCK){
            if(sDBHelper!=null){
                return sDBHelper;
            }else{
                // Keeps the first Context passed in for the life of the process.
                sDBHelper = new DBHelper(context);
                return sDBHelper;
            }
        }
    }

    /**
     * @param db The database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created before the old files are removed, so a failed create leaves the old
        // database in place.
        HotLintT9Contract.createDateBase(db);
        deleteOldDB();
    }

    /**
     * @param db         The database.
     * @param oldVersion The old database version.
     * @param newVersion The new database version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Removes the database file and its journal left under the old name; a missing file is
     * skipped, and a failed delete is ignored.
     */
    private void deleteOldDB(){
        File oldDB = new File(DB_DIR_PATH+OLD_DB_NAME);
        File journal = new File(DB_DIR_PATH+DATABASE_JOURNAL_NAME);
        if(oldDB.exists()) oldDB.delete();
        if(journal.exists()) journal.delete();
    }
}
