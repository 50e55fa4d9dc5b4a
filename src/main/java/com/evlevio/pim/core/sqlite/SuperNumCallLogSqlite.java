/*
 * Opens supernumcallog.db and creates its one table from SuperNumCallLogConstants on first use.
 * onUpgrade does nothing, so raising VERSION leaves the existing table as it is.
 */
package com.evlevio.pim.core.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SuperNumCallLogSqlite extends SQLiteOpenHelper {

	public SuperNumCallLogSqlite(Context context) {
		super(context, SuperNumCallLogConstants.DB_NAME, null, SuperNumCallLogConstants.VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SuperNumCallLogConstants.SQL_CREAT_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
