/*
 * Describes a read-only view that joins the three T9 tables on the identify-number id, so one
 * cursor carries a record together with its basic-info and telephone rows. getQueryTableName
 * returns the join expression and getTableAllColumns selects every column of all three tables.
 * Both insert-side methods throw UnsupportedOperationException, so any write that asks this
 * controller for an insert table or for values fails.
 */
package com.velroto.superyellowpage.db.T9.controller;

import android.content.ContentValues;

import com.velroto.superyellowpage.modelbean.T9RecognitionTelephone;

public class T9BDController extends AbsDBController<T9RecognitionTelephone>
{
    private static final String LEFT_OUTER_JOIN = " left join ";
    private static final String SQL_ON = " ON ";
    private static final String IDENTIFY_TN = "T9_Identify_Number";
    private static final String IDENTIFY_ID = IDENTIFY_TN + ".velroto_id";
    private static final String BASIC_TN = "T9_Basic_Info";
    private static final String BASIC_ID = BASIC_TN + ".basic_id";
    private static final String TELEPHONE_TN = "T9_Telephone";
    private static final String TELEPHONE_ID = TELEPHONE_TN + ".tel_id";

    /**
     * Left joins keep every T9_Identify_Number row even when no basic-info or telephone row shares
     * its id; those columns then come back null. Both joins key on velroto_id.
     */
    public static final String queryTableName = IDENTIFY_TN + LEFT_OUTER_JOIN + BASIC_TN + SQL_ON + IDENTIFY_ID + " = " + BASIC_ID + LEFT_OUTER_JOIN + TELEPHONE_TN + SQL_ON + IDENTIFY_ID + " = " + TELEPHONE_ID;

    /**
     * Each table's columns are requested under its own prefix, so the joined cursor carries the
     * key columns velroto_id, basic_id and tel_id side by side.
     */
    private static final String[] ALL_COLUMNS = { IDENTIFY_TN + ".*", BASIC_TN + ".*", TELEPHONE_TN + ".*" };

    @Override
    public String getInsertTableName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getQueryTableName() {
        return queryTableName;
    }

    @Override
    public String[] getTableAllColumns() {
        return ALL_COLUMNS;
    }

    @Override
    public ContentValues transformBeanToContentValues(T9RecognitionTelephone recognitionTelephone) {
        throw new UnsupportedOperationException();
    }
}
