/*
 * Converts a T9RecognitionTelephone into column values for the T9_Basic_Info table. Before any
 * values are read, it fills in missing pinyin spellings of the name and their T9 key codes. The
 * conversion mutates the passed bean, so the caller sees the derived spell fields afterwards.
 */
package com.velroto.superyellowpage.db.T9.controller;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import com.velroto.superyellowpage.db.T9.util.Pinyin4jConverter;
import com.velroto.superyellowpage.db.T9.util.T9Converter;
import com.velroto.superyellowpage.modelbean.T9RecognitionTelephone;

public class T9BasicInfoController extends AbsDBController<T9RecognitionTelephone>
{
    private static final String[] ALL_COLUMNS = { "T9_Basic_Info.*" };
String TAG = "T9BasicInfoController";
    @Override
    public String getInsertTableName()
    {
        return "T9_Basic_Info";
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
        // This must run before the puts below, because they read the spell fields that it fills
        // in. It writes those fields back into the bean itself.
        setNameSpellAndSpellCode(recognitionTelephone);
        Log.d(TAG, " - " + recognitionTelephone.getSpell() + " - " + recognitionTelephone.getSpellCode() + " - "
                +
        recognitionTelephone.getSpellSimple() + " - " + recognitionTelephone.getSpellSimpleCode() );
        // basic_id takes the bean id, which the joined query matches against velroto_id.
        cv.put("basic_id", recognitionTelephone.getId());
        cv.put("address", recognitionTelephone.getAddress());
        cv.put("large_image", recognitionTelephone.getLargeImage());
        cv.put("logo", recognitionTelephone.getLogo());
        cv.put("tel_location", recognitionTelephone.getLocation());
        cv.put("price", recognitionTelephone.getPrice());
        cv.put("intro", recognitionTelephone.getIntro());
        cv.put("score", recognitionTelephone.getScore());
        cv.put("shop_name", recognitionTelephone.getName());
        cv.put("spell", recognitionTelephone.getSpell());
        cv.put("spell_simple", recognitionTelephone.getSpellSimple());
        cv.put("spell_code", recognitionTelephone.getSpellCode());
        cv.put("spell_simple_code", recognitionTelephone.getSpellSimpleCode());
        cv.put("slogan", recognitionTelephone.getSlogan());
        cv.put("website", recognitionTelephone.getWebsite());
        cv.put("weibo", recognitionTelephone.getWeibo());
        cv.put("lat", recognitionTelephone.getLat());
        cv.put("lng", recognitionTelephone.getLng());
        cv.put("district_id", recognitionTelephone.getDistrictId());
        cv.put("city_id", recognitionTelephone.getCityId());
        cv.put("city_name", recognitionTelephone.getCityName());
        cv.put("district_name", recognitionTelephone.getDistrictName());
        return cv;
    }

    /**
     * Does nothing unless the name is non-empty. If either spelling is missing, both are replaced
     * from hanyuToPinyin's result, with index 0 going to spell and index 1 to spell_simple. A null
     * result leaves both spellings as they were.
     */
    private void setNameSpellAndSpellCode(T9RecognitionTelephone rT)
    {
        Pinyin4jConverter converter = Pinyin4jConverter.getInstance();
        if (!TextUtils.isEmpty(rT.getName()))
        {
            if (TextUtils.isEmpty(rT.getSpell()) || TextUtils.isEmpty(rT.getSpellSimple()))
            {
                Log.d(TAG, " - " + rT.getId() +" spell == null");
                String[] nameSpell = converter.hanyuToPinyin(rT.getName());
                if (nameSpell != null)
                {
                    rT.setSpell(nameSpell[0]);
                    rT.setSpellSimple(nameSpell[1]);
                }
            }
            // If either code is missing and a simple spelling exists, both codes are recomputed.
            // Example: spell and spell_simple are present, spell_code is empty and
            // spell_simple_code is set. The first block is skipped, and this one recomputes both
            // codes, overwriting the simple code that was already there.
            if ((TextUtils.isEmpty(rT.getSpellCode()) || TextUtils.isEmpty(rT.getSpellSimpleCode())))
            {
                if (!TextUtils.isEmpty(rT.getSpellSimple()))

                {
                    rT.setSpellCode(T9Converter.convert(rT.getSpell()));
                    rT.setSpellSimpleCode(T9Converter.convert(rT.getSpellSimple()));
                }

            }
        }
    }
}
