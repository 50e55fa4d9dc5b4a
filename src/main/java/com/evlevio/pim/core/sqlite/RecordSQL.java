package com.evlevio.pim.core.sqlite;

/**
 * <h3>Description: Define some constant information</h3>
 *
 */
public interface RecordSQL {

    // Database name
    String DB_NAME       = "record.db";
    // Table name
    String TAB_NAME      = "myrecord";
    // Column key
    String COLUMN_IDS    = "ids";
    /**
     * Unique, so each keyword can be stored only once, and inserting it again raises a constraint
     * conflict.
     */
    String KEYWORDSTR    = "keywordstr";
    // Database version
    int VERSION          = 1;
    // SQL statement
    String SQL_CREAT_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TAB_NAME
            + " ( "
            + COLUMN_IDS + " integer primary key autoincrement,"
            + KEYWORDSTR + " varchar(200) unique)";

}
