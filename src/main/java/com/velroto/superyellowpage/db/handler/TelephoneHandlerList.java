/*
 * Reads rows shaped like those TelephoneDao writes, using the same telnum, teldesc, teltype,
 * telrank and flag columns, into TelephoneNum beans in row order. A null or exhausted cursor gives
 * an empty list.
 */
package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.ArrayList;
import java.util.List;

public class TelephoneHandlerList implements CursorHandler<List<TelephoneNum>> {

    @Override
    public List<TelephoneNum> handle(Cursor cursor) throws SQLException {
        List<TelephoneNum> tList = new ArrayList<TelephoneNum>();
        while (cursor != null && cursor.moveToNext()) {
            TelephoneNum tel = new TelephoneNum();
            // pNumber, which TelephoneDao's two-argument insert adds, is not read here, so the
            // beans come back without it.
            tel.setTelNum(cursor.getString(cursor.getColumnIndex("telnum")));
            tel.setTelDesc(cursor.getString(cursor.getColumnIndex("teldesc")));
            tel.setTelType(cursor.getInt(cursor.getColumnIndex("teltype")));
            tel.setTelRanking(cursor.getInt(cursor.getColumnIndex("telrank")));
            tel.setTelFlag(cursor.getString(cursor.getColumnIndex("flag")));
            tList.add(tel);
        }
        return tList;
    }

}
