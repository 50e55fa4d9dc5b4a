package com.pelnerix.android.common.db.handler;

import android.database.Cursor;
import android.database.SQLException;

/**
 * 把查询结果的游标转换成对象
 */
public interface CursorHandler<T> {

    T handle(Cursor cursor) throws SQLException;
}
