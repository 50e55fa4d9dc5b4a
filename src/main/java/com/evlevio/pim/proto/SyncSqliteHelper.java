/*
 * Opens ctsync.db through SQLiteOpenHelper with the default cursor factory, and builds its tables
 * from the ISyncMetaData constants it inherits. onCreate makes the four tables on first open.
 * onUpgrade drops and recreates all of them, discarding every stored row, whenever the stored
 * version differs from DATABASE_VERSION.
 */
package com.evlevio.pim.proto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.inject.Inject;

public class SyncSqliteHelper extends SQLiteOpenHelper implements ISyncMetaData {

	/**
	 * IF NOT EXISTS lets onCreate run again safely after the drops in onUpgrade.
	 */
	public static final String CREATE_SYNC_STATE_DDL = "CREATE TABLE IF NOT EXISTS " + ISyncState.TABLE_NAME + "("
			+ ISyncState._ID + " INTEGER PRIMARY KEY," + ISyncState.LAST_ANCHOR
			+ " INTEGER NOT NULL DEFAULT 0)";

	public static final String CREATE_SYNC_REPORT_DDL = "CREATE TABLE IF NOT EXISTS " + ISyncReport.TABLE_NAME + "("
			+ ISyncReport._ID + " INTEGER PRIMARY KEY," + ISyncReport.TYPE + " TEXT," + ISyncReport.STATE + " TEXT,"
			+ ISyncReport.SERVER_RECEIVE + " INTEGER," + ISyncReport.SERVER_ADD + " INTEGER,"
			+ ISyncReport.SERVER_UPDATE + " INTEGER," + ISyncReport.SERVER_DELETE + " INTEGER,"
			+ ISyncReport.SERVER_ERROR + " INTEGER," + ISyncReport.CLIENT_SENT + " INTEGER,"
			+ ISyncReport.CLIENT_ADD + " INTEGER," + ISyncReport.CLIENT_UPDATE + " INTEGER,"
			+ ISyncReport.CLIENT_DELETE + " INTEGER," + ISyncReport.CLIENT_ERROR + " INTEGER," + ISyncReport.CONFLICT
			+ " INTEGER," + ISyncReport.SYNC_START_TIME + " INTEGER," + ISyncReport.SYNC_END_TIME + " INTEGER" + ")";

	public static final String CREATE_SYNC_EVENT_DDL = "CREATE TABLE IF NOT EXISTS " + ISyncEvent.TABLE_NAME + "("
			+ ISyncEvent._ID + " INTEGER PRIMARY KEY," + ISyncEvent.EVENT_TYPE + " TEXT," + ISyncEvent.EVENT_VALUE
			+ " TEXT" + ")";

	/**
	 * The mapping ids are TEXT and the versions INTEGER, so values written as numbers to the id
	 * columns are stored as text.
	 */
	public static final String CREATE_SYNC_MAPPING_DDL = "CREATE TABLE IF NOT EXISTS " + ISyncMapping.TABLE_NAME + "("
			+ ISyncMapping._ID + " INTEGER PRIMARY KEY," + ISyncMapping.SERVER_ID + " TEXT," + ISyncMapping.CLIENT_ID
			+ " TEXT," + ISyncMapping.PHOTO_ID + " TEXT," + ISyncMapping.CLIENT_VERSION + " INTEGER,"
			+ ISyncMapping.SERVER_VERSION + " INTEGER," + ISyncMapping.SERVER_PORTRAIT_VERSION + " INTEGER,"
			+ ISyncMapping.DATA_TYPE + " TEXT" + ")";

	public static final String DROP_SYNC_STATE_DDL = "DROP TABLE IF EXISTS " + ISyncState.TABLE_NAME;

	public static final String DROP_SYNC_REPORT_DDL = "DROP TABLE IF EXISTS " + ISyncReport.TABLE_NAME;

	public static final String DROP_SYNC_EVENT_DDL = "DROP TABLE IF EXISTS " + ISyncEvent.TABLE_NAME;

	public static final String DROP_SYNC_MAPPING_DDL = "DROP TABLE IF EXISTS " + ISyncMapping.TABLE_NAME;

	public static final String DATABASE_NAME = "ctsync.db";

	/**
	 * Raising this value makes existing installs go through onUpgrade, which wipes every sync
	 * table. Lowering it reaches SQLiteOpenHelper's default onDowngrade, which throws.
	 */
	public static final int DATABASE_VERSION = 20120309;

	private Context context;

	@Inject
	public SyncSqliteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_SYNC_STATE_DDL);
		db.execSQL(CREATE_SYNC_REPORT_DDL);
		db.execSQL(CREATE_SYNC_EVENT_DDL);
		db.execSQL(CREATE_SYNC_MAPPING_DDL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// All four tables are dropped before onCreate rebuilds them from the current DDL, so no
		// data from the old schema survives.
		if (oldVersion != newVersion) {
			db.execSQL(DROP_SYNC_STATE_DDL);
			db.execSQL(DROP_SYNC_REPORT_DDL);
			db.execSQL(DROP_SYNC_EVENT_DDL);
			db.execSQL(DROP_SYNC_MAPPING_DDL);
			onCreate(db);
		}
	}
}
