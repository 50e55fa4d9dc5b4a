/*
 * Maps a TelephoneNum onto a row of the T9_Telephone table, passing the number through
 * PhoneNumberUtil.trimTelNum before it is stored.
 */
package com.velroto.superyellowpage.db.T9.controller;

import android.content.ContentValues;

import com.velroto.superyellowpage.db.T9.util.PhoneNumberUtil;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

public class T9TelephoneDBController extends AbsDBController<TelephoneNum>
{

    private static final String[] ALL_COLUMNS = { "T9_Telephone.*" };


    @Override
    public String getInsertTableName()
    {
        return "T9_Telephone";
    }

    @Override
    public String[] getTableAllColumns()
    {
        return ALL_COLUMNS;
    }

    @Override
    public ContentValues transformBeanToContentValues( TelephoneNum o)
    {
        // o must be non-null, because its getters are called directly.
        ContentValues cv = new ContentValues();
        // tel_id must match the owning velroto_id for the join in T9BDController to find this row.
        cv.put("tel_id", o.getID());
        cv.put("tel_desc", o.getTelDesc());
        cv.put("tel_flag", o.getTelFlag());
        // This is the same trimming used for the number column in T9_Identify_Number, so equal raw
        // numbers are stored in the same form in both tables.
        cv.put("tel_number", PhoneNumberUtil.trimTelNum(o.getTelNum()));
        cv.put("tel_ranking", o.getTelRanking());
        cv.put("tel_source", o.getTelSource());
        cv.put("tel_flag", o.getTelFlag());
        return cv;
    }
}
