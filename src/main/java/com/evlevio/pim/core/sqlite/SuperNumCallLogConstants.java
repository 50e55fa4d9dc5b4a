/*
 * Holds the file name, version, table name and column names of supernumcallog.db, plus the CREATE
 * TABLE statement built from them that SuperNumCallLogSqlite runs.
 */
package com.evlevio.pim.core.sqlite;

public interface SuperNumCallLogConstants {
	public static final String DB_NAME = "supernumcallog.db";
	public static final int VERSION = 1;
	public static final String TAB_NAME = "supernumcallog";
	
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_PHONE = "phone";
	public static final String COLUMN_TIME = "time";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_PHOTO = "photo";
	
	/**
	 * phone is UNIQUE, so a second row with the same phone breaks the constraint unless the insert
	 * picks a conflict rule.
	 */
	public static final String SQL_CREAT_TABLE = ""
			+ "CREATE TABLE IF NOT EXISTS "
			+ TAB_NAME
			+ " ( "
			+ COLUMN_ID
			+ " integer primary key autoincrement,"
			+ COLUMN_PHONE
			+ " varchar(100) unique,"
			+ COLUMN_TIME
			+ " integer,"
			+ COLUMN_NAME
			+ " varchar(20), "
			+ COLUMN_PHOTO
			+ " varchar(100)"
			+ ")";
}
