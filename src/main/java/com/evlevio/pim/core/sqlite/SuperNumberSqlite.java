/*
 * Opens supernum.db and creates its one table from SuperNumberConstants on first use. The empty
 * onUpgrade keeps the existing table unchanged when VERSION changes.
 */
package com.evlevio.pim.core.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SuperNumberSqlite extends SQLiteOpenHelper {

	public SuperNumberSqlite(Context context) {
		super(context, SuperNumberConstants.DB_NAME, null,
				SuperNumberConstants.VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SuperNumberConstants.SQL_CREAT_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
