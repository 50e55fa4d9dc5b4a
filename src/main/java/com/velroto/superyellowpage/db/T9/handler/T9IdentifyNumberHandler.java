/*
 * Maps T9RecognitionTelephone beans to rows of the identify number table keyed by its number
 * column. insertExec works as an upsert: it queries by the trimmed main number and updates when a
 * row exists, otherwise it inserts. cursorToBean reads id, flag, auth, favorites and highrisk, and
 * T9HotLineHandler calls it on its combined rows.
 */
package com.velroto.superyellowpage.db.T9.handler;

import android.content.Context;
import android.database.Cursor;

import com.velroto.superyellowpage.db.T9.DBResultListener;
import com.velroto.superyellowpage.db.T9.controller.AbsDBController;
import com.velroto.superyellowpage.db.T9.controller.T9IdentifyNumberController;
import com.velroto.superyellowpage.db.T9.util.PhoneNumberUtil;
import com.velroto.superyellowpage.modelbean.T9RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneFlag;

public class T9IdentifyNumberHandler extends AbsDBHandler<T9RecognitionTelephone> {

    private T9IdentifyNumberController mController;
    /**
     * This clause is shared by query, delete and update. Query and update bind the trimmed main
     * number, while delete binds the number as stored in the bean.
     */
    private String IDENTIFY_NUMBER_WHERE_CONDITION = "number = ?";

    private static String TAG = "T9IdentifyNumberHandler";

    public T9IdentifyNumberHandler(Context context,
                                   DBResultListener mDBResultInterface) {
        super(context, mDBResultInterface);
    }

    public T9IdentifyNumberHandler(Context context) {
        this(context, null);
    }

    @Override
    protected Cursor queryExec(String about) {
        // Callers pass an already trimmed number, as insertExec does, because the bound value is
        // compared as given.
        return mDatabaseDAOProxy.query(getController().getTableAllColumns(),
                IDENTIFY_NUMBER_WHERE_CONDITION, new String[]{about});
    }

    @Override
    protected long deleteExec(T9RecognitionTelephone t9RecognitionTelephone) {
        return mDatabaseDAOProxy.delete(IDENTIFY_NUMBER_WHERE_CONDITION,
                new String[]{t9RecognitionTelephone.getTel().getTelNum()});
    }

    @Override
    protected long updateExec(T9RecognitionTelephone t9RecognitionTelephone) {
        return mDatabaseDAOProxy.update(t9RecognitionTelephone, IDENTIFY_NUMBER_WHERE_CONDITION,
                new String[]{PhoneNumberUtil.trimTelNum(t9RecognitionTelephone.getTel().getTelNum())});
    }

    @Override
    protected AbsDBController<T9RecognitionTelephone> getController() {
        if (null == mController) {
            mController = new T9IdentifyNumberController();
        }
        return mController;
    }

    @Override
    public T9RecognitionTelephone cursorToBean(Cursor cursor, T9RecognitionTelephone rt) {

        // With a null bean a new one is made; otherwise the given bean is filled in place, which
        // lets T9HotLineHandler fill one bean from several handlers.
        if (null == rt) {
            rt = new T9RecognitionTelephone();
        }
        // The cursor must carry all the columns read below, including velroto_id.
        rt.setId(cursor.getString(cursor.getColumnIndex("velroto_id")));

        // 标识类型
        TelephoneFlag telFlag = new TelephoneFlag();
        telFlag.setNum(cursor.getInt(cursor.getColumnIndex("flag_num")));
        telFlag.setType(cursor.getString(cursor.getColumnIndex("flag_type")));
        rt.setFlag(telFlag);

        rt.setAuth(cursor.getInt(cursor.getColumnIndex("auth")));

        rt.setFavorites(cursor.getInt(cursor.getColumnIndex("favorites")));

        rt.setHighRisk(cursor.getInt(cursor.getColumnIndex("highrisk")));

        return rt;
    }

    @Override
    protected long insertExec(T9RecognitionTelephone t9RecognitionTelephone) {
        long ret = -1;
        // summary 在插入时 以前插入过返回更新值
        Cursor cursor = null;
        try {
            cursor = queryExec(PhoneNumberUtil.trimTelNum(t9RecognitionTelephone.getTel().getTelNum()));
            // Any existing row for the number turns the insert into an update, so repeated inserts
            // do not add rows for one number.
            if (null != cursor && cursor.getCount() > 0) {
                ret = updateExec(t9RecognitionTelephone);
            } else {
                ret = mDatabaseDAOProxy.insert(t9RecognitionTelephone);
            }
        } catch (Exception e) {
            // Errors from the lookup or the write are printed and leave ret at -1.
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                // Closed in finally so that both branches and the error path release the cursor.
                cursor.close();
            }
        }

        return ret;
    }

}
