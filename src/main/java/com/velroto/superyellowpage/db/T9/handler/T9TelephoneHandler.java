/*
 * Persists TelephoneNum rows in the telephone table keyed by tel_number. insertExec upserts by
 * trimmed number, and batchInsertSync calls it for each item. cursorToBean maps the seven tel_
 * columns and is used by T9HotLineHandler for each row of its combined cursor.
 */
package com.velroto.superyellowpage.db.T9.handler;

import android.content.Context;
import android.database.Cursor;

import com.velroto.superyellowpage.db.T9.DBResultListener;
import com.velroto.superyellowpage.db.T9.controller.AbsDBController;
import com.velroto.superyellowpage.db.T9.controller.T9TelephoneDBController;
import com.velroto.superyellowpage.db.T9.util.PhoneNumberUtil;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.List;

public class T9TelephoneHandler extends AbsDBHandler<TelephoneNum> {

    private T9TelephoneDBController mController;
    final String TAG = "TelephoneDBHandler";

    /**
     * This clause is used by query, delete and update. Query and update bind trimmed numbers,
     * while delete binds the stored number.
     */
    private final String TELEPHONE_WHERE_CONDITION = "tel_number = ? ";


    public T9TelephoneHandler(Context context, DBResultListener listener) {
        super(context, listener);
    }

    public T9TelephoneHandler(Context context) {
        this(context, null);
    }

    @Override
    protected Cursor queryExec(String about) {
        return mDatabaseDAOProxy.query(null, TELEPHONE_WHERE_CONDITION, new String[]{about});
    }

    @Override
    protected long deleteExec(TelephoneNum telephoneNum) {
        return mDatabaseDAOProxy.delete(TELEPHONE_WHERE_CONDITION, new String[]{telephoneNum.getTelNum()});
    }

    @Override
    protected long updateExec(TelephoneNum telephoneNum) {
        return mDatabaseDAOProxy.update(telephoneNum, TELEPHONE_WHERE_CONDITION, new String[]{PhoneNumberUtil.trimTelNum(telephoneNum.getTelNum())});
    }

    @Override
    protected AbsDBController<TelephoneNum> getController() {
        if (null == mController) {
            mController = new T9TelephoneDBController();
        }
        return mController;
    }

    @Override
    public TelephoneNum cursorToBean(Cursor cursor, TelephoneNum telephoneNum) {

        // T9HotLineHandler passes null, so each cursor row gets its own TelephoneNum.
        if (null == telephoneNum) {
            telephoneNum = new TelephoneNum();
        }

        telephoneNum.setID(cursor.getString(cursor.getColumnIndex("tel_id")));
        telephoneNum.setTelDesc(cursor.getString(cursor.getColumnIndex("tel_desc")));
        telephoneNum.setTelFlag(cursor.getString(cursor.getColumnIndex("tel_flag")));
        telephoneNum.setTelNum(cursor.getString(cursor.getColumnIndex("tel_number")));
        telephoneNum.setTelRanking(cursor.getInt(cursor.getColumnIndex("tel_ranking")));
        telephoneNum.setTelSource(cursor.getString(cursor.getColumnIndex("tel_source")));
        telephoneNum.setTelType(cursor.getInt(cursor.getColumnIndex("tel_type")));

        return telephoneNum;
    }

    @Override
    protected long insertExec(TelephoneNum telephoneNum) {
        long ret = -1;
        // summary 在插入时 以前插入过返回更新值
        Cursor cursor = null;
        try {
            cursor = queryExec(PhoneNumberUtil.trimTelNum(telephoneNum.getTelNum()));
            // An existing row with the same trimmed number is updated instead of inserting a
            // second one.
            if (null != cursor && cursor.getCount() > 0) {
                ret = updateExec(telephoneNum);
            } else {
                ret = mDatabaseDAOProxy.insert(telephoneNum);
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return ret;
    }

    @Override
    public long batchInsertSync(List<TelephoneNum> telephoneNums) {
        // Starts at -1 and adds each result: if each of two calls returns 1, the total is -1 + 1 +
        // 1 = 1. An empty list gives -1.
        long ret = -1;

        for (TelephoneNum telephoneNum : telephoneNums) {
            ret += insertExec(telephoneNum);
        }
        return ret;
    }


}
