/*
 * Handles the T9_Basic_Info table, using basic_id as the key for every keyed query, delete and
 * update and T9BasicInfoController for the table name, columns and value conversion. Inserts are
 * upserts: insertExec first queries the id and updates if a row exists, otherwise it inserts.
 * cursorToBean maps a row back onto a T9RecognitionTelephone.
 */
package com.velroto.superyellowpage.db.T9.handler;

import android.content.Context;
import android.database.Cursor;

import com.velroto.superyellowpage.db.T9.DBResultListener;
import com.velroto.superyellowpage.db.T9.controller.AbsDBController;
import com.velroto.superyellowpage.db.T9.controller.T9BasicInfoController;
import com.velroto.superyellowpage.modelbean.T9RecognitionTelephone;

public class T9BasicInfoHandler extends AbsDBHandler<T9RecognitionTelephone>
{
    /**
     * Created lazily in getController because the superclass constructor calls that method before
     * this class's initializers run. Because the field has no initializer, the instance created
     * during that call is kept.
     */
    private T9BasicInfoController mController;
    private final String RECONGNITION_WHERE_CONDITION = "basic_id = ? ";

    public T9BasicInfoHandler(Context mContext)
    {
        this(mContext, null);
    }

    public T9BasicInfoHandler(Context mContext, DBResultListener mDBResultListener)
    {
        super(mContext, mDBResultListener);

    }

    @Override
    protected Cursor queryExec(String field)
    {
        // field is bound as the basic_id value. For example, queryExec("42") selects the rows
        // whose basic_id is 42.
        return mDatabaseDAOProxy.query(null, RECONGNITION_WHERE_CONDITION, new String[] { field });
    }

    @Override
    protected long deleteExec(T9RecognitionTelephone o)
    {
        // Deletes by the bean's id alone; the bean's other fields play no part.
        return mDatabaseDAOProxy.delete(RECONGNITION_WHERE_CONDITION, new String[] { o.getId() });
    }

    @Override
    protected long updateExec(T9RecognitionTelephone o)
    {
        // Rewrites the row whose basic_id equals the bean's id, using the values the controller
        // builds from the whole bean.
        return mDatabaseDAOProxy.update(o, RECONGNITION_WHERE_CONDITION, new String[] { o.getId() });
    }

    @Override
    protected AbsDBController getController()
    {

        if (mController == null)
        {
            mController = new T9BasicInfoController();
        }
        return mController;
    }

    @Override
    public T9RecognitionTelephone cursorToBean(Cursor cursor, T9RecognitionTelephone rt)
    {
        // A supplied bean is filled in place. parseResult passes null, so each row gets a new
        // bean.
        if (rt == null)
        {
            rt = new T9RecognitionTelephone();
        }
        // getColumnIndex returns -1 for a missing column, so the cursor must carry every column
        // read here, as the T9_Basic_Info.* projection does.
        rt.setId(cursor.getString(cursor.getColumnIndex("basic_id")));
        rt.setName(cursor.getString(cursor.getColumnIndex("shop_name")));
        rt.setSpell(cursor.getString(cursor.getColumnIndex("spell")));
        rt.setSpellSimple(cursor.getString(cursor.getColumnIndex("spell_simple")));
        rt.setSpellCode(cursor.getString(cursor.getColumnIndex("spell_code")));
        rt.setSpellSimpleCode(cursor.getString(cursor.getColumnIndex("spell_simple_code")));
        rt.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        rt.setLocation(cursor.getString(cursor.getColumnIndex("tel_location")));
        rt.setLogo(cursor.getString(cursor.getColumnIndex("logo")));
        rt.setLargeImage(cursor.getString(cursor.getColumnIndex("large_image")));
        rt.setWebsite(cursor.getString(cursor.getColumnIndex("website")));
        rt.setWeibo(cursor.getString(cursor.getColumnIndex("weibo")));
        rt.setScore(cursor.getShort(cursor.getColumnIndex("score")));
        rt.setSlogan(cursor.getString(cursor.getColumnIndex("slogan")));
        rt.setIntro(cursor.getString(cursor.getColumnIndex("intro")));
        rt.setCityId(cursor.getString(cursor.getColumnIndex("city_id")));
        rt.setCityName(cursor.getString(cursor.getColumnIndex("city_name")));
        rt.setDistrictId(cursor.getInt(cursor.getColumnIndex("district_id")));
        rt.setDistrictName(cursor.getString(cursor.getColumnIndex("district_name")));
        rt.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
        rt.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));

        return rt;
    }

    @Override
    protected long insertExec(T9RecognitionTelephone o)
    {
        Cursor cursor = null;
        try
        {
            // Example: inserting a bean with id "42" when a row with basic_id 42 already exists
            // returns updateExec's result and adds no duplicate row. If no such row exists, the
            // method returns the proxy's insert result.
            cursor = queryExec(o.getId());
            if (cursor != null && cursor.getCount() > 0)
            {
                return updateExec(o);
            }
        } finally
        {
            // Closes the lookup cursor on both paths, including the early return through
            // updateExec.
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return mDatabaseDAOProxy.insert(o);
    }
}
