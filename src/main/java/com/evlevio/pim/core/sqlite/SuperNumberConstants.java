/*
 * Holds the file name, version, table name and column names of supernum.db, plus the CREATE TABLE
 * statement that SuperNumberSqlite runs. The column set brings together, in one table, the columns
 * that ctpim.db splits between supernumber and supernumCorrelation.
 */
package com.evlevio.pim.core.sqlite;

public interface SuperNumberConstants {
	public static final String DB_NAME = "supernum.db";
	public static final int VERSION = 1;
	public static final String TAB_NAME = "supernum";
	
	
	public static final String COLUMN_IDS = "_ids";  
	public static final String COLUMN_ID = "id";             
	public static final String COLUMN_NAME = "name";  
	public static final String COLUMN_TELDESC = "telDesc";   
	public static final String COLUMN_TELNUM = "telNum";     
	public static final String COLUMN_TELSOURCE = "telSource";       
	public static final String COLUMN_TELTYPE = "telType";      
	public static final String COLUMN_TELRANKING = "telRanking";    
	public static final String COLUMN_TELFLAG = "telFlag";      
	public static final String COLUMN_LOGO = "logo";           
	public static final String COLUMN_LARGEIMAGE = "largeImage";
	public static final String COLUMN_ADDRESS = "address";     
	public static final String COLUMN_WEBSITE = "website";      
	public static final String COLUMN_WEIBO = "weibo";            
	
	
	/**
	 * _ids is the autoincrement key, and id is a separate UNIQUE text column, so a second row with
	 * the same id breaks the constraint. SQLite does not enforce the varchar lengths; they only
	 * give the columns text affinity.
	 */
	public static final String SQL_CREAT_TABLE = ""
			+ "CREATE TABLE IF NOT EXISTS "
			+ TAB_NAME
			+ " ( "
			+ COLUMN_IDS
			+ " integer primary key autoincrement,"
			+ COLUMN_ID
			+ " varchar(100) unique,"
			+ COLUMN_NAME
			+ " varchar(30),"
			+ COLUMN_TELDESC
			+ " varchar(30), "
			+ COLUMN_TELNUM
			+ " varchar(20), "
			+ COLUMN_TELSOURCE
			+ " varchar(30), "
			+ COLUMN_TELTYPE
			+ " integer, "
			+ COLUMN_TELRANKING
			+ " integer, "
			+ COLUMN_TELFLAG
			+ " varchar(20), "
			+ COLUMN_LOGO
			+ " varchar(200), "
			+ COLUMN_LARGEIMAGE
			+ " varchar(200), "
			+ COLUMN_ADDRESS
			+ " varchar(50), "
			+ COLUMN_WEBSITE
			+ " varchar(100), "
			+ COLUMN_WEIBO
			+ " varchar(100)"
			+ ")";
}
