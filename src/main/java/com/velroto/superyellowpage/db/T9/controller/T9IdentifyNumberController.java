/*
 * Builds column values for the T9_Identify_Number table from a T9RecognitionTelephone: the id,
 * auth, risk, country and flag fields, the trimmed main phone number and a fresh timestamp. For
 * reads it supplies only its table name and an all-columns projection.
 */
package com.velroto.superyellowpage.db.T9.controller;

import android.content.ContentValues;

import com.velroto.superyellowpage.db.T9.util.PhoneNumberUtil;
import com.velroto.superyellowpage.modelbean.T9RecognitionTelephone;

public class T9IdentifyNumberController extends AbsDBController<T9RecognitionTelephone>
{

    private final String TAG = "IdentifyNumberController";
    private static final String[] ALL_COLUMNS = { "T9_Identify_Number.*" };

    @Override
    public String getInsertTableName()
    {
        return "T9_Identify_Number";
    }

    @Override
    public String[] getTableAllColumns()
    {
        return ALL_COLUMNS;
    }

    @Override
    public ContentValues transformBeanToContentValues(T9RecognitionTelephone recognitionTelephone)
    {
        ContentValues cv = new ContentValues();
        // A null bean yields an empty ContentValues rather than an exception.
        if (recognitionTelephone != null)
        {
            // The bean id becomes velroto_id, which is the key the joined query matches against
            // basic_id and tel_id.
            cv.put("velroto_id", recognitionTelephone.getId());
            cv.put("auth", recognitionTelephone.getAuth());
            // Each conversion stamps the current time and writes favorites as -1, so a row written
            // through this controller always carries both.
            cv.put("update_time", System.currentTimeMillis());
            cv.put("favorites", -1);
            // Without a flag, the two flag columns are left out of the values altogether.
            if (recognitionTelephone.getFlag() != null)
            {
                cv.put("flag_num", recognitionTelephone.getFlag().getNum());
                cv.put("flag_type", recognitionTelephone.getFlag().getType());
            }
            cv.put("highrisk", recognitionTelephone.getHighRisk());
            cv.put("country_code", recognitionTelephone.getCountryCode());
            // getTel() must be non-null here; a bean without a telephone object throws a
            // NullPointerException.
            cv.put("number", PhoneNumberUtil.trimTelNum(recognitionTelephone.getTel().getTelNum()));
        }
        return cv;
    }
}
