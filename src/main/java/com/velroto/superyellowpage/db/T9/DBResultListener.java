/*
 * Callback contract for reporting database work: operateResponse pairs one of the operation codes
 * below with a count or result, and queryResult delivers the mapped rows.
 */
package com.velroto.superyellowpage.db.T9;

import java.util.List;

public interface DBResultListener<T> {
    public static final long UPDATE_CODE = 1;
    public static final long INSERT_CODE = 2;
    public static final long BATCH_INSERT_CODE = 4;
    public static final long DELETE_CODE = 5;
    public static final long ERROR_CODE = 6;
    /**
     * 当操作可返回受影响的数目时，通过该方法返回
     */
    public void operateResponse(long operateCode, long code);
    public void queryResult(List<T> results);
}
