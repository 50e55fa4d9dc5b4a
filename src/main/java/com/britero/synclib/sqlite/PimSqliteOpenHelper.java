/*
 * Opens the shared database named and versioned in Schema.Environment, creating the events,
 * mappings and sync_report tables on first use. When the stored version differs from
 * DATABASE_VERSION, onUpgrade drops all three tables and recreates them, so a version change
 * discards every stored row. BaseProvider makes one helper per provider and opens the database
 * through it.
 */
package com.britero.synclib.sqlite;

import static com.britero.synclib.sqlite.Schema.Environment.DATABASE_NAME;
import static com.britero.synclib.sqlite.Schema.Environment.DATABASE_VERSION;
import static com.britero.synclib.sqlite.Schema.ISyncEvent.Sql.CREATE_SYNC_EVENT;
import static com.britero.synclib.sqlite.Schema.ISyncEvent.Sql.DROP_SYNC_EVENT;
import static com.britero.synclib.sqlite.Schema.ISyncMapping.Sql.CREATE_SYNC_MAPPING;
import static com.britero.synclib.sqlite.Schema.ISyncMapping.Sql.DROP_SYNC_MAPPING;
import static com.britero.synclib.sqlite.Schema.ISyncReport.Sql.CREATE_SYNC_REPORT;
import static com.britero.synclib.sqlite.Schema.ISyncReport.Sql.DROP_SYNC_REPORT;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PimSqliteOpenHelper extends SQLiteOpenHelper {
	public PimSqliteOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_SYNC_EVENT);
		db.execSQL(CREATE_SYNC_MAPPING);
		db.execSQL(CREATE_SYNC_REPORT);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion != newVersion) {
			db.execSQL(DROP_SYNC_EVENT);
			db.execSQL(DROP_SYNC_MAPPING);
			db.execSQL(DROP_SYNC_REPORT);
			// Reusing onCreate after the drops means a fresh install and an upgrade build
			// identical tables.
			onCreate(db);
		}
	}
}
