package com.velroto.superyellowpage.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 黄页本地库 recognition.db 的唯一 helper
 */
public class SQLiteOpenHelperFactory {

	private static SQLiteOpenHelper helper;

	public static synchronized SQLiteOpenHelper createSQLiteOpenHelper(Context context) {
		if (helper == null) {
			helper = new MySQliteOpenHelper(context.getApplicationContext());
		}
		return helper;
	}
}
